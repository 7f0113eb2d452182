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

import com.zenvano.sfdriver.util.view.RatingBar;

public class PayOtherActivity_ViewBinding implements Unbinder {
    private PayOtherActivity target;
    /**
     * These are held only so unbind can remove the click listeners, which reference the activity.
     */
    private View viewGoBack;
    private View viewShare;

    @UiThread
    public PayOtherActivity_ViewBinding(final PayOtherActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // match these fields.
        target.iv_isU = Utils.findRequiredViewAsType(source, 2131231181, "field 'iv_isU'", TextView.class);
        target.ll_Loading_info = Utils.findRequiredViewAsType(source, 2131231417, "field 'll_Loading_info'", LinearLayout.class);
        target.tv_str1 = Utils.findRequiredViewAsType(source, 2131232190, "field 'tv_str1'", TextView.class);
        target.tv_str2 = Utils.findRequiredViewAsType(source, 2131232191, "field 'tv_str2'", TextView.class);
        target.tv_delivery_address = Utils.findRequiredViewAsType(source, 2131231964, "field 'tv_delivery_address'", TextView.class);
        target.tv_shipments_address = Utils.findRequiredViewAsType(source, 2131232170, "field 'tv_shipments_address'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, 2131232011, "field 'tv_goods_info'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, 2131232201, "field 'tv_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, 2131232082, "field 'tv_money'", TextView.class);
        target.tv_time_h = Utils.findRequiredViewAsType(source, 2131232206, "field 'tv_time_h'", TextView.class);
        target.tv_time_m = Utils.findRequiredViewAsType(source, 2131232207, "field 'tv_time_m'", TextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, 2131231960, "field 'tv_createtime'", TextView.class);
        target.tv_createname = Utils.findRequiredViewAsType(source, 2131231959, "field 'tv_createname'", TextView.class);
        target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, 2131232062, "field 'tv_loading_unloading_times'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131231862, "field 'toolbar'", Toolbar.class);
        target.tv_is_real_name = Utils.findRequiredViewAsType(source, 2131232046, "field 'tv_is_real_name'", TextView.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, 2131231669, "field 'rb_rating_star'", RatingBar.class);
        target.ll_rating_star = Utils.findRequiredViewAsType(source, 2131231500, "field 'll_rating_star'", LinearLayout.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, 2131231975, "field 'tv_distance'", TextView.class);
        target.iv_isJ = Utils.findRequiredViewAsType(source, 2131231180, "field 'iv_isJ'", TextView.class);
        target.iv_tx = Utils.findRequiredViewAsType(source, 2131231259, "field 'iv_tx'", ImageView.class);
        // These clickable views have no field and are bound only for their listener. Debouncing
        // drops repeat clicks until the first one has been handled.
        view = Utils.findRequiredView(source, 2131231863, "method 'onViewClicked'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131232163, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, and a second
        // unbind throws.
        PayOtherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to its views.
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

        // Detaching the listeners breaks the path from the views back to the activity.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
