/*
 * Shows a wallet screen: initView styles the status bar and title, and shows the frozen amount
 * passed in the launching intent. Taps are routed through onViewClicked, which closes the screen,
 * opens FundBillActivity, or opens FrozenBillActivity and passes the same frozen amount string on.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.module.deposit.bill.FundBillActivity;
import com.zenvano.sfdriver.util.ActivityUtil;

import transfer.TransferPresenter;

public class DepositActivity extends XBaseActivity {
   @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.show_back)
    RelativeLayout ShowBack;//返回
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
   TextView tv_money;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    private String frozenAmount;
    @BindView(R.id.tv_frozenAmount)
    TextView tv_frozenAmount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(toolbar)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("钱包");
        tv_right.setVisibility(View.VISIBLE);
        // Kept in a field because the container_root click forwards it unchanged under the same
        // "frozenAmount" key; it is null when the intent has no such extra.
        frozenAmount = getIntent().getStringExtra("frozenAmount");
        tv_frozenAmount.setText(frozenAmount);
    }

    @Override
    protected TransferPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all four bound ids and dispatches on view.getId().
     */
    @OnClick({R.id.show_back, R.id.tv_right,R.id.tv_finish,R.id.container_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_back:
                finish();
                break;
            case R.id.tv_finish:
                break;
            case R.id.container_root:
                // FrozenBillActivity looks for a "frozenAmount" string in its extras and shows it
                // after a ￥ sign, so the key here must stay the same as the one it reads.
                ActivityUtil.startActivity(FrozenBillActivity.class, false,"frozenAmount",frozenAmount);

                break;
            case R.id.tv_right:
                ActivityUtil.startActivity(FundBillActivity.class);
                break;
        }
    }

}
