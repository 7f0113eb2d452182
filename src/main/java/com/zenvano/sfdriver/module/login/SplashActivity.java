package com.zenvano.sfdriver.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;

/**
 * 启动页。首次启动先弹服务协议，同意后记下（"app" 里的 "index"，BaseApplication 据此初始化需要授权的 SDK），
 * 不同意则退出、下次启动再问；之后已登录进首页，未登录进引导页。
 */
public class SplashActivity extends XBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        SharedPreferences pref = getSharedPreferences("app", MODE_PRIVATE);
        if (pref.getBoolean("index", false)) {
            goNext();
            return;
        }
        DialogUtils.showProtocolDialog(this, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                pref.edit().putBoolean("index", true).apply();
                ((BaseApplication) getApplication()).initAgreedSdks();
                goNext();
            }

            @Override
            public void onCancel(Dialog dialog, View view) {
                finish();
            }
        });
    }

    private void goNext() {
        if (SpUtil.getBoolean("isLogin")) {
            startActivity(new Intent(this, MainTabActivity.class));
        } else {
            startActivity(new Intent(this, Splash2Activity.class));
        }
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }
}
