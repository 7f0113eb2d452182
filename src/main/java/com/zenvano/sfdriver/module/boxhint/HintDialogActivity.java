/*
 * Shows a full-screen result or prompt page whose content depends on the string extra "flag".
 * initView reveals one of five panels (chooserole, roleok, payok, orderok, passwordok) and sets
 * its texts. For flags 4 and 7 it also reads orderNo and asks BoxHintPresenter to load order
 * details or to check audit status. The presenter reports back through the DataView callbacks
 * showVerifyResult, showCount and setData, which relabel tv_updateold or open the face
 * verification, certificate upload or carrier screens. onViewClicked handles the buttons, choosing
 * a destination by flag again and sending grab requests with mode 1, 2 or 3. The hardware back key
 * is swallowed, so the user can leave this page only through these buttons.
 */
package com.zenvano.sfdriver.module.boxhint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.CarrierActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.histCarrierActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;

public class HintDialogActivity extends XBaseActivity<BoxHintPresenter> implements data.DataView {

    /**
     * Screen mode taken from the launching intent. It stays empty when the intent has no extras;
     * then no panel is revealed and the back arrow and finish button take their default branches.
     */
    String flag = "";
    @BindView(R.id.tv_updateold)
    Button tv_updateold;
    @BindView(R.id.radioall)
    RadioButton radioall;
    @BindView(R.id.radiofen)
    RadioButton radiofen;
    @BindView(R.id.chooserole)
    LinearLayout chooserole;
    @BindView(R.id.roleok)
    LinearLayout roleok;
    @BindView(R.id.payok)
    LinearLayout payok;
    @BindView(R.id.orderok)
    LinearLayout orderok;
    @BindView(R.id.iv_hihtpic)
    ImageView iv_hihtpic;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hintbody)
    TextView tv_hintbody;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_payok_title)
    TextView tv_payok_title;
    @BindView(R.id.tv_payok_body)
    TextView tv_payok_body;
    @BindView(R.id.tv_paytitle)
    TextView tv_paytitle;
    @BindView(R.id.orderhiht)
    TextView orderhiht;
    @BindView(R.id.tv_passwordfinish)
    Button tv_passwordfinish;
    @BindView(R.id.tv_updatenew)
    TextView tv_updatenew;
    @BindView(R.id.tv_updateother)
    TextView tv_updateother;
    @BindView(R.id.passwordok)
    LinearLayout passwordok;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Read from the intent only for flags 4, 7, 5, 51, 6, 8 and 13, with orderItemNo only for 5
     * and 51. For other flags both stay null, and the order buttons pass that null along.
     */
    String orderNo, orderItemNo;
    /**
     * Field default only. showVerifyResult branches on its own hintMode parameter, which hides
     * this field inside that method.
     */
    int hintMode = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hintdialog_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * {@link showVerifyResult} 人脸识别实名结果及证件信息显示
     */
    @Override
    public void showVerifyResult(int hintMode, String idName, String idNum) {
        // With mode 0 the payok panel only asks for confirmation, and its single button swaps in a
        // fresh order-details screen for orderNo.
        if (hintMode == 0) { // 已认证
            tv_payok_title.setText("因被承运方要求");
            tv_payok_body.setText("需要确认本次承运信息");
            tv_updatenew.setVisibility(View.GONE);
            tv_updateother.setVisibility(View.GONE);
            tv_updateold.setText("确认");
            tv_updateold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.finishSingleActivityByClass(OrderDetailsActivity.class);
                    ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                }
            });
        }

        // Mode 1 builds the same confirm panel as mode 0 and also shows a dialog whose OK button
        // opens FaceIDActivity with the name and ID number. This is a separate if, but modes 0 and
        // 1 can never both match.
        if (hintMode == 1) { // 未认证
            tv_payok_title.setText("因被承运方要求");
            tv_payok_body.setText("需要确认本次承运信息");
            tv_updatenew.setVisibility(View.GONE);
            tv_updateother.setVisibility(View.GONE);
            tv_updateold.setText("确认");
            tv_updateold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.finishSingleActivityByClass(OrderDetailsActivity.class);
                    ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                }
            });
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true,
                    false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            Intent intent = new Intent();
                            intent.setClass(ActivityUtil.getCurrentActivity(),
                                    FaceIDActivity.class);
                            intent.putExtra("IdName", idName);
                            intent.putExtra("IdNum", idNum);
                            intent.putExtra("authType", "0");
                            // The result comes back to onActivityResult. Order details are
                            // reopened only if the returned resultCode is 6002 and the "result"
                            // extra is true.
                            startActivityForResult(intent, 6002);
                        }
                    }
            );
        } else if (hintMode == 2) { // 缺少证件
            tv_payok_title.setText("因被承运方要求,需要确认本次承运信息");
            tv_payok_body.setText("检测到您未上传证件请上传证件");
            tv_updatenew.setVisibility(View.GONE);
            tv_updateother.setVisibility(View.GONE);
            tv_updateold.setText("上传证件");
            tv_updateold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // missingStatus is read from SpUtil when the button is clicked, not when the
                    // panel is shown, so a value saved in between still applies. Values 1 to 7
                    // open IdentificationActivity with flags 2, 3, 1, 14, 17, 15 and 16 (for
                    // example, 4 sends "14"). Any other value makes the button do nothing.
                    int missingStatus = SpUtil.getInt("missingStatus");
                    if (missingStatus == 1) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "2", "orderNO", orderNo);
                    } else if (missingStatus == 2) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "3", "orderNO", orderNo);
                    } else if (missingStatus == 3) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "1", "orderNO", orderNo);
                    } else if (missingStatus == 4) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "14", "orderNO", orderNo);
                    } else if (missingStatus == 5) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "17", "orderNO", orderNo);
                    } else if (missingStatus == 6) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "15", "orderNO", orderNo);
                    } else if (missingStatus == 7) {
                        ActivityUtil.startActivity(IdentificationActivity.class, true, "flag",
                                "16", "orderNO", orderNo);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // Colours the status bar and gives it dark icons, and fitsSystemWindows keeps the layout
        // below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.statusBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.fontColor_white));
        // getExtras returns null for an intent without extras, and flag then keeps its empty
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            LogUtil.e("tag", flag);
            // Each branch makes exactly one panel visible and sets the toolbar title. A flag not
            // listed here leaves the panels as the layout defines them.
            if ("1".equals(flag)) {
                tvTitle.setText("身份认证");
                chooserole.setVisibility(View.VISIBLE);
            } else if ("2".equals(flag)) {
                tvTitle.setText("身份认证");
                roleok.setVisibility(View.VISIBLE);
            } else if ("22".equals(flag)) {
                tvTitle.setText("修改证件");
                roleok.setVisibility(View.VISIBLE);
            } else if ("12".equals(flag)) {
                tvTitle.setText("修改证件");
                roleok.setVisibility(View.VISIBLE);
                tv_hintbody.setVisibility(View.INVISIBLE);
                tv_title.setText("提交完成");
            } else if ("3".equals(flag)) {//支付
                tvTitle.setText("支付");
                roleok.setVisibility(View.VISIBLE);
                tv_title.setText("支付失败");
                tv_finish.setText("我知道了");
                // The failure text is whatever the caller put in the "str" extra.
                tv_hintbody.setText(getIntent().getStringExtra("str"));
                iv_hihtpic.setBackgroundResource(R.mipmap.paymentsucc);
            } else if ("4".equals(flag)) {//支付
                tvTitle.setText("支付");
                payok.setVisibility(View.VISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
                // orderNo is read before this call because the presenter's callbacks (setData,
                // showCount, showVerifyResult) send the field on.
                presenter.loadOrderDetails(orderNo);
                // Underlines the two secondary text links. In onViewClicked they trigger grab
                // modes 2 and 3.
                tv_updatenew.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_updatenew.getPaint().setAntiAlias(true);
                tv_updateother.setVisibility(View.VISIBLE);
                tv_updateother.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_updateother.getPaint().setAntiAlias(true);
            } else if ("7".equals(flag)) {
                tvTitle.setText("");
                payok.setVisibility(View.VISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
                tv_paytitle.setText("接单成功");
                // Flag 7 asks for the audit status instead of order details. orderNo is set first
                // because the verification and count callbacks forward it.
                presenter.checkAuditStatus(true);
                tv_updatenew.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_updatenew.getPaint().setAntiAlias(true);
                tv_updateother.setVisibility(View.VISIBLE);
                tv_updateother.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_updateother.getPaint().setAntiAlias(true);
            } else if ("5".equals(flag)) {
                tvTitle.setText("上传信息");
                orderok.setVisibility(View.VISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
                orderItemNo = getIntent().getStringExtra("orderItemNo");
                // Flags 5 and 51 show the same message and differ only in the toolbar title.
                orderhiht.setText("本次已确认真实承运信息/证件 即可承运订单\n您可以在订单列表内查看订单信息");
            } else if ("51".equals(flag)) {
                tvTitle.setText("信息确认");
                orderok.setVisibility(View.VISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
                orderItemNo = getIntent().getStringExtra("orderItemNo");
                orderhiht.setText("本次已确认真实承运信息/证件 即可承运订单\n您可以在订单列表内查看订单信息");
            } else if ("6".equals(flag)) {
                tvTitle.setText("上传凭证");
                orderok.setVisibility(View.VISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
                orderhiht.setText("上传凭证已完成，您可以在订单页面查看操作此订单");
            } else if ("8".equals(flag)) {
                tvTitle.setText("");
                roleok.setVisibility(View.VISIBLE);
                tv_title.setText("接单成功");
                tv_finish.setText("查看订单");
                orderNo = getIntent().getStringExtra("orderNo");
            } else if ("9".equals(flag)) {
                tvTitle.setText("设置支付密码");
                passwordok.setVisibility(View.VISIBLE);
            } else if ("10".equals(flag)) {
                tvTitle.setText("设置支付密码");
                passwordok.setVisibility(View.VISIBLE);
                tv_passwordfinish.setText("去提现");
            } else if ("11".equals(flag)) {
                tvTitle.setText("提现");
                roleok.setVisibility(View.VISIBLE);
                tv_hintbody.setText("预计1-3个工作日到账，请耐心等待");
                tv_title.setText("操作完成");
            } else if ("13".equals(flag)) {
                tvTitle.setText("");
                orderok.setVisibility(View.VISIBLE);
                // Flag 13 keeps the orderok buttons but hides the message. INVISIBLE still keeps
                // the message's space in the layout.
                orderhiht.setVisibility(View.INVISIBLE);
                orderNo = getIntent().getStringExtra("orderNo");
            }
        }

    }

    @Override
    protected BoxHintPresenter createPresenter() {
        return new BoxHintPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored.
        if (data == null) return;
        // The check is on resultCode, not requestCode. The nested check then requires the boolean
        // "result" extra to be true before order details are reopened.
        if (resultCode == 6002) { // 人脸识别请求
            if (Boolean.valueOf(data.getBooleanExtra("result", false))) {
                ActivityUtil.finishSingleActivityByClass(OrderDetailsActivity.class);
                ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo",
                        orderNo);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed on key down, so the system back key never closes this page.
        // All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ShowBack, R.id.confirm, R.id.tv_updateother, R.id.tv_passwordfinish, R.id
            .tv_finish, R.id.tv_updatenew, R.id.mainTab, R.id.orderDetails})
    public void onViewClicked(View view) {
        // Every destination below depends on flag and orderNo, both set once in initView.
        switch (view.getId()) {
            case R.id.ShowBack:
                // For flags 2, 4, 5 and 51 the top back arrow starts the main tab and then calls
                // closeAllActivity. For every other flag it just finishes this page.
                if ("2".equals(flag) || "4".equals(flag) || "5".equals(flag) || "51".equals(flag)) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                } else {
                    finish();
                }
                break;
            case R.id.tv_finish: // 完成按钮点击事件
                // Flag 8 opens order details, and flags 11, 22 and 12 just finish. Every other
                // flag, including the empty default, starts the main tab and calls
                // closeAllActivity.
                if ("8".equals(flag)) {
                    ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                    break;
                } else if ("11".equals(flag) || "22".equals(flag) || "12".equals(flag)) {
                    finish();
                    break;
                } else {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                }
                break;
            case R.id.tv_passwordfinish:
                finish();
                break;
            // Grab modes 2 and 3 send the current orderNo to the presenter, with this activity as
            // context.
            case R.id.tv_updatenew:
                presenter.grabOrder(this, 2, orderNo);
                break;
            case R.id.tv_updateother:
                presenter.grabOrder(this, 3, orderNo);
                break;
            case R.id.mainTab: // 查看首页按钮
                ActivityUtil.startActivity(MainTabActivity.class, true);
                ActivityUtil.closeAllActivity();
                break;
            case R.id.orderDetails: // 查看订单按钮
                // Finishes existing order-details and histCarrier screens, then opens order
                // details for orderNo.
                ActivityUtil.finishSingleActivityByClass(OrderDetailsActivity.class);
                ActivityUtil.finishSingleActivityByClass(histCarrierActivity.class);
                ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo",
                        orderNo);
                break;
        }
    }

    /**
     * {@link showCount} 车辆、道路运输证提示后继动作
     */
    @Override
    public void showCount(int count) {
        // Count 1 or 2 opens CarrierActivity with flag "1" or "2" and isPull "1", and count 3
        // opens histCarrierActivity. Any other count does nothing.
        if (count == 1) {
            ActivityUtil.startActivity(CarrierActivity.class, true, "flag", "1", "orderNo",
                    orderNo, "isPull", "1");
        } else if (count == 2) {
            ActivityUtil.startActivity(CarrierActivity.class, true, "flag", "2", "orderNo",
                    orderNo, "isPull", "1");
        } else if (count == 3) {
            ActivityUtil.startActivity(histCarrierActivity.class, true, "orderNo", orderNo);
        }
    }

    @Override
    public void setData(String plateNo) {
        // The plate is wrapped in quotes, so plate AB123 gives 使用已认证车辆"AB123". This listener
        // replaces any listener set by showVerifyResult, so whichever callback runs last decides
        // what tv_updateold does; here it grabs with mode 1.
        tv_updateold.setText("使用已认证车辆" + "\"" + plateNo + "\"");
        tv_updateold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.grabOrder(HintDialogActivity.this, 1, orderNo);
            }
        });
    }
}
