/*
 * Binds the order details layout to an OrderDetailsActivity and routes its clicks. The constructor
 * looks up each view by resource id under a source view, checks it against the widget type the
 * activity expects, and stores it in the matching activity field. Clickable views also get a
 * debouncing listener that forwards the click to target.onViewClicked, and they are kept in
 * private View fields here. unbind later nulls every activity field the constructor set, detaches
 * each listener and drops those private references. Construction and unbinding are meant for the
 * UI thread, and unbind may succeed at most once per instance.
 */
package com.zenvano.sfdriver.module.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One instance serves one activity and one inflated view tree. Its lifetime runs from the
 * constructor to the single successful unbind call, after which the instance holds no views and no
 * activity.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards. unbind relies on this as its
   * only guard: once it is null, another unbind call throws instead of clearing twice.
   */
  private OrderDetailsActivity target;

  /**
   * Each View field from here down holds a view that received a click listener. It is kept only so
   * unbind can call setOnClickListener(null) on it. The activity fields cannot serve that purpose:
   * unbind nulls them first, and some of these views have no activity field at all.
   */
  private View showBackView;

  private View tvIdView;

  private View tvIdNoView;

  private View tvTrucksSiteView;

  private View tvShipmentSiteView;

  private View llCallDeliverGoodsView;

  private View llCallShipmentsPhoneView;

  private View llCallShipmentsView;

  private View llCallShipmentsUnloadPhoneView;

  private View llDepositView;

  private View tvCancleOrderView;

  private View btnOrderStatusView;

  private View llReceiptMoneyView;

  private View tvInvoiceInfoView;

  private View llCommentContentView;

  private View llNoCommentView;

  private View tvAllCommentView;

  private View tvOrderButtonMoreView;

  private View tvOtherImgCarView;

  private View btAuthCollectionView;

  private View btnOrderReceiptView;

  private View tvBankTypeView;

  private View tvUnloadCarView;

  private View tvUploadCarView;

  /**
   * One of the three views that have no field on the activity (together with
   * callDeliverGoodsPhoneView and hintContentView). After construction, this reference is the only
   * handle on it that this class keeps.
   */
  private View isRealNameView;

  private View callDeliverGoodsPhoneView;

  private View hintContentView;

  /**
   * Runs on the UI thread, as the annotation declares, because every step touches views. Each
   * lookup is required: if an id is not found under source, or the found view is not of the
   * expected class, the library call throws. The description string names the field and/or method
   * in that exception's message. A throw here stops construction partway, so fields assigned
   * before the failing id stay set on the activity while the rest keep their old values.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored before any lookup so that unbind can later recover the activity. The anonymous
    // listeners below do not read this field; they capture the constructor parameter, which
    // shadows it.
    this.target = target;

    // Reused for every clickable id. It holds the uncast view just long enough to assign the typed
    // field, remember the view in a private field and attach the listener.
    View view;
    // Lookup and cast are split, rather than using findRequiredViewAsType, because the same View
    // object is needed three times: cast for the activity field, stored raw for unbind, and given
    // a listener. The description mentions both the field and the method so that a missing-id
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The library's debouncing listener ignores a click that arrives before it has re-enabled
    // clicks on the main thread. Two fast taps, even on two different views bound here, therefore
    // produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this screen forwards to this one method with the clicked view
        // itself. The activity has to tell them apart by v.getId(). A tap on the tv_id text, for
        // example, arrives with v.getId() equal to R.id.tv_id.
        target.onViewClicked(v);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call. The view is kept only in the activity field, so unbind has nothing to detach
    // for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // The text view tv_is_real_name is bound here as a plain field. Its container id
    // ll_is_real_name is bound much further down, for clicks only.
    target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_fa_name = Utils.findRequiredViewAsType(source, R.id.tv_fa_name, "field 'tv_fa_name'", TextView.class);
    // A clickable TextView. The cast to TextView and the click wiring use the same View object, so
    // the activity field and tvIdView refer to one instance.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'onViewClicked'");
    target.tv_id = Utils.castView(view, R.id.tv_id, "field 'tv_id'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idno, "field 'tv_idno' and method 'onViewClicked'");
    target.tv_idno = Utils.castView(view, R.id.tv_idno, "field 'tv_idno'", TextView.class);
    tvIdNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trucks_site, "field 'tv_trucks_site' and method 'onViewClicked'");
    target.tv_trucks_site = Utils.castView(view, R.id.tv_trucks_site, "field 'tv_trucks_site'", TextView.class);
    tvTrucksSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipment_site, "field 'tv_shipment_site' and method 'onViewClicked'");
    target.tv_shipment_site = Utils.castView(view, R.id.tv_shipment_site, "field 'tv_shipment_site'", TextView.class);
    tvShipmentSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows from here to the next clickable id are display-only bindings. Their order follows
    // the layout's bindings, not any runtime dependency, so reordering these lines changes only
    // which missing id would be reported first.
    target.tv_trucks_status = Utils.findRequiredViewAsType(source, R.id.tv_trucks_status, "field 'tv_trucks_status'", TextView.class);
    target.tv_deliver_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_name, "field 'tv_deliver_goods_name'", TextView.class);
    target.tv_shipment_deliver_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_shipment_deliver_goods_name, "field 'tv_shipment_deliver_goods_name'", TextView.class);
    target.tv_shipment_name = Utils.findRequiredViewAsType(source, R.id.tv_shipment_name, "field 'tv_shipment_name'", TextView.class);
    // Container rows are typed as LinearLayout. If the layout declares a different container class
    // for one of these ids, the cast check fails at construction rather than at first use.
    target.ll_shipment_name = Utils.findRequiredViewAsType(source, R.id.ll_shipment_name, "field 'll_shipment_name'", LinearLayout.class);
    target.ll_fa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'll_fa'", LinearLayout.class);
    // The ll_call_* containers are clickable as whole rows, so a tap anywhere inside the row
    // reaches onViewClicked. Whether a child view consumes the tap first depends on the layout
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_call_deliver_goods, "field 'll_call_deliver_goods' and method 'onViewClicked'");
    target.ll_call_deliver_goods = Utils.castView(view, R.id.ll_call_deliver_goods, "field 'll_call_deliver_goods'", LinearLayout.class);
    llCallDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_shipments_phone, "field 'll_call_shipments_phone' and method 'onViewClicked'");
    target.ll_call_shipments_phone = Utils.castView(view, R.id.ll_call_shipments_phone, "field 'll_call_shipments_phone'", LinearLayout.class);
    llCallShipmentsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_shipments, "field 'll_call_shipments' and method 'onViewClicked'");
    target.ll_call_shipments = Utils.castView(view, R.id.ll_call_shipments, "field 'll_call_shipments'", LinearLayout.class);
    llCallShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_unload_name = Utils.findRequiredViewAsType(source, R.id.tv_unload_name, "field 'tv_unload_name'", TextView.class);
    target.ll_unload_name = Utils.findRequiredViewAsType(source, R.id.ll_unload_name, "field 'll_unload_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_call_shipments_unload_phone, "field 'll_call_shipments_unload_phone' and method 'onViewClicked'");
    target.ll_call_shipments_unload_phone = Utils.castView(view, R.id.ll_call_shipments_unload_phone, "field 'll_call_shipments_unload_phone'", LinearLayout.class);
    llCallShipmentsUnloadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both image lists are bound only as RecyclerView references. No adapter or layout manager is
    // set here, so whatever the lists show comes from code outside this class.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.rv_unloadimage = Utils.findRequiredViewAsType(source, R.id.rv_unloadimage, "field 'rv_unloadimage'", RecyclerView.class);
    target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
    target.tv_unloadlocaddress = Utils.findRequiredViewAsType(source, R.id.tv_unloadlocaddress, "field 'tv_unloadlocaddress'", TextView.class);
    target.tv_requirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tv_requirements'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.ll_unloadphoto = Utils.findRequiredViewAsType(source, R.id.ll_unloadphoto, "field 'll_unloadphoto'", LinearLayout.class);
    // ll_deposit is a clickable row, while tv_deposit and tv_deposit_pay_process just after it are
    // bound as display fields only.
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
    target.tv_deposit_pay_process = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_process, "field 'tv_deposit_pay_process'", TextView.class);
    // The id and field name tv_cancle_order are used exactly as they appear in the layout and the
    // activity. Renaming either side alone makes the lookup or the assignment fail.
    view = Utils.findRequiredView(source, R.id.tv_cancle_order, "field 'tv_cancle_order' and method 'onViewClicked'");
    target.tv_cancle_order = Utils.castView(view, R.id.tv_cancle_order, "field 'tv_cancle_order'", TextView.class);
    tvCancleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although the name suggests a button, the view is cast to TextView. Any layout change to a
    // class that is not a TextView (or a subclass) fails the cast check here.
    view = Utils.findRequiredView(source, R.id.btn_order_status, "field 'btn_order_status' and method 'onViewClicked'");
    target.btn_order_status = Utils.castView(view, R.id.btn_order_status, "field 'btn_order_status'", TextView.class);
    btnOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_vehicle_info = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'll_vehicle_info'", LinearLayout.class);
    target.tv_vehicle_info = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tv_vehicle_info'", TextView.class);
    target.tv_deposit_str = Utils.findRequiredViewAsType(source, R.id.tv_deposit_str, "field 'tv_deposit_str'", TextView.class);
    target.ll_payment_man = Utils.findRequiredViewAsType(source, R.id.ll_payment_man, "field 'll_payment_man'", LinearLayout.class);
    target.tv_payment_man = Utils.findRequiredViewAsType(source, R.id.tv_payment_man, "field 'tv_payment_man'", TextView.class);
    target.ll_oil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'll_oil'", LinearLayout.class);
    target.tv_oil_card = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tv_oil_card'", TextView.class);
    target.ll_freight_price = Utils.findRequiredViewAsType(source, R.id.ll_freight_price, "field 'll_freight_price'", LinearLayout.class);
    target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
    target.ll_goods_photo = Utils.findRequiredViewAsType(source, R.id.ll_goods_photo, "field 'll_goods_photo'", LinearLayout.class);
    // ll_receipt_money is clickable, while tv_receipt_title, tv_receipt_jt and tv_receipt_money
    // below are bound as display fields only.
    view = Utils.findRequiredView(source, R.id.ll_receipt_money, "field 'll_receipt_money' and method 'onViewClicked'");
    target.ll_receipt_money = Utils.castView(view, R.id.ll_receipt_money, "field 'll_receipt_money'", LinearLayout.class);
    llReceiptMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_receipt_title = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tv_receipt_title'", TextView.class);
    target.ll_vehicle_require = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_require, "field 'll_vehicle_require'", LinearLayout.class);
    target.tv_vehicle_require = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_require, "field 'tv_vehicle_require'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_requirements = Utils.findRequiredViewAsType(source, R.id.ll_requirements, "field 'll_requirements'", LinearLayout.class);
    target.tv_receipt_jt = Utils.findRequiredViewAsType(source, R.id.tv_receipt_jt, "field 'tv_receipt_jt'", TextView.class);
    target.tv_receipt_money = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tv_receipt_money'", TextView.class);
    target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, R.id.tv_loading_unloading_times, "field 'tv_loading_unloading_times'", TextView.class);
    target.tv_load_name = Utils.findRequiredViewAsType(source, R.id.tv_load_name, "field 'tv_load_name'", TextView.class);
    target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
    target.ll_hint_info = Utils.findRequiredViewAsType(source, R.id.ll_hint_info, "field 'll_hint_info'", LinearLayout.class);
    target.tv_license_plate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tv_license_plate'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.ll_car_type = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.ll_order_orderno = Utils.findRequiredViewAsType(source, R.id.ll_order_orderno, "field 'll_order_orderno'", LinearLayout.class);
    // Exactly three fixed photo slots are bound as separate ImageView fields, independent of the
    // RecyclerView image lists above.
    target.iv_photo_1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'iv_photo_1'", ImageView.class);
    target.iv_photo_2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'iv_photo_2'", ImageView.class);
    target.iv_photo_3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_3, "field 'iv_photo_3'", ImageView.class);
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    // tv_invoice_info is the clickable element of the invoice section; ll_invoice and tv_invoice
    // are display-only.
    view = Utils.findRequiredView(source, R.id.tv_invoice_info, "field 'tv_invoice_info' and method 'onViewClicked'");
    target.tv_invoice_info = Utils.castView(view, R.id.tv_invoice_info, "field 'tv_invoice_info'", TextView.class);
    tvInvoiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // The tag flow layout from the flowlayout library is bound like any other view. The type check
    // is against TagFlowLayout itself, so the layout must use that class or a subclass.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // ll_comment_content and ll_no_comment are both clickable and both forward to the same method.
    // The activity receives whichever of the two was tapped and must check its id.
    view = Utils.findRequiredView(source, R.id.ll_comment_content, "field 'll_comment_content' and method 'onViewClicked'");
    target.ll_comment_content = Utils.castView(view, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    llCommentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_comment, "field 'll_no_comment' and method 'onViewClicked'");
    target.ll_no_comment = Utils.castView(view, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    llNoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onViewClicked'");
    target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv_comment and iv_tx are display-only, sitting between the clickable comment views and the
    // clickable tv_order_button_more.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_button_more, "field 'tv_order_button_more' and method 'onViewClicked'");
    target.tv_order_button_more = Utils.castView(view, R.id.tv_order_button_more, "field 'tv_order_button_more'", TextView.class);
    tvOrderButtonMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otherimg_car, "field 'tv_otherimg_car' and method 'onViewClicked'");
    target.tv_otherimg_car = Utils.castView(view, R.id.tv_otherimg_car, "field 'tv_otherimg_car'", TextView.class);
    tvOtherImgCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_auth_collection is cast to TextView despite its prefix, like btn_order_status and
    // btn_order_receipt. The cast check enforces that the layout supplies a TextView-compatible
    // view.
    view = Utils.findRequiredView(source, R.id.bt_auth_collection, "field 'bt_auth_collection' and method 'onViewClicked'");
    target.bt_auth_collection = Utils.castView(view, R.id.bt_auth_collection, "field 'bt_auth_collection'", TextView.class);
    btAuthCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_receipt, "field 'btn_order_receipt' and method 'onViewClicked'");
    target.btn_order_receipt = Utils.castView(view, R.id.btn_order_receipt, "field 'btn_order_receipt'", TextView.class);
    btnOrderReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the container is bound as a field here. The neighbouring tv_bank_type is the view that
    // gets the click listener.
    target.ll_bank_type = Utils.findRequiredViewAsType(source, R.id.ll_bank_type, "field 'll_bank_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type' and method 'onViewClicked'");
    target.tv_bank_type = Utils.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_unload_car and tv_upload_car, further down, are distinct ids with distinct listener
    // fields. A mix-up between them shows up only in which id onViewClicked receives.
    view = Utils.findRequiredView(source, R.id.tv_unload_car, "field 'tv_unload_car' and method 'onViewClicked'");
    target.tv_unload_car = Utils.castView(view, R.id.tv_unload_car, "field 'tv_unload_car'", TextView.class);
    tvUnloadCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_receipt_photo = Utils.findRequiredViewAsType(source, R.id.ll_receipt_photo, "field 'll_receipt_photo'", LinearLayout.class);
    target.ll_service_requirements = Utils.findRequiredViewAsType(source, R.id.ll_service_requirements, "field 'll_service_requirements'", LinearLayout.class);
    target.tv_service_requirements = Utils.findRequiredViewAsType(source, R.id.tv_service_requirements, "field 'tv_service_requirements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_car, "field 'tv_upload_car' and method 'onViewClicked'");
    target.tv_upload_car = Utils.castView(view, R.id.tv_upload_car, "field 'tv_upload_car'", TextView.class);
    tvUploadCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no activity field is assigned for this id. The
    // view is found, remembered in isRealNameView and wired for clicks, but never cast.
    view = Utils.findRequiredView(source, R.id.ll_is_real_name, "method 'onViewClicked'");
    isRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another listener-only id. Its sibling ll_call_deliver_goods above is both a field and a
    // click target, while this one is reachable only through callDeliverGoodsPhoneView.
    view = Utils.findRequiredView(source, R.id.ll_call_deliver_goods_phone, "method 'onViewClicked'");
    callDeliverGoodsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener-only id. ll_hint_info and tv_hint_info, bound earlier as plain fields, are
    // separate from this clickable ll_hint_content.
    view = Utils.findRequiredView(source, R.id.ll_hint_content, "method 'onViewClicked'");
    hintContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Annotated with CallSuper, so an override must call this method, or the activity fields and
   * listeners stay in place. Like construction, it touches views and belongs on the UI thread.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and cleared before any other work. A second call, including
    // one made during this call, sees null and throws IllegalStateException rather than running
    // the clearing steps again.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor assigned, in the same order, so the activity stops
    // referencing the view tree. Code that reads any of these fields after unbind gets null. The
    // three listener-only views have no entry here because they were never assigned to the
    // activity.
    target.ShowBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.tv_is_real_name = null;
    target.tv_order_status = null;
    target.tv_fa_name = null;
    target.tv_id = null;
    target.tv_idno = null;
    target.tv_time = null;
    target.tv_mileage = null;
    target.tv_trucks_site = null;
    target.tv_shipment_site = null;
    target.tv_trucks_status = null;
    target.tv_deliver_goods_name = null;
    target.tv_shipment_deliver_goods_name = null;
    target.tv_shipment_name = null;
    target.ll_shipment_name = null;
    target.ll_fa = null;
    target.ll_call_deliver_goods = null;
    target.ll_call_shipments_phone = null;
    target.ll_call_shipments = null;
    target.tv_unload_name = null;
    target.ll_unload_name = null;
    target.ll_call_shipments_unload_phone = null;
    target.rvImage = null;
    target.rv_unloadimage = null;
    target.tv_locaddress = null;
    target.tv_unloadlocaddress = null;
    target.tv_requirements = null;
    target.tv_money = null;
    target.ll_price = null;
    target.ll_btns = null;
    target.ll_photo = null;
    target.ll_unloadphoto = null;
    target.ll_deposit = null;
    target.tv_deposit = null;
    target.tv_deposit_pay_process = null;
    target.tv_cancle_order = null;
    target.btn_order_status = null;
    target.ll_vehicle_info = null;
    target.tv_vehicle_info = null;
    target.tv_deposit_str = null;
    target.ll_payment_man = null;
    target.tv_payment_man = null;
    target.ll_oil = null;
    target.tv_oil_card = null;
    target.ll_freight_price = null;
    target.tv_freight_price = null;
    target.ll_goods_photo = null;
    target.ll_receipt_money = null;
    target.tv_receipt_title = null;
    target.ll_vehicle_require = null;
    target.tv_vehicle_require = null;
    target.tv_remark = null;
    target.ll_remark = null;
    target.ll_requirements = null;
    target.tv_receipt_jt = null;
    target.tv_receipt_money = null;
    target.tv_loading_unloading_times = null;
    target.tv_load_name = null;
    target.tv_hint_info = null;
    target.ll_hint_info = null;
    target.tv_license_plate = null;
    target.tv_car_type = null;
    target.tv_driver_name = null;
    target.ll_car_type = null;
    target.ll_order_info = null;
    target.ll_order_orderno = null;
    target.iv_photo_1 = null;
    target.iv_photo_2 = null;
    target.iv_photo_3 = null;
    target.ll_invoice = null;
    target.tv_invoice = null;
    target.tv_invoice_info = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.mFlowLayout = null;
    target.ll_comment = null;
    target.ll_comment_content = null;
    target.ll_no_comment = null;
    target.tv_all_comment = null;
    target.rv_comment = null;
    target.iv_tx = null;
    target.tv_order_button_more = null;
    target.tv_otherimg_car = null;
    target.bt_auth_collection = null;
    target.btn_order_receipt = null;
    target.ll_bank_type = null;
    target.tv_bank_type = null;
    target.tv_unload_car = null;
    target.ll_receipt_photo = null;
    target.ll_service_requirements = null;
    target.tv_service_requirements = null;
    target.tv_upload_car = null;

    // Each listener captured the activity through the constructor parameter, so a view still
    // holding its listener would call onViewClicked on an activity whose fields are now null.
    // Setting the listener to null cuts that path, and nulling the private field lets this
    // instance release the view.
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvIdNoView.setOnClickListener(null);
    tvIdNoView = null;
    tvTrucksSiteView.setOnClickListener(null);
    tvTrucksSiteView = null;
    tvShipmentSiteView.setOnClickListener(null);
    tvShipmentSiteView = null;
    llCallDeliverGoodsView.setOnClickListener(null);
    llCallDeliverGoodsView = null;
    llCallShipmentsPhoneView.setOnClickListener(null);
    llCallShipmentsPhoneView = null;
    llCallShipmentsView.setOnClickListener(null);
    llCallShipmentsView = null;
    // The remaining clickable views are released the same way, one pair of statements per private
    // field declared above. A new clickable binding needs both a field and a pair here, or its
    // listener outlives unbind.
    llCallShipmentsUnloadPhoneView.setOnClickListener(null);
    llCallShipmentsUnloadPhoneView = null;
    llDepositView.setOnClickListener(null);
    llDepositView = null;
    tvCancleOrderView.setOnClickListener(null);
    tvCancleOrderView = null;
    btnOrderStatusView.setOnClickListener(null);
    btnOrderStatusView = null;
    llReceiptMoneyView.setOnClickListener(null);
    llReceiptMoneyView = null;
    tvInvoiceInfoView.setOnClickListener(null);
    tvInvoiceInfoView = null;
    llCommentContentView.setOnClickListener(null);
    llCommentContentView = null;
    llNoCommentView.setOnClickListener(null);
    llNoCommentView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    tvOrderButtonMoreView.setOnClickListener(null);
    tvOrderButtonMoreView = null;
    tvOtherImgCarView.setOnClickListener(null);
    tvOtherImgCarView = null;
    btAuthCollectionView.setOnClickListener(null);
    btAuthCollectionView = null;
    btnOrderReceiptView.setOnClickListener(null);
    btnOrderReceiptView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
    tvUnloadCarView.setOnClickListener(null);
    tvUnloadCarView = null;
    tvUploadCarView.setOnClickListener(null);
    tvUploadCarView = null;
    // The three listener-only views are released last. They need this step just as much as the
    // others, since the private fields are this class's only references to them.
    isRealNameView.setOnClickListener(null);
    isRealNameView = null;
    callDeliverGoodsPhoneView.setOnClickListener(null);
    callDeliverGoodsPhoneView = null;
    hintContentView.setOnClickListener(null);
    hintContentView = null;
  }
}
