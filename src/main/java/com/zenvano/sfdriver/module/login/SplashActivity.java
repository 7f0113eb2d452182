/*
 * initView chooses between the agreement dialog and the version check.
 * LoginPresenter.checkAppVersion answers through showUpdate or hideLoading2. Both paths end in
 * goNext, which picks the next screen from the login flag and closes this one. The other LoginView
 * callbacks have nothing to do on this screen.
 */
package com.zenvano.sfdriver.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.response.LoginTip;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;

import java.io.File;

import home.UpdateDialogListener;

/**
 * 启动页。首次启动先弹服务协议，同意后记下（"app" 里的 "index"，BaseApplication 据此初始化需要授权的 SDK），
 * 不同意则退出、下次启动再问；之后检查更新（有新版本弹更新框，可选更新可跳过），再已登录进首页，未登录进引导页。
 */
public class SplashActivity extends XBaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The "app" preferences file, separate from the store SpUtil reads.
        SharedPreferences pref = getSharedPreferences("app", MODE_PRIVATE);
        // Already agreed on an earlier start, so the dialog is skipped.
        if (pref.getBoolean("index", false)) {
            presenter.checkAppVersion(this);
            return;
        }
        DialogUtils.showProtocolDialog(this, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                // Stored before the SDKs start, so every later start goes straight to the version
                // check.
                pref.edit().putBoolean("index", true).apply();
                ((BaseApplication) getApplication()).initAgreedSdks();
                // SplashActivity.this because this code is inside the listener.
                presenter.checkAppVersion(SplashActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog, View view) {
                // Nothing is stored, so the agreement is asked for again on the next start.
                finish();
            }
        });
    }

    private void goNext() {
        // The "isLogin" flag in SpUtil decides between the home tabs and the guide screens.
        if (SpUtil.getBoolean("isLogin")) {
            startActivity(new Intent(this, MainTabActivity.class));
        } else {
            startActivity(new Intent(this, Splash2Activity.class));
        }
        // Finished so that Back does not return to the splash.
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showUpdate(UpDate upDate) {
        // Turns the literal two-character "\n" sequences in the server text into line breaks;
        // forceUpdate is passed on as a string.
        DialogUtils.upAPP(this, upDate.getNewVersionName(), upDate.getUpdateDescription().replace("\\n", "\n"),
                upDate.getForceUpdate() + "", new UpdateDialogListener(this, new File[1], upDate) {
                    @Override
                    public void onCancel(Dialog dialog, View view) {
                        // Only the dialog's cancel leads on from here; the update path is left to
                        // UpdateDialogListener.
                        goNext();
                    }
                });
    }

    @Override
    public void hideLoading2() {
        // The installed version is current, so the app moves on at once.
        goNext();
    }

    @Override
    public void showLoginTip(LoginTip loginTip) {
    }

    @Override
    public void resendCode() {
    }

    @Override
    public void startFaceId(String idName, String idNum) {
    }
}
