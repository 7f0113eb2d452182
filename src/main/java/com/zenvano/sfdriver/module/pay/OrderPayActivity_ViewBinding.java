/*
 * Connects views in an inflated layout to the fields of an OrderPayActivity, and sends clicks on
 * five of them to its single onViewClicked method. The constructor does all lookups at once and
 * must run before the activity touches any bound field. It keeps the five clickable views in its
 * own fields so that unbind can later detach their listeners. Calling unbind clears every bound
 * field on the activity, and calling it again throws.
 */
package com.zenvano.sfdriver.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.megvii.meglive_sdk.R;

/**
 * Owns the link between one activity instance and its views until unbind is called. The activity's
 * fields are written directly, so they must not be private.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here is how a repeated unbind is detected.
     */
    private OrderPayActivity target;

    /**
     * These five view references exist only so unbind can remove the click listeners set on them.
     */
    private View viewCbWechat;
    private View viewCbBalance;
    private View viewBtPayGo;
    private View viewBtPayOther;
    private View viewShowBack;

    /**
     * Runs on the UI thread. Each required lookup fails with an exception carrying the given
     * description if the id is absent from the source view, so a layout missing any of these ids
     * cannot be bound.
     */
    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // shows which binding needed it.
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat' and method 'onViewClicked'");
        // castView checks the class of the found view and raises an error naming the field if it
        // is not a CheckBox, instead of a later ClassCastException.
        target.cb_wechat = Utils.castView(view, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        viewCbWechat = view;
        // The debouncing listener drops a rapid repeat click, so a quick double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share this one handler, so the activity must tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cb_balance' and method 'onViewClicked'");
        target.cb_balance = Utils.castView(view, R.id.cb_balance, "field 'cb_balance'", CheckBox.class);
        viewCbBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_go, "field 'bt_pay_go' and method 'onViewClicked'");
        target.bt_pay_go = Utils.castView(view, R.id.bt_pay_go, "field 'bt_pay_go'", Button.class);
        viewBtPayGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_other, "field 'bt_pay_other' and method 'onViewClicked'");
        target.bt_pay_other = Utils.castView(view, R.id.bt_pay_other, "field 'bt_pay_other'", Button.class);
        viewBtPayOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id toolbar_left is bound into the field ShowBack, so the field name and the view id
        // differ here.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
        viewShowBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are display only. They are found and type-checked in a single call,
        // get no listener, and unbind only nulls them.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_sender_city = Utils.findRequiredViewAsType(source, R.id.tv_sender_city, "field 'tv_sender_city'", TextView.class);
        target.tv_sender_province = Utils.findRequiredViewAsType(source, R.id.tv_sender_province, "field 'tv_sender_province'", TextView.class);
        target.trucks_type = Utils.findRequiredViewAsType(source, R.id.trucks_type, "field 'trucks_type'", TextView.class);
        target.total_distance = Utils.findRequiredViewAsType(source, R.id.total_distance, "field 'total_distance'", TextView.class);
        // The receiver fields come from camelCase ids (receiverCity, receiverProvince), unlike the
        // underscore ids used elsewhere.
        target.receiver_city = Utils.findRequiredViewAsType(source, R.id.receiverCity, "field 'receiver_city'", TextView.class);
        target.receiver_province = Utils.findRequiredViewAsType(source, R.id.receiverProvince, "field 'receiver_province'", TextView.class);
        target.service_fee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'service_fee'", TextView.class);
        target.service_fee_ok = Utils.findRequiredViewAsType(source, R.id.service_fee_ok, "field 'service_fee_ok'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, R.id.tv_loading_unloading_times, "field 'tv_loading_unloading_times'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        // Bound as TextView, so the activity's iv_isU field must be declared with a type that
        // accepts a TextView.
        target.iv_isU = Utils.findRequiredViewAsType(source, R.id.iv_isU, "field 'iv_isU'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
        target.iv_isJ = Utils.findRequiredViewAsType(source, R.id.iv_isJ, "field 'iv_isJ'", TextView.class);
        target.tv_pay_type_balance = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_balance, "field 'tv_pay_type_balance'", TextView.class);
        target.tv_pay_balance_str = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_str, "field 'tv_pay_balance_str'", TextView.class);
        target.iv_pay_balance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'iv_pay_balance'", ImageView.class);
    }

    /**
     * Must be called at most once, after which the activity's view fields are all null. Subclasses
     * overriding it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null.
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so a repeated call fails at the check above.
        this.target = null;

        // Nulling these lets the view tree be garbage collected even if the activity object itself
        // stays referenced.
        target.cb_wechat = null;
        target.cb_balance = null;
        target.bt_pay_go = null;
        target.bt_pay_other = null;
        target.ShowBack = null;
        target.tv_time = null;
        target.tv_sender_city = null;
        target.tv_sender_province = null;
        target.trucks_type = null;
        target.total_distance = null;
        target.receiver_city = null;
        target.receiver_province = null;
        target.service_fee = null;
        target.service_fee_ok = null;
        target.tvTitle = null;
        target.tv_loading_unloading_times = null;
        target.tv_goods_info = null;
        target.iv_isU = null;
        target.line = null;
        target.iv_isJ = null;
        target.tv_pay_type_balance = null;
        target.tv_pay_balance_str = null;
        target.iv_pay_balance = null;

        // Each anonymous listener captures the activity, so it is removed before the view
        // reference is dropped. Doing so breaks the view-to-activity link.
        viewCbWechat.setOnClickListener(null);
        viewCbWechat = null;
        viewCbBalance.setOnClickListener(null);
        viewCbBalance = null;
        viewBtPayGo.setOnClickListener(null);
        viewBtPayGo = null;
        viewBtPayOther.setOnClickListener(null);
        viewBtPayOther = null;
        viewShowBack.setOnClickListener(null);
        viewShowBack = null;
    }
}
