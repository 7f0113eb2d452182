/*
 * Shows an order whose terms were changed, placing each earlier value beside the current one, and
 * lets the driver send operation codes, call the order's contacts or open a map for either
 * address. initData takes orderNo and messageId from the intent extras and asks OrderPresenter to
 * load the order. showOrderDetails, one of the OrderView methods this activity implements, copies
 * the response into fields and then runs a chain of show* methods that each set the visibility and
 * text of one section. For most changeable items the entry under data.getHistoryOrder() decides
 * the look: when isChange() is 1 the struck-through *_old view shows the earlier value and the
 * current value turns red_eb; otherwise the old view is hidden and the current value is
 * black_item. The click handlers read phone numbers, coordinates and orderId from fields filled by
 * showOrderDetails, so they rely on the details having loaded.
 */
package com.zenvano.sfdriver.module.details.update;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.ShowPicListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.ImageAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;

import order3.OrderPresenter;
import order3.OrderView;

public class UpdateOrderDetailsActivity extends XBaseActivity<OrderPresenter> implements OrderView  {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.ll_call_deliver_goods)
    LinearLayout ll_call_deliver_goods;
    @BindView(R.id.tv_deliver_goods_name)
    TextView tv_deliver_goods_name;
    @BindView(R.id.ll_fa)
    LinearLayout ll_fa;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_loading_unloading_times)
    TextView tv_loading_unloading_times;
    @BindView(R.id.tv_load_name)
    TextView tv_load_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_license_plate)
    TextView tv_license_plate;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_trucks_status)
    TextView tv_trucks_status;
    @BindView(R.id.tv_trucks_site)
    TextView tv_trucks_site;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.tv_requirements)
    TextView tv_requirements;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_vehicle_require)
    TextView tv_vehicle_require;
    @BindView(R.id.tv_service_requirements)
    TextView tv_service_requirements;
    @BindView(R.id.tv_vehicle_info)
    TextView tv_vehicle_info;
    @BindView(R.id.tv_fa_name)
    TextView tv_fa_name;
    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;
    @BindView(R.id.ll_shipment_name)
    LinearLayout ll_shipment_name;
    @BindView(R.id.tv_shipment_name)
    TextView tv_shipment_name;
    @BindView(R.id.ll_unload_name)
    LinearLayout ll_unload_name;
    @BindView(R.id.tv_unload_name)
    TextView tv_unload_name;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_type_old)
    TextView tv_pay_type_old;
    @BindView(R.id.ll_receipt_money)
    LinearLayout ll_receipt_money;
    @BindView(R.id.tv_receipt_money)
    TextView tv_receipt_money;
    @BindView(R.id.tv_receipt_money_old)
    TextView tv_receipt_money_old;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_old)
    TextView tv_money_old;
    @BindView(R.id.tv_oil_card)
    TextView tv_oil_card;
    @BindView(R.id.tv_oil_card_old)
    TextView tv_oil_card_old;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_receipt_photo)
    LinearLayout ll_receipt_photo;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_deposit_old)
    TextView tv_deposit_old;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.btn_no)
    TextView btn_no;
    @BindView(R.id.btn_me)
    TextView btn_me;
    @BindView(R.id.iv_photo_1)
    ImageView iv_photo_1;
    @BindView(R.id.iv_photo_2)
    ImageView iv_photo_2;
    @BindView(R.id.iv_photo_3)
    ImageView iv_photo_3;
    @BindView(R.id.ll_goods_photo)
    LinearLayout ll_goods_photo;
    @BindView(R.id.ll_call_shipments_phone)
    LinearLayout ll_call_shipments_phone;
    @BindView(R.id.ll_call_shipments_unload_phone)
    LinearLayout ll_call_shipments_unload_phone;
    @BindView(R.id.ll_call_shipments)
    LinearLayout ll_call_shipments;
    @BindView(R.id.ll_payment_man)
    LinearLayout ll_payment_man;
    @BindView(R.id.tv_shipment_site)
    TextView tv_shipment_site;
    @BindView(R.id.tv_shipment_deliver_goods_name)
    TextView tv_shipment_deliver_goods_name;
    @BindView(R.id.tv_shipment_title_name)
    TextView tv_shipment_title_name;
    @BindView(R.id.tv_deposit_str)
    TextView tv_deposit_str;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_oil)
    LinearLayout ll_oil;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.tv_payment_man)
    TextView tv_payment_man;
    @BindView(R.id.tv_payment_man_old)
    TextView tv_payment_man_old;
    @BindView(R.id.ll_service_requirements)
    LinearLayout ll_service_requirements;
    @BindView(R.id.ll_requirements)
    LinearLayout ll_requirements;
    @BindView(R.id.ll_vehicle_require)
    LinearLayout ll_vehicle_require;
    @BindView(R.id.ll_vehicle_info)
    LinearLayout ll_vehicle_info;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_invoice_old)
    TextView tv_invoice_old;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_freight_price_old)
    TextView tv_freight_price_old;
    @BindView(R.id.ll_freight_price)
    LinearLayout ll_freight_price;
    @BindView(R.id.tv_update_reason)
    TextView tv_update_reason;

    /**
     * Order status from the last response; showOrderStatus switches on it and callPhone passes it
     * to the presenter with each call.
     */
    private int status;
    private String orderNo;//详情接口需要的订单Id
    private String messageId;//消息ID
    private String orderId;//电话拨打需要的订单Id
    private String orderItemNo;
    private String serverPhone;
    private String orderContactPhone;//联系人电话
    private String messageContent;
    private String sendPhone;//发货人电话
    private String receivePhone;//收货人电话
    private String carPhone;//车主电话
    private String loaderPhone;//装货人电话

    private int certificateId;
    private String address;//详细地址
    private String senderAddressDetail;
    private String receiverAddressDetail;
    private String adCode;//当前城市的广编码
    private String latitude;//当位位置的纬度
    private String longitude;//当位位置的经度
    private String senderLatitude;//发货人纬度
    private String senderLongitude;//发货人经度
    private String receiveLatitude;//收货人纬度
    private String receiveLongitude;//收货人经度
    private String receiveAddress;
    private String sendAddress;
    private String unloaderPhone;//卸货人电话

    /**
     * Holds the three goods-photo ImageViews in display order; built in showGoodsPhotos only when
     * the order has goods photos.
     */
    private ImageView[] photoViews;
    private ImageAdapter imageAdapter;

    /**
     * Indexed by status minus one, so status 1 maps to index 0 and status 9 to index 8; the slot
     * for status 6 is empty.
     */
    private String[] statusTexts = new String[]{"待运输", "取货中", "装货中", "装货完成", "运输中", "", "卸货中","已完成",
            "已取消"};
    /**
     * In the shown code only its length of 7 is read, as the upper bound of the status lookup loop
     * in showOrderStatus.
     */
    private String[] stepTexts = new String[]{"去装货", "已到达装货地", "装货完成", "开始运输", "已到达卸货地","","卸货中"};
    private int payRefund;
    /**
     * Boxed flag set from whether the response's car-direction photo URL is empty; while it is
     * true, statuses 4 to 7 keep the vehicle photo block hidden.
     */
    private Boolean directionUrlMissing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_order_details;
    }

    /**
     * Reads orderNo and messageId from the intent extras; with no extras orderNo stays null and
     * that null is still passed to loadOrderDetails.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            messageId = bundle.getString("messageId");
        }
        presenter.loadOrderDetails(orderNo);
    }

    /**
     * Applies a white status bar with dark icons, sets the title, sizes the banner, hides the
     * sections that are shown only when data arrives, and reads the cached location values from
     * SpUtil.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);//返回
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText(getString(R.string.order_details_title));
        int screenWidth = DensityUtils.getScreenWidth(this);
        // The banner keeps a fixed aspect ratio of 0.365 of the screen width; on a 1080 px wide
        // screen the height is (int) 394.2, which is 394 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.365));
        banner.setLayoutParams(params);
        banner.setBackgroundResource(R.drawable.bg_order_update_banner);
        // Runs before any order data is shown, so the default hidden states and strike-through
        // paints are already set when showOrderDetails runs.
        init();
        longitude = SpUtil.getString("applon");
        latitude = SpUtil.getString("applat");
        adCode = SpUtil.getString("appadcode");
        address = SpUtil.getString("appaddress");

    }

    /**
     * Hides the sender, receiver-name, receiver-phone and unloader rows and leaves the truck
     * status view invisible but still taking space. It also paints every *_old value view with a
     * strike-through.
     */
    private void init() {
        ll_fa.setVisibility(View.GONE);
        tv_shipment_deliver_goods_name.setVisibility(View.GONE);
        ll_call_shipments_phone.setVisibility(View.GONE);
        ll_unload_name.setVisibility(View.GONE);
        tv_trucks_status.setVisibility(View.INVISIBLE);
        tv_shipment_title_name.setText("卸货");
        // setFlags replaces the whole set of paint flags, so anti-aliasing is passed in together
        // with the strike-through to keep it on.
        tv_payment_man_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间横线
        tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_oil_card_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_receipt_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间横线
        tv_freight_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_pay_type_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_invoice_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Dispatches clicks on the bound views by id. Each call branch first checks that its cached
     * phone string is non-empty, because those fields stay null until showOrderDetails (or, for
     * car, loader and unloader phones, its helpers) has filled them.
     */
    @OnClick({R.id.ShowBack, R.id.tv_id, R.id.btn_no, R.id.btn_me, R.id.ll_phone,
            R.id.ll_call_shipments, R.id.ll_call_deliver_goods, R.id.ll_call_shipments_unload_phone,
            R.id.tv_trucks_site, R.id.tv_shipment_site, R.id.ll_deposit, R.id.ll_receipt_money,
            R.id.rl_driver_call})
    public void onViewClicked(View view) {
        // Clicks are acted on only when XUtil.isFastClick() returns true; otherwise the click is
        // ignored.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.toolbar_left:
                    finish();
                    break;
                // Shows a two-button confirmation; only its OK callback sends operation code 21
                // for the current orderNo and messageId.
                case R.id.btn_me://取消
                    DialogUtils.showDialogTwoButton(this, getString(R.string.content_sure_cancel), false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            presenter.handleOperationCode(orderNo, messageId, 21);
                        }
                    });
                    break;
                // Same confirmation flow as the other button, using the content_sure_order text
                // and operation code 22.
                case R.id.btn_no:
                    DialogUtils.showDialogTwoButton(this, getString(R.string.content_sure_order), false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            presenter.handleOperationCode(orderNo, messageId, 22);
                        }
                    });
                    break;
                case R.id.ll_phone:
                    if (!StringUtils.isNullOrEmpty(orderContactPhone)) {
                        callPhone(orderContactPhone);
                    }
                    break;
                case R.id.tv_id:
                    // Copies the order number shown in tv_id, which showContact set from orderNo.
                    StringUtils.copyText(this, tv_id.getText().toString());
                    break;
                case R.id.rl_driver_call://车
                    if (!StringUtils.isNullOrEmpty(carPhone)) {
                        callPhone(carPhone);
                    }
                    break;
                case R.id.ll_call_deliver_goods://发货人
                    if (!StringUtils.isNullOrEmpty(sendPhone)) {
                        callPhone(sendPhone);
                    }
                    break;
                case R.id.call_shipments://装货人
                    if (!StringUtils.isNullOrEmpty(loaderPhone)) {
                        callPhone(loaderPhone);
                    }
                    break;
                case R.id.ll_call_shipments_unload_phone://卸货人
                    if (!StringUtils.isNullOrEmpty(unloaderPhone)) {
                        callPhone(unloaderPhone);
                    }
                    break;
                // Opens the map chooser with the sender coordinates and the full sender address
                // that showAddressAndContacts built.
                case R.id.tv_trucks_site:
                    DialogUtils.toMapUtil(this, senderLatitude, senderLongitude, sendAddress);
                    break;
                case R.id.shipment_site:
                    DialogUtils.toMapUtil(this, receiveLatitude, receiveLongitude, receiveAddress);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Photo list shared by setupPhotoGrid, which fills it and hands it to the adapter, and
     * onPhotoClick, which opens the full-screen viewer on it.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Kept as a field, so it holds the last text chosen for statuses 2 to 7 until the next lookup
     * replaces it.
     */
    private String statusText = "";

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Receives the loaded order. A null response leaves the screen as it was.
     */
    @Override
    public void showOrderDetails(OrderDetailsResp data) {
        if (data != null) {
            // Fields are assigned before the show* calls because several helpers read them rather
            // than the response: showOrderStatus uses status and directionUrlMissing, showContact
            // uses orderNo, and showAddressAndContacts uses receivePhone.
            status = data.getStatus();
            orderNo = data.getOrderNo();
            orderId = data.getOrderId();
            orderItemNo = data.getOrderItemNo();
            serverPhone = data.getServerPhone();
            orderContactPhone = data.getOrderContactPhone();
            messageContent = data.getMessageContent();
            sendPhone = data.getSendPhone();
            receivePhone = data.getReceivePhone();
            receiverAddressDetail = data.getReceiverAddressDetail();
            senderAddressDetail = data.getSenderAddressDetail();
            senderLatitude = data.getSenderLatitude();
            senderLongitude = data.getSenderLongitude();
            receiveLatitude = data.getReceiveLatitude();
            receiveLongitude = data.getReceiveLongitude();
            certificateId = data.getCertificateId();
            payRefund = data.isPayRefund();
            directionUrlMissing = StringUtils.isNullString(data.getCarDirectionUrl());
            tv_mileage.setText("全程约 " + StringUtils.distanceSizeGl(data.getDistance()));
            tv_update_reason.setText(data.getReasonMsg());
            //运费
            if (data.isQuickly() == 1) {
                ll_payment_man.setVisibility(View.GONE);
                ll_freight_price.setVisibility(View.GONE);
            } else {
                ll_payment_man.setVisibility(View.VISIBLE);
                ll_freight_price.setVisibility(View.VISIBLE);
                showPayerType(data);
                showFreightPrice(data);
            }
            showOrderStatus(data);
            showInvoice(data);
            showContact(data);
            showLoadTime(data);
            showCarInfo(data);
            showAddressAndContacts(data);
            showRequirements(data);//需求
            showGoodsPhotos(data);
            showGoodsInfo(data);//商品信息
            showPayType(data);
            showTotalPrice(data);
            showOilCard(data);
            showDeposit(data);
            showReceiptAmount(data);
        }
    }

    /**
     * 显示付款人，有修改时显示原先的付款人
     */
    private void showPayerType(OrderDetailsResp data) {
        if (data.getHistoryOrder().getPayerType().isChange() == 1) {
            tv_payment_man_old.setVisibility(View.VISIBLE);
            String payer;
            switch (data.getHistoryOrder().getPayerType().getHisValue()) {
                case 1:
                    payer = getString(R.string.payer_receiver);
                    break;
                case 2:
                    payer = getString(R.string.payer_sender);
                    break;
                default:
                    payer = "";
                    break;
            }
            tv_payment_man_old.setText(payer);
            tv_payment_man.setTextColor(getColor(R.color.red_eb));
        } else {
            tv_payment_man_old.setVisibility(View.GONE);
            tv_payment_man.setTextColor(getColor(R.color.black_item));
        }
        // Only payer types 1 and 2 set the text; any other value leaves whatever tv_payment_man
        // already showed.
        switch (data.getPayerType()) {
            case 1:
                tv_payment_man.setText(getString(R.string.payer_receiver));
                break;
            case 2:
                tv_payment_man.setText(getString(R.string.payer_sender));
                break;
        }
    }

    /**
     * 显示联系人
     */
    private void showContact(OrderDetailsResp data) {
        // The real-name badge appears only when isCertification() returns 1.
        tv_is_real_name.setVisibility(data.isCertification() == 1 ? View.VISIBLE : View.GONE);
        tv_fa_name.setText(data.getOrderContactName());
        tv_id.setText(orderNo);
    }

    /**
     * 显示订单状态和一些图片信息
     * @param data
     */
    private void showOrderStatus(OrderDetailsResp data) {
        int i;
        switch (status) {
            case 1:
                ll_photo.setVisibility(View.GONE);
                tv_order_status.setText(statusTexts[0]);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                //状态4及以后且有车辆方向图时才显示车辆拍照信息
                if (status < 4 || directionUrlMissing) {
                    ll_photo.setVisibility(View.GONE);
                } else {
                    ll_photo.setVisibility(View.VISIBLE);
                    setupPhotoGrid(data);
                }

                // Picks statusTexts[status - 1] for statuses 2 to 7; for example status 4 stops at
                // i = 4 and picks index 3, "装货完成".
                for (i = 1; i <= stepTexts.length; i++) {
                    if (status == i) {
                        statusText = statusTexts[i - 1];
                    }
                }
                tv_order_status.setText(statusText);
                break;
            case 8:
                // Completed orders always show the photo grid, without the direction-photo check
                // used for statuses 4 to 7.
                ll_photo.setVisibility(View.VISIBLE);
                tv_order_status.setText(statusTexts[7]);
                setupPhotoGrid(data);
                break;
            case 9:
                ll_photo.setVisibility(View.GONE);
                tv_order_status.setText(statusTexts[8]);
                break;
        }
    }

    /**
     * 显示车辆信息
     */
    private void showCarInfo(OrderDetailsResp data) {
        if (data.getCertificateId() != 0 && data.getCarInfo() != null) {
            ll_order_info.setVisibility(View.VISIBLE);
            carPhone = data.getCarInfo().getPhone();
            tv_license_plate.setText("承运车辆 ： " + data.getCarInfo().getPlateNumber());
            tv_driver_name.setText(data.getCarInfo().getUserName());
            // The car type row is hidden only when both type name and length are empty, but only
            // the type name is written into it.
            if (StringUtils.isNullString(data.getCarInfo().getCarTypeName()) && StringUtils.isNullString(data.getCarInfo().getCarLength())) {
                ll_car_type.setVisibility(View.GONE);
            } else {
                ll_car_type.setVisibility(View.VISIBLE);
                tv_car_type.setText(data.getCarInfo().getCarTypeName());
            }
        } else {
            ll_order_info.setVisibility(View.GONE);
        }
    }

    /**
     * 显示重量 长 宽 高
     * @param data
     */
    private void showGoodsInfo(OrderDetailsResp data) {
        String info = DriverUtils.getGoodsInfo(
                data.getGoodsWeight(),
                data.getGoodsInfoVo().getLength(),
                data.getGoodsInfoVo().getWidth(),
                data.getGoodsInfoVo().getHigh());

        if (!StringUtils.isNullString(data.getGoodsName()) && !StringUtils.isNullString(info)) {
            info = data.getGoodsName() + " | " + info;
        } else if (!StringUtils.isNullString(data.getGoodsName()) && StringUtils.isNullString(info)) {
            info = data.getGoodsName();
        }
        if (!StringUtils.isNullString(info)) {
            ll_vehicle_info.setVisibility(View.VISIBLE);
            tv_vehicle_info.setText(info);
        } else {
            ll_vehicle_info.setVisibility(View.GONE);
        }
    }

    /**
     * 显示货物的图片
     * @param data
     */
    private void showGoodsPhotos(OrderDetailsResp data) {
        // Calls size() on the list directly, so the response must carry a list, even an empty one.
        // The goods photo row then appears only if it has at least one URL.
        if (data.getPhotosUrl().size() > 0) {
            ll_goods_photo.setVisibility(View.VISIBLE);
            photoViews = new ImageView[]{iv_photo_1, iv_photo_2, iv_photo_3};
            // Both DriverUtils calls receive the same three ImageViews and URL list, so the image
            // loaded into each view and the click that opens it stay in step.
            DriverUtils.setImageGoodsPic(UpdateOrderDetailsActivity.this, data.getPhotosUrl(), photoViews);
            DriverUtils.setImageViewOnClick(UpdateOrderDetailsActivity.this, photoViews, data.getPhotosUrl());
        } else {
            ll_goods_photo.setVisibility(View.GONE);
        }
    }

    /**
     * 收 发详细地址和姓名
     */
    private void showAddressAndContacts(OrderDetailsResp data) {
        sendAddress = data.getSendProvince() + data.getSendCity() + data.getSendArea() + data.getSenderAddressDetail();
        receiveAddress = data.getReceiveProvince() + data.getReceiveCity() + data.getReceiveArea() + data.getReceiverAddressDetail();
        // Html.fromHtml renders the appended "地图" label in the given blue after the address text.
        tv_trucks_site.setText(Html.fromHtml(sendAddress + " |  <font color=\"#0F30B9\"> 地图</font>"));
        tv_shipment_site.setText(Html.fromHtml(receiveAddress + " |  <font color=\"#0F30B9\"> 地图</font>"));

        if (!StringUtils.isNullString(data.getReceiveName())) {
            tv_shipment_deliver_goods_name.setText("收货人：" + data.getReceiveName());
            tv_shipment_deliver_goods_name.setVisibility(View.VISIBLE);
        } else {
            tv_shipment_deliver_goods_name.setVisibility(View.GONE);
        }
        // The sender block is hidden only when both name and phone are empty; otherwise the name
        // line and the call button each follow their own field.
        if (StringUtils.isNullString(data.getSendName()) && StringUtils.isNullString(data.getSendPhone())) {
            ll_fa.setVisibility(View.GONE);
        } else {
            ll_fa.setVisibility(View.VISIBLE);
            ll_call_deliver_goods.setVisibility(StringUtils.isNullString(data.getSendPhone()) ? View.GONE : View.VISIBLE);
            if (StringUtils.isNullString(data.getSendName())) {
                tv_deliver_goods_name.setVisibility(View.GONE);
            } else {
                tv_deliver_goods_name.setVisibility(View.VISIBLE);
                tv_deliver_goods_name.setText("发货人：" + data.getSendName());
            }
        }
        // Reads the receivePhone field, so it depends on showOrderDetails having assigned it
        // before this method runs.
        if (!StringUtils.isNullString(receivePhone)) {
            ll_call_shipments_phone.setVisibility(View.VISIBLE);//收货人电话
        } else {
            ll_call_shipments_phone.setVisibility(View.GONE);
        }
        // Only the first entry of the loader list is used, for both name and phone; a null or
        // empty list hides both rows.
        if (data.getLoaderInfoModel() != null && data.getLoaderInfoModel().size() > 0) {
            loaderPhone = data.getLoaderInfoModel().get(0).getPhone();//装货人电话
            String name = data.getLoaderInfoModel().get(0).getUserName();
            if (!StringUtils.isNullString(name)) {
                ll_shipment_name.setVisibility(View.VISIBLE);
                tv_shipment_name.setText("装货人：" + name);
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
        // Same rule as for loaders: only the first unloader entry is read, and a missing list
        // hides the name and call rows.
        if (data.getUnLoaderInfoModel() != null && data.getUnLoaderInfoModel().size() > 0) {
            unloaderPhone = data.getUnLoaderInfoModel().get(0).getPhone();//卸货人电话
            String unload_name = data.getUnLoaderInfoModel().get(0).getUserName();
            if (!StringUtils.isNullString(unload_name)) {
                ll_unload_name.setVisibility(View.VISIBLE);
                tv_unload_name.setText("卸货人：" + unload_name);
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
     * 需求和备注
     */
    private void showRequirements(OrderDetailsResp data) {
        if (!StringUtils.isNullString(data.getVehicleRequirements())) {//用车需求
            tv_vehicle_require.setText(data.getVehicleRequirements());
            ll_vehicle_require.setVisibility(View.VISIBLE);
        } else {
            ll_vehicle_require.setVisibility(View.GONE);
        }

        if (StringUtils.isNullOrEmpty(data.getAdditionalRequirement())) {//其他需求
            ll_requirements.setVisibility(View.GONE);
        } else {
            ll_requirements.setVisibility(View.VISIBLE);
            tv_requirements.setText(data.getAdditionalRequirement());
        }

        if (StringUtils.isNullString(data.getRemark())) {//备注
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getRemark());
        }
        // Joins the load/unload requirement list and the protection requirement list with " | ";
        // the service row is shown only when the joined text is non-empty.
        String money = "";
        // Both lists are read with size() directly, so the response must carry them even when
        // empty.
        if (data.getLoadUnloadRequireList().size() > 0) {
            money = StringUtils.List2Strs2(data.getLoadUnloadRequireList());//装卸车需求
        }

        if (data.getPreventionRequireList().size() > 0) {
            money = money + " | " + StringUtils.List2Strs2(data.getPreventionRequireList());//防护需求
        }
        if (StringUtils.isNullString(money)) {
            ll_service_requirements.setVisibility(View.GONE);
        } else {
            ll_service_requirements.setVisibility(View.VISIBLE);
            tv_service_requirements.setText(money);
        }
    }

    /**
     * 显示装车时间，状态5到8且有希望送达时间时显示希望送达时间
     */
    private void showLoadTime(OrderDetailsResp data) {
        tv_loading_unloading_times.setText(data.getLoadTimes());
        // For statuses 5 to 8 a planned arrival time, when present, replaces the planned load date
        // and time; every other status shows the planned load date and time.
        if (data.getStatus() >= 5 && data.getStatus() <= 8) {
            if (StringUtils.isNullString(data.getPlanArriveTime())) {
                tv_load_name.setText("装车:");
                tv_time.setText(data.getPlanLoadDate() + " " + data.getPlanLoadTime());
            } else {
                tv_time.setText(data.getPlanArriveTime());
                tv_load_name.setText("希望送达:");
            }
        } else {
            tv_load_name.setText("装车:");
            tv_time.setText(data.getPlanLoadDate() + " " + data.getPlanLoadTime());
        }
    }

    /**
     * 显示总价和修改后的原先总价
     */
    private void showTotalPrice(OrderDetailsResp data) {
        // The current total is a numeric string; StringUtils.unitConversionF2Y formats it and the
        // money_hb string is appended.
        String v = data.getTotalPrice();
        if (data.getHistoryOrder().getTotalPrice().isChange() == 1) {
            ll_price.setVisibility(View.VISIBLE);
            tv_money_old.setVisibility(View.VISIBLE);
            if (data.getHistoryOrder().getTotalPrice().isCheck() == 1) {
                tv_money_old.setText(StringUtils.unitConversionF2Y(data.getHistoryOrder().getTotalPrice().getHisValue()) + getResources().getString(R.string.money_hb));
            } else {
                tv_money_old.setText("未报价");
            }
            if (data.getNowOrder().isHasTotalPrice() == 1) {
                tv_money.setText("  " + StringUtils.unitConversionF2Y(v) + getResources().getString(R.string.money_hb));
            } else {
                tv_money.setText("未报价");
            }
            tv_money.setTextColor(getColor(R.color.red_eb));
        } else {
            tv_money_old.setVisibility(View.GONE);
            if (data.getNowOrder().isHasTotalPrice() == 1) {
                // With no change, the row appears only if a current price is flagged and its
                // string parses to a non-zero long; "0" hides it.
                if (!StringUtils.isNullString(v) && Long.parseLong(v) != 0) {
                    ll_price.setVisibility(View.VISIBLE);
                    tv_money.setTextColor(getColor(R.color.black_item));
                    tv_money.setText("  " + StringUtils.unitConversionF2Y(v) + getResources().getString(R.string.money_hb));
                } else {
                    ll_price.setVisibility(View.GONE);
                }
            } else {
                ll_price.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 显示用户是否支付回单服务请求单图片
     */
    private void showReceiptAmount(OrderDetailsResp data) {
        if (data.isReceipt() == 1) {//跟随最新情况
            ll_receipt_photo.setVisibility(View.VISIBLE);
        } else {
            ll_receipt_photo.setVisibility(View.GONE);
        }
        // When the receipt amount changed, the earlier value goes into the struck-through view.
        // The current amount is prefixed with two spaces so it stands apart from it.
        if (data.getHistoryOrder().getReceiptAmount().isChange() == 1) {
            long v = data.getHistoryOrder().getReceiptAmount().getHisValue();
            tv_receipt_money_old.setVisibility(View.VISIBLE);
            tv_receipt_money_old.setText(StringUtils.unitConversionF2Y(v) + getResources().getString(R.string.money_hb));
            tv_receipt_money.setText("  " + StringUtils.unitConversionF2Y(data.getReceiptAmount()) + getResources().getString(R.string.money_hb));
        } else {
            // With no change, a null or non-positive receipt amount hides the row; otherwise it is
            // shown in black_item.
            if (data.getReceiptAmount() == null || data.getReceiptAmount() <= 0) {
                ll_receipt_money.setVisibility(View.GONE);
            } else {
                ll_receipt_money.setVisibility(View.VISIBLE);
                tv_receipt_money.setText(StringUtils.unitConversionF2Y(data.getReceiptAmount()) + getResources().getString(R.string.money_hb));
                tv_receipt_money.setTextColor(getColor(R.color.black_item));
            }
        }
    }

    /**
     * 显示油卡
     */
    private void showOilCard(OrderDetailsResp data) {
        if (data.getHistoryOrder().getOilCardAmount().isChange() == 1) {
            ll_oil.setVisibility(View.VISIBLE);
            tv_oil_card_old.setVisibility(View.VISIBLE);
            Long v = data.getHistoryOrder().getOilCardAmount().getHisValue();
            String oilStr = data.getHistoryOrder().getOilCardAmount().isCheck() == 1 ?
                    (v == null || v == 0 ? "运费含油卡" :
                            StringUtils.unitConversionF2Y(v) + getResources().getString(R.string.money_hb)) : "不需要油卡";
            tv_oil_card_old.setText(oilStr);
            String oilStr2 = data.getOilCardAmount() == null || data.getOilCardAmount() == 0 ? "运费含油卡" :
                    "  " + StringUtils.unitConversionF2Y(data.getOilCardAmount()) + getResources().getString(R.string.money_hb);
            tv_oil_card.setText(oilStr2);
            tv_oil_card.setTextColor(getColor(R.color.red_eb));
        } else {
            tv_oil_card_old.setVisibility(View.GONE);
            // With no change, the oil row appears only when the current order flags an oil-card
            // amount.
            if (data.getNowOrder().isHasOilCardAmount() == 1) {
                ll_oil.setVisibility(View.VISIBLE);
                String oilStr = data.getOilCardAmount() == null || data.getOilCardAmount() == 0 ? "运费含油卡" :
                        StringUtils.unitConversionF2Y(data.getOilCardAmount()) + getResources().getString(R.string.money_hb);
                tv_oil_card.setText(oilStr);
                tv_oil_card.setTextColor(getColor(R.color.black_item));
            } else {
                ll_oil.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示定金
     */
    private void showDeposit(OrderDetailsResp data) {
        //角色为5时不显示定金
        if (SpUtil.getString("role").equals("5")) {
            ll_deposit.setVisibility(View.GONE);
        } else {
            long amount = data.getAmount();
            String types = "";
            switch (data.isRefundDeposit()) {//是否退还保证金
                case 0:
                    types = "(退还)";
                    break;
                case 1:
                    types = "(不退还)";
                    break;
                case 2:
                    types = "(已退还)";
                    break;
            }
            // When the deposit changed, the earlier side shows the earlier amount with its own
            // refund label, or "未交定金" if unset. The current side shows the amount or "无需定金", in
            // red.
            if (data.getHistoryOrder().getAmount().isChange() == 1) {
                String types1 = "";
                if (data.getHistoryOrder().getAmount().isCheck() == 1) {
                    switch (data.getHistoryOrder().getAmount().isRefundDepositOld()) {//是否退还保证金
                        case 0:
                            types1 = "(退还)";
                            break;
                        case 1:
                            types1 = "(不退还)";
                            break;
                        case 2:
                            types1 = "(已退还)";
                            break;
                    }
                    tv_deposit_old.setText(StringUtils.unitConversionF2Y(data.getHistoryOrder().getAmount().getHisValue()) + "元 " + types1);
                } else {
                    tv_deposit_old.setText("未交定金");
                }
                if (data.getNowOrder().isHasAmount() == 1) {
                    tv_deposit.setText("  " + StringUtils.unitConversionF2Y(amount) + "元 " + types);
                } else {
                    tv_deposit.setText("无需定金");
                }
                tv_deposit.setTextColor(getColor(R.color.red_eb));
            } else {
                // With no change, a zero amount hides the row and only a positive amount writes
                // the text.
                ll_deposit.setVisibility(amount == 0 ? View.GONE : View.VISIBLE);
                if (amount > 0) {
                    tv_deposit.setText("  " + StringUtils.unitConversionF2Y(amount) + "元 " + types);
                }
                tv_deposit.setTextColor(getColor(R.color.black_item));
            }
        }
    }

    /**
     * 显示付款方式，快运不显示
     */
    private void showPayType(OrderDetailsResp data) {
        if (data.isQuickly() == 1) {
            ll_pay_type.setVisibility(View.GONE);
        } else {
            ll_pay_type.setVisibility(View.VISIBLE);
            if (data.getHistoryOrder().getPayerWay().isChange() == 1) {
                tv_pay_type_old.setVisibility(View.VISIBLE);
                String pay;
                if (data.getHistoryOrder().getPayerWay().isCheck() == 1) {
                    switch (data.getHistoryOrder().getPayerWay().getHisValue()) {//付款方式
                        case 1:
                            pay = "线上付款";
                            break;
                        case 2:
                            pay = "线下付款";
                            break;
                        default:
                            pay = "";
                            break;
                    }
                } else {
                    pay = "未选择";
                }
                tv_pay_type_old.setText(pay);
                tv_pay_type.setTextColor(getColor(R.color.red_eb));
            } else {
                tv_pay_type_old.setVisibility(View.GONE);
                tv_pay_type.setTextColor(getColor(R.color.black_item));
            }
            String pay;
            // Unlike the earlier value, any current code other than 1 or 2 shows "未选择".
            switch (data.getPayerWay()) {
                case 1:
                    pay = "线上付款";
                    break;
                case 2:
                    pay = "线下付款";
                    break;
                default:
                    pay = "未选择";
                    break;
            }
            tv_pay_type.setText(pay);
        }
    }

    /**
     * Builds the grid list in a fixed order: car-direction photo, crane-direction photo, then any
     * other photos. The viewer positions follow that order.
     */
    private void setupPhotoGrid(OrderDetailsResp data) {
        // Cleared first because status 8 and the status 4 to 7 path each call this method, and a
        // later call would otherwise append to the old list.
        photoUrls.clear();
        photoUrls.add(data.getCarDirectionUrl());//车方向
        photoUrls.add(data.getHangDirectionUrl());//吊车方向
        if (data.getOtherUrls() != null && data.getOtherUrls().size() > 0) {
            photoUrls.addAll(data.getOtherUrls());
        }
        // A two-column grid with a fresh adapter on each call; the adapter receives the same
        // photoUrls instance that onPhotoClick passes to the viewer.
        rvImage.setLayoutManager(new GridLayoutManager(this, 2));
        imageAdapter = new ImageAdapter(this, photoUrls);
        imageAdapter.setOnItemClickListener((view, position) -> onPhotoClick(view, position));
        rvImage.setAdapter(imageAdapter);
        tv_locaddress.setText("拍照位置：" + data.getCurrentPosition());
    }

    /**
     * Opens the picture viewer on the whole photo list at the tapped position, so swiping moves
     * through the grid's photos in grid order.
     */
    private void onPhotoClick(View view, final int position) {
        ShowPicListActivity.openActivity(this, photoUrls, position, false);
    }

    /**
     * The invoice row with its earlier value is shown when either the need-invoice flag or the
     * invoice source changed. The earlier text adds the source only if both earlier entries were
     * set.
     */
    private void showInvoice(OrderDetailsResp data) {
        if (data.getHistoryOrder().getHaveInvoice().isChange() == 1
                || data.getHistoryOrder().getInvoiceSource().isChange() == 1) {//发票
            ll_invoice.setVisibility(View.VISIBLE);
            tv_invoice_old.setVisibility(View.VISIBLE);
            String invoicestr = "";
            if (data.getHistoryOrder().getHaveInvoice().isCheck() == 1) {
                invoicestr = "需要发票";
                if (data.getHistoryOrder().getInvoiceSource().isCheck() == 1) {
                    switch (data.getHistoryOrder().getInvoiceSource().getHisValue()) {
                        case 1:
                            invoicestr = "需要发票" + " ( 由平台开具发票 )";
                            break;
                        case 2:
                            invoicestr = "需要发票" + " ( 由车方开具发票 )";
                            break;
                    }
                }
            } else {
                invoicestr = "不需要发票";
            }
            tv_invoice_old.setText(invoicestr);

            // Sources 1 and 2 map to platform and vehicle side; any other source leaves empty
            // parentheses in the "需要发票" text.
            if (data.getHaveInvoice() == 1) {//是否需要发票   1.需要
                String text = "";
                switch (data.getInvoiceSource()) {//发票来源   1.平台    2.车方
                    case 1:
                        text = "由平台开具发票";
                        break;
                    case 2:
                        text = "由车方开具发票";
                        break;
                }
                tv_invoice.setText("需要发票" + " ( " + text + " )");
            } else {
                tv_invoice.setText("不需要发票");
            }
        } else {
            // With no change, the invoice row and old view are hidden. tv_invoice text is written
            // only when an invoice is needed.
            ll_invoice.setVisibility(View.GONE);
            tv_invoice_old.setVisibility(View.GONE);

            if (data.getHaveInvoice() == 1) {//是否需要发票   1.需要
                String text = "";
                switch (data.getInvoiceSource()) {//发票来源   1.平台    2.车方
                    case 1:
                        text = "由平台开具发票";
                        break;
                    case 2:
                        text = "由车方开具发票";
                        break;
                }
                tv_invoice.setText("需要发票" + " ( " + text + " )");
            }
        }
    }

    /**
     * When freight changed, the earlier value is shown with a literal "元 " suffix and the current
     * value with the money_hb string, in red.
     */
    private void showFreightPrice(OrderDetailsResp data) {
        if (data.getHistoryOrder().getNetFreight().isChange() == 1) {//运费
            ll_freight_price.setVisibility(View.VISIBLE);
            tv_freight_price_old.setVisibility(View.VISIBLE);
            tv_freight_price_old.setText(StringUtils.unitConversionF2Y(data.getHistoryOrder().getNetFreight().getHisValue()) + "元 ");
            tv_freight_price.setText("  " + StringUtils.unitConversionF2Y(data.getNetFreight()) + getResources().getString(R.string.money_hb));
            tv_freight_price.setTextColor(getColor(R.color.red_eb));
        } else {
            // With no change, a null or zero net freight hides the row, but the text is still
            // written from the same value.
            ll_freight_price.setVisibility(data.getNetFreight() == null || data.getNetFreight() == 0 ? View.GONE : View.VISIBLE);
            tv_freight_price.setText("  " + StringUtils.unitConversionF2Y(data.getNetFreight()) + getResources().getString(R.string.money_hb));
            tv_freight_price.setTextColor(getColor(R.color.black_item));
        }
    }

    /**
     * Nothing is dialed until the user confirms the dialog. On OK the presenter first gets
     * orderId, the number and the current status, and then DriverUtils places the call.
     */
    public void callPhone(String phoneNumber) {
        //打电话先弹窗确认拨打电话
        DialogUtils.showCallPhoneDialog(this, phoneNumber, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.requestOrderAction(orderId, phoneNumber, UpdateOrderDetailsActivity.this.status);
                DriverUtils.callPhone(UpdateOrderDetailsActivity.this, phoneNumber);
            }
        });
    }

    /**
     * The presenter is built with this activity, which implements OrderView.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


}
