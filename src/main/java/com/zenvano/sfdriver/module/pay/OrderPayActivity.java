/*
 * Drives the payment page for one order. initData reads "orderNo" from the intent and asks the
 * PayPresenter for payment details. showPayDetails fills the summary and stores amount, balance
 * and hasPayPassword, which the click handler later relies on. The two checkboxes select WeChat or
 * balance: WeChat calls createPayOrder and onOrderPayResult hands the signed order to EasyPay,
 * while balance goes through a password dialog to verifyPayPassword, and submitPayCode sends the
 * password with the order to submitPayment. The other-payer button calls loadPayInfo, and
 * openPayOther opens PayOtherActivity.
 */
package com.zenvano.sfdriver.module.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.response.OrderPay;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.setting.password.PayPasswordActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.easypay.EasyPay;
import com.zenvano.sfdriver.util.easypay.callback.IPayCallback;
import com.zenvano.sfdriver.wxapi.WXPay;
import com.zenvano.sfdriver.wxapi.WXPayInfoImpli;

import contract.PayView;

public class OrderPayActivity extends XBaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_isU)
    TextView iv_isU;
    @BindView(R.id.iv_isJ)
    TextView iv_isJ;
    @BindView(R.id.iv_pay_balance)
    ImageView iv_pay_balance;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sender_province)
    TextView tv_sender_province;
    @BindView(R.id.tv_sender_city)
    TextView tv_sender_city;
    @BindView(R.id.trucks_type)
    TextView trucks_type;
    @BindView(R.id.total_distance)
    TextView total_distance;
    @BindView(R.id.receiver_province)
    TextView receiver_province;
    @BindView(R.id.receiver_city)
    TextView receiver_city;
    @BindView(R.id.service_fee)
    TextView service_fee;
    @BindView(R.id.bt_pay_go)
    Button bt_pay_go;
    @BindView(R.id.bt_pay_other)
    Button bt_pay_other;
    @BindView(R.id.tv_pay_type_balance)
    TextView tv_pay_type_balance;
    @BindView(R.id.cb_balance)
    CheckBox cb_balance;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.service_fee_ok)
    TextView service_fee_ok;
    @BindView(R.id.tv_loading_unloading_times)
    TextView tv_loading_unloading_times;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.tv_pay_balance_str)
    TextView tv_pay_balance_str;

    /**
     * Account balance from the details response, compared with amount to decide whether balance
     * payment is offered.
     */
    private long balance;
    /**
     * orderNo comes from the intent and stays null without extras; amount is the order amount as a
     * digit string and stays null until showPayDetails runs.
     */
    private String orderNo, amount;

    /**
     * Decides, once pay is pressed with balance selected, between the password entry dialog and
     * the prompt to set a password; false until showPayDetails updates it.
     */
    private boolean hasPayPassword = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderpay;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText("支付");

    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo");
        }
        // The details request is made even when no extras arrived, in which case orderNo is passed
        // as null.
        presenter.loadPayDetails(orderNo);
    }

    /**
     * Applies the balance row look in one step: pay_balance_bg is the icon drawable, color the
     * colour resource for the payment type label and color2 the one for the available-balance
     * text.
     */
    private void setBalanceStyle(int pay_balance_bg, int color, int color2) {
        iv_pay_balance.setBackgroundResource(pay_balance_bg);
        tv_pay_type_balance.setTextColor(getResources().getColor(color));
        tv_pay_balance_str.setTextColor(getResources().getColor(color2));
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "StringFormatMatches"})
    @Override
    public void showPayDetails(PayDetailsResp payDetailsInfo) {
        // amount is kept as a string and parsed with Long.parseLong at each use, here and in the
        // balance check below, so a non-numeric value throws NumberFormatException from this
        // method.
        amount = payDetailsInfo.getAmount();
        balance = payDetailsInfo.getBalance();
        hasPayPassword = payDetailsInfo.isPayPassword();
        tv_time.setText(payDetailsInfo.getPlanLoad());
        tv_sender_city.setText(payDetailsInfo.getSenderArea());
        tv_sender_province.setText(payDetailsInfo.getSenderCity());
        trucks_type.setText(payDetailsInfo.getGoodsName());
        total_distance.setText("约" + payDetailsInfo.getDistance());
        receiver_city.setText(payDetailsInfo.getReceiverArea());
        receiver_province.setText(payDetailsInfo.getReceiverCity());
        // service_fee and service_fee_ok get the same text: pay_anicon, the amount formatted by
        // StringUtils.changeF2Y, then pay_yuan.
        service_fee.setText(getResources().getString(R.string.pay_anicon) + StringUtils.changeF2Y(Long.parseLong(amount)) + getResources().getString(R.string.pay_yuan));
        service_fee_ok.setText(getResources().getString(R.string.pay_anicon) + StringUtils.changeF2Y(Long.parseLong(amount)) + getResources().getString(R.string.pay_yuan));
        // The iv_isJ label appears only when getExpedited() returns 2.
        iv_isJ.setVisibility(payDetailsInfo.getExpedited() == 2 ? View.VISIBLE : View.GONE);
        tv_loading_unloading_times.setText(payDetailsInfo.getLoadTimes());
        int actingAble = payDetailsInfo.getActingAble();
        // INVISIBLE rather than GONE keeps the other-payer button's space, so the layout does not
        // shift when it is not offered.
        if (actingAble == 1) {
            bt_pay_other.setVisibility(View.VISIBLE);
        } else {
            bt_pay_other.setVisibility(View.INVISIBLE);

        }
        // Empty goods info hides both the text and the divider line; the non-empty branch leaves
        // the line's visibility as the layout set it.
        if (StringUtils.isNullString(payDetailsInfo.getGoodsInfo())) {
            tv_goods_info.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tv_goods_info.setVisibility(View.VISIBLE);
            tv_goods_info.setText(payDetailsInfo.getGoodsInfo());
        }

        int isProprietary = payDetailsInfo.isProprietary();
        // Only the value 1 shows iv_isU; 0, 2 and 3 hide it, and any other value leaves its
        // visibility unchanged.
        switch (isProprietary) {
            case 0:
                iv_isU.setVisibility(View.GONE);
                break;
            case 1:
                iv_isU.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_isU.setVisibility(View.GONE);
                break;
            case 3:
                iv_isU.setVisibility(View.GONE);
                break;
        }

        // Equal counts as enough. With amount "3000", a balance of 3000 shows cb_balance and the
        // normal style. A balance of 2999 makes the checkbox INVISIBLE, so it cannot be tapped,
        // and switches to the shortfall text.
        if (balance >= Long.parseLong(amount)) {
            cb_balance.setVisibility(View.VISIBLE);
            setBalanceStyle(R.drawable.ye_qianbao, R.color.color_303030, R.color.color_fc8c46);
            tv_pay_balance_str.setText("可用金额: " + StringUtils.unitConversionF2Y("" + payDetailsInfo.getBalance()) + getResources().getString(R.string.pay_yuan));
        } else {
            cb_balance.setVisibility(View.INVISIBLE);
            setBalanceStyle(R.drawable.yv_qianbao, R.color.color_fc8c46, R.color.color_666666);
            tv_pay_balance_str.setText("余额不足，可用金额: " + StringUtils.unitConversionF2Y("" + payDetailsInfo.getBalance()) + getResources().getString(R.string.pay_yuan));
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void openPayOther(String str) {
        // Launches PayOtherActivity with str under "actingId" and the current orderNo under
        // "orderNo".
        ActivityUtil.startActivity(PayOtherActivity.class, false, "actingId", str, "orderNo", orderNo);
    }

    @Override
    public void onOrderPayResult(XBaseBean<OrderPay> orderPayCallBackHint) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        wxPayInfo.setTimestamp(orderPayCallBackHint.result.getTimestamp());
        wxPayInfo.setSign(orderPayCallBackHint.result.getSign());
        wxPayInfo.setPrepayId(orderPayCallBackHint.result.getPrepayId());
        wxPayInfo.setPartnerid(orderPayCallBackHint.result.getMchId());
        wxPayInfo.setAppid(orderPayCallBackHint.result.getAppId());
        wxPayInfo.setNonceStr(orderPayCallBackHint.result.getNonceStr());
        // Sign=WXPay is the fixed package value that WeChat's app payment request uses; unlike the
        // other fields it does not come from the response.
        wxPayInfo.setPackageValue("Sign=WXPay");
        EasyPay.pay(wxPay, this, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                // When StringUtils.isNull(orderNo) holds, the app goes to MainTabActivity;
                // otherwise HintDialogActivity opens with flag "4" and the order number, and this
                // screen closes.
                if (StringUtils.isNull(orderNo)) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                } else {
                    ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "4", "orderNo", orderNo);
                    finish();
                }
            }

            @Override
            public void failed(int error, String message) {
                // Failure and cancel both open HintDialogActivity with flag "3", differing only in
                // the "str" message, and neither closes this screen.
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "3", "str", "支付失败：" + message);
            }

            @Override
            public void cancel() {
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "3", "str", "您已取消付款");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ShowBack, R.id.bt_pay_go, R.id.cb_wechat, R.id.bt_pay_other, R.id.cb_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.bt_pay_go:
                // Paying needs an order number; without one only a toast is shown and neither
                // payment path starts.
                if (StringUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("无法获取支付订单信息");
                } else {
                    // The two checks are independent, but the checkbox handlers below clear one
                    // box whenever the other is checked, so normally only one path runs.
                    if (cb_wechat.isChecked()) {
                        presenter.createPayOrder(orderNo, amount);
                    }
                    if (cb_balance.isChecked()) {
                        // With a password set, the entered code goes to verifyPayPassword together
                        // with the dialog, code view and error text view. Without one, the
                        // prompt's confirm action opens PayPasswordActivity with type 5 and closes
                        // this screen.
                        if (hasPayPassword) {
                            DialogUtils.showPasswordsDialog(this, getResources().getString(R.string.pay_payPass), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                }

                                @Override
                                public void onPositive(Dialog dialog, VerificationCodeView mVCodeView, TextView tvError, String result) {
                                    presenter.verifyPayPassword(result, dialog, mVCodeView, tvError);
                                }
                            });
                        } else {
                            // This prompt takes ActivityUtil.getCurrentActivity() as its context
                            // rather than this, and only onOk is overridden.
                            DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置", false, new DialogUtils.OnDialogClickListener() {

                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    Intent intent = new Intent(OrderPayActivity.this, PayPasswordActivity.class);
                                    intent.putExtra("type", 5);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.bt_pay_other:
                if (StringUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("无法获取支付订单信息");
                } else {
                    presenter.loadPayInfo(orderNo);
                }
                break;
            case R.id.cb_wechat:
                // Checking WeChat clears the balance box and enables both buttons in orange.
                // Unchecking it disables both only if balance is also unchecked; otherwise the
                // balance-selected state is left as it is.
                if (cb_wechat.isChecked()) {
                    if (cb_balance.isChecked()) {
                        cb_balance.setChecked(false);
                    }
                    bt_pay_other.setTextColor(getResources().getColor(R.color.color_fa8c15));
                    DriverUtils.setBtnIsClicked(bt_pay_other, true, R.drawable.corners_view_orange_background_50);
                    DriverUtils.setBtnIsClicked(bt_pay_go, true, R.drawable.background_oranges_50);
                } else {
                    if (cb_balance.isChecked()) {
                    } else {
                        bt_pay_other.setTextColor(getResources().getColor(R.color.color_eeeeee));
                        DriverUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.corners_view_gray_background_50);
                        DriverUtils.setBtnIsClicked(bt_pay_go, false, R.drawable.corners_view_background_disabled_button_50);
                    }
                }
                break;
            case R.id.cb_balance:
                // Checking balance clears WeChat, greys out and disables the other-payer button
                // and enables pay, so the other-payer button is enabled only by checking WeChat.
                // Unchecking disables both buttons only when WeChat is also unchecked.
                if (cb_balance.isChecked()) {
                    if (cb_wechat.isChecked()) {
                        cb_wechat.setChecked(false);
                    }
                    bt_pay_other.setTextColor(getResources().getColor(R.color.color_eeeeee));
                    DriverUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.corners_view_gray_background_50);
                    DriverUtils.setBtnIsClicked(bt_pay_go, true, R.drawable.background_oranges_50);
                } else {

                    if (cb_wechat.isChecked()) {
                    } else {
                        bt_pay_other.setTextColor(getResources().getColor(R.color.color_eeeeee));
                        DriverUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.corners_view_gray_background_50);
                        DriverUtils.setBtnIsClicked(bt_pay_go, false, R.drawable.corners_view_background_disabled_button_50);
                    }
                }
                break;
        }
    }

    @Override
    public void submitPayCode(String paymentPassword) {
        presenter.submitPayment(orderNo, amount, paymentPassword);
    }
}
