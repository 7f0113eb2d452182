/*
 * Connects MainMsgFragment's view fields and its clear-button handler to an inflated layout, and
 * undoes this in unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the fragment. unbind nulls those fields and detaches the click listener,
 * so the views no longer reference the fragment.
 */
package com.zenvano.sfdriver.module.tab.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class MainMsgFragment_ViewBinding implements Unbinder {
    private MainMsgFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewClearButton;

    @UiThread
    public MainMsgFragment_ViewBinding(MainMsgFragment target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field when the id is missing or the view has
        // the wrong type, so a layout mismatch fails at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'msgRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        viewClearButton = Utils.findRequiredView(source, R.id.clearButton, "method 'onViewClicked'");
        // The debouncing base ignores a repeat tap that arrives before the previous one has been
        // handled.
        viewClearButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMsgFragment target = this.target;
        // The first unbind nulls target, so a second one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.msgRecyclerView = null;
        target.toolbar = null;

        viewClearButton.setOnClickListener(null);
        viewClearButton = null;
    }
}
