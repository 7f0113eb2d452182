/*
 * Shows one freight order to a driver and lets the driver accept or reject it, follow the sender,
 * call, share, read or write comments, and go on to payment. initData reads the launch extras and
 * asks DriverPresenter for details by one of two routes, chosen by whether "isAssignOrder" equals
 * "ORDER_SPECIFIED_DRIVER". The showAssignDetails callbacks store the order and payment texts,
 * then bindOrderInfo fills the views. The main button leads through confirmAction, onActionDone,
 * an optional price check, a service-fee dialog and submitStringResult, and finally to
 * OrderPayActivity. Fields filled during binding, such as depositAmount, refundText,
 * totalPriceText, batchNumber and proprietary, are read later by that flow.
 */
package com.zenvano.sfdriver.module.details.grab;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.utils.Log;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.DiscussAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.beans.model.OrderAssignDetailsResp;
import com.zenvano.sfdriver.beans.model.PriceChangeResp;
import com.zenvano.sfdriver.beans.response.ShareBean;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.discuss.DiscussDetailActivity;
import com.zenvano.sfdriver.module.discuss.RatingActivity;
import com.zenvano.sfdriver.module.discuss.SendDiscussActivity;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.view.GlideRoundImage;
import com.zenvano.sfdriver.util.view.ItemDecoration;
import com.zenvano.sfdriver.util.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import driver.DriverPresenter;
import driver.DriverView;

/**
 * Acts as the DriverView for its DriverPresenter: presenter replies arrive through the overridden
 * show and on methods, which either bind the order into views or move on to the next step of the
 * accept and payment flow.
 */
public class GrabOrderDetailsActivity extends XBaseActivity<DriverPresenter> implements DriverView {

