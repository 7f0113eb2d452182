/*
 * Connects SendDiscussActivity's annotated fields and click handler to its layout views, and
 * undoes this on unbind. The constructor finds each id in the source view, casts it to the field's
 * type and assigns it. The back and send views also get a debouncing click listener that forwards
 * to onViewClicked. Those two views are kept so unbind can detach their listeners, and unbind
 * nulls every bound field so the activity stops holding its views.
 */
package com.zenvano.sfdriver.module.discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.view.TopicEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SendDiscussActivity_ViewBinding implements Unbinder {
    private SendDiscussActivity target;
    private View showBackView;
    private View sendView;

    @UiThread
    public SendDiscussActivity_ViewBinding(SendDiscussActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description string if the id is missing. The same view
        // is used both as the ShowBack field and as a click target.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // Both clickable views forward to the one onViewClicked method, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.tv_sender_city = Utils.findRequiredViewAsType(source, R.id.tv_sender_city, "field 'tv_sender_city'", TextView.class);
        target.tv_sender_province = Utils.findRequiredViewAsType(source, R.id.tv_sender_province, "field 'tv_sender_province'", TextView.class);
        target.total_distance = Utils.findRequiredViewAsType(source, R.id.total_distance, "field 'total_distance'", TextView.class);
        target.receiver_city = Utils.findRequiredViewAsType(source, R.id.receiver_city, "field 'receiver_city'", TextView.class);
        target.receiver_province = Utils.findRequiredViewAsType(source, R.id.receiver_province, "field 'receiver_province'", TextView.class);
        target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", TopicEditText.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.trucks_type = Utils.findRequiredViewAsType(source, R.id.trucks_type, "field 'trucks_type'", TextView.class);
        // tvSend has no field, only a listener, so the view is kept in sendView purely for unbind.
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendDiscussActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.mFlowLayout = null;
        target.tv_sender_city = null;
        target.tv_sender_province = null;
        target.total_distance = null;
        target.receiver_city = null;
        target.receiver_province = null;
        target.mEdittext = null;
        target.tv_goods_info = null;
        target.trucks_type = null;

        // Removing the listeners drops their captured reference to the activity.
        showBackView.setOnClickListener(null);
        showBackView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
