/*
 * Shows a user's credit rating: avatar, name, real-name badge and five star bars. initData takes
 * the user id from the "userId" intent extra and passes it to RatingPresenter.loadRating. The
 * presenter returns a RatingResp through showRating, which fills every view from it. initView only
 * styles the status bar and the toolbar.
 */
package com.zenvano.sfdriver.module.discuss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.RatingResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.view.GlideRoundImage;
import com.zenvano.sfdriver.util.view.RatingBar;

import mvp.RatingPresenter;
import mvp.RatingView;

public class RatingActivity extends XBaseActivity<RatingPresenter> implements RatingView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar_left)
    RelativeLayout toolbar_left;

    @BindView(R.id.tv_rating_status_one)
    TextView tv_rating_status_one;
    @BindView(R.id.tv_rating_status_two)
    TextView tv_rating_status_two;
    @BindView(R.id.tv_rating_status_three)
    TextView tv_rating_status_three;
    @BindView(R.id.tv_rating_status_four)
    TextView tv_rating_status_four;
    @BindView(R.id.tv_rating_status_five)
    TextView tv_rating_status_five;

    @BindView(R.id.rb_rating_one)
    RatingBar rb_rating_one;
    @BindView(R.id.rb_rating_two)
    RatingBar rb_rating_two;
    @BindView(R.id.rb_rating_three)
    RatingBar rb_rating_three;
    @BindView(R.id.rb_rating_four)
    RatingBar rb_rating_four;
    @BindView(R.id.rb_rating_five)
    RatingBar rb_rating_five;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;

    /**
     * Stays null when the intent has no extras, and it is passed to loadRating in that case too.
     */
    private String userId ;

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            userId = bundle.getString("userId");
        }
        // The request goes out right after the id is read. showRating does the drawing when the
        // presenter answers.
        presenter.loadRating(userId);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        tv_title.setText("信用星级");
        tv_title.setTextColor(getResources().getColor(R.color.textColor));
        toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected RatingPresenter createPresenter() {
        return new RatingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating;
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                // Finishes whichever activity ActivityUtil reports as current, not necessarily
                // this instance.
                ActivityUtil.getCurrentActivity().finish();
                break;
        }
    }

    @Override
    public void showRating(RatingResp ratingResp) {
        RequestOptions options = new RequestOptions();
        // The avatar is center-cropped, then rounded by GlideRoundImage. Glide shows R.drawable.tx
        // in its place when the image model is null.
        options.centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.tx)
                .transform(new GlideRoundImage());
        Glide.with(this).load(ratingResp.getHeadPortraitIcon()).apply(options).into(iv_tx);
        tv_username.setText(ratingResp.getUserName());
        // isRealName is an int. Only 1 shows the badge; any other value hides it with GONE, so it
        // takes no space.
        tv_is_real_name.setVisibility(ratingResp.isRealName()==1? View.VISIBLE:View.GONE);
        // The bars are filled in layout order: comprehensive, real, price, cooperation, then
        // attitude.
        rb_rating_one.setStar(ratingResp.getComprehensiveStar());
        rb_rating_two.setStar(ratingResp.getRealStar());
        rb_rating_three.setStar(ratingResp.getPriceStar());
        rb_rating_four.setStar(ratingResp.getCooperationStar());
        rb_rating_five.setStar(ratingResp.getAttitudeStat());

    }
}
