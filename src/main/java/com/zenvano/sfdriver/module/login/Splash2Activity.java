/*
 * Shows a splash screen whose title the presenter fills through loadDriverTip, and switches to
 * LoginActivity when im_outlogin is tapped. It implements LoginView only to share LoginPresenter,
 * so the other view callbacks do nothing.
 */
package com.zenvano.sfdriver.module.login;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.response.LoginTip;

public class Splash2Activity extends XBaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public void showUpdate(UpDate upDate) {

    }

    @Override
    public void resendCode() {

    }

    @Override
    public void startFaceId(String IdName,String IdNum){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        presenter.loadDriverTip(tv_title);
        findViewById(R.id.im_outlogin).setOnClickListener(v -> {
            goToLogin();
        });

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoginTip(LoginTip loginTip) {

    }

    @Override
    public void hideLoading2() {

    }

    void goToLogin()
    {
        Intent intent = new Intent( this, LoginActivity.class);
        startActivity(intent);
        // Finishing here takes this screen off the back stack, so pressing back on the login
        // screen does not return to it.
        finish();
    }
}
