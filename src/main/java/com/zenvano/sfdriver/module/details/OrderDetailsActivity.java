/*
 * Shows one order to a driver and moves the order through its steps. initData reads the order
 * number from the launching extras and asks DetailsPresenter for the details. onOrderDetails
 * copies the response into fields, then calls a chain of update methods that set texts, visibility
 * and the bottom buttons. The chain ends with updateMoreButtons, which folds surplus buttons into
 * a popup menu. Most taps store a pendingAction key and call presenter.startXingMengAuth. The
 * OrderView callbacks (onAuthResult, onCodeChanged, onResultCode and others) then run
 * handleAction, start a face check, open another screen or reload the details. The copied fields
 * are shared state that later clicks read, so they always describe the last loaded order.
 */
package com.zenvano.sfdriver.module.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.DiscussAdapter;
import com.zenvano.sfdriver.adapter.ImageAdapter;
import com.zenvano.sfdriver.adapter.OrderBottomAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.QueryFaceCodeBean;
import com.zenvano.sfdriver.beans.model.riskControlBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.details.invoice.InvoiceInfoActivity;
import com.zenvano.sfdriver.module.discuss.DiscussDetailActivity;
import com.zenvano.sfdriver.module.discuss.SendDiscussActivity;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.pay.DrawbackActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadGoodsInfoActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadOrderOtherActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadReceiptActivity;
import com.zenvano.sfdriver.module.upIoad.authcollection.UpLoadAuthCollectionActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.CarrierActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.histCarrierActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.module.webview.SignFlowsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.BottomDialogUtils;
import com.zenvano.sfdriver.util.DensityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.view.GlideRoundImage;
import com.zenvano.sfdriver.util.view.ItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import order2.OrderView;

public class OrderDetailsActivity extends XBaseActivity<DetailsPresenter> implements OrderView {
    /**
     * Static handle to the activity, assigned in initView to the newest instance; onDestroy leaves
     * it set.
     */
    public static OrderDetailsActivity instance;
    private String sendPhone;
    private String receivePhone;
    private String receiverAddressDetail;
    private String senderAddressDetail;
    private String senderLatitude;
    private String senderLongitude;
    private String receiveLatitude;
    private String receiveLongitude;
    private ImageAdapter photoAdapter;
    private ImageAdapter unloadPhotoAdapter;
    /**
     * Copied from isPayRefund(). When it is 1, a tap on the deposit row opens refund progress
     * instead of the deposit info.
     */
    private int payRefund;
    /**
     * Copied from isPrice(). In the collection-code paths, 0 shows the code dialog directly
     * through onCodeMessage instead of requesting a QR code; updateHintInfo hides the hint row
     * when the response value is 1.
     */
    private int price;
    /**
     * These four texts are only stored here and handed to DialogUtils.QrOrMsgVerification in
     * onCodeMessage.
     */
    private String messageContent;
    private String messageContent1;
    private String messageContent2;
    private String messageContent3;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    /**
     * Set in updateDeposit only when the deposit row is shown; otherwise it keeps its previous
     * value, starting at 0. It picks the ll_deposit tap action and whether the cancel dialog adds
     * the deposit tip.
     */
    private int refundDeposit;
    /**
     * Zero sends the status-1 button into the face-auth or agreement flow and hides the bank and
     * car rows; any other value shows them and uses check type 3.
     */
    private int certificateId;
    private String orderContactPhone;

