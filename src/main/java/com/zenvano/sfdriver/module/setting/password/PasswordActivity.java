package com.zenvano.sfdriver.module.setting.password;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.XUtil;

import mvp.PasswordPresenter;

/**
 * Entry screen for pay-password actions. Both actions open PayPasswordActivity with the cached
 * phone number and a "type" extra that selects its flow.
 */
public class PasswordActivity extends XBaseActivity {

    @BindView(2131231885)
    TextView tv_title;
    @BindView(2131231863)
    RelativeLayout rl_left;
    private String phoneNum;

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(2131034457).statusBarDarkFont(true).init();
        tv_title.setText(getResources().getString(2131755442));
        tv_title.setTextColor(getResources().getColor(2131034147));
        rl_left.setVisibility(View.VISIBLE);
        // Read once here, so a phone number changed in SpUtil later is not seen until initView
        // runs again.
        phoneNum = SpUtil.getString("phone");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("requestCode======" + requestCode + "     resultCode======" + resultCode);
    }

    @OnClick({2131231863, 2131231517, 2131231455})
    public void onViewClicked(View view) {
        // Clicks are handled only when isFastClick returns true; any other click is dropped
        // without feedback.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case 2131231863:
                    // Finishes the activity ActivityUtil reports as current, not this instance
                    // directly.
                    ActivityUtil.getCurrentActivity().finish();
                    break;
                case 2131231517:
                    //修改支付密码
                    Intent intent = new Intent(this, PayPasswordActivity.class);
                    intent.putExtra("userPhoneNum", phoneNum);
                    // Type 2 makes PayPasswordActivity ask for the old password first.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case 2131231455:
                    //忘记密码
                    Intent intent2 = new Intent(this, PayPasswordActivity.class);
                    intent2.putExtra("userPhoneNum", phoneNum);
                    // Type 3 sends an SMS code first, then asks for the new password twice.
                    intent2.putExtra("type", 3);
                    startActivity(intent2);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427393;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PasswordPresenter createPresenter() {
        return null;
    }
}
