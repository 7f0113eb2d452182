/*
 * Renders the settings page from the user info that PersonalInfoPresenter loads, and routes each
 * row tap to the matching screen or action. initData requests the info. showUserInfo caches the
 * name, phone, invite code, pay-password and real-name values into fields and fills the row
 * labels. onViewClicked reads those fields together with audit values kept in SpUtil. The identity
 * and vehicle rows both branch on the stored auditResult and auditResu values and may send the
 * user to IdentificationActivity with a flag chosen from missingStatus. The phone row opens
 * UpdatePhoneNumActivity for a result, and onActivityResult stores and shows the returned number.
 */
package com.zenvano.sfdriver.module.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalderix.socket.client.ClientSocketManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.module.login.SplashActivity;
import com.zenvano.sfdriver.module.logout.LogoutActivity;
import com.zenvano.sfdriver.module.setting.password.PasswordActivity;
import com.zenvano.sfdriver.module.setting.password.PayPasswordActivity;
import com.zenvano.sfdriver.module.setting.update.UpdatePhoneNumActivity;
import com.zenvano.sfdriver.module.setting.user.InvitationCodeActivity;
import com.zenvano.sfdriver.module.setting.user.PersonalInfoActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadCarInfoActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.service.zytMqttService;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.XUtil;

import personalinfo.PersonalInfoPresenter;
import personalinfo.PersonalInfoView;

