/*
 * Shows the images tied to an order for viewing. initView sizes three frames from the screen width
 * and, when the launching intent carries an order number, asks the presenter to load them. The
 * presenter answers through showIdentityImage, which stores the three URLs, fills picList in a
 * fixed order and loads each image into its view with Glide. Tapping an image opens the
 * full-screen list at the index matching that order, so the click indices and the order in
 * showIdentityImage must change together.
 */
package com.zenvano.sfdriver.module.details.invoice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;

import identity.IdentityPresenter;
import identity.IdentityView;

public class InvoiceInfoActivity extends XBaseActivity<IdentityPresenter> implements IdentityView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.bg3)
    RelativeLayout bg3;
    @BindView(R.id.add_company_front)
    ImageView addCompanyFront;
    @BindView(R.id.add_id_front)
    ImageView addIdFront;
    @BindView(R.id.add_id_back)
    ImageView addIdBack;
    /**
     * Filled only by showIdentityImage, in the order business license, ID front, ID back; it stays
     * empty if no order number was passed.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String  businessLicenseUrl;
    @Override
    protected int getLayoutId() {
        return R.layout.a_invoice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.activity_color).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.red));
        tvTitle.setText("开票信息");

        // Without extras no load is requested, so the image views keep their layout defaults and
        // picList stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String orderNo = bundle.getString("orderNo");
            presenter.loadIdentityImage(orderNo);
        }

        //动态设置View大小
        int picWidth = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60));
        // Example: on a 1080 px wide screen where 60 dp equals 180 px, picWidth is 900 and this
        // height is (int)(900 × 0.548) = 493.
        int picWidth1 = (int) (picWidth * 0.548);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(picWidth, picWidth1);
        layoutParams4.gravity = Gravity.CENTER;
        bg3.setLayoutParams(layoutParams4);

        // With the same 900 px width this gives (int)(900 × 0.53) = 477 for the height.
        int picWidth2 = (int) (picWidth * 0.53);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(picWidth, picWidth2);
        layoutParams5.gravity = Gravity.CENTER;
        // bg2 and bg1 share one params object, so a later change to layoutParams5 resizes both
        // frames.
        bg2.setLayoutParams(layoutParams5);
        bg1.setLayoutParams(layoutParams5);
    }

    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }
    @Override
    public void DisableScreenshots() {

    }
    /**
     * Called by the presenter after loadIdentityImage; each call appends three more entries to
     * picList.
     */
    @Override
    public void showIdentityImage(IdentityFileImg file) {
        idCardFrontUrl = file.idCardPositiveUrl;
        idCardBackUrl = file.idCardNegativeUrl;
        businessLicenseUrl=file.businessLicense;
        picList.add(businessLicenseUrl);
        picList.add(idCardFrontUrl);
        picList.add(idCardBackUrl);
        // The custom target sets the drawable only when loading succeeds; on failure the view
        // keeps its current image.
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
        Glide.with(addCompanyFront.getContext())
                .load(businessLicenseUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        addCompanyFront.setImageDrawable(resource);
                    }
                });

    }

    @OnClick({R.id.ShowBack, R.id.add_id_back, R.id.add_company_front,R.id.add_id_front})
    public void onViewClicked(View view) {
        // The click is acted on only when XUtil.isFastClick returns true.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    this.finish();
                    break;
                case R.id.add_id_back:
                    // The index picks the start page in picList, so it must match the order built
                    // in showIdentityImage.
                    ShowPicListActivity.openActivity(this, picList, 2,false);
                    break;
                case R.id.add_company_front:
                    // Index 0 is the business license, the first entry added.
                    ShowPicListActivity.openActivity(this, picList, 0,false);
                    break;
                case R.id.add_id_front:
                    // Index 1 is the ID front, the second entry added.
                    ShowPicListActivity.openActivity(this, picList, 1,false);
                    break;
            }
        }
    }
}
