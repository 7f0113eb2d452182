/*
 * Shows the refund progress of an order's deposit. initView styles the status bar and title, then,
 * if the launching intent carries extras, asks the PayPresenter for the order payment record with
 * the "orderNo" and "orderItemNo" extras. onOrderPayResult fills in the refund times and the
 * amount from that record. For status "3" or "2" it also switches the title, icon, line and hint
 * between a finished look and an in-progress look.
 */
package com.zenvano.sfdriver.module.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import contract.PayView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.response.OrderPay;
import com.zenvano.sfdriver.util.StringUtils;

public class DrawbackActivity extends XBaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.iv_backline)
    ImageView iv_backline;
    @BindView(R.id.iv_backimg)
    ImageView iv_backimg;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_drwatitle)
    TextView tv_drwatitle;
    @BindView(R.id.tv_drawmoney)
    TextView tv_drawmoney;
    @BindView(R.id.tv_drawhint)
    TextView tv_drawhint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawback;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText("定金");
        // Without extras no request is sent, so the time, amount and status views keep their
        // layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            presenter.requestOrderPay(extras.getString("orderNo"), extras.getString("orderItemNo"));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void submitPayCode(String paymentPassword) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void openPayOther(String actingId) {

    }

    /**
     * Everything is read from orderPayCallBackHint.result, so a null result fails here with a
     * NullPointerException; the begin and deal times are always copied, the end time only for
     * status "3".
     */
    @Override
    public void onOrderPayResult(XBaseBean<OrderPay> orderPayCallBackHint) {
        tv_time1.setText(orderPayCallBackHint.result.beginRefundTime);
        tv_time2.setText(orderPayCallBackHint.result.dealRefundTime);
        // amount arrives as a string and must hold a whole number for Long.parseLong; otherwise a
        // NumberFormatException is thrown before any status styling runs.
        tv_drawmoney.setText(StringUtils.changeF2Y(Long.parseLong(orderPayCallBackHint.result.amount)));
        // Status "3" uses the "deposit returned" title, the roundright_1 icon and one shared
        // colour for line and hint, and fills tv_time3; a null status throws here because equals
        // is called on it.
        if (orderPayCallBackHint.result.status.equals("3")) {
            tv_drwatitle.setText("定金已返还");
            iv_backimg.setBackgroundResource(R.drawable.roundright_1);
            iv_backline.setBackgroundColor(Color.parseColor("#4289DB"));
            tv_drawhint.setTextColor(Color.parseColor("#4289DB"));
            tv_time3.setText(orderPayCallBackHint.result.endRefundTime);
        } else if (orderPayCallBackHint.result.status.equals("2")) {
            tv_drwatitle.setText("定金返还中");
            iv_backimg.setBackgroundResource(R.drawable.roundright);
            iv_backline.setBackgroundColor(Color.parseColor("#AAAAAA"));
            tv_drawhint.setTextColor(Color.parseColor("#AAAAAA"));
            tv_isshow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayDetails(PayDetailsResp payDetailsInfo) {

    }

    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        // Only the back bar is bound to this handler, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
        }
    }
}
