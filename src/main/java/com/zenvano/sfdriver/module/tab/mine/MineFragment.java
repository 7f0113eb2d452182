/*
 * Drives the driver's "mine" tab. It shows sections depending on login state and role, and asks
 * the presenter for user and wallet data. The MineView callbacks onUserInfo and onWalletInfo store
 * what comes back in fields and in SpUtil keys, then render it. Click handling reads those fields
 * and the stored "auditResult" flag to decide whether to open a screen, open a web page, or show
 * an audit-status dialog. The balance mask is kept in the "isHide" key, and both
 * toggleMoneyVisibility and onWalletInfo render amounts through updateMoneyViews.
 */
package com.zenvano.sfdriver.module.tab.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.module.bankcard.BankCardInfoActivity;
import com.zenvano.sfdriver.module.bankcard.BankCardListActivity;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.join.JoinListActivity;
import com.zenvano.sfdriver.module.login.LoginActivity;
import com.zenvano.sfdriver.module.setting.MyInfoActivity;
import com.zenvano.sfdriver.module.setting.SettingActivity;
import com.zenvano.sfdriver.module.setting.user.InvitationCodeActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadCarInfoActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import mine.MinePresenter;
import mine.MineView;

/**
 * The presenter comes from createPresenter and is reached through the inherited presenter field,
 * which all data requests use.
 */
