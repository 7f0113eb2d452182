/*
 * Runs the phone-number and SMS-code login screen, handing each step to LoginPresenter and taking
 * results back through the LoginView callbacks. initData must run before any click, because the
 * get-code branch starts the SendCodeTimer it creates. initView then ties both inputs and the
 * agreement flag to LoginButtonWatcher, asks the presenter for the agreement text and login tip,
 * and starts a one-shot location whose result goes to SpUtil. A get-code click checks the phone,
 * starts the countdown and asks the presenter for face verification, while a login click passes
 * phone, code, agreement state and invite code on. When the presenter calls startFaceId, the face
 * check result decides between opening MainTabActivity and clearing stored preferences.
 */
package com.zenvano.sfdriver.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.response.LoginTip;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.view.SmsCodeView;

public class LoginActivity extends XBaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_invite)
    EditText mEt_Invite;

    @BindView(R.id.Lin_Invite)
    LinearLayout Lin_Invite;

    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_login)
    Button tv_login;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;

    @BindView(R.id.lin_tip)
    LinearLayout lin_tip;
    @BindView(R.id.tv_login_tiptitle)
    TextView tv_login_tiptitle;
    @BindView(R.id.tv_login_tipbody)
    TextView tv_login_tipbody;

    private SendCodeTimer countDownTimer;//短信验证码倒计时

    /**
     * Decides whether the login button is enabled from the phone text, the code text and the
     * agreement state; it is given agreeState again on each toggle so its check stays in step with
     * the checkbox.
     */
    LoginButtonWatcher inputWatcher;
    /**
     * Its callback hands the phone and code numbers it collects to submitLogin, and resendCode
     * asks it to send again.
     */
    SmsCodeView smsCodeView;

    /**
     * 获取验证码倒计时类
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and primary colour once the countdown ends, so
            // another code can be requested.
            tvGetCode.setText(getString(R.string.login_get_code));
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.app_color_primary));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept unclickable on every tick so no second code can be requested mid-countdown; the
            // seconds are truncated, so 45500 ms left shows "45秒后重试".
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.color_font_alpha80));
            tvGetCode.setText((millisUntilFinished / 1000) + "秒后重试");
        }
    }

    // 是否同意协议
    int agreeState = 0;// 0-未同意，1-同意
    boolean isAgreed = false;

    int loginType = 0;

    @Override
    protected void initData() {
        // 60 seconds in total with one tick per second; created once and started by each valid
        // get-code click.
        countDownTimer = new SendCodeTimer(60000, 1000);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        inputWatcher = new LoginButtonWatcher(mEtUserPhone, mEtCode, tv_login);
        // Seeds the watcher with the starting state 0 (not agreed) before any text change reaches
        // it.
        inputWatcher.setAgreeChecked(agreeState);
        mEtUserPhone.addTextChangedListener(inputWatcher);
        mEtCode.addTextChangedListener(inputWatcher);
        presenter.showAgreement(this, tv_agreement);
        // The result of this call comes back through showLoginTip.
        presenter.loadLoginTip();

        //单次定位，结果保存到本地
        try {
            // Any exception while creating or starting the client is caught with nothing done, so
            // the screen still works without a saved location.
            locationClient = new AMapLocationClient(this);

            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //返回地址信息
            mLocationOption.setNeedAddress(true);
            locationClient.setLocationListener(location -> {
                saveLocation(location);
            });
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks for a single fix, so the listener fires once and saveLocation stores it; mock
            // locations are not accepted.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setMockEnable(false);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
            locationClient.startLocation();
        } catch (Exception e) {
        }

        smsCodeView = new SmsCodeView(this, (phoneNum, codeNum) -> submitLogin(phoneNum, codeNum));
    }

    @Override
    public void showLoginTip(LoginTip loginTip) {
        // The tip panel is shown only for non-empty content; nothing here hides it again.
        if(!loginTip.content.equals("")) {
            this.lin_tip.setVisibility(View.VISIBLE);
            this.tv_login_tiptitle.setText(loginTip.title);
            this.tv_login_tipbody.setText(loginTip.content);
        }
    }

    @Override
    public void showUpdate(UpDate upDate) {
    }

    @Override
    public void resendCode() {
        smsCodeView.send();
    }

    @Override
    public void startFaceId(String IdName,String IdNum){
        // Sends the name and ID number to FaceIDActivity with authType "0"; request code 6002
        // matches the number tested in onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, FaceIDActivity.class);
        intent.putExtra("IdName", IdName);
        intent.putExtra("IdNum", IdNum);
        intent.putExtra("authType", "0");
        startActivityForResult(intent, 6002);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without result data there is nothing to read, so the screen stays as it is.
        if(data==null){
            return;
        }
        // The result code, not the request code, is compared with 6002; a true "result" extra
        // opens MainTabActivity, and false clears every stored preference through
        // SpUtil.removeAll.
        if (resultCode == 6002) {
            boolean result = data.getBooleanExtra("result", false);
            if(result){
                ActivityUtil.startActivity(MainTabActivity.class,true);
            }else{
                SpUtil.removeAll();
            }
        }
    }

    /**
     * Set only when construction in initView succeeds, which is why onDestroy checks it for null.
     */
    AMapLocationClient locationClient;

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no tick touches tvGetCode after teardown; the location
        // client is stopped and released after super.onDestroy.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * Values are stored as strings, and only when the error code is 0, so a failed fix leaves
     * earlier saved values in place.
     */
    private static void saveLocation(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            AmapLocation amapLocation = new AmapLocation();
            if (aMapLocation.getErrorCode() == 0) {
                SpUtil.setString("applat", aMapLocation.getLatitude()+"");
                SpUtil.setString("applon", aMapLocation.getLongitude()+"");
                SpUtil.setString("appaddress", aMapLocation.getAddress()+"");
                SpUtil.setString("appadcode", aMapLocation.getAdCode()+"");
            }
        }
    }

    private void submitLogin(String phoneNum,String codeNum){
        // Sends the trimmed phone field together with the phone and code numbers supplied by
        // smsCodeView.
        presenter.sendSmsCode(mEtUserPhone.getText().toString().trim(), phoneNum, codeNum);
    }

    @OnClick({R.id.tv_login, R.id.tvGetCode, R.id.tv_agreement, R.id.ll_agreement_login, R.id.iv_choose})
    public void onViewClicked(View v) {

        //隐藏键盘
        XUtil.closeSoftKeyboard();

        //防重复点击
        if (!XUtil.isFastClick()) {
            // Clicks that XUtil.isFastClick rejects end here, after the keyboard has already been
            // closed.
            return;
        }

        // Read once for every branch; trimming keeps stray spaces out of validation and requests.
        String phone = mEtUserPhone.getText().toString().trim();

        switch (v.getId()) {
            case R.id.tv_login: // 登录
                String code = mEtCode.getText().toString().trim();
                String invite = mEt_Invite.getText().toString().trim();
                // Along with the trimmed values and the current agreeState, the presenter also
                // gets the mEtCode view itself.
                presenter.loginByCode(phone,code,agreeState,invite,mEtCode);
                break;
            case R.id.tvGetCode: // 获取短信验证码
                // A null, empty or non-mobile number only shows a toast and leaves the countdown
                // unstarted.
                if (StringUtils.isNull(phone) || !StringUtils.isMobileNum(phone)) {
                    ToastUtil.showToast(getString(R.string.login_tip_enter_correct_phone));
                    return;
                }
                // The countdown starts before the presenter call, whatever that call goes on to
                // do.
                countDownTimer.start();
                presenter.checkFaceVerify(phone, Lin_Invite);
                break;
            case R.id.tv_agreement:
            case R.id.ll_agreement_login:
            case R.id.iv_choose:// 同意用户协议
                // All three views toggle between 0 and 1, updating the watcher and the checkbox
                // image together so they always agree.
                if (agreeState == 0) {
                    agreeState = 1;
                    inputWatcher.setAgreeChecked(agreeState);
                    ivChoose.setBackgroundResource(R.mipmap.choose_true_app);
                } else {
                    agreeState = 0;
                    inputWatcher.setAgreeChecked(agreeState);
                    ivChoose.setBackgroundResource(R.mipmap.choose_false_app);
                }
                break;
            default:
        }
    }

    @Override
    public void hideLoading2() {

    }
}
