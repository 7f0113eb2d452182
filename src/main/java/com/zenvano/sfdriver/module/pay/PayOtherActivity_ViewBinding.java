/*
 * Connects views in an inflated layout to the fields of a PayOtherActivity, and sends clicks on
 * the back area and the share view to its onViewClicked method. The constructor binds 21 display
 * fields, then sets up the two click listeners. It keeps the two clickable views only so that
 * unbind can detach their listeners. Calling unbind nulls every bound field, and a second call
 * throws.
 */
package com.zenvano.sfdriver.module.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.view.RatingBar;

public class PayOtherActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. A null here marks the bindings as already cleared.
     */
    private PayOtherActivity target;
    /**
     * The toolbar_left and tv_share views get a listener but no activity field, so these are the
     * only references left for unbind to detach.
     */
    private View viewGoBack;
    private View viewShare;

    /**
     * Must run on the UI thread after the layout is inflated. Each required lookup fails with an
     * exception naming its field if the id is missing or the view has another type.
     */
    @UiThread
    public PayOtherActivity_ViewBinding(final PayOtherActivity target, View source) {
        this.target = target;

        View view;
        target.iv_isU = Utils.findRequiredViewAsType(source, R.id.iv_isU, "field 'iv_isU'", TextView.class);
        target.ll_Loading_info = Utils.findRequiredViewAsType(source, R.id.ll_Loading_info, "field 'll_Loading_info'", LinearLayout.class);
        target.tv_str1 = Utils.findRequiredViewAsType(source, R.id.tv_str1, "field 'tv_str1'", TextView.class);
        target.tv_str2 = Utils.findRequiredViewAsType(source, R.id.tv_str2, "field 'tv_str2'", TextView.class);
        target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
        target.tv_shipments_address = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tv_shipments_address'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The view id is tv_money1, but the field it fills is tv_money.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money'", TextView.class);
        target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
        target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        target.tv_createname = Utils.findRequiredViewAsType(source, R.id.tv_createname, "field 'tv_createname'", TextView.class);
        target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, R.id.tv_loading_unloading_times, "field 'tv_loading_unloading_times'", TextView.class);
        // This is the same toolbar that initView hands to ImmersionBar, so it has to be bound
        // before initView runs.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        target.ll_rating_star = Utils.findRequiredViewAsType(source, R.id.ll_rating_star, "field 'll_rating_star'", LinearLayout.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.iv_isJ = Utils.findRequiredViewAsType(source, R.id.iv_isJ, "field 'iv_isJ'", TextView.class);
        target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
        // The description mentions only the method, because this view is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        viewGoBack = view;
        // Debouncing drops a rapid repeat tap, so a double tap on share does not send two requests
        // back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both clickable views share one handler, which branches on v.getId().
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Callable once. Subclasses overriding it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are cleared after
        // this.target is nulled.
        PayOtherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these releases the view tree even while the activity object is still referenced.
        target.iv_isU = null;
        target.ll_Loading_info = null;
        target.tv_str1 = null;
        target.tv_str2 = null;
        target.tv_delivery_address = null;
        target.tv_shipments_address = null;
        target.tv_goods_info = null;
        target.tv_time = null;
        target.tv_money = null;
        target.tv_time_h = null;
        target.tv_time_m = null;
        target.tv_createtime = null;
        target.tv_createname = null;
        target.tv_loading_unloading_times = null;
        target.toolbar = null;
        target.tv_is_real_name = null;
        target.rb_rating_star = null;
        target.ll_rating_star = null;
        target.tv_distance = null;
        target.iv_isJ = null;
        target.iv_tx = null;

        // Each listener captures the activity, so removing it drops the view's hold on the
        // activity.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
