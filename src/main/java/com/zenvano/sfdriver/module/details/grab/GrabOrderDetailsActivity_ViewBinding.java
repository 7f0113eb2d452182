/*
 * Looks up the views of GrabOrderDetailsActivity's layout by resource id, casts each to its
 * expected widget type and stores it in the activity's fields. Thirteen of those views also get a
 * debounced click listener that forwards to the activity's single onViewClicked(View) handler. The
 * constructor must run before the activity touches any bound field. unbind() must run at most
 * once, after which those fields are null again. The binder keeps the activity and the clickable
 * views in its own fields, which is the state unbind() needs to undo the work.
 */
package com.zenvano.sfdriver.module.details.grab;

import android.view.View;
import android.widget.Button;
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
import com.zenvano.sfdriver.util.view.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances are returned as an Unbinder, so the owner only sees unbind(); everything else happens
 * in the constructor.
 */
public class GrabOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() clears it. A null value here is how a second
   * unbind() call is detected.
   */
  private GrabOrderDetailsActivity target;

  /**
   * This and the following view fields hold only the views that received a click listener.
   * unbind() uses them to detach those listeners, since the activity fields alone would not reach
   * the view behind ll_goods, which has no field.
   */
  private View viewShowBack;

  private View viewIvRight;

  private View viewBtnNo;

  private View viewBtnMe;

  private View viewLlRatingStar;

  private View viewTvPaymentProcess;

  private View viewLlFollow;

  private View viewLlPhone;

  private View viewTvQuicklyPaymentProcess;

  private View viewLlCommentContent;

  private View viewLlNoComment;

  private View viewTvAllComment;

  private View viewLlGoods;

  /**
   * Binding order follows the layout fields one by one. If any lookup or cast throws, the
   * constructor stops, and views bound earlier stay assigned on the target.
   */
  @UiThread
  public GrabOrderDetailsActivity_ViewBinding(GrabOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field and a listener, so the found
    // view can be cast and then kept for later cleanup.
    View view;
    // findRequiredView throws an IllegalStateException naming this description if show_back is
    // absent from source. A layout edit that drops the id therefore fails at bind time rather than
    // later with a null pointer.
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the layout declares an incompatible widget. The XML type and the field type must stay in
    // step.
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread. Quick double taps, or taps on two of these views at once, reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler, so the View argument, for
        // example its id, is the only way the activity can tell which control was tapped.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no
    // listener, so no reference to them is kept in the binder.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btn_no' and method 'onViewClicked'");
    target.btn_no = Utils.castView(view, R.id.btn_no, "field 'btn_no'", Button.class);
    viewBtnNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btn_me' and method 'onViewClicked'");
    target.btn_me = Utils.castView(view, R.id.btn_me, "field 'btn_me'", Button.class);
    viewBtnMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text fields are required too; removing any of their ids from the layout makes the
    // whole bind fail, not just this field.
    target.tv_shipments = Utils.findRequiredViewAsType(source, R.id.tv_shipments, "field 'tv_shipments'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
    target.trucks_info = Utils.findRequiredViewAsType(source, R.id.trucks_info, "field 'trucks_info'", TextView.class);
    target.tv_specific_requirements = Utils.findRequiredViewAsType(source, R.id.tv_specific_requirements, "field 'tv_specific_requirements'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_createname = Utils.findRequiredViewAsType(source, R.id.tv_createname, "field 'tv_createname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // RatingBar here is the app's own view class from the util.view package, not the platform
    // widget, so the layout must use that custom class for the cast to pass.
    target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    // The star row container is clickable, while the rating bar inside it is bound without a
    // listener. Taps therefore reach onViewClicked through the container.
    view = Utils.findRequiredView(source, R.id.ll_rating_star, "field 'll_rating_star' and method 'onViewClicked'");
    target.ll_rating_star = Utils.castView(view, R.id.ll_rating_star, "field 'll_rating_star'", LinearLayout.class);
    viewLlRatingStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_quickly = Utils.findRequiredViewAsType(source, R.id.tv_money_quickly, "field 'tv_money_quickly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_process, "field 'tv_payment_process' and method 'onViewClicked'");
    target.tv_payment_process = Utils.castView(view, R.id.tv_payment_process, "field 'tv_payment_process'", TextView.class);
    viewTvPaymentProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_isU is bound as a TextView, so the layout view with this id must be a TextView or a
    // subclass of it, whatever the field name suggests.
    target.iv_isU = Utils.findRequiredViewAsType(source, R.id.iv_isU, "field 'iv_isU'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onViewClicked'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The containers from here on are bound without listeners. The activity can show or hide a
    // whole section through them while filling the matching text fields.
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_payment_info = Utils.findRequiredViewAsType(source, R.id.ll_payment_info, "field 'll_payment_info'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_price_quickly = Utils.findRequiredViewAsType(source, R.id.ll_price_quickly, "field 'll_price_quickly'", LinearLayout.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_deposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.ll_is_quickly_order = Utils.findRequiredViewAsType(source, R.id.ll_is_quickly_order, "field 'll_is_quickly_order'", LinearLayout.class);
    target.ll_deposit_quickly = Utils.findRequiredViewAsType(source, R.id.ll_deposit_quickly, "field 'll_deposit_quickly'", LinearLayout.class);
    target.tv_quickly_deposit = Utils.findRequiredViewAsType(source, R.id.tv_quickly_deposit, "field 'tv_quickly_deposit'", TextView.class);
    // The quick variant of the payment-process link gets its own listener, separate from
    // tv_payment_process. Both still funnel into the same handler.
    view = Utils.findRequiredView(source, R.id.tv_quickly_payment_process, "field 'tv_quickly_payment_process' and method 'onViewClicked'");
    target.tv_quickly_payment_process = Utils.castView(view, R.id.tv_quickly_payment_process, "field 'tv_quickly_payment_process'", TextView.class);
    viewTvQuicklyPaymentProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_payment_man = Utils.findRequiredViewAsType(source, R.id.ll_payment_man, "field 'll_payment_man'", LinearLayout.class);
    target.tv_payment_man = Utils.findRequiredViewAsType(source, R.id.tv_payment_man, "field 'tv_payment_man'", TextView.class);
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.ll_oil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'll_oil'", LinearLayout.class);
    target.tv_oil_card = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tv_oil_card'", TextView.class);
    target.ll_car_type = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.ll_receipt_money = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'll_receipt_money'", LinearLayout.class);
    target.tv_receipt_money = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tv_receipt_money'", TextView.class);
    target.tv_receipt_title = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tv_receipt_title'", TextView.class);
    target.ll_freight_price = Utils.findRequiredViewAsType(source, R.id.ll_freight_price, "field 'll_freight_price'", LinearLayout.class);
    target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
    target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
    target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
    // Like iv_isU, iv_isJ must be a TextView in the layout, or castView throws during binding.
    target.iv_isJ = Utils.findRequiredViewAsType(source, R.id.iv_isJ, "field 'iv_isJ'", TextView.class);
    target.tv_loading_unloading_times = Utils.findRequiredViewAsType(source, R.id.tv_loading_unloading_times, "field 'tv_loading_unloading_times'", TextView.class);
    target.tv_senderDistance = Utils.findRequiredViewAsType(source, R.id.tv_senderDistance, "field 'tv_senderDistance'", TextView.class);
    target.ll_senderDistance = Utils.findRequiredViewAsType(source, R.id.ll_senderDistance, "field 'll_senderDistance'", LinearLayout.class);
    target.iv_photo_goods1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_goods1, "field 'iv_photo_goods1'", ImageView.class);
    target.iv_photo_goods2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_goods2, "field 'iv_photo_goods2'", ImageView.class);
    target.iv_photo_goods3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_goods3, "field 'iv_photo_goods3'", ImageView.class);
    target.ll_goods_photo = Utils.findRequiredViewAsType(source, R.id.ll_goods_photo, "field 'll_goods_photo'", LinearLayout.class);
    target.ll_specific_requirements = Utils.findRequiredViewAsType(source, R.id.ll_specific_requirements, "field 'll_specific_requirements'", LinearLayout.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_hint_pay = Utils.findRequiredViewAsType(source, R.id.tv_hint_pay, "field 'tv_hint_pay'", TextView.class);
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    // TagFlowLayout comes from the com.zhy flow layout library; the layout must declare that class
    // for this cast to succeed.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // Both the comment content container and the no-comment container are clickable and share the
    // handler. Whichever one the activity makes visible still produces a click.
    view = Utils.findRequiredView(source, R.id.ll_comment_content, "field 'll_comment_content' and method 'onViewClicked'");
    target.ll_comment_content = Utils.castView(view, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    viewLlCommentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_comment, "field 'll_no_comment' and method 'onViewClicked'");
    target.ll_no_comment = Utils.castView(view, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    viewLlNoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onViewClicked'");
    target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    viewTvAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment list RecyclerView is only looked up here. Its adapter and layout manager are
    // left for the activity to set.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.ll_receipt_photo = Utils.findRequiredViewAsType(source, R.id.ll_receipt_photo, "field 'll_receipt_photo'", LinearLayout.class);
    target.ll_service_requirements = Utils.findRequiredViewAsType(source, R.id.ll_service_requirements, "field 'll_service_requirements'", LinearLayout.class);
    target.tv_service_requirements = Utils.findRequiredViewAsType(source, R.id.tv_service_requirements, "field 'tv_service_requirements'", TextView.class);
    // ll_goods is bound for its click only. No activity field receives it, so viewLlGoods is the
    // sole reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
    viewLlGoods = view;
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
    // Copies the target into a local so the field can be cleared first and the rest of the method
    // still reaches the activity.
    GrabOrderDetailsActivity target = this.target;
    // A second call finds this.target already null and throws rather than silently doing nothing.
    // Owners must call unbind() exactly once, for example when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned, so the activity stops holding views from a
    // layout that is being torn down.
    target.ShowBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.iv_right = null;
    target.btn_no = null;
    target.btn_me = null;
    target.tv_shipments = null;
    target.tv_delivery = null;
    target.tv_total_distance = null;
    target.trucks_info = null;
    target.tv_specific_requirements = null;
    target.tv_remark = null;
    target.tv_follow = null;
    target.tv_createtime = null;
    target.tv_createname = null;
    target.tv_time = null;
    target.rb_rating_star = null;
    target.ll_rating_star = null;
    target.tv_money = null;
    target.tv_money_quickly = null;
    target.tv_payment_process = null;
    target.iv_isU = null;
    target.iv_follow = null;
    target.iv_head_portrait = null;
    target.ll_follow = null;
    target.ll_phone = null;
    target.ll_remark = null;
    target.ll_payment_info = null;
    target.ll_price = null;
    target.ll_price_quickly = null;
    target.ll_order = null;
    target.ll_deposit = null;
    target.tv_deposit = null;
    target.ll_is_quickly_order = null;
    target.ll_deposit_quickly = null;
    target.tv_quickly_deposit = null;
    target.tv_quickly_payment_process = null;
    target.ll_payment_man = null;
    target.tv_payment_man = null;
    target.ll_invoice = null;
    target.tv_invoice = null;
    target.ll_oil = null;
    target.tv_oil_card = null;
    target.ll_car_type = null;
    target.tv_car_type = null;
    target.ll_receipt_money = null;
    target.tv_receipt_money = null;
    target.tv_receipt_title = null;
    target.ll_freight_price = null;
    target.tv_freight_price = null;
    target.tv_hint_info = null;
    target.tv_is_real_name = null;
    target.iv_isJ = null;
    target.tv_loading_unloading_times = null;
    target.tv_senderDistance = null;
    target.ll_senderDistance = null;
    target.iv_photo_goods1 = null;
    target.iv_photo_goods2 = null;
    target.iv_photo_goods3 = null;
    target.ll_goods_photo = null;
    target.ll_specific_requirements = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.tv_hint_pay = null;
    target.tv_goods_info = null;
    target.mFlowLayout = null;
    target.ll_comment = null;
    target.ll_comment_content = null;
    target.ll_no_comment = null;
    target.tv_all_comment = null;
    target.rv_comment = null;
    target.ll_receipt_photo = null;
    target.ll_service_requirements = null;
    target.tv_service_requirements = null;

    // The listener classes captured the constructor's target parameter directly, so nulling
    // this.target does not release the activity. Removing each listener is what breaks that
    // view-to-activity link.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnNo.setOnClickListener(null);
    viewBtnNo = null;
    viewBtnMe.setOnClickListener(null);
    viewBtnMe = null;
    viewLlRatingStar.setOnClickListener(null);
    viewLlRatingStar = null;
    viewTvPaymentProcess.setOnClickListener(null);
    viewTvPaymentProcess = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewTvQuicklyPaymentProcess.setOnClickListener(null);
    viewTvQuicklyPaymentProcess = null;
    viewLlCommentContent.setOnClickListener(null);
    viewLlCommentContent = null;
    viewLlNoComment.setOnClickListener(null);
    viewLlNoComment = null;
    viewTvAllComment.setOnClickListener(null);
    viewTvAllComment = null;
    // ll_goods is released the same way, through the view kept at bind time, because no activity
    // field points to it.
    viewLlGoods.setOnClickListener(null);
    viewLlGoods = null;
  }
}
