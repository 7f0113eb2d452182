/*
 * Butter Knife binding for histCarrierActivity. The constructor looks up the required views in
 * source, assigns them to the activity's fields and routes taps on the back view to onViewClicked;
 * unbind undoes all of this.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class histCarrierActivity_ViewBinding implements Unbinder {
    private histCarrierActivity target;
    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View backView;

    @UiThread
    public histCarrierActivity_ViewBinding(final histCarrierActivity target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing from the layout, and uses the quoted text in
        // its error message.
        View view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = (RelativeLayout) Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        this.backView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recycler_view = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = (RefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @CallSuper
    public void unbind() {
        histCarrierActivity target = this.target;
        if (target != null) {
            // target is nulled first, so a second call to unbind finds null and throws
            // IllegalStateException.
            this.target = null;
            target.ShowBack = null;
            target.tvTitle = null;
            target.recycler_view = null;
            target.refreshLayout = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