public class SettingActivity extends XBaseActivity<PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_identity_info)
    TextView tv_identity_info;
    @BindView(R.id.tv_is_password)
    TextView tv_is_password;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;

    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_identity_info)
    LinearLayout ll_identity_info;
    @BindView(R.id.ll_invitation_code_right)
    LinearLayout ll_invitation_code_right;
    @BindView(R.id.ll_phoneNum_set)
    LinearLayout ll_phoneNum_set;
    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_is_Car_hitch)
    TextView tv_is_Car_hitch;

    @BindView(R.id.ll_identity_right)
    LinearLayout ll_identity_right;

    /**
     * Last vehicle-hitch audit result from user info; only the values 0 to 3 pick a label.
     */
    private int carHangAuditStatus;
    private String userName;
    private String nickName;
    private String phone;
    /**
     * Stays false until showUserInfo replaces it with isPayPassword; it picks the set or not-set
     * label and the pay-password target screen.
     */
    private Boolean payPassword = false;
    /**
     * Empty until user info arrives; sent as the inviteCode extra to InvitationCodeActivity.
     */
    private String inviteCode = "";
    private String inviteQrCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo();
    }

    /**
     * Stays 0 until user info arrives, so before then the identity row takes the audit branch;
     * only 1 opens PersonalInfoActivity.
     */
    private int realNameStatus;

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText(getResources().getString(R.string.setting_title));
        // Seeded from SpUtil key "username" and overwritten when showUserInfo runs.
        userName = SpUtil.getString("username");
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.tv_unlogin, R.id.ll_Car_hitch,
            R.id.ll_invitation_code_right, R.id.ll_password_right, R.id.ll_identity_info,
            R.id.tv_invitation_code, R.id.tv_logout, R.id.ll_phoneNum_set})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_identity_info:  //个人信息
                    // Verified users go straight to personal info; everyone else is judged by the
                    // audit values cached in SpUtil.
                    if (realNameStatus == 1) {
                        ActivityUtil.startActivity(PersonalInfoActivity.class);
                    } else {
                        // When the stored auditResult is anything but 0, the tap does nothing.
                        if (SpUtil.getInt("auditResult") == 0) {
                            if (SpUtil.getInt("auditResu") == 2) {
                                DialogUtils.showDialog(this, SpUtil.getString("missingMessage"), "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onOk(Dialog dialog, View view) {
                                        // missingStatus picks the IdentificationActivity flag:
                                        // 1→"2", 2→"3", 3→"1", 4→"14", 5→"17", 6→"15", 7→"16". Any
                                        // other value starts no screen.
                                        int showstatus = SpUtil.getInt("missingStatus");
                                        if (showstatus == 1) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2");
                                        } else if (showstatus == 2) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3");
                                        } else if (showstatus == 3) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1");
                                        } else if (showstatus == 4) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14");
                                        } else if (showstatus == 5) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "17");
                                        } else if (showstatus == 6) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "15");
                                        } else if (showstatus == 7) {
                                            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "16");
                                        }
                                    }
                                });
                            } else {
                                // Any auditResu other than 2 shows the pending-audit dialog with a
                                // single OK button.
                                DialogUtils.showDialog(this, getString(R.string.audit_pending_dialog), getString(R.string.ok), false, null);
                            }
                        }
                    }
                    break;
                case R.id.tv_unlogin:  //退出登录
                    // The confirm dialog is shown on ActivityUtil's current activity rather than
                    // on this one.
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您确定要退出登录吗", "取 消", "确 定", false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            // The MQTT service is stopped and the socket client closed before
                            // SpUtil.removeAll wipes stored data. SplashActivity is then started,
                            // and ActivityUtil.closeAllActivity runs last.
                            zytMqttService.stopService(ActivityUtil.getCurrentActivity());
                            ClientSocketManager.getInstance().close();
                            SpUtil.removeAll();
                            ActivityUtil.startActivity(SplashActivity.class);
                            ActivityUtil.closeAllActivity();
                        }
                    });
                    break;
                case R.id.ll_invitation_code_right: //邀请码
                case R.id.tv_invitation_code: //邀请码
                    // Both the row and the code text open the same page with the cached
                    // inviteCode, which is "" until user info loads.
                    ActivityUtil.startActivity(InvitationCodeActivity.class, false, "inviteCode", inviteCode);
                    break;
                case R.id.ll_password: //支付密码
                    // An existing pay password leads to PasswordActivity; without one,
                    // PayPasswordActivity opens with type 1.
                    if (payPassword) {
                        Intent intent = new Intent(this, PasswordActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, PayPasswordActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_Car_hitch:
                    // Same audit gate as the identity row, but here a nonzero auditResult opens
                    // UpLoadCarInfoActivity. missingStatus is mapped only for 1 to 4, so 5 to 7
                    // start nothing.
                    if (SpUtil.getInt("auditResult") == 0) {
                        if (SpUtil.getInt("auditResu") == 2) {
                            DialogUtils.showDialog(this, SpUtil.getString("missingMessage"), "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    int showstatus = SpUtil.getInt("missingStatus");
                                    if (showstatus == 1) {
                                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2");
                                    } else if (showstatus == 2) {
                                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3");
                                    } else if (showstatus == 3) {
                                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1");
                                    } else if (showstatus == 4) {
                                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14");
                                    }
                                }
                            });
                        } else {
                            DialogUtils.showDialog(this, getString(R.string.audit_pending_dialog), getString(R.string.ok), false, null);
                        }
                    } else {
                        ActivityUtil.startActivity(UpLoadCarInfoActivity.class);
                    }
                    break;
                case R.id.toolbar_left:
                    finish();
                    break;
                case R.id.ll_phoneNum_set:
                    // Sends request code 113 with the current phone. The reply comes back in
                    // onActivityResult, which checks the result code 113 rather than the request
                    // code.
                    startActivityForResult(new Intent(this, UpdatePhoneNumActivity.class).putExtra("userPhoneNum", phone), 113);
                    break;
                case R.id.tv_logout:
                    // The presenter's logout request is sent and LogoutActivity opens at once,
                    // without waiting for the reply.
                    presenter.logout();
                    ActivityUtil.startActivity(LogoutActivity.class);
                    break;
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoResp resp) {
        // Every cached field is overwritten on each call, so later taps use the latest reply.
        userName = resp.getUserName();
        nickName = resp.getNickName();
        phone = resp.getPhone();
        inviteCode = resp.getInviteCode();
        inviteQrCode = resp.getInviteQrCode();
        payPassword = resp.isPayPassword();
        realNameStatus = resp.isRealName();

        // The number is displayed masked through phoneNumProtect, while the raw value stays in
        // phone for UpdatePhoneNumActivity.
        tv_phoneNum.setText(StringUtils.phoneNumProtect(phone));
        //背景
        if (StringUtils.isNullString(userName)) {
            // A missing name shows the unverified hint in grey; otherwise the name appears in dark
            // text.
            DriverUtils.setViewBackground(this, getString(R.string.identity_unverified), tv_identity_info, R.color.text_hint_gray);
        } else {
            DriverUtils.setViewBackground(this, userName, tv_identity_info, R.color.text_value_dark);
        }

        // An empty nickname shows the not-set hint in grey, the same way as the name row.
        if (StringUtils.isNullString(nickName)) {
            DriverUtils.setViewBackground(this, getString(R.string.not_set), tv_username, R.color.text_hint_gray);
        } else {
            DriverUtils.setViewBackground(this, nickName, tv_username, R.color.text_value_dark);
        }

        if (payPassword) {
            DriverUtils.setViewBackground(this, getString(R.string.already_set), tv_is_password, R.color.text_value_dark);
        } else {
            DriverUtils.setViewBackground(this, getString(R.string.not_set), tv_is_password, R.color.text_hint_gray);
        }

        // An empty invite code hides the area with INVISIBLE, which keeps its layout space, and
        // leaves tv_invitation_code untouched.
        if (StringUtils.isNullString(inviteCode)) {
            ll_invitation_code_right.setVisibility(View.INVISIBLE);
        } else {
            tv_invitation_code.setText(inviteCode);
            ll_invitation_code_right.setVisibility(View.VISIBLE);
        }

        carHangAuditStatus = resp.getCarHangAuditResult();
        // Values outside 0 to 3 leave the hitch label as it was.
        switch (carHangAuditStatus) {
            case 0:
                DriverUtils.setViewBackground(this, getString(R.string.car_hitch_status_0), tv_is_Car_hitch, R.color.text_hint_gray);
                break;
            case 1:
                DriverUtils.setViewBackground(this, getString(R.string.car_hitch_status_1), tv_is_Car_hitch, R.color.text_value_dark);
                break;
            case 2:
                DriverUtils.setViewBackground(this, getString(R.string.car_hitch_status_2), tv_is_Car_hitch, R.color.text_value_dark);
                break;
            case 3:
                DriverUtils.setViewBackground(this, getString(R.string.car_hitch_status_3), tv_is_Car_hitch, R.color.status_reject_red);
                break;
        }
    }

    /** UpdatePhoneNumActivity answers 113 with the new number once the account has moved to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 113 && data != null) {
            phone = data.getStringExtra("userPhoneNum");
            // Stored under "phone" in SpUtil so later reads see the new number, then displayed
            // masked.
            SpUtil.setString("phone", phone);
            tv_phoneNum.setText(StringUtils.phoneNumProtect(phone));
        }
    }

    /**
     * This screen uses only user info; the driver-detail and identity-file callbacks do nothing
     * here.
     */
    @Override
    public void showDriverDetail(DriverDetailBean resp) {
    }


    @Override
    public void showIdentityFiles(XBaseBean<IdentityFileImg> resp) {

    }
}
