/*
 * Looks up the views of DiscussDetailActivity by id in the source view, casts them and stores them
 * in the activity's fields, and routes clicks on the back and send-comment views to onViewClicked.
 * The constructor does all the binding, and unbind undoes it. unbind works once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.zenvano.sfdriver.module.discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfdriver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
    private DiscussDetailActivity target;

    private View showBackView;
    private View orderClickView;

    @UiThread
    public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description names
        // the field and method for the message.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // The debouncing listener swallows quick repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);

        // The send-comment button has no field. Only its listener is bound, so orderClickView
        // exists just so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.btn_send_comment, "method 'onViewClicked'");
        orderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.mFlowLayout = null;
        target.refreshLayout = null;
        target.recycler_view = null;

        // Removing the listeners drops their references to the activity along with the views
        // themselves.
        showBackView.setOnClickListener(null);
        showBackView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;

    }
}
