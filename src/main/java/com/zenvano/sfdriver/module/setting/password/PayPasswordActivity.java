/*
 * Runs the pay-password flows chosen by the "type" extra. Types 1, 3, 4 and 5 send an SMS code,
 * verify the typed code, then take a new password twice and submit it with the code. Type 2 checks
 * the old password, then takes a new one twice and submits it with the old one. Two
 * VerificationCodeView inputs drive the presenter through their completion listeners, and the
 * presenter answers through the PasswordView callbacks. Those callbacks switch between the code
 * panel (ll_setting) and the password panel (ll_password_info). inputState and firstPassword carry
 * the progress between entries, and a 60-second SendCodeCountDown locks the resend label.
 */
package com.zenvano.sfdriver.module.setting.password;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import mvp.PasswordPresenter;
import mvp.PasswordView;

public class PayPasswordActivity extends XBaseActivity<PasswordPresenter> implements PasswordView {

    @BindView(R.id.tvTitle)
    TextView tv_title;

    @BindView(R.id.toolbar_left)
    RelativeLayout rl_left;
    @BindView(R.id.vcv_codemsg)
    VerificationCodeView vcv_codemsg;
    @BindView(R.id.vcv_passwords)
    VerificationCodeView vcv_passwords;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_password_info)
    LinearLayout ll_password_info;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @BindView(R.id.tv_hint_info2)
    TextView tv_hint_info2;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private String phoneNum;
    private int flowType;
    /**
     * Changed only through showPasswordHint. The set flows test only for -1, so any other value
     * there means the confirming entry.
     */
    private int inputState = -1;//-1 首次输入密码  1 第二次输入密码  2 修改密码时第三次输入     用于密码校验
    private String titleText = "";
    private String smsCode;
    private String oldPassword;
    private String firstPassword;
    private String confirmPassword;
    /**
     * Created only in startCountDown, so it stays null in flow type 2.
     */
    private SendCodeCountDown countDownTimer;

    @Override
    protected void initView() {

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tv_title.setTextColor(getResources().getColor(R.color.title_text_color));
        rl_left.setVisibility(View.VISIBLE);
        // The number comes from SpUtil, not from the intent extras.
        phoneNum = SpUtil.getString("phone");

        // The listeners are registered before the flow starts, so the first completed entry
        // already reaches one.
        setupCodeListeners();

        initByFlowType();
    }

    /**
     * 根据流程类型初始化页面
     */
    private void initByFlowType() {
        // Without extras, or with a type outside 1–5, flowType stays 0. No case matches, and the
        // title is set to the empty titleText.
        BaseBundle arguments = getIntent().getExtras();
        if (arguments != null) {
            flowType = arguments.getInt("type");
        }
        switch (flowType) {
            case 1:
            case 3:
                // Type 3 later switches to the set title in onStepSuccess, once the code has been
                // verified.
                titleText = getString(flowType == 1 ? R.string.pay_pwd_set_title : R.string.pay_pwd_forget_title);
                startCountDown();
                showSettingPage();
                break;

            // Types 4 and 5 behave like type 1. They differ only in the flag sent after success:
            // "10" for type 4 and "9" otherwise.
            case 4:
            case 5:
                titleText = getString(R.string.pay_pwd_set_title);
                startCountDown();
                showSettingPage();
                break;

            // Type 2 needs no SMS code. The old password is entered directly on the password panel
            // with inputState -1, and no countdown is started.
            case 2:
                titleText = getString(R.string.pay_pwd_modify_title);
                ll_setting.setVisibility(View.GONE);
                ll_password_info.setVisibility(View.VISIBLE);
                tv_hint_info.setVisibility(View.GONE);
                tv_hint_info2.setText(getString(R.string.pay_pwd_input_old));
                // onFocusChange is called directly to give the input focus before the keyboard is
                // opened.
                vcv_passwords.onFocusChange(vcv_passwords, true);
                XUtil.openSoftKeyboard(null);
                break;
        }
        tv_title.setText(titleText);
    }


    /**
     * 启动倒计时
     */
    private void startCountDown() {
        vcv_codemsg.onFocusChange(vcv_codemsg, true);
        XUtil.openSoftKeyboard(null);
        // Ticks about every 1000 ms for 60000 ms. onTick shows whole seconds by integer division,
        // so 59999 ms displays 59.
        countDownTimer = new SendCodeCountDown(60 * 1000, 1000);
        countDownTimer.start();
        // The timer starts before the request, so the resend label is locked right away.
        presenter.sendSmsCode(phoneNum);
    }


    /**
     * 根据流程类型处理校验通过后的页面
     */
    private void handleStepResult(int flowType) {
        // Runs after the presenter reports success. The set flows move from the code panel to
        // password entry, while type 2 moves from the old password to the first new entry with
        // inputState 1.
        switch (flowType) {
            case 1:
            case 3:
                showPasswordInputPage();
                break;
            case 2:
                showPasswordHint(getString(R.string.pay_pwd_input_new), 1);
                break;
            case 4:
            case 5:
                showPasswordInputPage();
                break;
        }
    }

    /**
     * 显示密码输入提示
     */
    private void showPasswordHint(String hint, int state) {
        // Clears the input and sets the state that the password listener reads on its next
        // completion.
        tv_hint_info2.setText(hint);
        vcv_passwords.setEmpty();
        inputState = state;
    }

    private void showSettingPage() {
        ll_setting.setVisibility(View.VISIBLE);
        ll_password_info.setVisibility(View.GONE);
        tv_phoneNum.setText(StringUtils.phoneNumProtect(phoneNum));
    }

    private void showPasswordInputPage() {
        ll_setting.setVisibility(View.GONE);
        ll_password_info.setVisibility(View.VISIBLE);
        // Leaves inputState unchanged, so the next entry is handled according to its current
        // value, which is -1 at the start or after onCodeSent.
        tv_hint_info.setText(getString(R.string.pay_pwd_account_prefix) + StringUtils.phoneNumProtect(phoneNum));
        tv_hint_info2.setText(getString(R.string.pay_pwd_input_six));
        vcv_passwords.setEmpty();
    }

    /**
     * 配置验证码和密码的监听器
     */
    private void setupCodeListeners() {
        vcv_codemsg.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Kept for setPayPassword, which sends the code together with the new password.
                smsCode = content;
                presenter.checkSmsCode(phoneNum, smsCode);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        vcv_passwords.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                switch (flowType) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        // Example for type 1: entering 123456 with state -1 stores it and sets
                        // state 1. Entering 123456 again matches and submits. Entering 654321
                        // instead shows the mismatch text and clears the input, and the state
                        // stays 1, so the next entry is compared again.
                        if (inputState == -1) {
                            firstPassword = content;
                            tv_check_info.setText("");
                            showPasswordHint(getString(R.string.pay_pwd_input_again), 1);
                        } else {
                            confirmPassword = content;
                            if (firstPassword.equals(confirmPassword)) {
                                presenter.setPayPassword(confirmPassword, phoneNum, smsCode);
                            } else {
                                tv_check_info.setText(getString(R.string.pay_pwd_mismatch));
                                vcv_passwords.setEmpty();
                            }
                        }
                        break;
                    case 2:
                        // In type 2, state -1 sends the old password for checking, and success
                        // advances to state 1 through onStepSuccess. State 1 stores the first new
                        // entry and moves to 2, and state 2 compares and submits the new password
                        // with oldPassword.
                        if (inputState == -1) {
                            oldPassword = content;
                            presenter.checkOldPayPassword(oldPassword);
                        } else if (inputState == 1) {
                            firstPassword = content;
                            tv_check_info.setText("");
                            showPasswordHint(getString(R.string.pay_pwd_input_new_again), 2);
                        } else {
                            confirmPassword = content;
                            if (firstPassword.equals(confirmPassword)) {
                                presenter.modifyPayPassword(confirmPassword, oldPassword);
                            } else {
                                tv_check_info.setText(getString(R.string.pay_pwd_mismatch));
                                vcv_passwords.setEmpty();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_time})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.toolbar_left:
                    // Flows 1 and 3 show a fixed prompt, while other types append titleText. The
                    // screen finishes only when OK is pressed.
                    DialogUtils.showDialogTwoButton(this, flowType != 1 && flowType != 3 ? "是否放弃" + titleText : "是否放弃设置支付密码", false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            ActivityUtil.getCurrentActivity().finish();
                        }
                    });
                    break;
                case R.id.tv_time:
                    // Restarts the same timer. During the countdown onTick makes tv_time
                    // unclickable, so resending is possible again after onFinish.
                    countDownTimer.start();
                    presenter.sendSmsCode(phoneNum);
                    break;
            }
        }
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled so that pending ticks do not update tv_time after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 设置验证码倒计时
     */

    class SendCodeCountDown extends CountDownTimer {

        public SendCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the resend label once the countdown ends.
            tv_time.setText(getString(R.string.pay_code_resend));
            tv_time.setClickable(true);
            tv_time.setTextColor(getResources().getColor(R.color.code_resend_enabled));
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            tv_time.setClickable(false);
            tv_time.setTextColor(getResources().getColor(R.color.text_gray_light));
            tv_time.setText((millisUntilFinished / 1000) + getString(R.string.pay_code_seconds));
        }
    }

    @Override
    public void onStepSuccess(XBaseBean xBaseBean) {
        // Moves focus to the password input and opens the keyboard before the page switches.
        vcv_passwords.onFocusChange(vcv_passwords, true);
        XUtil.openSoftKeyboard(null);
        handleStepResult(flowType);
        if (flowType == 3) {
            tv_title.setText(getResources().getString(R.string.pay_pwd_set_title));
        }
    }

    @Override
    public void onCodeSent(XBaseBean xBaseBean) {
        tv_check_info.setText("");
        // Resets to -1, so the next password entry counts as the first one.
        showPasswordHint(getString(R.string.pay_pwd_input_new), -1);

    }

    @Override
    public void onPasswordSetResult(XBaseBean xBaseBean) {
        ToastUtil.showToast(getString(R.string.pay_pwd_set_done));
        // Type 4 sends flag "10" and every other type "9" to HintDialogActivity under the key
        // "flag".
        String password_set = flowType == 4 ? "10" : "9";
        ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", password_set);

    }

    @Override
    public void onVerifyFailed(XBaseBean xBaseBean) {
        ToastUtil.showToast(getString(R.string.pay_pwd_set_done));
        ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "9");
    }

    /**
     * 错误
     */
    @Override
    public void showCheckError(String msg) {
        // The error is routed by the visible panel. On the password panel it is shown inline and
        // the password input is cleared, while on the code panel it is toasted and the code input
        // is cleared. inputState is not changed, so the user retries the same step.
        if (ll_password_info.getVisibility() == View.VISIBLE) {
            tv_check_info.setText(msg);
            vcv_passwords.setEmpty();
            vcv_passwords.onFocusChange(vcv_passwords, true);
        }
        if (ll_setting.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(msg);
            vcv_codemsg.setEmpty();
            vcv_codemsg.onFocusChange(vcv_codemsg, true);
        }
    }
}