    private String collectionContract;
    private String toDetail;
    private String carPhone;
    /**
     * payFreight 0, payerType 2 and payerWay 1 together gate the collection-code button at status
     * 8 and the code step in handleNextAction; haveInvoice must also be 0 for the latter.
     */
    private int payFreight;
    private int haveInvoice;
    private int payerType;
    private int payerWay;
    private String unloadPhone;
    /**
     * Freight string passed unchanged to presenter.loadQrCode when a collection QR code is
     * requested.
     */
    private String realityFreight;
    /**
     * hasReceipt and uploadReceipt select the receipt screen mode in openReceiptUpload and make
     * "upload receipt" the next step when hasReceipt is 1 and uploadReceipt is 0.
     */
    private int hasReceipt;
    private int uploadReceipt;
    private int affirmReceipt;
    /**
     * For an order without a certificate, 1 or 2 makes the status-1 button load the driver file
     * image; onFileUploaded then shows a hint for 1 or opens the signing flow for 2.
     */
    private int newFaceAuthState;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.bt_auth_collection)
    TextView bt_auth_collection;
    @BindView(R.id.btn_order_receipt)
    TextView btn_order_receipt;
    @BindView(R.id.btn_order_status)
    TextView btn_order_status;
    DiscussAdapter discussAdapter;
    private ImageView[] photoViews;
    private String orderNo;
    @BindView(R.id.iv_photo_1)
    ImageView iv_photo_1;
    @BindView(R.id.iv_photo_2)
    ImageView iv_photo_2;
    @BindView(R.id.iv_photo_3)
    ImageView iv_photo_3;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    /**
     * haveBank 1 with bindBank 0 makes confirming the collection account a pending step; a
     * non-zero bindBank also blocks showBankCardChooser.
     */
    private int bindBank;
    private int haveBank;
    @BindView(R.id.ll_bank_type)
    LinearLayout ll_bank_type;
    @BindView(R.id.ll_btns)
    LinearLayout ll_btns;
    @BindView(R.id.ll_call_deliver_goods)
    LinearLayout ll_call_deliver_goods;
    @BindView(R.id.call_shipments)
    LinearLayout ll_call_shipments;
    @BindView(R.id.ll_call_shipments_phone)
    LinearLayout ll_call_shipments_phone;
    @BindView(R.id.ll_call_shipments_unload_phone)
    LinearLayout ll_call_shipments_unload_phone;
    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_comment_content)
    LinearLayout ll_comment_content;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.ll_fa)
    LinearLayout ll_fa;
    @BindView(R.id.ll_freight_price)
    LinearLayout ll_freight_price;
    @BindView(R.id.ll_goods_photo)
    LinearLayout ll_goods_photo;
    @BindView(R.id.ll_hint_info)
    LinearLayout ll_hint_info;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.ll_oil)
    LinearLayout ll_oil;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.ll_order_orderno)
    LinearLayout ll_order_orderno;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_payment_man)
    LinearLayout ll_payment_man;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_receipt_money)
    LinearLayout ll_receipt_money;
    @BindView(R.id.ll_receipt_photo)
    LinearLayout ll_receipt_photo;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_requirements)
    LinearLayout ll_requirements;
    @BindView(R.id.ll_service_requirements)
    LinearLayout ll_service_requirements;
    @BindView(R.id.ll_shipment_name)
    LinearLayout ll_shipment_name;
    @BindView(R.id.ll_unload_name)
    LinearLayout ll_unload_name;
    @BindView(R.id.ll_unloadphoto)
    LinearLayout ll_unloadphoto;
    @BindView(R.id.ll_vehicle_info)
    LinearLayout ll_vehicle_info;
    @BindView(R.id.ll_vehicle_require)
    LinearLayout ll_vehicle_require;
    /**
     * Risk flags from the last response. isZhZp() and isXhZp() equal to 1 put the loading and
     * unloading photo steps on the main button instead of the side buttons.
     */
    private riskControlBean riskControl;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Key of the action to run after authorization passes. handleAction receives it, and
     * onActivityResult replays it after a successful face check.
     */
    String pendingAction;
    /**
     * Kept so that onActivityResult with request code 106 can refresh the open bank card dialog.
     */
    AlertDialog bankCardDialog;
    /**
     * Raw total price string from the response; updatePriceView parses it as a long and hides the
     * row when it is empty or zero.
     */
    String totalPrice;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.rv_unloadimage)
    RecyclerView rv_unloadimage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_cancle_order)
    TextView tv_cancle_order;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_deliver_goods_name)
    TextView tv_deliver_goods_name;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_deposit_pay_process)
    TextView tv_deposit_pay_process;
    @BindView(R.id.tv_deposit_str)
    TextView tv_deposit_str;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_fa_name)
    TextView tv_fa_name;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_idno)
    TextView tv_idno;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_invoice_info)
    TextView tv_invoice_info;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.tv_license_plate)
    TextView tv_license_plate;
    @BindView(R.id.tv_load_name)
    TextView tv_load_name;
    @BindView(R.id.tv_loading_unloading_times)
    TextView tv_loading_unloading_times;
    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_oil_card)
    TextView tv_oil_card;
    @BindView(R.id.tv_order_button_more)
    TextView tv_order_button_more;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_otherimg_car)
    TextView tv_otherimg_car;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_payment_man)
    TextView tv_payment_man;
    @BindView(R.id.tv_receipt_jt)
    TextView tv_receipt_jt;
    @BindView(R.id.tv_receipt_money)
    TextView tv_receipt_money;
    @BindView(R.id.tv_receipt_title)
    TextView tv_receipt_title;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_requirements)
    TextView tv_requirements;
    @BindView(R.id.tv_service_requirements)
    TextView tv_service_requirements;
    @BindView(R.id.tv_shipment_deliver_goods_name)
    TextView tv_shipment_deliver_goods_name;
    @BindView(R.id.tv_shipment_name)
    TextView tv_shipment_name;
    @BindView(R.id.shipment_site)
    TextView tv_shipment_site;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_trucks_site)
    TextView tv_trucks_site;
    @BindView(R.id.tv_trucks_status)
    TextView tv_trucks_status;
    @BindView(R.id.tv_unload_car)
    TextView tv_unload_car;
    @BindView(R.id.tv_unload_name)
    TextView tv_unload_name;
    @BindView(R.id.tv_unloadlocaddress)
    TextView tv_unloadlocaddress;
    @BindView(R.id.tv_upload_car)
    TextView tv_upload_car;
    @BindView(R.id.tv_vehicle_info)
    TextView tv_vehicle_info;
    @BindView(R.id.tv_vehicle_require)
    TextView tv_vehicle_require;
    /**
     * Poll timer started by the loading callback in onCodeMessage; it is cancelled on a restart of
     * that callback, in onDone and in onDestroy.
     */
    private Timer timer;
    /**
     * Phones of the first loader and unloader entries; they are not reset when a later response
     * has no entries, but their call buttons are hidden then.
     */
    private String loaderPhone;
    private String unloaderPhone;
    /**
     * Same list instance handed to discussAdapter in initView; updateComments clears and refills
     * it.
     */
    private List<Comment> comments = new ArrayList<>();
    private int speclifiedDriver;
    
    /**
     * "1" makes the back button open the main tab and close all other activities instead of just
     * finishing.
     */
    private String actId = "";

    /**
     * Indexed by status minus one for status 1 (index 0), 8 (index 7) and 9 (index 8); statuses 2
     * to 7 show their own text in updateRunningStatus.
     */
    private String[] statusNames = {"待运输", "取货中", "装货中", "装货完成", "运输中", "", "卸货中", "已完成", "已取消"};
    /**
     * Only index 0 is read here, as the status-1 button label.
     */
    private String[] deliveryStepNames = {"去装货", "已到达装货地", "装货完成", "开始运输", "已到达卸货地", "", "卸货完成"};
    /**
     * Set in onOrderDetails to true when StringUtils.isNullString holds for the car direction URL,
     * so true means the loading photo is still missing: the button asks for that photo and the
     * loading photo section stays hidden.
     */
    private Boolean hasCarDirectionPhoto = false;

    /**
     * Set to isUnloadingPhoto() == 0, so true means the unloading photo is still pending: with
     * isXhZp() 1 the main button asks for it, and the unloading photo section stays hidden.
     */
    private Boolean unloadingPhotoDone = false;
    /**
     * Suffix for the deposit text; refund values outside 0 to 2 keep the previous suffix.
     */
    private String depositRefundText = "";
    /**
     * Labels of buttons moved into the "more" popup, in display order. updateMoreButtons rebuilds
     * it for every response and showMoreMenu reads it.
     */
    List<String> moreMenuItems = new ArrayList<>();
    /**
     * Order status from 1 to 9 that every button and view decision switches on; 9 is the cancelled
     * state.
     */
    private int status;
    private String orderItemNo;
    private String orderId;
    private String serverPhone;

    private Boolean pendingFlag = false;
    /**
     * Location read from preferences once in initView and sent with every loadOrderStatus call.
     */
    private String adcode;
    private String address;
    private String lon;
    private String lat;
    private String sendFullAddress;
    private String receiveFullAddress;
    private String currentStatusText = "";
    private String nextStatusText = "";
    /**
     * Backing lists for the two photo grids; the preview methods index into them by adapter
     * position.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private ArrayList<String> unloadPhotoUrls = new ArrayList<>();

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Published before any data loads so that code holding OrderDetailsActivity.instance can
        // reach this screen.
        instance = this;
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText(getString(R.string.order_details_title));
        tv_hint_info.setSelected(true);
        // Location must be loaded here, before any status change, because showConfirmDialog and
        // onCodeMessage pass these fields to loadOrderStatus.
        loadLocationPrefs();
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        ItemDecoration itemDividerDecoration = new ItemDecoration(this, 1, false);
        itemDividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_comment));
        rv_comment.addItemDecoration(itemDividerDecoration);
        // The adapter shares the comments field, so later changes to that list are changes to the
        // adapter's data.
        discussAdapter = new DiscussAdapter(R.layout.item_comment_adapter,comments,0);
        rv_comment.setAdapter(discussAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderNo stays null and is still passed to loadOrderDetails.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            // Defaults to an empty string, so the back button only takes the main-tab route when
            // the extra is exactly "1".
            actId = bundle.getString("ActID","");
            orderItemNo = bundle.getString("orderItemNo");
            toDetail = bundle.getString("toDetail", "");
        }

        presenter.loadOrderDetails(orderNo);


    }

    /**
     * Reads the last saved longitude, latitude, area code and address; nothing in this class
     * refreshes them after initView.
     */
    private void loadLocationPrefs() {
        lon = SpUtil.getString("applon");
        lat = SpUtil.getString("applat");
        adcode = SpUtil.getString("appadcode");
        address = SpUtil.getString("appaddress");
    }

    @OnClick({
            R.id.ShowBack, R.id.tv_id, R.id.tv_idno, R.id.tv_cancle_order, R.id.btn_order_status,
            R.id.rl_driver_call, R.id.call_shipments, R.id.ll_call_deliver_goods, R.id.ll_call_shipments_phone,
            R.id.ll_call_shipments_unload_phone,
            R.id.tv_trucks_site, R.id.shipment_site,
            R.id.ll_deposit, R.id.ll_receipt_money, R.id.ll_call_fa,
            R.id.tv_invoice_info, R.id.tv_all_comment, R.id.ll_comment_content, R.id.ll_go_comment,
            R.id.ll_no_comment, R.id.btn_order_receipt, R.id.tv_bank_type,
            R.id.bt_auth_collection, R.id.tv_unload_car,
            R.id.tv_otherimg_car,
            R.id.tv_upload_car, R.id.tv_order_button_more
    })
    public void onViewClicked(View v) {
        // When XUtil.isUpFast1() returns false the tap is dropped before any action runs.
        if (!XUtil.isUpFast1()) {
            return;
        }
        switch (v.getId()) {
            // Each guarded button stores its key in pendingAction and asks the presenter for
            // authorization; onAuthResult later passes the same key to handleAction, and a face
            // check can replay it from pendingAction.
            case R.id.tv_cancle_order:
                pendingAction = "tv_cancle_order";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.tv_unload_car:
                pendingAction = "tv_unload_car";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.tv_otherimg_car:
                pendingAction = "tv_otherimg_car";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.tv_upload_car:
                pendingAction = "tv_upload_car";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.tv_order_button_more:
                pendingAction = "tv_order_button_more";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            // An activity opened with ActID "1" rebuilds the main tab and clears the back stack;
            // otherwise it just finishes.
            case R.id.ShowBack:
                if ("1".equals(actId)) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                } else {
                    finish();
                }
                break;
            case R.id.bt_auth_collection:
                pendingAction = "bt_auth_collection";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.btn_order_status:
                pendingAction = "btn_order_status";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            case R.id.btn_order_receipt:
                pendingAction = "btn_order_receipt";
                presenter.startXingMengAuth(orderNo, pendingAction);
                break;
            // Each call button opens the call dialog only when its phone is non-empty, and an
            // empty phone makes the tap do nothing.
            case R.id.ll_call_shipments:
                if (!StringUtils.isNullOrEmpty(loaderPhone)) {
                    showCallPhone(this, loaderPhone);
                }
                break;
            case R.id.ll_call_deliver_goods:
                if (!StringUtils.isNullOrEmpty(sendPhone)) {
                    showCallPhone(this, sendPhone);
                }
                break;

            case R.id.ll_call_shipments_phone:
                if (!StringUtils.isNullOrEmpty(receivePhone)) {
                    showCallPhone(this, receivePhone);
                }
                break;
            case R.id.ll_call_shipments_unload_phone:
                if (!StringUtils.isNullOrEmpty(unloaderPhone)) {
                    showCallPhone(this, unloaderPhone);
                }
                break;
            case R.id.ll_call_deliver_goods_phone:
                if (!StringUtils.isNullOrEmpty(orderContactPhone)) {
                    showCallPhone(this, orderContactPhone);
                }
                break;
            case R.id.ll_is_real_name:
                if (!StringUtils.isNullOrEmpty(carPhone)) {
                    showCallPhone(this, carPhone);
                }
                break;
            // Opens a map chooser with the sender's coordinates and the full address built in
            // updateAddressAndContacts.
            case R.id.tv_trucks_site:
                DialogUtils.toMapUtil(this, senderLatitude, senderLongitude, sendFullAddress);
                break;
            case R.id.tv_shipment_site:
                DialogUtils.toMapUtil(this, receiveLatitude, receiveLongitude, receiveFullAddress);
                break;
            case R.id.tv_invoice_info:
                ActivityUtil.startActivity(InvoiceInfoActivity.class, false, "orderNo", orderNo);
                break;
            case R.id.tv_id:
            // Both ID views show the order number, so either one copies the text of tv_id.
            case R.id.tv_idno:
                StringUtils.copyText(this, tv_id.getText().toString());
                break;
            case R.id.ll_deposit:
                // A deposit whose refund is paid (payRefund 1) opens its refund progress. Else
                // refundDeposit, copied in updateDeposit: values 0 and 1 open the deposit info
                // with that same value, 2 opens the payment process, and any other value does
                // nothing.
                if (payRefund == 1) {
                    ActivityUtil.startActivity(DrawbackActivity.class, false, "orderNo", orderNo, "orderItemNo", orderItemNo);
                } else if (refundDeposit == 0) {
                    presenter.loadDepositInfo(0);
                } else if (refundDeposit == 1) {
                    presenter.loadDepositInfo(1);
                } else if (refundDeposit == 2) {
                    presenter.loadPaymentProcess(orderNo);
                }
                break;
            case R.id.tv_all_comment:
                ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo);
                break;
            case R.id.ll_hint_content:
                ActivityUtil.startActivity(SendDiscussActivity.class, false, "orderNo", orderNo);
                break;
            case R.id.ll_no_comment:
                ActivityUtil.startActivity(SendDiscussActivity.class, false, "orderNo", orderNo);
                break;
            // Passing 0 means no card is preselected, which routes through the face-code check
            // first.
            case R.id.tv_bank_type:
                showBankCardChooser(0);
                break;
            case R.id.ll_comment_content:
                ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo);
                break;
        }
    }

    /**
     * 显示银行卡选择对话框
     */
    private void showBankCardChooser(int selectedId) {
        // A card that is already bound, or a cancelled order at status 9, disables choosing.
        if (bindBank != 0 || status == 9) {
            return;
        }

        if (selectedId == 0) {
            // 先检查人脸状态
            presenter.loadFaceCode(orderNo);
            return;
        }

        // 使用BottomDialogUtils显示银行卡选择对话框
        bankCardDialog = BottomDialogUtils.ChooseBankCard(this, Boolean.valueOf(speclifiedDriver == 1),selectedId, orderNo,true, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, BankCardResp model, boolean b) {
                super.onPositive(dialog, model, b);
                dialog.dismiss();
                String bankCardId = model.getId();
                // A card with owner type "2" and no collection agreement URL is marked read before
                // the order is confirmed with the chosen card id.
                if(model.isOwner().equals("2")&&StringUtils.isNull(model.getCollectionAgreementUrl())){
                    presenter.markRead(model.getId());
                }
                // Confirms the card on the order; per its name the presenter then reloads the
                // details.
                presenter.confirmAndReloadOrder(orderNo,bankCardId);
            }
        });
    }

    /**
     * 处理操作动作
     */
    public void handleAction(String action) {
        if (action.equals("goAuthActivity")) {
            ActivityUtil.startActivity(UpLoadAuthCollectionActivity.class, false, "orderNo", orderNo);
        }
        if (action.equals("quick_order")) {
            // Check type 2 is the same call onResultCode makes for state 0, so a passed face check
            // continues as if no check had been needed.
            presenter.checkOrderAccepted(this, 2, orderNo);
        }
        if (action.equals("bt_auth_collection")) {
            chooseDefaultBankCard();
        }
        if (action.equals("btn_order_status")) {
            onStatusButtonClick();
        }
        if (action.equals("tv_order_button_more")) {
            showMoreMenu(moreMenuItems);
        }
        if (action.equals("tv_unload_car")) {
            goUnloadCar();
        }
        if (action.equals("tv_upload_car")) {
            goUploadCar();
        }
        if (action.equals("tv_otherimg_car")) {
            ActivityUtil.startActivity(UpLoadOrderOtherActivity.class, false, "orderItemNo", orderItemNo, "orderNo", orderNo);
        }
        if (action.equals("btn_order_receipt")) {
            openReceiptUpload();
        }
        if (action.equals("tv_cancle_order")) {
            showCancelOrderDialog();
        }
        // Opens goods upload in unload mode with both order keys.
        if (action.equals("go_unload_car")) {
            StringBuilder builder = new StringBuilder();
            builder.append(SpUtil.getString("initOrderItem"));
            builder.append("##！##");
            ActivityUtil.startActivity(UpLoadGoodsInfoActivity.class, false, "orderItemNo", orderItemNo, "orderNo", orderNo, "type", "unload");
        }
        // Opens goods upload in loading mode with both order keys.
        if (action.equals("go_upload_car")) {
            StringBuilder builder = new StringBuilder();
            builder.append(SpUtil.getString("initOrderItem"));
            builder.append("##");
            ActivityUtil.startActivity(UpLoadGoodsInfoActivity.class, false, "orderItemNo", orderItemNo, "orderNo", orderNo, "type", "loading");
        }
    }

    /**
     * 选择默认银行卡
     */
    private void chooseDefaultBankCard() {
        showBankCardChooser(0);
    }

    /**
     * 状态按钮点击处理
     */
    private void onStatusButtonClick() {
        switch (status) {
            case 1: // 待运输
                // Without a certificate, a face-auth state of 1 or 2 loads the driver file for
                // onFileUploaded; other states run check type 0.
                if (certificateId == 0) {
                    if (newFaceAuthState == 1 || newFaceAuthState == 2) {
                        presenter.loadDriverFileImg(orderNo);
                    } else {
                        presenter.checkOrderAccepted(this, 0, orderNo);
                    }
                } else {
                    presenter.checkOrderAccepted(this, 3, orderNo);
                }
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Up to status 4, the loading-photo rule applies only when isZhZp() is 1. Otherwise,
                // or once the photo is in, the driver is asked to confirm starting transport, which
                // sends status type 5.
                if (status <= 4) {
                    if (riskControl != null && riskControl.isZhZp() == 1 && hasCarDirectionPhoto) {
                        goUploadCar();
                    } else {
                        showConfirmDialog("是否开始运输？", 5);
                    }
                } else {
                    // Statuses 5 to 7 pick the next pending step in the same priority used to
                    // label the button.
                    handleNextAction();
                }
                break;

            case 8: // 已完成
                // At status 8 the button only works for unpaid online freight paid by payer type
                // 2; price 0 opens code dialog 5 directly, and any other value requests a QR code
                // with type 1.
                if (payFreight == 0 && payerType == 2 && payerWay == 1) {
                    if (price == 0) {
                        onCodeMessage(5, "");
                    } else {
                        presenter.loadQrCode(realityFreight, orderNo, 1);
                    }
                }
                break;
        }
    }

    /**
     * 处理下一步操作
     */
    private void handleNextAction() {
        if (riskControl != null && riskControl.isXhZp() == 1 && unloadingPhotoDone) {
            goUnloadCar();
        } else if (hasReceipt == 1 && uploadReceipt == 0) {
            openReceiptUpload();
        } else if (haveBank == 1 && bindBank == 0) {
            showBankCardChooser(0);
        } else if (payFreight == 0 && payerType == 2 && payerWay == 1 && haveInvoice == 0) {
            if (price == 0) {
                onCodeMessage(4, "");
            } else {
                presenter.loadQrCode(realityFreight, orderNo, 3);
            }
        } else {
            // With nothing left to do, code dialog 2 is shown; its SMS callback finishes the order
            // with status type 8.
            onCodeMessage(2, "");
        }
    }

    /**
     * 显示取消订单对话框
     */
    private void showCancelOrderDialog() {
        // The deposit warning only appears for a non-refundable deposit (refundDeposit 1) once the
        // order has reached status 5 or later.
        String depositTip = (refundDeposit == 1 && status >= 5) ? getString(R.string.cancel_order_deposit_tip) : "";
        DialogUtils.showDialogTwoButton(this, "是否取消订单", getString(R.string.cancel_order_content), depositTip, false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.checkOrderEnded(OrderDetailsActivity.this, orderNo);
            }
        });
    }

    /**
     * 打开回单上传
     */
    private void openReceiptUpload() {
        if (hasReceipt == 1) {
            if (uploadReceipt == 1) {
                ActivityUtil.startActivity(UpLoadReceiptActivity.class, false, "orderNo", orderNo, "picState", "2", "picIsUp", "1");
            } else {
                ActivityUtil.startActivity(UpLoadReceiptActivity.class, false, "orderNo", orderNo, "picState", "1", "picIsUp", "1");
            }
        } else {
            if (uploadReceipt == 1) {
                ActivityUtil.startActivity(UpLoadReceiptActivity.class, false, "orderNo", orderNo, "picState", "2", "picIsUp", "2");
            } else {
                ActivityUtil.startActivity(UpLoadReceiptActivity.class, false, "orderNo", orderNo, "picState", "1", "picIsUp", "2");
            }
        }
    }

    /**
     * 打开车辆照片预览
     */
    private void openCarPhotoPreview(View v, int position) {
        ShowPicListActivity.openActivity(OrderDetailsActivity.this, photoUrls, position, false);
    }

    /**
     * 打开卸货照片预览
     */
    private void openUnloadPhotoPreview(View v, int position) {
        ShowPicListActivity.openActivity(OrderDetailsActivity.this, unloadPhotoUrls, position, false);
    }

    /**
     * 处理更多菜单项点击
     */
    private void onMoreMenuItemClick(List list, PopupWindow popupWindow, BaseQuickAdapter baseQuickAdapter, View v, int position) {
        String itemText = (String) list.get(position);
        popupWindow.dismiss();

        if (itemText.equals(tv_cancle_order.getText().toString())) {
            showCancelOrderDialog();
        } else if (itemText.equals(bt_auth_collection.getText().toString())) {
            chooseDefaultBankCard();
        } else if (itemText.equals(tv_otherimg_car.getText().toString())) {
            ActivityUtil.startActivity(UpLoadOrderOtherActivity.class, false, "orderItemNo", orderItemNo, "orderNo", orderNo, "type", "unload");
        } else if (itemText.equals(btn_order_receipt.getText().toString())) {
            openReceiptUpload();
        }
    }

    /**
     * 更新卸货状态按钮
     */
    private void updateUnloadStatusButton(OrderDetailsResp model) {
        tv_upload_car.setVisibility(View.GONE);

        if (model.getRiskControl().isXhZp() == 1 && unloadingPhotoDone) {
            btn_order_status.setText("上传卸货照片");
        } else if (model.isHasReceipt() == 1 && model.isUploadReceipt() == 0) {
            // When the receipt is the main step, the separate receipt button is hidden so the step
            // is not offered twice.
            btn_order_receipt.setVisibility(View.GONE);
            btn_order_status.setText("上传回单");
        } else if (model.getHaveBank() == 1 && model.isBindBank() == 0) {
            btn_order_status.setText("确认收款账户");
        } else {
            btn_order_status.setText("卸货完成");
        }
    }

    /**
     * 更新授权采集按钮状态
     */
    private void updateAuthCollectionButton(OrderDetailsResp model) {
        if (model.getStatus() < 9) {
            if (model.getCertificateId() == 0) {
                bt_auth_collection.setVisibility(View.GONE);
            } else if (model.getStatus() == 7 && model.getHaveBank() == 1 && model.isBindBank() == 0) {
                bt_auth_collection.setVisibility(View.GONE);
            } else if (model.isBindBank() == 0) {
                bt_auth_collection.setVisibility(View.VISIBLE);
            } else {
                bt_auth_collection.setVisibility(View.GONE);
            }
        } else {
            bt_auth_collection.setVisibility(View.GONE);
        }
    }

    /**
     * 更新银行卡显示
     */
    private void updateBankView(OrderDetailsResp model) {
        if (model.getCertificateId() != 0) {
            ll_bank_type.setVisibility(View.VISIBLE);
            if (model.isBindBank() == 1) {
                tv_bank_type.setTextColor(getResources().getColor(R.color.text_value_dark));
                // A bound card without a number returns here with the colour changed and the old
                // text kept.
                if (StringUtils.isNull(model.getBankCardNumber())) return;
                // Spaces are removed before taking the tail: "6222 0000 1234" becomes
                // "622200001234", shown as "(1234)". Numbers of four characters or fewer are shown
                // as received.
                String bankCardNumberClearance = model.getBankCardNumber().replaceAll(" ", "");
                if (bankCardNumberClearance.length() > 4) {
                    String lastDigits = bankCardNumberClearance.substring(bankCardNumberClearance.length() - 4);
                    tv_bank_type.setText(model.getBankName() + " (" + lastDigits + ")");
                } else {
                    tv_bank_type.setText(model.getBankName() + " (" + model.getBankCardNumber() + ")");
                }
            } else {
                if (status == 9) {
                    tv_bank_type.setText("未添加");
                    tv_bank_type.setTextColor(getResources().getColor(R.color.text_hint_gray));
                } else {
                    tv_bank_type.setText("去添加 >");
                    tv_bank_type.setTextColor(getResources().getColor(R.color.accent_blue));
                }
            }
        } else {
            ll_bank_type.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态按钮
     */
    private void setStatusButton(String text, int background, Boolean has) {
        btn_order_status.setText(text);
        btn_order_status.setBackgroundResource(background);
        btn_order_status.setEnabled(has);
        btn_order_status.setClickable(has);
        btn_order_status.setPadding(DensityUtils.dp2px(this, 11), 0, DensityUtils.dp2px(this, 11), 0);
    }

    /**
     * 更新评论显示
     */
    private void updateComments(OrderDetailsResp model) {
        if (model.isSpeclifiedDriver() == 1) {
            ll_comment.setVisibility(View.GONE);
        } else {
            ll_comment.setVisibility(View.VISIBLE);

            if (model.getComments() != null && model.getComments().size() > 0) {
                ll_comment_content.setVisibility(View.VISIBLE);
                tv_all_comment.setVisibility(View.VISIBLE);
                ll_no_comment.setVisibility(View.GONE);

                // The shared comments list is refilled and the adapter is also given the response
                // list through setNewData.
                comments.clear();
                comments.addAll(model.getComments());
                discussAdapter.setNewData(model.getComments());

                if (model.getCommentTags().size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    final LayoutInflater inflater = LayoutInflater.from(this);
                    TagAdapter<CommentTags> mAdapter = new TagAdapter<CommentTags>(model.getCommentTags()) {

                        @Override
                        public View getView(FlowLayout parent, int position, CommentTags commentTags) {
                            TextView tv = (TextView) inflater.inflate(R.layout.flowlayout_item_tv, mFlowLayout, false);
                            // Each tag reads as its content followed by its count, e.g. content
                            // "fast" and count 3 show "fast(3)".
                            tv.setText(commentTags.getTagContent() + "(" + commentTags.getCount() + ")");
                            switch (commentTags.getCommentInfluence()) {
                                case "0":
                                    tv.setTextColor(getResources().getColor(R.color.accent_blue));
                                    tv.setBackground(getDrawable(R.drawable.bg_comment_tag_good));
                                    break;
                                case "1":
                                    tv.setTextColor(getResources().getColor(R.color.comment_tag_bad_text));
                                    tv.setBackground(getDrawable(R.drawable.bg_comment_tag_bad));
                                    break;
                            }
                            return tv;
                        }
                    };

                    mFlowLayout.setAdapter(mAdapter);

                    mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (model.getCommentTags().size() > 0) {
                                // A tag tap opens the comment detail filtered by that tag's
                                // content; returning false leaves the tag layout's own click
                                // handling as it is.
                                ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo, "choose", model.getCommentTags().get(position).getTagContent());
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
    }

    /**
     * 更新定金显示
     */
    private void updateDeposit(OrderDetailsResp model) {
        Boolean isDirector = SpUtil.getString("role").equals("5");
        if (isDirector) {
            ll_deposit.setVisibility(View.GONE);
        } else {
            long deposit = model.getAmount();
            if (deposit > 0) {
                ll_deposit.setVisibility(View.VISIBLE);
                // This local shadows the field of the same name; the field itself is only written
                // a few lines below.
                int refundDeposit = model.isRefundDeposit();
                switch (refundDeposit) {
                    case 0:
                        depositRefundText = "(退还)";
                        break;
                    case 1:
                        depositRefundText = "(不退还)";
                        break;
                    case 2:
                        depositRefundText = "(退还)";
                        break;
                }
                this.refundDeposit = model.isRefundDeposit();
                tv_deposit_str.setText("已交定金 :");
                // The amount is passed as a string to StringUtils.unitConversionF2Y before the
                // unit and refund suffix are appended.
                tv_deposit.setText(StringUtils.unitConversionF2Y(deposit + "") + "元 " + depositRefundText);
                tv_deposit_pay_process.setText(model.getDepositPrompt() + " >");
            } else {
                ll_deposit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新发票显示
     */
    private void updateInvoice(OrderDetailsResp model) {
        if (model.getHaveInvoice() == 1) {
            ll_invoice.setVisibility(View.VISIBLE);
            String str = "";
            switch (model.getInvoiceSource()) {
                case 1:
                    str = "由平台开具发票";
                    break;
                case 2:
                    str = "由车方开具发票";
                    tv_invoice_info.setVisibility(model.isInsertInvoice() == 1 ? View.VISIBLE : View.GONE);
                    break;
            }
            tv_invoice.setText("需要发票 ( " + str + " )");
        } else {
            ll_invoice.setVisibility(View.GONE);
        }
    }

    /**
     * 更新更多按钮逻辑
     */
    private void updateMoreButtons() {
        // A fresh list for each response, so a popup never shows labels from an earlier state.
        moreMenuItems = new ArrayList<>();
        tv_order_button_more.setVisibility(View.GONE);

        // When the loading photo is the current step, either as the side button or as the main
        // label, the "other photos" button is hidden.
        if (tv_upload_car.getVisibility() == View.VISIBLE || btn_order_status.getText().toString().equals("上传装货照片")) {
            tv_otherimg_car.setVisibility(View.GONE);
        }

        // When isXhZp() is 0 the "other photos" button is forced visible again, which overrides
        // the loading-photo check above.
        if (riskControl.isXhZp() == 1) {
            if (tv_unload_car.getVisibility() == View.VISIBLE || btn_order_status.getText().toString().equals("上传卸货照片")) {
                tv_otherimg_car.setVisibility(View.GONE);
            }
        } else {
            tv_otherimg_car.setVisibility(View.VISIBLE);
        }

        if (btn_order_status.getText().toString().equals("确认收款账户")) {
            bt_auth_collection.setVisibility(View.GONE);
        }

        tv_cancle_order.getVisibility();
        tv_order_button_more.getVisibility();
        btn_order_status.getVisibility();
        tv_upload_car.getVisibility();
        btn_order_receipt.getVisibility();
        tv_unload_car.getVisibility();
        tv_otherimg_car.getVisibility();
        bt_auth_collection.getVisibility();

        // 0 is View.VISIBLE. The visibility is recorded before hiding the button, so "other
        // photos" never counts as a bottom button and goes only into the popup.
        Boolean tv_otherimg_car_Again = tv_otherimg_car.getVisibility() == 0;
        tv_otherimg_car.setVisibility(View.GONE);

        // Insertion order decides what is folded first: earlier entries go into the menu and the
        // last two visible ones stay on the bar, with the status button last.
        Map<View, String> stringStringMap = new LinkedHashMap<>();
        stringStringMap.put(tv_cancle_order, tv_cancle_order.getText().toString());
        stringStringMap.put(bt_auth_collection, bt_auth_collection.getText().toString());
        stringStringMap.put(btn_order_receipt, btn_order_receipt.getText().toString());
        stringStringMap.put(tv_upload_car, tv_upload_car.getText().toString());
        stringStringMap.put(tv_unload_car, tv_unload_car.getText().toString());
        stringStringMap.put(btn_order_status, btn_order_status.getText().toString());

        new StringBuilder().append("￥￥￥---初始数据共展示-- ").append(countVisibleButtons(stringStringMap)).append("个 -----￥￥￥");

        // Worked example: if cancel, receipt, unload and status are visible, cancel and receipt
        // are hidden. moreMenuItems becomes [receipt, cancel] after the reversal.
        updateVisibleButtons(stringStringMap);

        // The "other photos" label goes first in the menu. When two or fewer buttons were visible,
        // updateVisibleButtons left the list empty, so the menu then holds only this item.
        if (tv_otherimg_car_Again) {
            moreMenuItems.add(0, tv_otherimg_car.getText().toString());
            tv_order_button_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新运费显示
     */
    private void updateFreight(OrderDetailsResp model) {
        if (model.getNetFreight() == null || model.getNetFreight() == 0) {
            ll_freight_price.setVisibility(View.GONE);
        } else {
            tv_freight_price.setText(StringUtils.unitConversionF2Y(model.getNetFreight() + "") + getResources().getString(R.string.pay_yuan));
            ll_freight_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新油卡显示
     */
    private void updateOilCard(OrderDetailsResp model) {
        if (model.isOil() == 1) {
            ll_oil.setVisibility(View.VISIBLE);
            String oilCardAmount = "" + model.getOilCardAmount();
            String oil = "";
            if (model.getOilCardAmount() == 0) {
                oil = "运费含油卡";
            } else {
                oil = StringUtils.unitConversionF2Y(oilCardAmount) + getString(R.string.pay_yuan);
            }
            tv_oil_card.setText(oil);
        } else {
            ll_oil.setVisibility(View.GONE);
        }
    }

    /**
     * 更新运行状态UI
     */
    private void updateRunningStatus(OrderDetailsResp model) {
        if (status >= 4) {
            updatePhotos(model);
        }

        tv_order_status.setText("运输中");

        // Through status 4, isZhZp() 1 labels the button for the loading photo or, once it is in,
        // the start of transport. Otherwise the side upload button shows only while
        // hasCarDirectionPhoto is true.
        if (status <= 4) {
            if (model.getRiskControl().isZhZp() == 1) {
                if (hasCarDirectionPhoto) {
                    btn_order_status.setText("上传装货照片");
                } else {
                    btn_order_status.setText("开始运输");
                }
            } else {
                tv_upload_car.setVisibility(hasCarDirectionPhoto ? View.VISIBLE : View.GONE);
                btn_order_status.setText("开始运输");
            }
        } else {
            updateUnloadStatusButton(model);
        }

        LogUtil.e(status + "  currentStatus===" + currentStatusText + "  nextStatus===" + nextStatusText);
    }

    /**
     * 更新订单联系人信息
     */
    private void updateDriverInfo(OrderDetailsResp model) {
        tv_is_real_name.setVisibility(model.isCertification() == 1 ? View.VISIBLE : View.GONE);
        tv_fa_name.setText(model.getOrderContactName());
        tv_id.setText(orderNo);
        tv_idno.setText(orderNo);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.ic_default_avatar)
                .transform(new GlideRoundImage());

        Glide.with(this)
                .load(model.getHeadPortraitIcon())
                .apply(requestOptions)
                .into(iv_tx);
    }

    /**
     * 更新其他照片按钮
     */
    private void updateOtherPhotoButton(OrderDetailsResp model) {
        tv_otherimg_car.setVisibility(View.VISIBLE);
        if (model.getOtherPicUrlTotal() >= 20) {
            tv_otherimg_car.setText("查看凭照");
        } else {
            tv_otherimg_car.setText("上传凭照");
        }
    }

    /**
     * 更新支付方式
     */
    private void updatePayType(OrderDetailsResp model) {
        if (model.isQuickly() == 1) {
            ll_pay_type.setVisibility(View.GONE);
        } else {
            ll_pay_type.setVisibility(View.VISIBLE);
            switch (model.getPayerWay()) {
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
    }

    /**
     * 卸货车
     */
    private void goUnloadCar() {
        pendingAction = "go_unload_car";
        presenter.requestUploadAuth(orderNo, pendingAction);
    }

    /**
     * 更新付款方
     */
    private void updatePaymentMan(OrderDetailsResp model) {
        if (model.isQuickly() == 1) {
            ll_payment_man.setVisibility(View.GONE);
        } else {
            ll_payment_man.setVisibility(View.VISIBLE);
            switch (model.getPayerType()) {
                case 1:
                    tv_payment_man.setText(getString(R.string.payer_receiver));
                    break;
                case 2:
                    tv_payment_man.setText(getString(R.string.payer_sender));
                    break;
                default:
                    ll_payment_man.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 装货车
     */
    private void goUploadCar() {
        pendingAction = "go_upload_car";
        presenter.requestUploadAuth(orderNo, pendingAction);
    }

    /**
     * 更新提示信息
     */
    private void updateHintInfo(OrderDetailsResp model) {
        if (model.isPrice() == 1) {
            ll_hint_info.setVisibility(View.GONE);
        } else {
            ll_hint_info.setVisibility(View.VISIBLE);
            tv_hint_info.setText(model.isPricePrompt() + "             " + model.isPricePrompt());
        }
    }

    /**
     * Rebuilds both photo grids. The loading list always starts with the car direction and hang
     * direction URLs, even when these are null, followed by any other photos. The unloading list
     * is filled only when the main unloading photo list is non-empty, and then the extra photos
     * are appended. Adapters are recreated each time with the shared lists.
     */
    private void updatePhotos(OrderDetailsResp model) {
        photoUrls.clear();
        photoUrls.add(model.getCarDirectionUrl());
        photoUrls.add(model.getHangDirectionUrl());
        if (model.getOtherUrls() != null && model.getOtherUrls().size() > 0) {
            photoUrls.addAll(model.getOtherUrls());
        }

        // The loading section shows once the car direction photo exists (hasCarDirectionPhoto
        // false).
        if (!hasCarDirectionPhoto) {
            ll_photo.setVisibility(View.VISIBLE);
        } else {
            ll_photo.setVisibility(View.GONE);
        }

        rvImage.setLayoutManager(new GridLayoutManager(this, 2));
        photoAdapter = new ImageAdapter(this, photoUrls);
        photoAdapter.setOnItemClickListener((v, position) -> openCarPhotoPreview(v, position));
        rvImage.setAdapter(photoAdapter);
        tv_locaddress.setText("拍照位置：" + model.getCurrentPosition());

        unloadPhotoUrls.clear();
        if (model.getDriverUnloadingPhotoUrl() != null && model.getDriverUnloadingPhotoUrl().size() > 0) {
            unloadPhotoUrls.addAll(model.getDriverUnloadingPhotoUrl());
            unloadPhotoUrls.addAll(model.getDriverUnloadingOtherPhotoUrl());
        }

        // The unloading section shows once the unloading photo is in (unloadingPhotoDone false).
        if (!unloadingPhotoDone) {
            ll_unloadphoto.setVisibility(View.VISIBLE);
        } else {
            ll_unloadphoto.setVisibility(View.GONE);
        }

        rv_unloadimage.setLayoutManager(new GridLayoutManager(this, 2));
        unloadPhotoAdapter = new ImageAdapter(this, unloadPhotoUrls);
        unloadPhotoAdapter.setOnItemClickListener((v, position) -> openUnloadPhotoPreview(v, position));
        rv_unloadimage.setAdapter(unloadPhotoAdapter);
        tv_unloadlocaddress.setText("拍照位置：" + model.getUnloadingCurrentPosition());
    }

    /**
     * Statuses 5 to 8 show the wished arrival time when the response has one. Otherwise, and for
     * all other statuses, the planned loading date and time are shown.
     */
    private void updateTimeInfo(OrderDetailsResp model) {
        tv_loading_unloading_times.setText(model.getLoadTimes());
        if (model.getStatus() >= 5 && model.getStatus() <= 8) {
            if (StringUtils.isNullString(model.getPlanArriveTime())) {
                tv_load_name.setText("装车:");
                tv_time.setText(model.getPlanLoadDate() + " " + model.getPlanLoadTime());
            } else {
                tv_time.setText(model.getPlanArriveTime());
                tv_load_name.setText("希望送达:");
            }
        } else {
            tv_load_name.setText("装车:");
            tv_time.setText(model.getPlanLoadDate() + " " + model.getPlanLoadTime());
        }
    }


    /**
     * Shows moreMenuItems in a popup above the "more" button. -2 is WRAP_CONTENT for both sizes.
     * The transparent background with outside touch and focus lets a tap outside dismiss it. The y
     * offset grows by 40dp per item plus 45dp, so three items place it 165dp up.
     */
    private void showMoreMenu(List<String> list) {
        new StringBuilder().append("————*****——》 更多中按钮顺序： ").append(list.toString());

        View view = View.inflate(this, R.layout.pop_order_more, null);
        PopupWindow popupWindow = new PopupWindow(view, -2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();

        RecyclerView rV = view.findViewById(R.id.recycler_view);
        ItemDecoration itemDividerDecoration = new ItemDecoration(this, 1, false);
        itemDividerDecoration.setDrawable(ContextCompat.getDrawable(OrderDetailsActivity.this, R.color.divider_line));
        itemDividerDecoration.setMargin(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
        rV.addItemDecoration(itemDividerDecoration);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rV.setLayoutManager(manager);

        BaseQuickAdapter adapter = new OrderBottomAdapter(R.layout.layout_order_bottom_item, list);
        rV.setAdapter(adapter);
        // Item clicks close the popup and run the action matching the label in
        // onMoreMenuItemClick.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            onMoreMenuItemClick(list, popupWindow, baseQuickAdapter, view1, position);
        });

        popupWindow.showAsDropDown(tv_order_button_more, -DensityUtil.dip2px(this, 5), -DensityUtil.dip2px(this, 45 + 40 * list.size()));
    }

    /**
     * Stores the total as a string; empty or zero hides the price row, and any other value is
     * converted and shown with the yuan suffix.
     */
    private void updatePriceView(OrderDetailsResp model) {
        totalPrice = model.getTotalPrice();
        if (StringUtils.isNullString(totalPrice) || Long.parseLong(totalPrice) == 0) {
            ll_price.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
            tv_money.setText(StringUtils.unitConversionF2Y(totalPrice) + getResources().getString(R.string.pay_yuan));
        }
    }

    /**
     * Quick orders make the delivery-type label INVISIBLE, which keeps its space. Types 0 to 2
     * pick a string, and other types leave the previous text.
     */
    private void updateTruckStatus(OrderDetailsResp model) {
        if (model.isQuickly() == 1) {
            tv_trucks_status.setVisibility(View.INVISIBLE);
        } else {
            tv_trucks_status.setVisibility(View.VISIBLE);
            switch (model.getDeliveryType()) {
                case 0:
                    tv_trucks_status.setText(getResources().getString(R.string.delivery_type_0));
                    break;
                case 1:
                    tv_trucks_status.setText(getResources().getString(R.string.delivery_type_1));
                    break;
                case 2:
                    tv_trucks_status.setText(getResources().getString(R.string.delivery_type_2));
                    break;
            }
        }
    }

    /**
     * A taken unloading photo (isUnloadingPhoto 1) hides the side unload button. Otherwise it gets
     * the filled blue style, which updateVisibleButtons may switch to the outline style.
     */
    private void updateUnloadButton(OrderDetailsResp model) {
        if (model.isUnloadingPhoto() == 1) {
            tv_unload_car.setVisibility(View.GONE);
        } else {
            tv_unload_car.setVisibility(View.VISIBLE);
            tv_unload_car.setBackground(getResources().getDrawable(R.drawable.btn_status_blue));
            tv_unload_car.setTextColor(getResources().getColor(R.color.white));
            tv_unload_car.setPadding(DensityUtils.dp2px(this, 11), 0, DensityUtils.dp2px(this, 11), 0);
        }
    }

    /**
     * Orders without a certificate or car info show only the order number row. Otherwise carPhone
     * is stored for the call button and the plate, driver and car type fill in. The type row is
     * hidden only when both type name and length are empty, though only the type name is shown.
     */
    private void updateCarInfo(OrderDetailsResp model) {
        if (model.getCertificateId() == 0 || model.getCarInfo() == null) {
            ll_order_info.setVisibility(View.GONE);
            ll_order_orderno.setVisibility(View.VISIBLE);
        } else {
            ll_order_info.setVisibility(View.VISIBLE);
            ll_order_orderno.setVisibility(View.GONE);
            carPhone = model.getCarInfo().getPhone();
            tv_license_plate.setText("承运车辆 ： " + model.getCarInfo().getPlateNumber());
            tv_driver_name.setText(model.getCarInfo().getUserName());

            if (StringUtils.isNullString(model.getCarInfo().getCarTypeName()) && StringUtils.isNullString(model.getCarInfo().getCarLength())) {
                ll_car_type.setVisibility(View.GONE);
            } else {
                ll_car_type.setVisibility(View.VISIBLE);
                tv_car_type.setText(model.getCarInfo().getCarTypeName());
            }
        }
    }

    /**
     * Joins goods name and size text. For example, name "Steel" with info "2t" gives "Steel | 2t".
     * A name alone gives the name and info alone stays as it is. When both are empty the row is
     * hidden.
     */
    private void updateGoodsInfo(OrderDetailsResp model) {
        String goodsInfo = DriverUtils.getGoodsInfo(model.getGoodsWeight(),
                model.getGoodsInfoVo().getLength(),
                model.getGoodsInfoVo().getWidth(),
                model.getGoodsInfoVo().getHigh());

        if (!StringUtils.isNullString(model.getGoodsName()) && !StringUtils.isNullString(goodsInfo)) {
            goodsInfo = model.getGoodsName() + " | " + goodsInfo;
        } else if (!StringUtils.isNullString(model.getGoodsName()) && StringUtils.isNullString(goodsInfo)) {
            goodsInfo = model.getGoodsName();
        }

        if (!StringUtils.isNullString(goodsInfo)) {
            ll_vehicle_info.setVisibility(View.VISIBLE);
            tv_vehicle_info.setText(goodsInfo);
        } else {
            ll_vehicle_info.setVisibility(View.GONE);
        }
    }

    /**
     * Up to three goods photos go into the fixed image views, and DriverUtils adds the tap
     * handling; an empty list hides the section.
     */
    private void updateGoodsPhotos(OrderDetailsResp model) {
        if (model.getPhotosUrl().size() > 0) {
            ll_goods_photo.setVisibility(View.VISIBLE);
            photoViews = new ImageView[]{iv_photo_1, iv_photo_2, iv_photo_3};
            DriverUtils.setImageGoodsPic(this, model.getPhotosUrl(), photoViews);
            DriverUtils.setImageViewOnClick(this, photoViews, model.getPhotosUrl());
        } else {
            ll_goods_photo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds both full addresses by joining province, city, area and detail; the map buttons reuse
     * these. Then the sender, receiver, loader and unloader rows are shown or hidden. Loader and
     * unloader data come from the first list entry only.
     */
    private void updateAddressAndContacts(OrderDetailsResp model) {
        updateTruckStatus(model);

        sendFullAddress = model.getSendProvince() + model.getSendCity()
                + model.getSendArea() + model.getSenderAddressDetail();
        receiveFullAddress = model.getReceiveProvince() + model.getReceiveCity()
                + model.getReceiveArea() + model.getReceiverAddressDetail();

        // Html.fromHtml lets the appended "map" label show in its own colour after the address.
        tv_trucks_site.setText(Html.fromHtml(sendFullAddress + " |  <font color=\"#0F30B9\"> 地图</font>"));
        tv_shipment_site.setText(Html.fromHtml(receiveFullAddress + " |  <font color=\"#0F30B9\"> 地图</font>"));

        if (!StringUtils.isNullString(model.getReceiveName())) {
            tv_shipment_deliver_goods_name.setText("收货人：" + model.getReceiveName());
            tv_shipment_deliver_goods_name.setVisibility(View.VISIBLE);
        } else {
            tv_shipment_deliver_goods_name.setVisibility(View.GONE);
        }

        if (StringUtils.isNullString(model.getSendName()) && StringUtils.isNullString(model.getSendPhone())) {
            ll_fa.setVisibility(View.GONE);
        } else {
            ll_fa.setVisibility(View.VISIBLE);
            ll_call_deliver_goods.setVisibility(StringUtils.isNullString(model.getSendPhone()) ? View.GONE : View.VISIBLE);
            if (StringUtils.isNullString(model.getSendName())) {
                tv_deliver_goods_name.setVisibility(View.INVISIBLE);
            } else {
                tv_deliver_goods_name.setVisibility(View.VISIBLE);
                tv_deliver_goods_name.setText("发货人：" + model.getSendName());
            }
        }

        // Uses the receivePhone field that onOrderDetails stored before this runs.
        if (!StringUtils.isNullString(receivePhone)) {
            ll_call_shipments_phone.setVisibility(View.VISIBLE);
        } else {
            ll_call_shipments_phone.setVisibility(View.GONE);
        }

        if (model.getLoaderInfoModel() != null && model.getLoaderInfoModel().size() > 0) {
            loaderPhone = model.getLoaderInfoModel().get(0).getPhone();
            String loaderName = model.getLoaderInfoModel().get(0).getUserName();
            if (!StringUtils.isNullString(loaderName)) {
                ll_shipment_name.setVisibility(View.VISIBLE);
                tv_shipment_name.setText("装货人：" + loaderName);
            } else {
                ll_shipment_name.setVisibility(View.GONE);
            }
            if (!StringUtils.isNullString(loaderPhone)) {
                ll_call_shipments.setVisibility(View.VISIBLE);
            } else {
                ll_call_shipments.setVisibility(View.GONE);
            }
        } else {
            ll_shipment_name.setVisibility(View.GONE);
            ll_call_shipments.setVisibility(View.GONE);
        }

        if (model.getUnLoaderInfoModel() != null && model.getUnLoaderInfoModel().size() > 0) {
            unloaderPhone = model.getUnLoaderInfoModel().get(0).getPhone();
            String unloaderName = model.getUnLoaderInfoModel().get(0).getUserName();
            if (!StringUtils.isNullString(unloaderName)) {
                ll_unload_name.setVisibility(View.VISIBLE);
                tv_unload_name.setText("卸货人：" + unloaderName);
            } else {
                ll_unload_name.setVisibility(View.GONE);
            }
            if (!StringUtils.isNullString(unloaderPhone)) {
                ll_call_shipments_unload_phone.setVisibility(View.VISIBLE);
            } else {
                ll_call_shipments_unload_phone.setVisibility(View.GONE);
            }
        } else {
            ll_unload_name.setVisibility(View.GONE);
            ll_call_shipments_unload_phone.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the vehicle, additional and remark rows when their text is present. The load/unload
     * and prevention lists are joined with " | ", so parts "X" and "Y" give "X | Y". The service
     * row is hidden when both lists are empty.
     */
    private void updateRequirements(OrderDetailsResp model) {
        if (!StringUtils.isNullString(model.getVehicleRequirements())) {
            tv_vehicle_require.setText(model.getVehicleRequirements());
            ll_vehicle_require.setVisibility(View.VISIBLE);
        } else {
            ll_vehicle_require.setVisibility(View.GONE);
        }

        if (StringUtils.isNullOrEmpty(model.getAdditionalRequirement())) {
            ll_requirements.setVisibility(View.GONE);
        } else {
            ll_requirements.setVisibility(View.VISIBLE);
            tv_requirements.setText(model.getAdditionalRequirement());
        }

        if (StringUtils.isNullString(model.getRemark())) {
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(model.getRemark());
        }

        String loadList = "";
        if (model.getLoadUnloadRequireList().size() > 0) {
            loadList = StringUtils.List2Strs2(model.getLoadUnloadRequireList());
        }
        if (model.getPreventionRequireList().size() > 0) {
            if (!loadList.isEmpty()) {
                loadList = loadList + " | ";
            }
            loadList = loadList + StringUtils.List2Strs2(model.getPreventionRequireList());
        }
        if (StringUtils.isNullString(loadList)) {
            ll_service_requirements.setVisibility(View.GONE);
        } else {
            ll_service_requirements.setVisibility(View.VISIBLE);
            tv_service_requirements.setText(loadList);
        }
    }

    /**
     * On OK, sends the status change of the given type with the saved location. This class uses
     * type 2 for leaving to load and 5 for starting transport.
     */
    private void showConfirmDialog(String message, int type) {
        DialogUtils.showDialogTwoButton(this, message, false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.loadOrderStatus(type, "", orderItemNo, lon, lat, adcode, address);
            }
        });
    }

    /**
     * Counts the visible views in the map; only the count is used, and it feeds nothing but a
     * discarded string.
     */
    int countVisibleButtons(Map<View, String> map) {
        int visibleCount = 0;

        for (Map.Entry<View, String> entry : map.entrySet()) {
            View view = entry.getKey();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                visibleCount++;
                String viewName = entry.getValue();
                new StringBuilder().append("初始数据--显示--> ").append(viewName);
            }
        }

        return visibleCount;
    }


    /**
     * Keeps at most two visible buttons on the bar, in map order. When exactly the status and
     * unload buttons are visible, unload gets the outline style so the status button stands out.
     * With three or more, all but the last two are hidden and collected, and the list is reversed
     * so the most recently hidden label comes first.
     */
    private void updateVisibleButtons(Map<View, String> buttons) {
        Map<View, String> visibleButtons = new LinkedHashMap<>();
        int visibleCount = 0;

        for (Map.Entry<View, String> entry : buttons.entrySet()) {
            View view = entry.getKey();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                visibleCount++;
                visibleButtons.put(entry.getKey(), entry.getValue());
            }
        }

        new StringBuilder().append("zzzzz----目前显示的按钮").append(visibleCount).append("个");

        // Two or fewer visible buttons leave the bar unchanged and moreMenuItems as
        // updateMoreButtons left it.
        if (visibleCount <= 2) {
            if (visibleCount == 2 && btn_order_status.getVisibility() == View.VISIBLE && tv_unload_car.getVisibility() == View.VISIBLE) {
                tv_unload_car.setBackground(getResources().getDrawable(R.drawable.btn_outline_blue));
                tv_unload_car.setTextColor(getResources().getColor(R.color.code_resend_enabled));
                tv_unload_car.setPadding(DensityUtils.dp2px(this, 11), 0, DensityUtils.dp2px(this, 11), 0);
            }
            return;
        }

        tv_order_button_more.setVisibility(View.VISIBLE);

        if (visibleButtons.size() > 2) {
            moreMenuItems = new ArrayList<>();
            int size = visibleButtons.size();
            int count = 0;

            for (Map.Entry<View, String> entryPair : visibleButtons.entrySet()) {
                if (count < size - 2) {
                    entryPair.getKey().setVisibility(View.GONE);
                    moreMenuItems.add(entryPair.getValue());
                    new StringBuilder().append("——————————————》我想把底部按钮的: ").append(entryPair.getValue());
                } else {
                    entryPair.getKey().setVisibility(View.VISIBLE);
                    new StringBuilder().append("——————————————》我想--显示底部: ").append(entryPair.getValue()).append("");
                }
                count++;
            }
            Collections.reverse(moreMenuItems);
        }
    }

    /**
     * Confirms the call in a dialog, reports it with the order id, status and toDetail value, then
     * dials.
     */
    public void showCallPhone(Activity activity, String phone) {
        DialogUtils.showCallPhoneDialog(activity, phone, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.reportCall(orderId, phone, status, toDetail);
                DriverUtils.callPhone(activity, phone);
            }
        });
    }

    @Override
    public void onAuthResult(AuthData authData, String action) {
        if (authData.getAuthStatus() == 0) {
            handleAction(action);
        } else if (authData.getAuthStatus() == 1) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, FaceIDActivity.class);
                    intent.putExtra("IdName", authData.getAuthName());
                    intent.putExtra("IdNum", authData.getAuthIdCardNumber());
                    intent.putExtra("BusinessNo", authData.getBusinessNo());
                    intent.putExtra("authType", "1");
                    OrderDetailsActivity.this.startActivityForResult(intent, 6002);
                }
            });
        } else if (authData.getAuthStatus() == 99986) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    pendingAction = action;
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, FaceIDActivity.class);
                    intent.putExtra("IdName", authData.getAuthName());
                    intent.putExtra("IdNum", authData.getAuthIdCardNumber());
                    intent.putExtra("authType", "3");
                    OrderDetailsActivity.this.startActivityForResult(intent, 6002);
                }
            });
        }
    }

    @Override
    public void onResultCode(int state, String idName, String idNum) {
        if (state == 0) {
            presenter.checkOrderAccepted(this, 2, orderNo);
        } else if (state == 1) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    pendingAction = "quick_order";
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, FaceIDActivity.class);
                    intent.putExtra("IdName", idName);
                    intent.putExtra("IdNum", idNum);
                    intent.putExtra("authType", "0");
                    OrderDetailsActivity.this.startActivityForResult(intent, 6002);
                }
            });
        } else if (state == 2) {
            DialogUtils.showDialog(this, SpUtil.getString("missingMessage"), "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    int missingStatus = SpUtil.getInt("missingStatus");
                    if (missingStatus == 1) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2", "orderNO", orderNo);
                    } else if (missingStatus == 2) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3", "orderNO", orderNo);
                    } else if (missingStatus == 3) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1", "orderNO", orderNo);
                    } else if (missingStatus == 4) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14", "orderNO", orderNo);
                    } else if (missingStatus == 5) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "17", "orderNO", orderNo);
                    } else if (missingStatus == 6) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "15", "orderNO", orderNo);
                    } else if (missingStatus == 7) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "16", "orderNO", orderNo);
                    }
                }
            });
        } else if (state == 3) {
            presenter.fetchFaceCheck(true);
        }
    }

    @Override
    public void onCodeChanged(int code) {
        if (code == 0) {
            if (speclifiedDriver == 1) {
                presenter.checkAuditStatus(speclifiedDriver);
            } else {
                presenter.fetchFaceCheck(false);
            }
        } else if (code == 1) {
            ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "2", "orderNo", orderNo, "orderItemNo", orderItemNo);
        } else if (code == 2) {
            ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "1", "orderNo", orderNo, "orderItemNo", orderItemNo);
        } else if (code == 12) {
            ActivityUtil.startActivity(histCarrierActivity.class, false, "orderNo", orderNo, "orderItemNo", orderItemNo);
        } else if (code == 3) {
            showConfirmDialog("是否出发去装货？", 2);
        }
    }

    @Override
    public void onTip(String message) {
        presenter.loadOrderDetails(orderNo);
        ToastUtil.showToast(message);
    }

    @Override
    public void onFaceCodeQueried(QueryFaceCodeBean queryFaceCodeBean) {
        if (queryFaceCodeBean.isAdd().equals("0")) {
            bankCardDialog = BottomDialogUtils.ChooseBankCard(this, Boolean.valueOf(speclifiedDriver == 1), 0, orderNo, true, new BottomDialogUtils.OnDialogClickListener() {
                @Override
                public void onPositive(Dialog dialog, BankCardResp model, boolean b) {
                    super.onPositive(dialog, model, b);
                    dialog.dismiss();
                    String bankCardId = model.getId();
                    if(model.isOwner().equals("2")&&StringUtils.isNull(model.getCollectionAgreementUrl())){
                        presenter.markRead(model.getId());
                    }
                    presenter.confirmAndReloadOrder(orderNo,bankCardId);
                }
            });
        } else if (queryFaceCodeBean.isAdd().equals("1")) {
            DialogUtils.showCertificateHint(this, 2, queryFaceCodeBean.getMessage(), queryFaceCodeBean.getName(), new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {

                }

                @Override
                public void onCancel(Dialog dialog, View view) {
                    presenter.sendSmsCode(orderNo);
                }
            });
        } else if (queryFaceCodeBean.isAdd().equals("2")) {
            presenter.loadOrderDetails(orderNo);
        }
    }

    @Override
    public void onOrderStatus(OrderStatus orderStatus) {
        if (orderStatus != null) {
            if (orderStatus.getStatus() == 2) {
                DialogUtils.showDialog(this, getString(R.string.order_status_changed), getString(R.string.ok), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        presenter.loadOrderDetails(orderNo);
                    }
                });
            } else if (orderStatus.getStatus() == 8 && orderStatus.getCheckOver() == 0) {
                DialogUtils.VerificationSms(this, orderStatus.getRefundDepositMsg(), true, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        presenter.loadOrderDetails(orderNo);
                    }
                });
            } else if (orderStatus.getStatus() == 7 && orderStatus.getCheckOver() == 1) {
                DialogUtils.VerificationSms(this, "", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        LogUtil.e("验证失败");
                    }
                });
            } else {
                presenter.loadOrderDetails(orderNo);
            }
        } else {
            presenter.loadOrderDetails(orderNo);
        }
    }

    @Override
    public void onPaymentProcess(PaymentProcessResp paymentProcessResp) {
        DialogUtils.showPaymentProcessDialog(this, paymentProcessResp, true);
    }

    @Override
    public void onShowMessage(String message) {
        DialogUtils.showCertificate(this, message, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
                presenter.checkOrderAccepted(OrderDetailsActivity.this, 12, orderNo);
            }

            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.checkOrderAccepted(OrderDetailsActivity.this, 1, orderNo);
            }

            @Override
            public void onCancel(Dialog dialog, View view) {
                presenter.checkOrderAccepted(OrderDetailsActivity.this, 2, orderNo);
            }
        });
    }

    @Override
    public void onFileUploaded(DriverFileImg driverFileImg) {
        if (newFaceAuthState == 1) {
            DialogUtils.showCertificateHint(this, 2, driverFileImg.title, driverFileImg.driverName, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    presenter.loadOrderDetails(orderNo);
                }

                @Override
                public void onCancel(Dialog dialog, View view) {
                    presenter.sendCode(orderNo);
                }
            });
        } else if (newFaceAuthState == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", driverFileImg);
            bundle.putString("tag", "2");
            ActivityUtil.startActivity(SignFlowsActivity.class, false, bundle);
        }
    }

    @Override
    public void onDone() {
        ToastUtil.showToast("收款成功");
        if (timer != null) {
            timer.cancel();
        }
        presenter.loadOrderDetails(orderNo);
    }

    @Override
    public void onOrderDetails(OrderDetailsResp orderDetailsResp) {
        orderItemNo = orderDetailsResp.getOrderItemNo();
        // Saves the order item number under "initOrderItem" in shared preferences; handleAction
        // reads it back when opening the goods upload.
        SpUtil.setString("initOrderItem", orderItemNo);
        StringBuilder builder1 = new StringBuilder();
        builder1.append(SpUtil.getString("initOrderItem") + "==详情查询");
        status = orderDetailsResp.getStatus();
        orderId = orderDetailsResp.getOrderId();
        serverPhone = orderDetailsResp.getServerPhone();
        orderContactPhone = orderDetailsResp.getOrderContactPhone();
        messageContent = orderDetailsResp.getMessageContent();
        messageContent1 = orderDetailsResp.getMessageContent1();
        messageContent2 = orderDetailsResp.getMessageContent2();
        messageContent3 = orderDetailsResp.getMessageContent3();
        unloadPhone = orderDetailsResp.getUnloadPhone();
        sendPhone = orderDetailsResp.getSendPhone();
        receivePhone = orderDetailsResp.getReceivePhone();
        receiverAddressDetail = orderDetailsResp.getReceiverAddressDetail();
        senderAddressDetail = orderDetailsResp.getSenderAddressDetail();
        senderLatitude = orderDetailsResp.getSenderLatitude();
        senderLongitude = orderDetailsResp.getSenderLongitude();
        receiveLatitude = orderDetailsResp.getReceiveLatitude();
        receiveLongitude = orderDetailsResp.getReceiveLongitude();
        certificateId = orderDetailsResp.getCertificateId();
        payRefund = orderDetailsResp.isPayRefund();
        price = orderDetailsResp.isPrice();
        payFreight = orderDetailsResp.isPayFreight();
        payerType = orderDetailsResp.getPayerType();
        haveInvoice = orderDetailsResp.getHaveInvoice();
        payerType = orderDetailsResp.getPayerType();
        payerWay = orderDetailsResp.getPayerWay();
        realityFreight = orderDetailsResp.getRealityFreight();
        hasReceipt = orderDetailsResp.isHasReceipt();
        uploadReceipt = orderDetailsResp.isUploadReceipt();
        affirmReceipt = orderDetailsResp.getAffirmReceipt();
        riskControl = orderDetailsResp.getRiskControl();
        newFaceAuthState = orderDetailsResp.getNewFaceAuthState();
        collectionContract = orderDetailsResp.getCollectionContract();
        speclifiedDriver = orderDetailsResp.isSpeclifiedDriver();
        haveBank = orderDetailsResp.getHaveBank();
        bindBank = orderDetailsResp.isBindBank();

        hasCarDirectionPhoto = StringUtils.isNullString(orderDetailsResp.getCarDirectionUrl());
        unloadingPhotoDone = orderDetailsResp.isUnloadingPhoto() == 0;
        tv_mileage.setText("全程约 " + StringUtils.distanceSizeGl(orderDetailsResp.getDistance()));

        updateHintInfo(orderDetailsResp);
        updateBottomButtons(orderDetailsResp);

        updateTimeInfo(orderDetailsResp);
        updateInvoice(orderDetailsResp);
        updatePaymentMan(orderDetailsResp);
        updatePayType(orderDetailsResp);

        updateDriverInfo(orderDetailsResp);
        updateBankView(orderDetailsResp);
        updateCarInfo(orderDetailsResp);
        updateAddressAndContacts(orderDetailsResp);
        updateGoodsPhotos(orderDetailsResp);
        updateGoodsInfo(orderDetailsResp);
        updateRequirements(orderDetailsResp);
        updateComments(orderDetailsResp);
        updatePriceView(orderDetailsResp);
        updateOilCard(orderDetailsResp);
        updateFreight(orderDetailsResp);
        updateDeposit(orderDetailsResp);
        updateReceiptViews(orderDetailsResp);
        updateOtherPhotoButton(orderDetailsResp);
        updateAuthCollectionButton(orderDetailsResp);
        hideCarUploadButtons(orderDetailsResp);

        updateMoreButtons();

        // Runs after all labels are final, because it receives the main button's current text
        // together with the location flag.
        presenter.checkFreightTip(this, orderNo, btn_order_status.getText().toString(), orderDetailsResp.isLocation());
    }

    /**
     * With isZhZp() or isXhZp() equal to 1, the loading or unloading photo step lives on the main
     * button, so the matching side button is hidden.
     */
    private void hideCarUploadButtons(OrderDetailsResp model) {
        if (model.getRiskControl() != null) {
            riskControlBean riskControl = model.getRiskControl();
            if (riskControl.isZhZp() == 1) {
                tv_upload_car.setVisibility(View.GONE);
            }
            if (riskControl.isXhZp() == 1) {
                tv_unload_car.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the receipt photo row when isReceipt() is 1, and the receipt amount only when it is
     * present and positive.
     */
    private void updateReceiptViews(OrderDetailsResp model) {
        if (model.isReceipt() == 1) {
            ll_receipt_photo.setVisibility(View.VISIBLE);
        } else {
            ll_receipt_photo.setVisibility(View.GONE);
        }

        if (model.getReceiptAmount() == null || model.getReceiptAmount() <= 0) {
            ll_receipt_money.setVisibility(View.GONE);
        } else {
            ll_receipt_money.setVisibility(View.VISIBLE);
            tv_receipt_money.setText(StringUtils.unitConversionF2Y(model.getReceiptAmount() + "") + getString(R.string.pay_yuan));
        }
    }

    /**
     * Sets the bottom bar for the current status. The status button is made visible first and the
     * "more" button hidden, and each case then adjusts them. Status 1 waits for transport, 2 to 7
     * are running, 8 is finished and 9 is cancelled; any other value leaves the rest untouched.
     */
    private void updateBottomButtons(OrderDetailsResp model) {
        btn_order_status.setVisibility(View.VISIBLE);
        tv_order_button_more.setVisibility(View.GONE);

        switch (status) {
            case 1:
                tv_upload_car.setVisibility(View.GONE);
                ll_btns.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.GONE);
                ll_unloadphoto.setVisibility(View.GONE);
                btn_order_receipt.setVisibility(View.GONE);
                tv_order_status.setText(statusNames[0]);

                // Role "5" gets no cancel button and always sees the first step label.
                boolean isDirector = SpUtil.getString("role").equals("5");
                if (isDirector) {
                    tv_cancle_order.setVisibility(View.GONE);
                    setStatusButton(deliveryStepNames[0], R.drawable.btn_status_blue, true);
                } else {
                    tv_cancle_order.setVisibility(View.VISIBLE);
                    // Without a certificate, face-auth state 0 labels the button "confirm carrier
                    // driver" and any other state "sign agreement"; with a certificate it shows
                    // the first step label.
                    if (model.getCertificateId() == 0) {
                        if (model.getNewFaceAuthState() == 0) {
                            setStatusButton("确认承运司机", R.drawable.btn_status_blue, true);
                        } else {
                            setStatusButton("签署协议", R.drawable.btn_status_blue, true);
                        }
                    } else {
                        setStatusButton(deliveryStepNames[0], R.drawable.btn_status_blue, true);
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                ll_btns.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);

                // The receipt button is considered only at status 7; earlier running statuses hide
                // it.
                if (status == 7) {
                    updateReceiptButton(model);
                } else {
                    btn_order_receipt.setVisibility(View.GONE);
                }

                updateRunningStatus(model);
                break;
            case 8:
                tv_upload_car.setVisibility(View.GONE);
                ll_btns.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.GONE);
                tv_order_status.setText(statusNames[7]);

                updatePhotos(model);

                // At status 8 the main button stays only to show the collection code for unpaid
                // online freight from payer type 2 with no invoice; otherwise it is hidden.
                if (model.isPayFreight() == 0 && model.getPayerType() == 2 && model.getPayerWay() == 1 && model.getHaveInvoice() == 0) {
                    btn_order_status.setVisibility(View.VISIBLE);
                    tv_cancle_order.setVisibility(View.GONE);
                    btn_order_status.setText("查看收款码");
                } else {
                    btn_order_status.setVisibility(View.GONE);
                }

                updateReceiptButton(model);
                updateUnloadButton(model);
                break;
            case 9:
                tv_upload_car.setVisibility(View.GONE);
                ll_btns.setVisibility(View.GONE);
                ll_photo.setVisibility(View.GONE);
                ll_unloadphoto.setVisibility(View.GONE);
                tv_order_status.setText(statusNames[8]);
                break;
        }
    }

    /**
     * The label is set even when the button is hidden. An uploaded receipt uses the view text and
     * otherwise the upload text, and the resource pair depends on hasReceipt.
     */
    private void updateReceiptButton(OrderDetailsResp model) {
        if (model.isHasReceipt() == 1) {
            btn_order_receipt.setVisibility(View.VISIBLE);
            btn_order_receipt.setText(getString(model.isUploadReceipt() == 1 ? R.string.receipt_view_btn : R.string.receipt_upload_btn));
        } else {
            btn_order_receipt.setVisibility(View.GONE);
            btn_order_receipt.setText(getString(model.isUploadReceipt() == 1 ? R.string.receipt_view : R.string.receipt_upload));
        }
    }

    @Override
    public void onCodeMessage(int code, String message) {
        DialogUtils.QrOrMsgVerification(this, code, message, messageContent, messageContent1, messageContent2, messageContent3, unloadPhone, new DialogUtils.OnDialogClickListener() {

            @Override
            public void onOk(Dialog dialog, View view) {
            }

            @Override
            public void loading(Dialog dialog) {
                if (timer != null) {
                    timer.cancel();
                }
                final Timer pollTimer = new Timer(true);
                timer = pollTimer;
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            presenter.confirmAndDismiss(orderNo,dialog);
                        } else {
                            pollTimer.cancel();
                        }
                    }
                };
                if (timer != null) {
                    timer.schedule(task, 10000, 10000);
                }
            }

            @Override
            public void onCallPhone1(Dialog dialog, View view, String phone) {
                DialogUtils.showCallPhoneDialog(OrderDetailsActivity.this, unloadPhone, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog callDialog, View callView) {
                        presenter.reportCall(orderId, unloadPhone, status, "");
                        DriverUtils.callPhone(OrderDetailsActivity.this, unloadPhone);
                    }
                });
            }

            @Override
            public void onSms(Dialog dialog, View view, String code) {
                presenter.loadOrderStatus(8, code, orderItemNo, lon, lat, adcode, address);
            }
        });
    }

    @Override
    public void onDepositInfo(DepositInfoResp depositInfoResp, int refundDeposit2) {
        DialogUtils.ReturnProcess(this,depositInfoResp,refundDeposit2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1066) {
            showBankCardChooser(data.getIntExtra("result", 0));
        }
        if (requestCode == 106) {
            Boolean add_bankCard = true;
            BottomDialogUtils.upBankCardChooseID(bankCardDialog, add_bankCard);
        }
        if (resultCode == 6002 && Boolean.valueOf(data.getBooleanExtra("result", false))) {
            handleAction(pendingAction);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