public class MineFragment extends XBaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_sign_in1)
    ImageView iv_sign_in1;
    @BindView(R.id.iv_recommend1)
    ImageView iv_recommend1;
    @BindView(R.id.iv_readbanner)
    ImageView iv_readbanner;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_no_pay_money)
    TextView tv_no_pay_money;
    @BindView(R.id.tv_frozen_money)
    TextView tv_frozen_money;
    @BindView(R.id.tv_use_money)
    TextView tv_use_money;
    @BindView(R.id.tv_certificate)
    TextView tv_certificate;
    @BindView(R.id.tv_carinfo_type)
    TextView tv_carinfo_type;
    @BindView(R.id.iv_isHide)
    ImageView iv_isHide;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.tv_unlogin)
    TextView Gologin;
    @BindView(R.id.tv_login)
    LinearLayout linLogin;
    @BindView(R.id.tv_sign_frozen)
    TextView tv_sign_frozen;
    @BindView(R.id.tv_sign_no_pay)
    TextView tv_sign_no_pay;
    @BindView(R.id.tv_sign_use)
    TextView tv_sign_use;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @BindView(R.id.ll_jmzyt)
    LinearLayout ll_jmzyt;
    @BindView(R.id.ll_activities)
    LinearLayout ll_activities;
    @BindView(R.id.ll_activitiesother)
    LinearLayout ll_activitiesother;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;

    /**
     * These start as null and are filled by the two presenter callbacks. Each click handler for an
     * activity URL treats a null or empty URL as "no activity" and shows a toast instead of
     * opening a page.
     */
    private String nickName, phone, noPayMoney, frozenMoney, useMoney, advanceFundUrl, recommendedUrl, driverStarUrl, driverRewardUrl, userName;
    /**
     * Both default to false. A bank-card tap made before user info arrives therefore opens
     * BankCardInfoActivity rather than the card list.
     */
    private Boolean payPassword = false, uploadBankCard = false;
    /**
     * These hold the raw status codes from the server. onUserInfo sets a badge for each code 0 to
     * 3.
     */
    private int auditResult, carHangAuditResult;
    /**
     * inviteCode starts as "" so the invitation screen never gets a null extra before the first
     * user-info response.
     */
    private String inviteCode = "", missingMessage;
    /**
     * This is only updated when auditResult is 2, so any other status leaves the previous value in
     * place.
     */
    private int missingStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // When logged in, the login prompt is hidden and the profile row and invite-code entry are
        // shown.
        if (SpUtil.getBoolean("isLogin")) {
            Gologin.setVisibility(View.GONE);
            linLogin.setVisibility(View.VISIBLE);
            ll_qr_code.setVisibility(View.VISIBLE);
            // Role "5" hides the join, activity, share and money sections. The else branch does
            // not show ll_activities, because onUserInfo chooses between ll_activities and
            // ll_activitiesother.
            if (SpUtil.getString("role").equals("5")) {
                ll_jmzyt.setVisibility(View.GONE);
                ll_activities.setVisibility(View.GONE);
                ll_share.setVisibility(View.GONE);
                rl_money.setVisibility(View.GONE);
            } else {
                ll_jmzyt.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.VISIBLE);
            }
            // Only user info is requested here. Wallet data is requested in onResume.
            presenter.getUserInfo();
        } else {
            // When logged out, only the login prompt is shown. The role-dependent sections keep
            // their layout defaults.
            Gologin.setVisibility(View.VISIBLE);
            linLogin.setVisibility(View.GONE);
            ll_qr_code.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The banner and the two small images split the screen width minus 40dp. For example, a
        // 1080px screen at density 3 gives 1080 − 120 = 960 and halfWidth 480. The banner becomes
        // 480×446 (480 × 0.93 = 446.4, truncated). Each small image becomes 480×208 (480 × 0.435 =
        // 208.8, truncated).
        int contentWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 40);
        double halfWidth = contentWidth * 0.5;
        int width = (int) halfWidth;
        int height = (int) (halfWidth * 0.93);
        LinearLayout.LayoutParams layoutAcParams = new LinearLayout.LayoutParams(width, height);
        LinearLayout.LayoutParams layoutAcParams1 = new LinearLayout.LayoutParams(width, (int) (halfWidth * 0.435));
        iv_readbanner.setLayoutParams(layoutAcParams);
        iv_sign_in1.setLayoutParams(layoutAcParams1);
        iv_recommend1.setLayoutParams(layoutAcParams1);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this tab re-requests wallet and user info for logged-in users whose role
        // is not "5". Balances and audit badges then reflect changes made on the screens opened
        // from here.
        if (SpUtil.getBoolean("isLogin") && !SpUtil.getString("role").equals("5")) {
            presenter.getWalletInfo();
            presenter.getUserInfo();
        }
    }

    @OnClick({R.id.tv_unlogin, R.id.ll_myinfo, R.id.tv_phone, R.id.iv_head, R.id.tv_nickname, R.id.lin_PrivacyPolicy,
            R.id.lin_actAbout, R.id.ll_share, R.id.ll_money, R.id.ll_jmzyt, R.id.lin_isHide, R.id.iv_isHide,
            R.id.ll_qr_code, R.id.iv_readbanner, R.id.ll_certificate, R.id.ll_bank_info, R.id.ll_car_info, R.id.iv_sign_in, R.id.iv_sign_in1, R.id.iv_recommend, R.id.iv_recommend1})
    public void onViewClicked(View view) {
        // The keyboard is closed first. A tap is dropped when XUtil.isFastClick returns false,
        // which stops repeated taps from opening two screens.
        XUtil.closeSoftKeyboard();
        if (!XUtil.isFastClick()) return;//双击事件的处理
        // This is the stored pass flag, not the raw status. onUserInfo writes 1 only when the
        // audit result is 3 and 0 otherwise, and navigateIfAudited only opens its target when the
        // flag is nonzero.
        int auditResu = SpUtil.getInt("auditResult");
        switch (view.getId()) {
            // The banner passes title flag "3" to the web view, unlike the "2" used by the other
            // pages. It also tells the presenter the banner was read.
            case R.id.iv_readbanner:
                if (StringUtils.isNullString(advanceFundUrl)) {
                    ToastUtil.showToast("此活动，敬请期待");
                } else {
                    openWebview("", advanceFundUrl, "3");
                    presenter.markBannerRead();
                }
                break;
            case R.id.tv_unlogin:
                ActivityUtil.startActivity(LoginActivity.class);
                break;
            case R.id.ll_myinfo://个人信息
                navigateIfAudited(auditResu, MyInfoActivity.class);
                break;
            case R.id.tv_phone:
            case R.id.iv_head:
            case R.id.tv_nickname:
                if (SpUtil.getBoolean("isLogin")) {//设置
                    ActivityUtil.startActivity(SettingActivity.class);
                } else {
                    ActivityUtil.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_bank_info:
                navigateIfAudited(auditResu, uploadBankCard ? BankCardListActivity.class : BankCardInfoActivity.class);
                break;
            // This check uses the in-memory auditResult, not the stored flag. For status 2, the OK
            // button maps missingStatus to an IdentificationActivity flag: for example,
            // missingStatus 4 sends "14". A missingStatus outside 1 to 7 makes OK do nothing.
            // Every other audit status opens DriverInfoActivity directly.
            case R.id.ll_certificate:
                if (auditResult == 2) {
                    DialogUtils.showDialog(getActivity(), missingMessage, "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            if (missingStatus == 1) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2");
                            } else if (missingStatus == 2) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3");
                            } else if (missingStatus == 3) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1");
                            } else if (missingStatus == 4) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14");
                            } else if (missingStatus == 5) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "17");
                            } else if (missingStatus == 6) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "15");
                            } else if (missingStatus == 7) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "16");
                            }

                        }
                    });
                } else {
                    ActivityUtil.startActivity(DriverInfoActivity.class, false);
                }
                break;
            case R.id.ll_car_info://车辆信息
                navigateIfAudited(auditResu, UpLoadCarInfoActivity.class);
                break;
            case R.id.ll_jmzyt:
                navigateIfAudited(auditResu, JoinListActivity.class);
                break;
            case R.id.lin_PrivacyPolicy:
                // The legal page keeps a fixed title and URL, so it needs no null check.
                openWebview("法律说明", "https://www.app-host.example/static/PrivacyPolicy.html", "2");
                break;
            case R.id.lin_actAbout:
                ActivityUtil.startActivity(AboutActivity.class);
                break;
            case R.id.ll_share://推荐有奖
                if (StringUtils.isNullString(recommendedUrl)) {
                    ToastUtil.showToast("此活动，敬请期待");
                } else {
                    openWebview("推荐有奖", recommendedUrl, "2");
                }
                break;
            case R.id.iv_sign_in:
            case R.id.iv_sign_in1:
                if (StringUtils.isNullString(driverStarUrl)) {
                    ToastUtil.showToast("此活动，敬请期待");
                } else {
                    openWebview("在线之星", driverStarUrl, "2");
                }
                break;
            case R.id.ll_money:
                navigateIfAudited(auditResu, UsersWalletActivity.class);
                break;
            // The eye icon and its surrounding row both toggle the balance mask.
            case R.id.iv_isHide:
            case R.id.lin_isHide://余额
                toggleMoneyVisibility();
                break;
            case R.id.ll_qr_code://邀请码
                // The current invite code is handed over as the "inviteCode" extra. It is "" until
                // user info has loaded.
                ActivityUtil.startActivity(InvitationCodeActivity.class, false, "inviteCode", inviteCode);
                break;
            case R.id.iv_recommend:
            case R.id.iv_recommend1:
                if (StringUtils.isNullString(driverRewardUrl)) {
                    ToastUtil.showToast("此活动，敬请期待");
                } else {
                    openWebview("接单有奖", driverRewardUrl, "2");
                }
                break;
        }
    }


    /**
     * Passes the URL, the title and the title-mode flag to WebviewActivity under the extra keys it
     * reads. The flag values "2" and "3" are interpreted there.
     */
    private void openWebview(String title, String url, String isTitleTransparen) {
        ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", url, "title", title, "isTitleTransparen", isTitleTransparen);
    }

    /**
     * Gates the target screen on the pass flag. If the flag is nonzero the target opens at once.
     * Otherwise the raw status stored under "auditResu" picks the dialog. A status of 0 shows a
     * pending notice whose OK re-requests user info. A status of 1 shows the stored rejectContent
     * with a link to DriverInfoActivity. A status of 2 shows the missing-materials prompt. Any
     * other status, such as 3 before the flag is refreshed, shows a plain rejection notice.
     */
    private void navigateIfAudited(int auditResu, Class targetActivity) {
        if (auditResu == 0) {
            int auditResu1 = SpUtil.getInt("auditResu");
            if (auditResu1 == 0) {
                DialogUtils.showDialog(getActivity(), getString(R.string.approving), getString(R.string.Confirm), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        presenter.getUserInfo();
                    }
                });
            } else if (auditResu1 == 1) {
                DialogUtils.showDialog(getActivity(), SpUtil.getString("rejectContent"), "去上传", true, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        ActivityUtil.startActivity(DriverInfoActivity.class, false);
                    }
                });
            } else if (auditResu1 == 2) {
                DialogUtils.showDialog(getActivity(), SpUtil.getString("missingMessage"), "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        // This local shadows the field and is read from SpUtil, so this path can
                        // differ from the certificate handler, which uses the field.
                        int missingStatus = SpUtil.getInt("missingStatus");
                        if (missingStatus == 1) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2");
                        } else if (missingStatus == 2) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3");
                        } else if (missingStatus == 3) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1");
                        } else if (missingStatus == 4) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14");
                        } else if (missingStatus == 5) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "17");
                        } else if (missingStatus == 6) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "15");
                        } else if (missingStatus == 7) {
                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "16");
                        }
                    }
                });
            } else {
                // The listener is null, so this dialog only informs and triggers no follow-up
                // action.
                DialogUtils.showDialog(getActivity(), getString(R.string.approving_reject), getString(R.string.Confirm), false, null);
            }
        } else {
            ActivityUtil.startActivity(targetActivity);
        }
    }

    /**
     * If the amounts are masked, or the user is logged out, they are revealed with placeholders
     * filled in and "isHide" is cleared. Otherwise they are masked and "isHide" is set. While
     * logged out, each tap reveals the amounts and never masks them.
     */
    private void toggleMoneyVisibility() {
        if (SpUtil.getBoolean("isHide") || !SpUtil.getBoolean("isLogin")) {
            setDefaultAmounts();
            updateMoneyViews(true);
            SpUtil.setBoolean("isHide", false);
        } else {
            updateMoneyViews(false);
            SpUtil.setBoolean("isHide", true);
        }
    }

    /**
     * Only null or empty amounts are replaced with "--.--", so real values from onWalletInfo
     * survive.
     */
    private void setDefaultAmounts() {
        if (StringUtils.isNullString(noPayMoney)) noPayMoney = "--.--";
        if (StringUtils.isNullString(frozenMoney)) frozenMoney = "--.--";
        if (StringUtils.isNullString(useMoney)) useMoney = "--.--";
    }

    /**
     * true shows the amounts, their sign labels and the eye_show icon. false shows five asterisks,
     * hides the sign labels and switches to eye_hide.
     */
    private void updateMoneyViews(boolean visible) {
        tv_no_pay_money.setText(visible ? noPayMoney : "*****");
        tv_use_money.setText(visible ? useMoney : "*****");
        tv_frozen_money.setText(visible ? frozenMoney : "*****");
        tv_sign_no_pay.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_sign_use.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_sign_frozen.setVisibility(visible ? View.VISIBLE : View.GONE);
        iv_isHide.setBackgroundResource(visible ? R.drawable.eye_show : R.drawable.eye_hide);
    }

    //我的收入
    @Override
    public void onWalletInfo(XBaseBean<WalletInfoResp> result) {
        // The amounts are stored before rendering, so a later toggle reveals current values. Each
        // goes through Long.valueOf and StringUtils.changeF2Y.
        noPayMoney = StringUtils.changeF2Y(Long.valueOf(result.result.getUnPayAmount()));
        frozenMoney = StringUtils.changeF2Y(Long.valueOf(result.result.getFrozenAmount()));
        useMoney = StringUtils.changeF2Y(Long.valueOf(result.result.getCashOutAmount()));
        // The stored mask is respected. For example, if "isHide" is true, new data arrives but is
        // still shown as asterisks.
        if (!SpUtil.getBoolean("isHide") && SpUtil.getBoolean("isLogin")) {
            setDefaultAmounts();
            updateMoneyViews(true);
        } else {
            updateMoneyViews(false);
        }
    }

    //查询个人信息
    @Override
    public void onUserInfo(UserInfoResp result) {
        // The raw status is saved under "auditResu" for navigateIfAudited's dialog choice. This
        // key is separate from the "auditResult" pass flag written below.
        SpUtil.setInt("auditResu", result.getAuditResult());
        if (SpUtil.getString("role").equals("5")) {
            ll_activities.setVisibility(View.GONE);
            ll_activitiesother.setVisibility(View.GONE);
        } else {
            // A non-null advance-fund URL shows the alternative activities section and records the
            // URL. Otherwise the default section is shown, and advanceFundUrl keeps any earlier
            // value.
            if (!StringUtils.isNull(result.getDriverAdvanceFund())) {
                ll_activitiesother.setVisibility(View.VISIBLE);
                ll_activities.setVisibility(View.GONE);
                advanceFundUrl = result.getDriverAdvanceFund();
            } else {
                ll_activities.setVisibility(View.VISIBLE);
                ll_activitiesother.setVisibility(View.GONE);
            }
        }

        userName = result.getUserName();
        nickName = result.getNickName();
        driverStarUrl = result.getDriverStar();
        driverRewardUrl = result.getDriverReward();
        recommendedUrl = result.getRecommended();//推荐有奖
        phone = result.getPhone();
        inviteCode = result.getInviteCode();
        payPassword = result.isPayPassword();//是否设置了支付密码
        uploadBankCard = result.isUploadBankCard();//是否上传银行卡
        auditResult = result.getAuditResult();
        missingMessage = result.getMissingMessage();
        // missingStatus only changes for status 2. The certificate dialog reads it only in that
        // case.
        if (auditResult == 2) {
            missingStatus = result.getMissingStatus();
        }

        // Collapses the status into a pass flag. For example, status 2 stores 0, so gated taps
        // show the missing-materials dialog instead of opening their target.
        if (auditResult == 3) {
            SpUtil.setInt("auditResult", 1);
        } else {
            SpUtil.setInt("auditResult", 0);
        }

        // The phone is shown through phoneNumProtect. The display name falls back to userName when
        // the nickname is null or empty.
        tv_phone.setText(StringUtils.phoneNumProtect(phone));
        if (StringUtils.isNullString(nickName)) {
            tv_nickname.setText(userName);
        } else {
            tv_nickname.setText(nickName);
        }

        //是否实名认证
        if (result.isRealName() == 1) {
            // The real-name badge appears only when isRealName returns exactly 1.
            tv_is_real_name.setVisibility(View.VISIBLE);
        } else {
            tv_is_real_name.setVisibility(View.GONE);
        }

        //与身份认证
        switch (auditResult) {
            // Any status outside 0 to 3 leaves tv_certificate as it was last set.
            case 0://审核中
                DriverUtils.setViewBackground(getContext(), "审核中", tv_certificate, R.color.yellow_ff9500);
                break;
            case 1://审核拒绝
                DriverUtils.setViewBackground(getContext(), "审核拒绝", tv_certificate, R.color.red_ff0024);
                break;
            case 2:
                DriverUtils.setViewBackground(getContext(), "未补全", tv_certificate, R.color.yellow_ff9500);
                break;
            case 3://审核通过
                // A passed audit is shown green only when certificateState is 0. Any other value
                // shows an expired label in red.
                int certificateState = result.getCertificateState();
                DriverUtils.setViewBackground(getContext(), (certificateState == 0) ? "审核通过" : "已失效", tv_certificate, (certificateState == 0) ? R.color.yellow_0FB153 : R.color.red_ff0024);
                break;
        }

        //车辆信息
        carHangAuditResult = result.getCarHangAuditResult();
        // Each car review status from 0 to 3 gets its own string resource and colour. Any other
        // value leaves tv_carinfo_type unchanged.
        switch (carHangAuditResult) {
            case 0:
                DriverUtils.setViewBackground(getContext(), getString(R.string.approving_car), tv_carinfo_type, R.color.yellow_ff9500);
                break;
            case 1:
                DriverUtils.setViewBackground(getContext(), getString(R.string.approving_cyz), tv_carinfo_type, R.color.yellow_3CBB3A);
                break;
            case 2:
                DriverUtils.setViewBackground(getContext(), getString(R.string.approving_reject_car), tv_carinfo_type, R.color.yellow_0FB153);
                break;
            case 3:
                DriverUtils.setViewBackground(getContext(), getString(R.string.approving_cyc), tv_carinfo_type, R.color.red_ff0024);
                break;
        }
    }
}
