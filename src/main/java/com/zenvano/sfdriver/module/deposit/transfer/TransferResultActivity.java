/*
 * Shows a completed transfer using only the intent extras: initView writes the phone, amount,
 * name, optional remark and role label into the layout. A TransferPresenter is created, but
 * initView makes no call on it and every TransferView callback is empty. The single button closes
 * the screen; if there are no extras at all, the screen shows a toast and closes right away.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import transfer.TransferPresenter;
import transfer.TransferView;

/**
 * 转账成功
 */
public class TransferResultActivity extends XBaseActivity<TransferPresenter> implements TransferView {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_carnumber)
    TextView tv_carnumber;
    @BindView(R.id.ed_remark)
    TextView ed_remark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.lin_note)
    LinearLayout lin_note;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_result;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_carnumber.setText(bundle.getString("phone"));
            // The amount arrives as a String and goes through changeF2Y unchanged, so a missing
            // "amount" extra passes null to it.
            tv_money.setText(StringUtils.changeF2Y(bundle.getString("amount")));
            tv_name.setText(bundle.getString("name"));
            // An empty or missing remark hides the whole note row; otherwise the text is filled
            // in.
            if (StringUtils.isNull(bundle.getString("remark"))) {
                lin_note.setVisibility(View.GONE);
            } else {
                ed_remark.setText(bundle.getString("remark"));
            }
            // Both role checks always run, because the second if is a separate statement on the
            // closing-brace line; roles other than "0" and "3" leave tv_role with its layout text.
            if("0".equals(bundle.getString("role"))){
                tv_role.setText("货主");
            }if("3".equals(bundle.getString("role"))){
                tv_role.setText("司机");
            }
        } else {
            ToastUtil.showToast("非法访问");
            finish();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void showTransferSuccess(Double amount, String hash) {

    }

    @Override
    public void showBalance(WalletInfoResp resp) {

    }

    @Override
    public void showTransferRecords(List<WalletInfoResp> records) {

    }

    @Override
    public void showUserDetail(ListUserDetail detail) {

    }

    @OnClick(R.id.button)
    public void onViewClicked(View view) {
        // The keyboard is closed before finish so that it does not stay open over the previous
        // screen.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.button:
                finish();
                break;
        }
    }
}
