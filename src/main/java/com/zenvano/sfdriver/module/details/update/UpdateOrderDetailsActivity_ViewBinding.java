/*
 * Looks up the views of an order-details layout by resource id, stores each in a field of an
 * UpdateOrderDetailsActivity, and routes clicks from a subset of them to that activity's single
 * onViewClicked method. The constructor does every lookup and listener assignment in one pass over
 * the layout. unbind reverses that pass: it clears the activity's view fields and detaches every
 * listener the constructor set. The constructor must run before unbind, and unbind works once
 * only, because a second call finds the target already cleared and throws.
 */
package com.zenvano.sfdriver.module.details.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the activity's views should be released. Besides the target, its only state is the
 * listener-bearing views it remembers for that call.
 */
public class UpdateOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind also uses it as the guard that detects a
   * repeated call.
   */
  private UpdateOrderDetailsActivity target;

  /**
   * Each clickable view that also has a field on the activity is remembered here, separately from
   * that field. unbind nulls the activity's fields before removing listeners, so it needs these
   * copies to reach the views afterwards.
   */
  private View showBackView;
  private View tvIdView;
  private View tvTrucksSiteView;
  private View tvShipmentSiteView;
  private View llCallShipmentsView;
  private View llCallShipmentsUnloadPhoneView;
  private View llDepositView;
  private View btnNoView;
  private View btnMeView;
  private View llReceiptMoneyView;
  private View llCallDeliverGoodsView;

  /**
   * These two views get a click listener but have no field on the activity, so these references
   * are the only way unbind can reach them to detach their listeners.
   */
  private View firstClickView;
  private View secondClickView;

  /**
   * Must be called on the main thread with a source view whose hierarchy contains every id used
   * below. Each required lookup throws if its id is absent, using the quoted description in the
   * message. castView throws if a view is not of the requested class. If any step fails partway
   * through, the exception propagates, no binding object is returned, and fields already assigned
   * on the target stay set.
   */
  @UiThread
  public UpdateOrderDetailsActivity_ViewBinding(final UpdateOrderDetailsActivity target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener. It holds
    // the uncast View until that view is stored in the matching remembered field.
    View view;
    // Each clickable view follows the same four steps: find it, cast it into the activity's field,
    // remember it in this binding, then attach the listener. Skipping the remember step would
    // leave unbind with no way to detach that listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
    // listener in this class forwards the clicked view to the same onViewClicked, so that method
    // has to tell sources apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are found and cast in one call and get no listener. They are
    // stored only on the activity, so unbind just nulls the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_fa_name = Utils.findRequiredViewAsType(source, R.id.tv_fa_name, "field 'tv_fa_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'onViewClicked'");
    target.tv_id = Utils.castView(view, R.id.tv_id, "field 'tv_id'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trucks_site, "field 'tv_trucks_site' and method 'onViewClicked'");
    target.tv_trucks_site = Utils.castView(view, R.id.tv_trucks_site, "field 'tv_trucks_site'", TextView.class);
    tvTrucksSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id here is shipment_site while the field is tv_shipment_site. A missing view
    // would therefore be reported under the field name, not the id.
    view = Utils.findRequiredView(source, R.id.shipment_site, "field 'tv_shipment_site' and method 'onViewClicked'");
    target.tv_shipment_site = Utils.castView(view, R.id.shipment_site, "field 'tv_shipment_site'", TextView.class);
    tvShipmentSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_trucks_status = Utils.findRequiredViewAsType(source, R.id.tv_trucks_status, "field 'tv_trucks_status'", TextView.class);
    target.tv_deliver_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_name, "field 'tv_deliver_goods_name'", TextView.class);
    target.tv_shipment_deliver_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_shipment_deliver_goods_name, "field 'tv_shipment_deliver_goods_name'", TextView.class);
    target.tv_shipment_name = Utils.findRequiredViewAsType(source, R.id.tv_shipment_name, "field 'tv_shipment_name'", TextView.class);
    // These two layouts are bound as plain fields. The clickable call rows are separate views with
    // their own listeners further down.
    target.ll_shipment_name = Utils.findRequiredViewAsType(source, R.id.ll_shipment_name, "field 'll_shipment_name'", LinearLayout.class);
    target.ll_call_shipments_phone = Utils.findRequiredViewAsType(source, R.id.ll_call_shipments_phone, "field 'll_call_shipments_phone'", LinearLayout.class);
    // The id is call_shipments, but the view is stored in ll_call_shipments, so the id and the
    // field name do not match.
    view = Utils.findRequiredView(source, R.id.call_shipments, "field 'll_call_shipments' and method 'onViewClicked'");
    target.ll_call_shipments = Utils.castView(view, R.id.call_shipments, "field 'll_call_shipments'", LinearLayout.class);
    llCallShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_unload_name = Utils.findRequiredViewAsType(source, R.id.tv_unload_name, "field 'tv_unload_name'", TextView.class);
    target.ll_unload_name = Utils.findRequiredViewAsType(source, R.id.ll_unload_name, "field 'll_unload_name'", LinearLayout.class);
    // This call row for the unload contact is both stored on the activity and forwarded to
    // onViewClicked, like the other clickable rows.
    view = Utils.findRequiredView(source, R.id.ll_call_shipments_unload_phone, "field 'll_call_shipments_unload_phone' and method 'onViewClicked'");
    target.ll_call_shipments_unload_phone = Utils.castView(view, R.id.ll_call_shipments_unload_phone, "field 'll_call_shipments_unload_phone'", LinearLayout.class);
    llCallShipmentsUnloadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the RecyclerView reference is bound here; this class sets no adapter or layout manager
    // on it.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
    target.tv_requirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tv_requirements'", TextView.class);
    // Many values come as a pair of a current view and an _old view, such as tv_money and
    // tv_money_old. Both are bound the same way, and neither gets a listener.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_old = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tv_money_old'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'll_deposit' and method 'onViewClicked'");
    target.ll_deposit = Utils.castView(view, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
    llDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_deposit_old = Utils.findRequiredViewAsType(source, R.id.tv_deposit_old, "field 'tv_deposit_old'", TextView.class);
    // Both action views are cast to TextView, not Button. A layout that declares a Button still
    // casts, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btn_no' and method 'onViewClicked'");
    target.btn_no = Utils.castView(view, R.id.btn_no, "field 'btn_no'", TextView.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btn_me' and method 'onViewClicked'");
    target.btn_me = Utils.castView(view, R.id.btn_me, "field 'btn_me'", TextView.class);
    btnMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_deposit_str = Utils.findRequiredViewAsType(source, R.id.tv_deposit_str, "field 'tv_deposit_str'", TextView.class);
    target.tv_payment_man = Utils.findRequiredViewAsType(source, R.id.tv_payment_man, "field 'tv_payment_man'", TextView.class);
    target.tv_payment_man_old = Utils.findRequiredViewAsType(source, R.id.tv_payment_man_old, "field 'tv_payment_man_old'", TextView.class);
    target.ll_oil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'll_oil'", LinearLayout.class);
    target.tv_oil_card = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tv_oil_card'", TextView.class);
    target.tv_oil_card_old = Utils.findRequiredViewAsType(source, R.id.tv_oil_card_old, "field 'tv_oil_card_old'", TextView.class);
    target.ll_freight_price = Utils.findRequiredViewAsType(source, R.id.ll_freight_price, "field 'll_freight_price'", LinearLayout.class);
    target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
    target.tv_freight_price_old = Utils.findRequiredViewAsType(source, R.id.tv_freight_price_old, "field 'tv_freight_price_old'", TextView.class);
    target.ll_vehicle_info = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'll_vehicle_info'", LinearLayout.class);
    target.tv_vehicle_info = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tv_vehicle_info'", TextView.class);
    target.ll_goods_photo = Utils.findRequiredViewAsType(source, R.id.ll_goods_photo, "field 'll_goods_photo'", LinearLayout.class);
    // The receipt-money row is clickable, while its text views tv_receipt_money and
    // tv_receipt_money_old, bound further down, are not.
    view = Utils.findRequiredView(source, R.id.ll_receipt_money, "field 'll_receipt_money' and method 'onViewClicked'");
    target.ll_receipt_money = Utils.castView(view, R.id.ll_receipt_money, "field 'll_receipt_money'", LinearLayout.class);
    llReceiptMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_receipt_photo = Utils.findRequiredViewAsType(source, R.id.ll_receipt_photo, "field 'll_receipt_photo'", LinearLayout.class);
    target.ll_fa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'll_fa'", LinearLayout.class);
    target.ll_vehicle_require = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_require, "field 'll_vehicle_require'", LinearLayout.class);
    target.ll_payment_man = Utils.findRequiredViewAsType(source, R.id.ll_payment_man, "field 'll_payment_man'", LinearLayout.class);
    target.tv_vehicle_require = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_require, "field 'tv_vehicle_require'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_receipt_money = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tv_receipt_money'", TextView.class);
    target.tv_receipt_money_old = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money_old, "field 'tv_receipt_money_old'", TextView.class);
    target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, R.id.tv_loading_unloading_times, "field 'tv_loading_unloading_times'", TextView.class);
    target.tv_load_name = Utils.findRequiredViewAsType(source, R.id.tv_load_name, "field 'tv_load_name'", TextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
    target.tv_update_reason = Utils.findRequiredViewAsType(source, R.id.tv_update_reason, "field 'tv_update_reason'", TextView.class);
    target.tv_shipment_title_name = Utils.findRequiredViewAsType(source, R.id.tv_shipment_title_name, "field 'tv_shipment_title_name'", TextView.class);
    target.tv_license_plate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tv_license_plate'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.ll_car_type = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    // This is the last view that gets both a field and a listener. Any clickable view added later
    // must also get its own remembered field and a matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_call_deliver_goods, "field 'll_call_deliver_goods' and method 'onViewClicked'");
    target.ll_call_deliver_goods = Utils.castView(view, R.id.ll_call_deliver_goods, "field 'll_call_deliver_goods'", LinearLayout.class);
    llCallDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three photo ImageViews are only stored. This binding adds no click handling to them.
    target.iv_photo_1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'iv_photo_1'", ImageView.class);
    target.iv_photo_2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'iv_photo_2'", ImageView.class);
    target.iv_photo_3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_3, "field 'iv_photo_3'", ImageView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_requirements = Utils.findRequiredViewAsType(source, R.id.ll_requirements, "field 'll_requirements'", LinearLayout.class);
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_invoice_old = Utils.findRequiredViewAsType(source, R.id.tv_invoice_old, "field 'tv_invoice_old'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_type_old = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_old, "field 'tv_pay_type_old'", TextView.class);
    target.ll_service_requirements = Utils.findRequiredViewAsType(source, R.id.ll_service_requirements, "field 'll_service_requirements'", LinearLayout.class);
    target.tv_service_requirements = Utils.findRequiredViewAsType(source, R.id.tv_service_requirements, "field 'tv_service_requirements'", TextView.class);

    // The description names only the method, because these two views have no activity field. A
    // missing ll_phone still aborts the whole constructor, the same as a missing field view.
    firstClickView = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Attaching the listener to secondClickView is the last step. Only after it returns is the
    // binding complete and safe to pass to unbind later.
    secondClickView = Utils.findRequiredView(source, R.id.rl_driver_call, "method 'onViewClicked'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the rest of the
    // teardown, while the local is still used to null the activity's fields.
    UpdateOrderDetailsActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails here with an
    // IllegalStateException instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the teardown means that if a later step throws, a retry fails at
    // the guard above rather than running the teardown twice.
    this.target = null;

    // Each view field the constructor assigned is set back to null, which drops the activity's
    // references to the inflated views. Code in the activity that reads these fields after unbind
    // will get null.
    target.ShowBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.tv_is_real_name = null;
    target.tv_order_status = null;
    target.tv_fa_name = null;
    target.tv_id = null;
    target.tv_time = null;
    target.tv_trucks_site = null;
    target.tv_shipment_site = null;
    target.tv_trucks_status = null;
    target.tv_deliver_goods_name = null;
    target.tv_shipment_deliver_goods_name = null;
    target.tv_shipment_name = null;
    target.ll_shipment_name = null;
    target.ll_call_shipments_phone = null;
    target.ll_call_shipments = null;
    target.tv_unload_name = null;
    target.ll_unload_name = null;
    target.ll_call_shipments_unload_phone = null;
    target.rvImage = null;
    target.tv_locaddress = null;
    target.tv_requirements = null;
    target.tv_money = null;
    target.tv_money_old = null;
    target.ll_price = null;
    target.ll_photo = null;
    target.ll_deposit = null;
    target.tv_deposit = null;
    target.tv_deposit_old = null;
    target.btn_no = null;
    target.btn_me = null;
    target.tv_deposit_str = null;
    target.tv_payment_man = null;
    target.tv_payment_man_old = null;
    target.ll_oil = null;
    target.tv_oil_card = null;
    target.tv_oil_card_old = null;
    target.ll_freight_price = null;
    target.tv_freight_price = null;
    target.tv_freight_price_old = null;
    target.ll_vehicle_info = null;
    target.tv_vehicle_info = null;
    target.ll_goods_photo = null;
    target.ll_receipt_money = null;
    target.ll_receipt_photo = null;
    target.ll_fa = null;
    target.ll_vehicle_require = null;
    target.ll_payment_man = null;
    target.tv_vehicle_require = null;
    target.tv_remark = null;
    target.tv_receipt_money = null;
    target.tv_receipt_money_old = null;
    target.tv_loading_unloading_times = null;
    target.tv_load_name = null;
    target.tv_mileage = null;
    target.tv_update_reason = null;
    target.tv_shipment_title_name = null;
    target.tv_license_plate = null;
    target.tv_car_type = null;
    target.tv_driver_name = null;
    target.ll_car_type = null;
    target.ll_order_info = null;
    target.ll_call_deliver_goods = null;
    target.iv_photo_1 = null;
    target.iv_photo_2 = null;
    target.iv_photo_3 = null;
    target.ll_remark = null;
    target.ll_requirements = null;
    target.ll_invoice = null;
    target.tv_invoice = null;
    target.tv_invoice_old = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.tv_pay_type_old = null;
    target.ll_service_requirements = null;
    target.tv_service_requirements = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // still hold a reference to the activity. Setting the listener to null breaks that chain, and
    // the remembered field is cleared afterwards.
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvTrucksSiteView.setOnClickListener(null);
    tvTrucksSiteView = null;
    tvShipmentSiteView.setOnClickListener(null);
    tvShipmentSiteView = null;
    llCallShipmentsView.setOnClickListener(null);
    llCallShipmentsView = null;
    // The listener is removed through this binding's remembered reference because
    // target.ll_call_shipments_unload_phone was already set to null above.
    llCallShipmentsUnloadPhoneView.setOnClickListener(null);
    llCallShipmentsUnloadPhoneView = null;
    llDepositView.setOnClickListener(null);
    llDepositView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnMeView.setOnClickListener(null);
    btnMeView = null;
    llReceiptMoneyView.setOnClickListener(null);
    llReceiptMoneyView = null;
    llCallDeliverGoodsView.setOnClickListener(null);
    llCallDeliverGoodsView = null;
    // These two views have no activity field, so their remembered references are the only handles
    // for detaching the last two listeners.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
