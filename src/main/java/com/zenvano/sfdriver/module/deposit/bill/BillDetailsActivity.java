/*
 * Shows the details of one payment: initData reads a payment id from the launching Intent and asks
 * BillPresenter to load it, and the presenter's showPaymentProcess callback fills the text fields,
 * picks the channel icon and then draws the progress steps. Of the BillView callbacks, only
 * showPaymentProcess does any work here. The progress display is driven by resp.getState(): each
 * state from 0 to 4 builds its own label, color and drawable arrays and hands them, with the bound
 * views, to DriverUtils.setPaymentProgressBar. The back button and the phone link are handled in
 * onViewClicked.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;

import java.util.List;

import bill.BillPresenter;
import bill.BillView;

/**
 * The presenter is created in createPresenter; the screen only changes when BillPresenter calls
 * one of the BillView methods.
 */
public class BillDetailsActivity extends XBaseActivity<BillPresenter> implements BillView {

    @BindView(R.id.showBack)
    RelativeLayout ShowBack;
    @BindView(R.id.iv_progress1)
    ImageView iv_progress1;
    @BindView(R.id.iv_progress2)
    ImageView iv_progress2;

    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;

    @BindView(R.id.iv_one)
    TextView iv_one;
    @BindView(R.id.iv_two)
    TextView iv_two;
    @BindView(R.id.iv_three)
    TextView iv_three;
    @BindView(R.id.tv_progress1)
    TextView tv_progress1;
    @BindView(R.id.tv_progress2)
    TextView tv_progress2;
    @BindView(R.id.tv_progress3)
    TextView tv_progress3;
    @BindView(R.id.icon_type)
    ImageView icon_type;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_goal)
    TextView tv_goal;
    @BindView(R.id.tv_time_create)
    TextView tv_time_create;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Holds the id read from the Intent; it stays null when the Intent has no extras, and then no
     * load is started.
     */
    private String paymentId;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    /**
     * The load is only requested when extras exist, so opening this screen without a Bundle leaves
     * every field at its layout default.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentId = bundle.getString("paymentId");
            presenter.loadPaymentProcess(paymentId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initView() {
        // Gives the status bar a light color with dark icons and fits the content below it, so the
        // title bar is not drawn under the system bar.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_F9F8F8)
                .statusBarDarkFont(true)
                .init();

        // The back container is made visible here; its click ends the activity through
        // onViewClicked.
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText("账单详情");

    }

    /**
     * These list callbacks are part of BillView but have nothing to show on a single-payment
     * screen, so they stay empty.
     */
    @Override
    public void showBillPage(WalletMoneyResp walletMoneyResp) {

    }

    @Override
    public void showRecentBills(WalletMoneyResp billsResp) {

    }

    @Override
    public void showFilteredBills(List<FilterBillResp> filterBills) {

    }

    @Override
    public void showBills(List<FilterBillResp> filterBills) {

    }

    /**
     * The text fields are filled first and showProgress runs last, because state 3 replaces
     * tv_info with resp.getEnd(); calling showProgress earlier would let the platform text
     * overwrite it.
     */
    @Override
    public void showPaymentProcess(PaymentProcessResp resp) {
        tv_source.setText(resp.getToWithdrawal());
        tv_goal.setText(resp.getToWithdrawal());
        tv_money.setText(resp.getAmount());
        tv_info.setText(resp.getPlatform());
        tv_time_create.setText(resp.getCreateTime());
        tv_num.setText(resp.getTransactionNo());
        tv_progress2.setText(resp.getProcess());

        // Expects a non-null icon type, since equals is called on it; "BANKOFFLINE" and any
        // unknown value get the same bank-card icon, and only "WXCHAT" gets the other icon.
        if (resp.getIconType().equals("BANKOFFLINE")) {
            icon_type.setBackground(getResources().getDrawable(R.mipmap.ic_xiaoxi_qianbao_yinhanqia));
        } else if (resp.getIconType().equals("WXCHAT")) {
            icon_type.setBackground(getResources().getDrawable(R.mipmap.ic_wallet_weixin));
        } else {
            icon_type.setBackground(getResources().getDrawable(R.mipmap.ic_xiaoxi_qianbao_yinhanqia));
        }
        showProgress(resp);
    }


    /**
     * Maps the payment state to one set of arrays per case; a state outside 0 to 4 matches no
     * case, so the progress views keep whatever they showed before.
     */
    private void showProgress(PaymentProcessResp resp) {
        // The order of the two images and the nine text views is fixed here and must match the
        // order of entries in the per-state arrays passed alongside them.
        ImageView[] imgs = new ImageView[]{iv_progress1, iv_progress2};
        TextView[] tvs = new TextView[]{tv_time1, tv_time2, tv_time3, iv_one, iv_two, iv_three, tv_progress1, tv_progress2, tv_progress3};
        // In every case the label and color arrays have three entries and the drawable array has
        // five: two ic_progress entries followed by three bg_step entries. For state k from 1 to
        // 3, the first k colors are color_FFBD59 and the rest are color_666666.
        switch (resp.getState()) {
            case 0:
                // State 0 uses empty labels, grey colors and pending drawables throughout.
                String aa2[] = new String[]{"", "", ""};
                int aa3[] = new int[]{R.color.color_666666, R.color.color_666666, R.color.color_666666};
                int aa4[] = new int[]{R.drawable.ic_progress_pending, R.drawable.ic_progress_pending, R.drawable.bg_step_pending_orange, R.drawable.bg_step_pending_orange, R.drawable.bg_step_pending_orange};

                DriverUtils.setPaymentProgressBar(this, resp, aa2, imgs, tvs, aa4, aa3);
                break;
            case 1:
                // State 1 puts "L" on the first label, colors only the first entry and uses the
                // current-step background for the first of the three steps.
                String aa21[] = new String[]{"L", "", ""};
                int aa31[] = new int[]{R.color.color_FFBD59, R.color.color_666666, R.color.color_666666};
                int aa41[] = new int[]{R.drawable.ic_progress_pending, R.drawable.ic_progress_pending, R.drawable.bg_step_current_orange, R.drawable.bg_step_pending_orange, R.drawable.bg_step_pending_orange};
                DriverUtils.setPaymentProgressBar(this, resp, aa21, imgs, tvs, aa41, aa31);
                break;
            case 2:
                // State 2 moves "L" to the second label and colors the first two entries. For
                // example, the drawables become done, pending, done, current, pending.
                String aa22[] = new String[]{"", "L", ""};
                int aa32[] = new int[]{R.color.color_FFBD59, R.color.color_FFBD59, R.color.color_666666};
                int aa42[] = new int[]{R.drawable.ic_progress_done, R.drawable.ic_progress_pending, R.drawable.bg_step_done, R.drawable.bg_step_current_orange, R.drawable.bg_step_pending_orange};

                DriverUtils.setPaymentProgressBar(this, resp, aa22, imgs, tvs, aa42, aa32);
                break;
            case 3:
                // State 3 is the only case that changes a text field, replacing the platform text
                // with resp.getEnd(); all five drawables are done and all three colors are
                // color_FFBD59.
                tv_info.setText(resp.getEnd());
                String aa23[] = new String[]{"", "", ""};
                int aa33[] = new int[]{R.color.color_FFBD59, R.color.color_FFBD59, R.color.color_FFBD59};
                int aa43[] = new int[]{R.drawable.ic_progress_done, R.drawable.ic_progress_done, R.drawable.bg_step_done, R.drawable.bg_step_done, R.drawable.bg_step_done};
                DriverUtils.setPaymentProgressBar(this, resp, aa23, imgs, tvs, aa43, aa33);
                break;
            case 4:
                // State 4 keeps the first two steps done but marks the third with "X",
                // color_2D383F and bg_step_failed.
                String aa24[] = new String[]{"", "", "X"};
                int aa34[] = new int[]{R.color.color_FFBD59, R.color.color_FFBD59, R.color.color_2D383F};
                int aa44[] = new int[]{R.drawable.ic_progress_done, R.drawable.ic_progress_done, R.drawable.bg_step_done, R.drawable.bg_step_done, R.drawable.bg_step_failed};

                DriverUtils.setPaymentProgressBar(this, resp, aa24, imgs, tvs, aa44, aa34);
                break;
        }
    }

    @Override
    public void showError(String err) {
    }

    /**
     * Both bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.showBack, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showBack:
                finish();
                break;
            case R.id.tv_phone:
                // The number dialed comes from the service_phone string resource.
                DialogUtils.callPhone(this, getResources().getString(R.string.service_phone));
                break;
        }
    }
}
