/*
 * Screen for changing the account's phone number in two steps. Tapping the get-code button
 * validates the typed number, starts a 60-second countdown on the button and asks the presenter
 * whether the number may be used. A positive onPhoneChecked opens the SmsCodeView, whose callback
 * sends the verification-code request through verifyPhoneCode. Tapping submit sends the number and
 * typed code to the presenter, and onRegisterResult returns the new number to the caller and
 * closes the screen. The field phoneNum, refreshed on each click, is the number these later
 * callbacks use.
 */
package com.zenvano.sfdriver.module.setting.update;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.IsRegisterPhoneResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;
import com.zenvano.sfdriver.util.view.SmsCodeView;

import register.RegisterPresenter;
import register.RegisterView;

/**
 * 描述: 修改手机号
 */
public class UpdatePhoneNumActivity extends XBaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_left)
    RelativeLayout toolbar_left;
    @BindView(R.id.et_phonenum)
    ClearEditText et_phonenum; //手机号
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    SmsCodeView smsCodeView;

    private CodeCountDownTimer countDownTimer; //短信验证码倒计时
    private String originalPhoneNum; //原手机号

    /**
     * Holds the number read on the latest click; verifyPhoneCode and onRegisterResult read this
     * field rather than the input box.
     */
    private String phoneNum = "";

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller passes the current number under userPhoneNum, and the typed number is
            // compared with it before any code is requested.
            originalPhoneNum = bundle.getString("userPhoneNum");
        }
        // 60000 ms in total with a tick every 1000 ms, so the button counts down for about one
        // minute.
        countDownTimer = new CodeCountDownTimer(60000, 1000);

        smsCodeView = new SmsCodeView(UpdatePhoneNumActivity.this, (account, code) -> verifyPhoneCode(account, code));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.app_white).statusBarDarkFont(true).init();
        toolbar_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.tips_update_phone_num));
        tv_title.setTextColor(getResources().getColor(R.color.oss_black2));

        Drawable img = getResources().getDrawable(R.drawable.code_selector_pwd);
        et_phonenum.setCompoundDrawablesRight(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_number;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.rl_left, R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The keyboard is closed first, so it is hidden even when the click gate below returns
        // early.
        XUtil.closeSoftKeyboard();
        // Handling continues only when XUtil.isFastClick returns true.
        if (!XUtil.isFastClick()) {
            return;
        }
        //当前手机号
        phoneNum = et_phonenum.getText().toString().trim();

        switch (view.getId()) {
            case R.id.rl_left:
                ActivityUtil.getCurrentActivity().finish();
                break;
            case R.id.btn_get_code: //发送验证码
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(R.string.tips_phone_number));
                    return;
                }

                //如果手机号未变则提示
                if (originalPhoneNum.equalsIgnoreCase(phoneNum)) {
                    ToastUtil.showToast(phoneNum + getString(R.string.tips_phone_num_equal));
                    return;
                }

                // The countdown starts before the registration check replies, so the button stays
                // locked even if the check later rejects the number or returns null.
                countDownTimer.start();
                //判断手机号是否已注册
                presenter.checkPhoneRegistered(phoneNum);
                break;

            case R.id.btn_submit:
                String verificationCode = et_verification_code.getText().toString().trim();
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(R.string.tips_phone_number));
                    return;
                }
                if (!StringUtils.isNull(verificationCode)) {
                    presenter.submitRegister(phoneNum, verificationCode, et_verification_code);
                } else {
                    ToastUtil.showToast(getString(R.string.string_input_verifycode));
                }
                break;
        }
    }

    /**
     * Sends the request with the phoneNum field together with the two values handed over by the
     * SmsCodeView callback.
     */
    private void verifyPhoneCode(String code, String key) {
        presenter.sendVerifyCode(phoneNum, code, key);
    }

    @Override
    public void onRegisterResult(XBaseBean bean) {
        Intent intent = new Intent();
        intent.putExtra("userPhoneNum", phoneNum);
        // Result code 113, with the new number under userPhoneNum, lets the calling screen pick up
        // the change, and finish then closes this screen so the result is delivered.
        setResult(113, intent);

        finish();
    }

    @Override
    public void onPhoneChecked(IsRegisterPhoneResp bean) {
        // A null reply does nothing, and a false check result only shows a toast saying the number
        // is already registered. The SMS code view opens only when getCheckResult is true.
        if (bean != null) {
            if (bean.getCheckResult()) {
                smsCodeView.send();
            } else {
                ToastUtil.showToast("该手机号已注册过，请更换其他手机号");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so the timer no longer updates the button after the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //倒计时
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables and greys the button and shows the whole seconds left. For example,
         * 59400 ms left gives 59400 / 1000 = 59, followed by the secondTips text.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_code.setClickable(false);
            btn_get_code.setTextColor(getResources().getColor(com.megvii.meglive_sdk.R.color.gray));
            btn_get_code.setText((millisUntilFinished / 1000) + getResources().getString(R.string.secondTips));
        }

        /**
         * Restores the button's label, clickability and theme colour so a new code can be
         * requested.
         */
        @Override
        public void onFinish() {
            btn_get_code.setText(getString(R.string.getcode));
            btn_get_code.setClickable(true);
            btn_get_code.setTextColor(getResources().getColor(R.color.app_theme_red2));
        }
    }

}