    /**
     * Values stored in focus; showOperationResult flips focus between these two after each
     * successful follow request.
     */
    private static final int FOCUS = 1;
    private static final int UNFOCUS = 0;

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.iv_isJ)
    TextView iv_isJ;
    @BindView(R.id.iv_isU)
    TextView iv_isU;
    @BindView(R.id.btn_no)
    Button btn_no;
    @BindView(R.id.btn_me)
    Button btn_me;
    @BindView(R.id.tv_shipments)
    TextView tv_shipments;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @BindView(R.id.tv_hint_pay)
    TextView tv_hint_pay;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_freight_price)
    LinearLayout ll_freight_price;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_money_quickly)
    TextView tv_money_quickly;
    @BindView(R.id.ll_price_quickly)
    LinearLayout ll_price_quickly;
    @BindView(R.id.tv_quickly_deposit)
    TextView tv_quickly_deposit;
    @BindView(R.id.ll_deposit_quickly)
    LinearLayout ll_deposit_quickly;
    @BindView(R.id.tv_quickly_payment_process)
    TextView tv_quickly_payment_process;
    @BindView(R.id.tv_total_distance)
    TextView tv_total_distance;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.tv_receipt_money)
    TextView tv_receipt_money;
    @BindView(R.id.tv_receipt_title)
    TextView tv_receipt_title;
    @BindView(R.id.ll_receipt_money)
    LinearLayout ll_receipt_money;
    @BindView(R.id.ll_receipt_photo)
    LinearLayout ll_receipt_photo;
    @BindView(R.id.tv_payment_process)
    TextView tv_payment_process;
    @BindView(R.id.tv_payment_man)
    TextView tv_payment_man;
    @BindView(R.id.ll_payment_man)
    LinearLayout ll_payment_man;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_is_quickly_order)
    LinearLayout ll_is_quickly_order;
    @BindView(R.id.tv_senderDistance)
    TextView tv_senderDistance;
    @BindView(R.id.ll_senderDistance)
    LinearLayout ll_senderDistance;
    @BindView(R.id.trucks_info)
    TextView trucks_info;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_createname)
    TextView tv_createname;
    @BindView(R.id.tv_oil_card)
    TextView tv_oil_card;
    @BindView(R.id.ll_oil)
    LinearLayout ll_oil;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;
    @BindView(R.id.ll_rating_star)
    LinearLayout ll_rating_star;
    @BindView(R.id.ll_goods_photo)
    LinearLayout ll_goods_photo;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.tv_loading_unloading_times)
    TextView tv_loading_unloading_times;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.iv_photo_goods1)
    ImageView iv_photo_goods1;
    @BindView(R.id.iv_photo_goods2)
    ImageView iv_photo_goods2;
    @BindView(R.id.iv_photo_goods3)
    ImageView iv_photo_goods3;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;

    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.ll_specific_requirements)
    LinearLayout ll_specific_requirements;
    @BindView(R.id.tv_specific_requirements)
    TextView tv_specific_requirements;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    //评价
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_service_requirements)
    TextView tv_service_requirements;
    @BindView(R.id.ll_service_requirements)
    LinearLayout ll_service_requirements;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.ll_payment_info)
    LinearLayout ll_payment_info;
    @BindView(R.id.ll_comment_content)
    LinearLayout ll_comment_content;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Backing list handed to DiscussAdapter in initView; bindComments replaces its contents with
     * the order's comments.
     */
    private List<Comment> comments = new ArrayList<>();

    /**
     * Sender user id copied from the order in bindOrderInfo and passed to RatingActivity when the
     * rating row is tapped.
     */
    private String userId;

    private String orderNo;
    private String messageId;
    /**
     * Chooses the address fields, truck-info sections, follow row and main button text; the
     * switches here handle 0, 1, 2 and 3, and any other value leaves both address texts empty.
     */
    private int proprietary;//1 是提空派车 2是平台司机抢单 3是特定司机直派
    /**
     * Launch extra compared case-insensitively with "ORDER_SPECIFIED_DRIVER" in many places to
     * pick the loading route, the back behaviour and the accept path.
     */
    private String assignOrder;
    /**
     * Set from orderInfo.isFocus() only in showAssignDetailsResult, then toggled locally by
     * showOperationResult.
     */
    private int focus;//0未关注 1已关注

    DiscussAdapter adapter;
    private GetOrderInfoVos orderInfo;

    private String orderId;

    /**
     * Holds the three fixed goods image views in order, so at most three photos are shown.
     */
    private ImageView[] goodsPhotoViews;
    private String batchNumber;

    private String riskWarning;
    private String paymentContent;
    private String paymentPrompt;
    private String paymentTitle;

    private String toDetail;
    private String traceId;

    private String lon;
    private String lat;
    private String refundText;
    /**
     * Deposit as a whole-number string; starts as "0" and is set by bindDeposit or
     * bindQuicklyDeposit. onActionDone and showServiceFee parse it with Long.parseLong, and it is
     * also sent to submitStringResult.
     */
    private String depositAmount = "0";
    private long pendingAmount = 0L;

    /**
     * Six slots filled by showServiceFee in a fixed order: title, content, prompt, refund text,
     * contact phone and deposit text.
     */
    private String[] serviceFeeItems = new String[6];
    /**
     * Total price as a string, set by bindPrice or bindQuicklyPrice and sent unchanged to
     * submitStringResult.
     */
    private String totalPriceText;

    /**
     * Makes the status bar white with dark icons and keeps content clear of it, then sets the
     * black page title.
     */
    private void initTitleBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText(getString(R.string.brief_detail));
    }


    /**
     * Copies ids used by later clicks and calls out of orderInfo, then fills every order section.
     * orderInfo, proprietary and riskWarning must already be set, as both detail callbacks do
     * before calling here.
     */
    private void bindOrderInfo() {
        orderId = orderInfo.getOrderId();
        batchNumber = orderInfo.getBatchNumber();
        userId=orderInfo.getUserId();
        // The warning is placed twice in one string, separated by a run of spaces.
        tv_hint_info.setText(riskWarning + "             " + riskWarning);
        iv_isJ.setVisibility(orderInfo.getExpedited() == 2 ? View.VISIBLE : View.GONE);
        String shipName = "";
        String deliveryName = "";
        // Order type 0 uses the plain from/to addresses; types 1 to 3 join province, city, area
        // and detail. For example, province "A", city "B", area "C" and detail "D" give "ABCD".
        // Types 1 and 3 also show the truck-info block and the requirement rows.
        switch (proprietary){
            case 0://0 是抢单 没有车次信息
                setTruckInfoVisibility(View.GONE);
                iv_isU.setVisibility(View.GONE);
                shipName = orderInfo.getFromAddress();
                deliveryName = orderInfo.getToAddress();
                break;
            case 1://1 是提空派车 车次信息的呢 拼接  备注
                setTruckInfoVisibility(View.VISIBLE);
                iv_isU.setVisibility(View.VISIBLE);
                bindEmpty();
                bindRequirements();
                shipName = orderInfo.getSenderProvince() + orderInfo.getSenderCity() + orderInfo.getSenderArea() +
                        orderInfo.getSenderAddressDetail();
                deliveryName = orderInfo.getReceiverProvince() + orderInfo.getReceiverCity() +
                        orderInfo.getReceiverArea() + orderInfo.getReceiverAddressDetail();
                break;
            case 2://2  是平台司机抢单  普通抢单
                setTruckInfoVisibility(View.GONE);
                iv_isU.setVisibility(View.GONE);
                shipName = orderInfo.getSenderProvince() + orderInfo.getSenderCity() + orderInfo.getSenderArea() +
                        orderInfo.getSenderAddressDetail();
                deliveryName = orderInfo.getReceiverProvince() + orderInfo.getReceiverCity() +
                        orderInfo.getReceiverArea() + orderInfo.getReceiverAddressDetail();
                break;
            case 3://    3 是特定司机直派  车次信息的呢 拼接  备注
                setTruckInfoVisibility(View.VISIBLE);
                iv_isU.setVisibility(View.GONE);
                bindEmpty();
                bindRequirements();
                shipName = orderInfo.getSenderProvince() + orderInfo.getSenderCity() + orderInfo.getSenderArea() +
                        orderInfo.getSenderAddressDetail();
                deliveryName = orderInfo.getReceiverProvince() + orderInfo.getReceiverCity() +
                        orderInfo.getReceiverArea() + orderInfo.getReceiverAddressDetail();
                break;
        }
        // Called after the switch, so an unknown order type shows empty addresses.
        tv_shipments.setText(shipName);
        tv_delivery.setText(deliveryName);
        // A quick order (isQuickly 1) hides the payer, pay type and regular order blocks and uses
        // the quick price and deposit views. Both branches set depositAmount, refundText and
        // totalPriceText, which the accept flow needs.
        if (orderInfo.isQuickly() == 1) {
            ll_payment_man.setVisibility(View.GONE);
            ll_pay_type.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_is_quickly_order.setVisibility(View.VISIBLE);
            bindQuicklyPrice(orderInfo);
            bindQuicklyDeposit(orderInfo);
        } else {
            ll_payment_man.setVisibility(View.VISIBLE);
            int payerType = orderInfo.getPayerType();
            // 1 means the receiver pays, 2 the sender; any other value hides the payer row.
            switch (payerType) {
                case 1:
                    tv_payment_man.setText(getString(R.string.receiver_pay));
                    break;
                case 2://2 寄件人付
                    tv_payment_man.setText(getString(R.string.sender_pay));
                    break;
                default:
                    ll_payment_man.setVisibility(View.GONE);
                    break;
            }
            ll_is_quickly_order.setVisibility(View.GONE);
            ll_order.setVisibility(View.VISIBLE);
            bindPrice(orderInfo);
            bindDeposit(orderInfo);
            bindPayType();
        }
        tv_time.setText(orderInfo.getPlanLoadDate() + " " + orderInfo.getPlanLoadTime());
        // The price hint is hidden when isPrice() is 1; its text is set in either case.
        tv_hint_pay.setVisibility(orderInfo.isPrice() == 1 ? View.GONE : View.VISIBLE);
        tv_hint_pay.setText(orderInfo.isPricePrompt());
        // These binders run for every order type and quick or regular order. bindGoodsInfo runs
        // after the type switch, so its trucks_info visibility takes precedence over
        // setTruckInfoVisibility.
        bindLoadTimes(orderInfo);
        bindGoodsInfo(orderInfo);
        bindGoodsPhotos(orderInfo);
        bindDistance(orderInfo);
        bindSender(orderInfo);
        bindOil(orderInfo);
        bindFreight(orderInfo);
        bindReceipt(orderInfo);
    }


    /**
     * Used only for order types 1 and 3. The service line joins the load/unload list and then the
     * prevention list with " | ".
     */
    private void bindRequirements() {
        String serviceRequirements = "";
        if (orderInfo.getLoadUnloadRequireList().size() > 0) {
            serviceRequirements = StringUtils.List2Strs2(orderInfo.getLoadUnloadRequireList());
        }
        if (orderInfo.getPreventionRequireList().size() > 0) {
            serviceRequirements = serviceRequirements + " | " + StringUtils.List2Strs2(orderInfo.getPreventionRequireList());
        }
        // The remark block stays visible if there is an invoice or any of vehicle, service,
        // additional or remark text. This replaces the ll_remark visibility set earlier by
        // setTruckInfoVisibility.
        if (orderInfo.getHaveInvoice() == 0 && StringUtils.isNullString(orderInfo.getVehicleRequirements())
                && StringUtils.isNullString(serviceRequirements)
                && StringUtils.isNullOrEmpty(orderInfo.getAdditionalRequirement())
                && StringUtils.isNullOrEmpty(orderInfo.getRemark())) {
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNullString(serviceRequirements)) {
            ll_service_requirements.setVisibility(View.GONE);
        } else {
            ll_service_requirements.setVisibility(View.VISIBLE);
            tv_service_requirements.setText(serviceRequirements);
        }
        bindInvoice();
        // Quick orders never show the vehicle and additional-requirement rows, even when the texts
        // exist.
        if (orderInfo.isQuickly() == 1 || StringUtils.isNullString(orderInfo.getVehicleRequirements())) {
            ll_car_type.setVisibility(View.GONE);
        } else {
            ll_car_type.setVisibility(View.VISIBLE);
            tv_car_type.setText(orderInfo.getVehicleRequirements());
        }
        if (!(orderInfo.isQuickly() == 1) && !StringUtils.isNullOrEmpty(orderInfo.getAdditionalRequirement())) {
            ll_specific_requirements.setVisibility(View.VISIBLE);
            tv_specific_requirements.setText(orderInfo.getAdditionalRequirement());
        } else {
            ll_specific_requirements.setVisibility(View.GONE);
        }
        if (StringUtils.isNullOrEmpty(orderInfo.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            // The remark row shows with the "备注 : " prefix.
            tv_remark.setText("备注 : " + orderInfo.getRemark());
        }
    }

    /**
     * Sizes the banner to the full screen width with height at 0.434 of it. On a 1080 px wide
     * screen, (int)(1080 × 0.434) = (int) 468.72 = 468 px.
     */
    private void initBanner() {
        int screenWidth = DensityUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.434));
        banner.setLayoutParams(linearParams);
        banner.setBackgroundResource(R.mipmap.default_badge);
    }

    /**
     * Always shows the comment section. With comments present, it fills the list and, when tags
     * exist, a tag cloud. With no comments, it shows the empty-comment row, which opens
     * SendDiscussActivity.
     */
    private void bindComments() {
        ll_comment.setVisibility(View.VISIBLE);
        if (orderInfo.getComments().size() > 0) {
            ll_comment_content.setVisibility(View.VISIBLE);
            tv_all_comment.setVisibility(View.VISIBLE);
            ll_no_comment.setVisibility(View.GONE);
            // The field list is refreshed as well, so it matches what the adapter shows.
            comments.clear();
            comments.addAll(orderInfo.getComments());
            adapter.setNewData(orderInfo.getComments());
            if (orderInfo.getCommentTags().size() > 0) {
                mFlowLayout.setVisibility(View.VISIBLE);
                final LayoutInflater inflater = LayoutInflater.from(this);
                TagAdapter tagAdapter = new TagAdapter<CommentTags>(orderInfo.getCommentTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, CommentTags tags) {
                        TextView tv = (TextView) inflater.inflate(R.layout.flowlayout_item_tv,
                                mFlowLayout, false);
                        // Each tag reads "content(count)", for example "准时(3)". Influence "0" gets
                        // the green good style, "1" the red bad style, and any other value keeps
                        // the layout's default look.
                        tv.setText(tags.getTagContent() + "(" + tags.getCount() + ")");
                        switch (tags.getCommentInfluence()) {
                            case "0"://好评
                                tv.setTextColor(getResources().getColor(R.color.color_deep_green));
                                tv.setBackground(getDrawable(R.drawable.rect_round_text_good));
                                break;
                            case "1"://差评
                                tv.setTextColor(getResources().getColor(R.color.color_red_E2251E));
                                tv.setBackground(getDrawable(R.drawable.rect_round_text_bad));
                                break;
                        }
                        return tv;
                    }
                };
                mFlowLayout.setAdapter(tagAdapter);
                // Tapping a tag opens DiscussDetailActivity filtered by that tag's text under
                // "choose". Returning false leaves the click to TagFlowLayout's own handling.
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (orderInfo.getCommentTags().size() > 0) {
                            //跳转评价详情
                            ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo
                                    , "choose", orderInfo.getCommentTags().get(position).getTagContent());
                        }
                        return false;
                    }
                });
            } else {
                mFlowLayout.setVisibility(View.GONE);
            }
        } else {
            ll_no_comment.setVisibility(View.VISIBLE);
            ll_comment_content.setVisibility(View.GONE);
            tv_all_comment.setVisibility(View.GONE);
        }
    }

    /**
     * The refund label depends on isRefundDeposit: "0" gives "(退还)", anything else "(不退还)". A zero
     * deposit hides the row. Otherwise the converted amount is shown with "元" and the refund
     * label, and the deposit process link becomes visible.
     */
    private void bindDeposit(GetOrderInfoVos orderInfo) {
        depositAmount = orderInfo.getDeposit() + "";
        if (StringUtils.isNullString(depositAmount)) {
            depositAmount = "0";
        }
        refundText = "0".equalsIgnoreCase(orderInfo.isRefundDeposit()) ? "(退还)" : "(不退还)";
        if (orderInfo.getDeposit() == 0) {
            ll_deposit.setVisibility(View.GONE);
        } else {
            tv_deposit.setText(StringUtils.unitConversionF2Y(orderInfo.getDeposit() + "") + "元 " + refundText);
            ll_deposit.setVisibility(View.VISIBLE);
            tv_payment_process.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown only when haveInvoice is 1. Source 1 means the platform issues the invoice and 2 the
     * vehicle side. Any other source leaves empty parentheses, giving "需要发票 (  )".
     */
    private void bindInvoice() {
        if (orderInfo.getHaveInvoice() == 1) {
            ll_invoice.setVisibility(View.VISIBLE);
            String invoicesrc = "";
            switch (orderInfo.getInvoiceSource()) {
                case 1:
                    invoicesrc = "由平台开具发票";
                    break;
                case 2:
                    invoicesrc = "由车方开具发票";
                    break;
            }
            tv_invoice.setText("需要发票" + " ( " + invoicesrc + " )");
        } else {
            ll_invoice.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the net freight row for zero; otherwise shows the converted amount followed by the
     * money sign.
     */
    private void bindFreight(GetOrderInfoVos orderInfo) {
        if (orderInfo.getNetFreight() == 0) {
            ll_freight_price.setVisibility(View.GONE);
        } else {
            tv_freight_price.setText(StringUtils.unitConversionF2Y(orderInfo.getNetFreight() + "") +
                    getResources().getString(R.string.money_sign));
            ll_freight_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the oil flag set, an oil card amount of 0 shows "运费含油卡" (oil card included in freight)
     * instead of an amount.
     */
    private void bindOil(GetOrderInfoVos orderInfo) {
        if (orderInfo.isOil() == 1) {
            ll_oil.setVisibility(View.VISIBLE);
            String price = orderInfo.getOilCardAmount() + "";
            String oilAmount = (orderInfo.getOilCardAmount() == 0 ? "运费含油卡" : StringUtils
                    .unitConversionF2Y(price) + getString(R.string.money_sign));
            tv_oil_card.setText(oilAmount);
        } else {
            ll_oil.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 shows the follow row but hides the phone row. Type 2 hides both. Types 1 and 3 show
     * both and switch the main button to the confirm text. Called only from
     * showAssignDetailsResult, so the specified-driver route keeps the button and rows set in
     * initData.
     */
    private void bindFollowState() {
        switch (proprietary){
            case 0:
                btn_me.setText(getString(R.string.snatch_my_sheet));
                ll_phone.setVisibility(View.GONE);
                ll_follow.setVisibility(View.VISIBLE);
                tv_follow.setText(getString(focus == FOCUS ? R.string.each_other_attention : R.string.order_follow));
                iv_follow.setBackground(getDrawable(focus == FOCUS ?
                        R.mipmap.details_icon_care_new2x :
                        R.mipmap.details_icon_care_new2x_no));
                break;
            case 2:
                btn_me.setText(getString(R.string.snatch_my_sheet));
                ll_phone.setVisibility(View.GONE);
                ll_follow.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
                btn_me.setText(getString(R.string.confirm_getin));
                ll_phone.setVisibility(View.VISIBLE);
                ll_follow.setVisibility(View.VISIBLE);
                tv_follow.setText(getString(focus == FOCUS ? R.string.each_other_attention : R.string.order_follow));
                iv_follow.setBackground(getDrawable(focus == FOCUS ?
                        R.mipmap.details_icon_care_new2x :
                        R.mipmap.details_icon_care_new2x_no));
                break;
        }

    }

    /**
     * 1 is online payment and 2 offline; any other value hides the pay type row.
     */
    private void bindPayType() {
        int payerWay = orderInfo.getPayerWay();
        switch (payerWay) {
            case 1:
                tv_pay_type.setText("线上付款");
                break;
            case 2:
                tv_pay_type.setText("线下付款");
                break;
            default:
                ll_pay_type.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same rules as bindDeposit, applied to the quick-order views; it sets the same depositAmount
     * and refundText fields.
     */
    private void bindQuicklyDeposit(GetOrderInfoVos orderInfo) {
        depositAmount = orderInfo.getDeposit() + "";
        if (StringUtils.isNullString(depositAmount)) {
            depositAmount = "0";
        }
        refundText = "0".equalsIgnoreCase(orderInfo.isRefundDeposit()) ? "(退还)" : "(不退还)";
        if (orderInfo.getDeposit() == 0) {
            ll_deposit_quickly.setVisibility(View.GONE);
        } else {
            tv_quickly_deposit.setText(StringUtils.unitConversionF2Y(orderInfo.getDeposit() + "") + "元 " + refundText);
            ll_deposit_quickly.setVisibility(View.VISIBLE);
            tv_quickly_payment_process.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as bindPrice, using the quick-order price row.
     */
    private void bindQuicklyPrice(GetOrderInfoVos orderInfo) {
        totalPriceText = orderInfo.getTotalPrice() + "";
        if (orderInfo.getTotalPrice() == 0) {
            ll_price_quickly.setVisibility(View.GONE);
        } else {
            ll_price_quickly.setVisibility(View.VISIBLE);
            tv_money_quickly.setText(StringUtils.unitConversionF2Y(orderInfo.getTotalPrice() + "") +
                    getResources().getString(R.string.money_sign));
        }
    }

    /**
     * The receipt photo row and receipt amount row are decided separately. The amount row appears
     * only for a positive amount.
     */
    private void bindReceipt(GetOrderInfoVos orderInfo) {
        if (orderInfo.isReceipt() == 1) {
            ll_receipt_photo.setVisibility(View.VISIBLE);
        } else {
            ll_receipt_photo.setVisibility(View.GONE);
        }
        if (orderInfo.getReceiptAmount() > 0) {
            String receiptAmount = StringUtils.unitConversionF2Y(orderInfo.getReceiptAmount() + "")
                    + getString(R.string.money_sign);
            tv_receipt_money.setText(receiptAmount);
            ll_receipt_money.setVisibility(View.VISIBLE);
        } else {
            ll_receipt_money.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the truck-info text, remark block and payment-info block together. Later steps in
     * binding may set trucks_info and ll_remark again.
     */
    private void setTruckInfoVisibility(int visible) {
        trucks_info.setVisibility(visible);
        ll_remark.setVisibility(visible);
        ll_payment_info.setVisibility(visible);
    }

    private void bindEmpty() {
    }

    /**
     * Stores the total for submission even when it is zero and the row is hidden.
     */
    private void bindPrice(GetOrderInfoVos orderInfo) {
        totalPriceText = orderInfo.getTotalPrice() + "";
        if (orderInfo.getTotalPrice() == 0) {
            ll_price.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
            tv_money.setText(StringUtils.unitConversionF2Y(orderInfo.getTotalPrice() + "") +
                    getResources().getString(R.string.money_sign));
        }
    }

    /**
     * The distance-to-loading row is hidden when the text is empty or exactly "0"; otherwise it is
     * parsed as a double. The total distance line is always written.
     */
    private void bindDistance(GetOrderInfoVos orderInfo) {
        if (!StringUtils.isNullString(orderInfo.getSenderDistance()) && !"0".equalsIgnoreCase(orderInfo.getSenderDistance())) {
            tv_senderDistance.setText("距装货 " + (StringUtils.distanceSize(Double.parseDouble(orderInfo.getSenderDistance()))));
            ll_senderDistance.setVisibility(View.VISIBLE);
        } else {
            ll_senderDistance.setVisibility(View.GONE);
        }
        tv_total_distance.setText("全程约 " + StringUtils.distanceSizeGl(orderInfo.getDistance()));
    }

    /**
     * The goods name is preferred over the classification name, and either one is followed by " |
     * ". The weight is added as an integer with "吨" when present. The dimension text is dropped
     * when length, width and height are all "0".
     */
    private void bindGoodsInfo(GetOrderInfoVos orderInfo) {
        String info = "";
        String goodName = "";
        if (!StringUtils.isNullOrEmpty(orderInfo.getGoodsName())) {
            goodName = orderInfo.getGoodsName() + " | ";
        } else if (!StringUtils.isNullOrEmpty(orderInfo.getGoodsClassifyName())) {
            goodName = orderInfo.getGoodsClassifyName() + " | ";
        }
        if (!StringUtils.isNull(orderInfo.getGoodsWeight())) {
            info = goodName + DriverUtils.intToStr(Integer.parseInt(orderInfo.getGoodsWeight()), 1000) + "吨 ";
        } else {
            info = "" + goodName;
        }
        String goodsInfo = DriverUtils
                .getGoodsInfo("0", orderInfo.getLength(), orderInfo.getWidth(), orderInfo.getHigh());
        if ("0".equalsIgnoreCase(orderInfo.getLength()) && "0".equalsIgnoreCase(orderInfo.getWidth())
                && "0".equalsIgnoreCase(orderInfo.getHigh())) {
            goodsInfo = "";
        }

        // When XUtil.isLine returns true for the combined text, everything goes into tv_goods_info
        // and trucks_info is hidden. Otherwise the dimensions move to trucks_info.
        boolean line = XUtil.isLine(this, tv_goods_info, info + goodsInfo, 1, 54);
        if (line) {
            tv_goods_info.setText(info + " " + goodsInfo);
            trucks_info.setVisibility(View.GONE);
        } else {
            tv_goods_info.setText(info);
            trucks_info.setText(goodsInfo);
            trucks_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Photos show only when photoShowTime is 0 and the URL list is non-empty. The same views and
     * URLs are used both to load the images and to attach their click handlers.
     */
    private void bindGoodsPhotos(GetOrderInfoVos orderInfo) {
        if (orderInfo.getPhotoShowTime() == 0) {
            if (orderInfo.getPhotosUrl().size() > 0) {
                ll_goods_photo.setVisibility(View.VISIBLE);
                goodsPhotoViews = new ImageView[]{iv_photo_goods1, iv_photo_goods2, iv_photo_goods3};
                DriverUtils.setImageGoodsPic(this, orderInfo.getPhotosUrl(), goodsPhotoViews);
                DriverUtils.setImageViewOnClick(this, goodsPhotoViews, orderInfo.getPhotosUrl());
            } else {
                ll_goods_photo.setVisibility(View.GONE);
            }
        } else {
            ll_goods_photo.setVisibility(View.GONE);
        }
    }

    private void bindLoadTimes(GetOrderInfoVos orderInfo) {
        tv_loading_unloading_times.setText(orderInfo.getLoadTimes());
    }

    /**
     * The rating row is hidden for a zero star score. The avatar loads center-cropped at immediate
     * priority with a rounded transform, and Glide's fallback icon is used when the URL is null.
     */
    private void bindSender(GetOrderInfoVos orderInfo) {
        tv_createtime.setText(orderInfo.getSendTime());
        tv_createname.setText(orderInfo.getSendName());
        tv_is_real_name.setVisibility(orderInfo.isCertification() == 1 ? View.VISIBLE : View.GONE);
        ll_rating_star.setVisibility(orderInfo.getComprehensiveStar() == 0 ? View.GONE : View.VISIBLE);
        rb_rating_star.setStar(orderInfo.getComprehensiveStar());
        RequestOptions myOptions = new RequestOptions();
        myOptions.centerCrop().priority(Priority.IMMEDIATE).fallback(R.mipmap.icon_person_two_new2x)
                .transform(new GlideRoundImage());
        Glide.with(this).load(orderInfo.getHeadPortraitIcon()).apply(myOptions).into(iv_head_portrait);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_order_detail;
    }

    @Override
    protected DriverPresenter createPresenter() {
        return new DriverPresenter(this);
    }

    /**
     * The codes match the acceptOrder calls here: 1 (accept) opens HintDialogActivity with flag
     * "8" for saved role "5", else "7". 2 (reject) shows a toast and closes the page. 6 (sent from
     * the back button) just finishes.
     */
    @Override
    public void onAcceptOrderResult(XBaseBean<Integer> bean) {
        switch (bean.result) {
            case 1:
                String flag = "7";
                if (SpUtil.getString("role").equals("5")) {
                    flag = "8";
                }
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", flag, "orderNo", orderNo);
                break;
            case 2:
                ToastUtil.showToast("您已拒绝接受这笔订单");
                ActivityUtil.finishActivity(this);
                break;
            case 6:
                finish();
                break;
        }
    }

    /**
     * After the user acknowledges the error, the details reload through the same route initData
     * chose, so the page shows current data.
     */
    @Override
    public void onCodedError(int errorCode, String message) {
        DialogUtils.showDialog(GrabOrderDetailsActivity.this, message,
                getString(R.string.iknow), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
                            presenter.loadAssignDetails(orderNo, lon, lat);
                        } else {
                            presenter.queryAssignDetails(orderNo, traceId, lon, lat);
                        }
                    }
                });
    }

    @Override
    public void showShare(ShareBean share) {
        DialogUtils.ShareApp(this, share, null);

    }

    /**
     * Runs after confirmAction. For a specified-driver order, a positive deposit goes through the
     * price check; otherwise the order is accepted directly with code 1. For other orders, types 1
     * and 3 go through the price check, and other types offer a call to the contact phone when one
     * is present.
     */
    @Override
    public void onActionDone() {
        if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
            long deposit = Long.parseLong(depositAmount);
            if (deposit > 0) {
                checkPriceChange();
            } else {
                presenter.acceptOrder(this, messageId, 1);
            }
        } else {
            switch (proprietary) {
                case 1:
                case 3:
                    checkPriceChange();
                    break;
                default:
                    try {
                        if (!StringUtils.isNull(orderInfo.getContactPhone())) {
                            callPhoneDialog(orderInfo.getContactPhone());
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    /**
     * Sends the bound deposit and total price as strings; the answer is handled by
     * showPriceChange.
     */
    private void checkPriceChange() {
        presenter.loadPriceChange(orderNo, orderInfo.getDeposit() + "", orderInfo.getTotalPrice() + "");
    }

    /**
     * Stores the order and payment texts and binds the order. Unlike showAssignDetailsResult, it
     * leaves focus, the follow row and comments as they were.
     */
    @Override
    public void showAssignDetails(OrderAssignDetailsResp details) {
        orderInfo = details.getGetOrderInfoVo2();
        paymentContent = details.getPaymentContent();
        paymentPrompt = details.getPaymentPrompt();
        paymentTitle = details.getPaymentTitle();
        riskWarning = details.getRiskWarning();
        proprietary = orderInfo.isProprietary();
        bindOrderInfo();
    }

    //车主详情
    @Override
    public void showAssignDetailsResult(OrderAssignDetailsResp details) {
        orderInfo = details.getGetOrderInfoVo2();
        paymentContent = details.getPaymentContent();
        paymentPrompt = details.getPaymentPrompt();
        paymentTitle = details.getPaymentTitle();
        riskWarning = details.getRiskWarning();
        proprietary = orderInfo.isProprietary();
        focus = orderInfo.isFocus();
        bindFollowState();
        bindOrderInfo();
        bindComments();
    }

    /**
     * An empty result sends the driver to pay for the current orderNo. Otherwise the returned
     * string is used as the order number for OrderPayActivity.
     */
    @Override
    public void showStringResult(XBaseBean<String> bean) {
        Log.e("TAGG", "订单" + orderNo + "\n批号" + batchNumber);
        if (StringUtils.isNullString(bean.result)) {
            Log.e("TAGG", "原订单" + bean.result + "  " + orderNo);
            ActivityUtil.startActivity(OrderPayActivity.class, true, "orderNo", orderNo);
        } else {
            Log.e("TAGG", "置换订单" + bean.result);
            ActivityUtil.startActivity(OrderPayActivity.class, true, "orderNo", bean.result);
        }
    }

    /**
     * On code 0, the local follow state, label and icon flip between followed and not followed. A
     * null response or any other code shows "操作失败" (operation failed) and leaves the state
     * unchanged.
     */
    @Override
    public void showOperationResult(XBaseBean resp) {
        if (resp != null && resp.code == 0) {
            if (focus == UNFOCUS) {
                tv_follow.setText(getString(R.string.each_other_attention));
                iv_follow.setBackground(getDrawable(R.mipmap.details_icon_care_new2x));
                focus = FOCUS;
            } else if (focus == FOCUS) {
                tv_follow.setText(getString(R.string.order_follow));
                iv_follow.setBackground(getDrawable(R.mipmap.details_icon_care_new2x_no));
                focus = UNFOCUS;
            }
        } else {
            ToastUtil.showToast("操作失败");
        }
    }

    /**
     * checkPriceCode 1 shows the message and then reloads the details, so the new figures are
     * bound before another attempt. A receipt flag of 1 shows the message before the service-fee
     * dialog. Otherwise the service-fee dialog opens at once.
     */
    @Override
    public void showPriceChange(PriceChangeResp resp) {
        if (resp.getCheckPriceCode() == 1) {
            DialogUtils.showDialog(this, resp.getMsg(), getString(R.string.iknow), false,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
                                presenter.loadAssignDetails(orderNo, lon, lat);
                            } else {
                                presenter.queryAssignDetails(orderNo, traceId, lon, lat);
                            }
                        }
                    });
        } else if (resp.isReceipt() == 1) {
            DialogUtils.showDialog(this, resp.getMsg(), getString(R.string.iknow), false,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            showServiceFee();
                        }
                    });
        } else {
            showServiceFee();
        }
    }

    /**
     * The slots are filled just before the dialog opens, from the fields set during binding. The
     * deposit text comes from parsing depositAmount, so it must hold a whole number.
     */
    private void showServiceFee() {
        serviceFeeItems[0] = paymentTitle;
        serviceFeeItems[1] = paymentContent;
        serviceFeeItems[2] = paymentPrompt;
        serviceFeeItems[3] = refundText;
        serviceFeeItems[4] = orderInfo.getContactPhone();
        serviceFeeItems[5] = StringUtils.changeF2Y(Long.parseLong(depositAmount));
        DialogUtils.showServiceFee(GrabOrderDetailsActivity.this, serviceFeeItems, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                // Confirming submits the order, deposit, total price and batch number; the reply
                // is handled by showStringResult.
                presenter.submitStringResult(orderNo, depositAmount, totalPriceText, batchNumber);
            }

            @Override
            public void onCallPhone1(Dialog dialog, View view, String tel) {
                callPhoneDialog(tel);
            }
        });
    }

    /**
     * Does nothing for an empty phone. On confirm, it reports the call through requestCall with
     * the order, type, source and trace ids, and then starts dialing.
     */
    private void callPhoneDialog(String phone) {
        if (!StringUtils.isNullOrEmpty(phone)) {
            DialogUtils.showCallPhoneDialog(this, phone, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    presenter.requestCall(orderId, proprietary, phone, toDetail, traceId);
                    DriverUtils.callPhone(GrabOrderDetailsActivity.this, phone);
                }
            });
        }
    }

    /**
     * Reads the saved location first, since both detail requests need it. Without extras, nothing
     * is loaded. A specified-driver order keeps messageId for acceptOrder, shows the reject button
     * and hides share, follow and comments. Any other order keeps traceId, defaulting to "".
     */
    @Override
    protected void initData() {
        presenter.loadUserInfo();
        lon = SpUtil.getString("applon");
        lat = SpUtil.getString("applat");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            assignOrder = extras.getString("isAssignOrder");
            orderNo = extras.getString("orderNo");
            toDetail = extras.getString("toDetail", "");
            if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
                messageId = extras.getString("messageId");
                ShowBack.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                btn_no.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
                ll_follow.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                btn_me.setText(getString(R.string.confirm_order));
                setTruckInfoVisibility(View.VISIBLE);
                presenter.loadAssignDetails(orderNo, lon, lat);
            } else {
                ShowBack.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                ll_comment.setVisibility(View.VISIBLE);
                btn_no.setVisibility(View.GONE);
                traceId = extras.getString("traceId", "");
                presenter.queryAssignDetails(orderNo, traceId, lon, lat);
            }
        }
    }

    /**
     * The adapter is created over the comments field, so bindComments only needs to refresh it.
     */
    @Override
    protected void initView() {
        initTitleBar();
        initBanner();
        tv_hint_info.setSelected(true);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));//此处添加布局管理器
        ItemDecoration mDivider = new ItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.mipmap.divider_icon_new2x));
        rv_comment.addItemDecoration(mDivider);
        adapter = new DiscussAdapter(R.layout.item_comment_adapter, comments, 0);
        rv_comment.setAdapter(adapter);
    }

    @Override
    public void showDepositInfo(DepositInfoResp info, int type) {
        DialogUtils.ReturnProcess(GrabOrderDetailsActivity.this, info, type);
    }

    /**
     * For a specified-driver order, the back key is consumed and does nothing. When traceId is
     * non-empty, back opens MainTabActivity instead. Otherwise the default back behaviour runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
                    return true;
                }
                if (!StringUtils.isNullString(traceId)) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.ShowBack, R.id.iv_right, R.id.btn_me, R.id.ll_follow, R.id.ll_phone, R.id.btn_no,
            R.id.tv_payment_process, R.id.tv_quickly_payment_process, R.id.ll_rating_star, R.id.tv_all_comment,
            R.id.ll_comment_content, R.id.ll_no, R.id.ll_no_comment})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.show_back:
                    // A specified-driver order sends code 6, and onAcceptOrderResult closes the
                    // page on that reply. Other orders finish directly, or open MainTabActivity
                    // when traceId is set.
                    if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assignOrder)) {
                        presenter.acceptOrder(this, messageId, 6);
                    } else {
                        if (StringUtils.isNullString(traceId)) {
                            finish();
                        } else {
                            ActivityUtil.startActivity(MainTabActivity.class, true);
                        }
                    }
                    break;
                case R.id.iv_right:
                    presenter.loadShareInfo(orderInfo.getOrderId(), proprietary);
                    break;
                case R.id.btn_no:
                    presenter.acceptOrder(this, messageId, 2);
                    break;
                case R.id.ll_follow:
                    presenter.submitOperation(orderInfo.getOrderId(), proprietary);
                    break;
                case R.id.ll_phone:
                    callPhoneDialog(orderInfo.getContactPhone());
                    break;
                case R.id.btn_me:
                    // A certificate state of 2 shows the saved "overdue" message with an upload
                    // button that opens DriverInfoActivity. Any other state starts the accept flow
                    // with confirmAction.
                    if (SpUtil.getInt("certificateState") == 2) {
                        DialogUtils.showDialog(GrabOrderDetailsActivity.this, SpUtil.getString("overdue"),
                                "去上传", true,
                                new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onOk(Dialog dialog, View view) {
                                        ActivityUtil.startActivity(DriverInfoActivity.class, false);
                                    }
                                });
                    } else {
                        presenter.confirmAction(orderNo);
                    }
                    break;
                case R.id.tv_payment_process:
                case R.id.tv_quickly_payment_process:
                    // Type 0 is requested when the deposit is marked "0", the same value that
                    // shows "(退还)"; any other value requests type 1. The result is shown through
                    // showDepositInfo.
                    if (orderInfo.isRefundDeposit().equals("0")) {
                        presenter.loadDepositInfo(0);
                    } else {
                        presenter.loadDepositInfo(1);
                    }
                    break;
                case R.id.ll_rating_star:
                    ActivityUtil.startActivity(RatingActivity.class, false, "userId", userId);
                    break;
                case R.id.tv_all_comment:
                case R.id.ll_comment_content:
                    //点击全部评论
                    ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo);
                    break;
                case R.id.ll_no:
                case R.id.ll_no_comment:
                    //点击发表评论
                    ActivityUtil.startActivity(SendDiscussActivity.class, false, "orderNo", orderNo);
                    break;
            }
        }
    }
}
