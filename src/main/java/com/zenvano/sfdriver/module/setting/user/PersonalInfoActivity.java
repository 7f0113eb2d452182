/*
 * Read-only screen showing the user's identity details: name, ID card number and the front and
 * back ID card photos. initView sizes the two photo frames and asks the presenter for the data. It
 * also turns the form into a display by hiding the next button and hints and making the text
 * fields unfocusable. Photo clicks open a full-screen viewer over picList, and the window is
 * marked secure against screenshots.
 */
package com.zenvano.sfdriver.module.setting.user;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.util.DensityUtils;

import personalinfo.PersonalInfoPresenter;
import personalinfo.PersonalInfoView;

import java.util.ArrayList;

public class PersonalInfoActivity extends XBaseActivity<PersonalInfoPresenter> implements PersonalInfoView {


    @BindView(R.id.rl_left)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.Et_Name)
    EditText Et_Name;
    @BindView(R.id.Et_CardNum)
    EditText Et_CardNum;
    @BindView(R.id.add_id_front)
    ImageView addIdFront;
    @BindView(R.id.add_id_back)
    ImageView addIdBack;
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.iv_change1)TextView iv_change1;
    @BindView(R.id.iv_change2)TextView iv_change2;
    @BindView(R.id.iv_tip1)TextView iv_tip1;
    @BindView(R.id.iv_tip2)TextView iv_tip2;
    @BindView(R.id.bt_next)Button bt_next;
    @BindView(R.id.tv_hint_info) TextView tv_hint_info;
    @BindView(R.id.tv_upload_title1) TextView tv_upload_title1;
    @BindView(R.id.tv_upload_title2) TextView tv_upload_title2;

    private String idCardFrontUrl;
    private String idCardBackUrl;
    /**
     * Each call to showIdentityFiles appends two entries here, so the first front and back URLs
     * stay at indices 0 and 1.
     */
    private ArrayList<String> picList = new ArrayList<String>();

    @Override
    public void DisableScreenshots() {
        // FLAG_SECURE stops the window content from being captured in screenshots or shown in the
        // recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁止截屏
    }

    /**
     * This method and showUserInfo are left empty, since this screen only uses showIdentityFiles.
     */
    @Override
    public void showDriverDetail(DriverDetailBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoResp bean) {
    }

    @Override
    public void showIdentityFiles(XBaseBean<IdentityFileImg> bean) {
        // bean.result is read without a null check, so the presenter must deliver a populated
        // result.
        Et_Name.setText(bean.result.userName);
        Et_CardNum.setText(bean.result.idCardNumber);
        idCardFrontUrl=bean.result.idCardPositiveUrl;
        idCardBackUrl=bean.result.idCardNegativeUrl;

        // Glide loads into a SimpleTarget that only sets the drawable, not into the ImageView
        // itself, so each ImageView changes only when its load succeeds.
        Glide.with(addIdFront.getContext())
                .load(idCardFrontUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        addIdFront.setImageDrawable(resource);
                    }
                });
        Glide.with(addIdBack.getContext())
                .load(idCardBackUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        addIdBack.setImageDrawable(resource);
                    }
                });

        picList.add(idCardFrontUrl);
        picList.add(idCardBackUrl);
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.app_white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.oss_black2));
        // Each frame is the screen width minus 60 dp wide and 0.53 of that tall. For example, on a
        // 1080 px screen where dp2px turns 60 dp into 180 px, that is 900 px wide and (int) 477.0
        // = 477 px tall.
        int bglWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bglWidth, (int) (bglWidth * 0.53));
        layoutParams.gravity = Gravity.CENTER;
        // One LayoutParams object is shared, so both frames get the same size and centred gravity.
        bg2.setLayoutParams(layoutParams);
        bg1.setLayoutParams(layoutParams);
        // The identity data arrives later through showIdentityFiles, which fills the fields and
        // picList.
        presenter.getIdentityInfo();
        tvTitle.setText("身份信息");
        bt_next.setVisibility(View.GONE);
        // Clearing both focusable flags keeps the name and card number fields from taking input,
        // so they only display the loaded values.
        Et_Name.setFocusable(false);
        Et_Name.setFocusableInTouchMode(false);
        Et_CardNum.setFocusable(false);
        Et_CardNum.setFocusableInTouchMode(false);
        tv_upload_title1.setText("身份证-人像面");
        tv_upload_title2.setText("身份证-国徽面");
        tv_hint_info.setVisibility(View.GONE);
        iv_tip1.setVisibility(View.GONE);
        iv_tip2.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persona_info;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @OnClick({R.id.rl_left, R.id.add_id_front, R.id.add_id_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.addIdFront:
                // picList is empty until showIdentityFiles has run; index 0 is the front image and
                // index 1 the back.
                ShowPicListActivity.openActivity(this,picList,0, false);
                break;
            case R.id.addIdBack:
                ShowPicListActivity.openActivity(this,picList,1, false);
                break;
        }
    }
}
