/*
 * Connects JoinListActivity's annotated fields to views found under a source view and sends clicks
 * on ShowBack and btn_save to the activity's onViewClicked. Each click goes through a
 * DebouncingOnClickListener. unbind reverses the setup: it nulls the activity's fields and removes
 * the two listeners. Because the two clickable views are kept in fields here, unbind can still
 * reach them after the activity's own references are cleared.
 */
package com.zenvano.sfdriver.module.join;

import android.view.View;
import android.widget.Button;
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

public class JoinListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is set to null on unbind and serves as the marker that
     * unbinding has already happened.
     */
    private JoinListActivity activity;
    /**
     * Kept so unbind can detach the listener after target.ShowBack is cleared.
     */
    private View showBackView;
    private View btnSaveView;

    @UiThread
    public JoinListActivity_ViewBinding(JoinListActivity target, View source) {
        this.activity = target;
        // Butter Knife's required lookups throw IllegalStateException with this description when
        // the id is absent from the source view.
        View view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        // The view is cast to RelativeLayout here. A view of another type fails with the field
        // description instead of a bare ClassCastException.
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        this.showBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field reference and no click handler are looked up and cast in
        // one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
        target.btn_save = Utils.castView(view1, R.id.btn_save, "field 'btn_save'", Button.class);
        this.btnSaveView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // RefreshLayout is an interface, so the view under this id must implement it for the cast
        // to succeed.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    /**
     * Subclasses that override this must call it, so the fields and listeners here are always
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        JoinListActivity target = this.activity;
        if (target == null) {
            // A second unbind fails loudly instead of throwing a NullPointerException on the
            // nulled views.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call takes the exception branch above.
            this.activity = null;
            target.ShowBack = null;
            target.tvTitle = null;
            target.btn_save = null;
            target.recycler_view = null;
            target.refreshLayout = null;
            // Removing the listener drops the anonymous class that captured target, letting the
            // activity be released even if the view outlives it.
            this.showBackView.setOnClickListener((View.OnClickListener) null);
            this.showBackView = null;
            this.btnSaveView.setOnClickListener((View.OnClickListener) null);
            this.btnSaveView = null;
        }
    }
}
