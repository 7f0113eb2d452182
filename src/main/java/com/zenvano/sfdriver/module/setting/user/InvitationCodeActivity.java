/*
 * Shows the driver's invitation code and a QR code image, and lets the user copy the code or save
 * the image. The code comes from the launching intent's inviteCode extra. The image is loaded with
 * Glide from a URL made of ApiUrls.QR_CODE_URL followed by the stored token. One click handler
 * serves the back area, copying and saving.
 */
package com.zenvano.sfdriver.module.setting.user;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import api.ApiUrls;
import personalinfo.PersonalInfoPresenter;

public class InvitationCodeActivity extends XBaseActivity {


    @BindView(R.id.rl_left)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;

    private String qrCodeUrl = ""; //二维码图片
    private String inviteCode = ""; //邀请码

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // Without extras the code text is never set, and inviteCode keeps its empty initial
            // value.
            return;
        }
        //邀请码
        inviteCode = bundle.getString("inviteCode");
        tv_invitation_code.setText(inviteCode);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.app_white).statusBarDarkFont(true).init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.oss_black2));
        tvTitle.setText("我的邀请码");

        //二维码图片地址，拼接 token
        qrCodeUrl = ApiUrls.QR_CODE_URL + SpUtil.getString("token");
        Glide.with(this).load(qrCodeUrl).into(iv_qr_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        // No presenter is created, and nothing in this screen calls one.
        return null;
    }

    @OnClick({R.id.rl_left, R.id.iv_copy, R.id.tv_invitation_code, R.id.btn_save})
    public void onViewClicked(View view) {
        if (!XUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;

            case R.id.iv_copy:
            // Tapping either the copy icon or the code text copies the same code, unless
            // StringUtils.isNullString rejects it.
            case R.id.tv_invitation_code:
                if (!StringUtils.isNullString(inviteCode)) {
                    StringUtils.copyText(this, inviteCode);
                }
                break;

            case R.id.btn_save:
                // Saving needs a BitmapDrawable in the ImageView, so it cannot succeed until an
                // image has loaded there. Otherwise a toast asks the user to check the network and
                // reopen the page.
                if (!StringUtils.isNullString(qrCodeUrl) && iv_qr_code.getDrawable() instanceof BitmapDrawable) {
                    BitmapDrawable drawable = (BitmapDrawable) iv_qr_code.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    DriverUtils.saveBitmap(this, bitmap);
                } else {
                    ToastUtil.showToast("未获取到二维码图片，请您检查网络后，重新打开本页面试试");
                }
                break;
        }
    }


}
