/*
 * Shows the pay-password menu and sends the user on to PayPasswordActivity. initView sets up the
 * status bar and title and reads the stored phone number. Clicks on the two menu rows start
 * PayPasswordActivity with that number and a flow type of 2 for changing the password or 3 for a
 * forgotten one, while the back control finishes the screen. The screen creates no presenter and
 * loads no data.
 */
package com.zenvano.sfdriver.module.setting.password;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.XUtil;

import mvp.PasswordPresenter;

public class PasswordActivity extends XBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tv_title;
    @BindView(R.id.toolbar_left)
    RelativeLayout rl_left;
    private String phoneNum;

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tv_title.setText(getResources().getString(R.string.pay_pwd_manage_title));
        tv_title.setTextColor(getResources().getColor(R.color.title_text_color));
        rl_left.setVisibility(View.VISIBLE);
        // The phone is read from the SpUtil key "phone" and later sent as the "userPhoneNum"
        // extra.
        phoneNum = SpUtil.getString("phone");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("requestCode======" + requestCode + "     resultCode======" + resultCode);
    }

    @OnClick({R.id.toolbar_left, R.id.ll_update_password, R.id.ll_forget_password})
    public void onViewClicked(View view) {
        // Every branch runs only when XUtil.isFastClick() returns true.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.toolbar_left:
                    // Finishes whatever activity ActivityUtil reports as current, not this
                    // instance directly.
                    ActivityUtil.getCurrentActivity().finish();
                    break;
                case R.id.ll_update_password:
                    //修改支付密码
                    Intent intent = new Intent(this, PayPasswordActivity.class);
                    intent.putExtra("userPhoneNum", phoneNum);
                    // In PayPasswordActivity, type 2 starts with entry of the old password and no
                    // SMS code.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.ll_forget_password:
                    //忘记密码
                    Intent intent2 = new Intent(this, PayPasswordActivity.class);
                    intent2.putExtra("userPhoneNum", phoneNum);
                    // Type 3 sends an SMS code first and, after it is verified, switches the title
                    // to the set-password title.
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
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected PasswordPresenter createPresenter() {
        return null;
    }
}
