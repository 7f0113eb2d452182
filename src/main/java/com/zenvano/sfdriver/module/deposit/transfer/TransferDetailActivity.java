/*
 * Shows the details of one transfer record. initView reads "paymentId" from the intent extras and
 * asks the presenter to load that record. The presenter's showUserDetail callback then fills in
 * the counterparty's name, phone, remark, id, time, signed amount, role label and avatar; the
 * other TransferView callbacks do nothing on this screen. For a record whose amount is not
 * positive, a button is shown that opens TransferAccountsActivity for the same counterparty. The
 * id for that button is kept in transferUserId between the callback and the click.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import transfer.TransferPresenter;
import transfer.TransferView;

public class TransferDetailActivity extends XBaseActivity<TransferPresenter> implements TransferView {
    @BindView(R.id.show_back)
    RelativeLayout ShowBack;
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
    @BindView(R.id.tv_trabsferid)
    TextView tv_trabsferid;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lin_remark)
    LinearLayout lin_remark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    /**
     * Key of the record to show, read from the extras and passed straight to the presenter.
     */
    private String paymentId;
    /**
     * Set only in showUserDetail and read by the btn_finish click, so a click before the detail
     * arrives passes null as "userId".
     */
    String transferUserId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText("账单详情");
        // Only a missing extras bundle is rejected; a bundle without "paymentId" still calls
        // loadUserDetail with null.
        Bundle bundle =getIntent().getExtras();
        if(bundle!=null){
            paymentId = bundle.getString("paymentId");
            presenter.loadUserDetail(paymentId);
        }else{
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
        // Shown as nickname followed by the user name in brackets; tv_carnumber below adds the
        // phone to the same text.
        tv_name.setText(detail.getNickName() + "(" + detail.getUserName() + ")");
        tv_carnumber.setText(detail.getNickName() + "(" + detail.getUserName() + ")" + detail.getPhone());
        ed_remark.setText(detail.getRemark());
        // The remark row is only ever hidden here, never made visible, so a non-empty remark
        // relies on the layout's default visibility.
        if (StringUtils.isNull(detail.getRemark())) {
            lin_remark.setVisibility(View.GONE);
        }
        tv_trabsferid.setText(detail.getTransferUserId());
        tv_time.setText(detail.getTradeDate());
        transferUserId=detail.getTransferUserId();
        // Positive amounts get an explicit "+" and hide the button; zero or negative amounts are
        // shown as formatted and make the button visible. For example, 150 shows "+" followed by
        // changeF2Y(150), while -150 shows changeF2Y(-150) with the button.
        if (detail.getAmount() > 0) {
            tv_money.setText("+" + StringUtils.changeF2Y(detail.getAmount()));
            tv_money.setVisibility(View.VISIBLE);
            btn_finish.setVisibility(View.GONE);
        } else {
            tv_money.setText(StringUtils.changeF2Y(detail.getAmount()));
            btn_finish.setVisibility(View.VISIBLE);
        }
        // Only roles "3" and "0" get a label; any other role leaves tv_role with its layout text.
        if ("3".equals(detail.getUserRole())) {
            tv_role.setText("司机");
        }
        if ("0".equals(detail.getUserRole())) {
            tv_role.setText("货主");
        }
        // With no head portrait URL, a built-in avatar is chosen by role, and roles other than "0"
        // and "3" load no image at all.
        if(StringUtils.isNull(detail.getHeadPortrait())) {
            if ("0".equals(detail.getUserRole())) {
                Glide.with(this).load(Integer.valueOf(R.drawable.icon_avator_hostor)).into(iv_tx);
            }

            if ("3".equals(detail.getUserRole())) {
                Glide.with(this).load(Integer.valueOf(R.drawable.icon_avator_dirver)).into(iv_tx);
            }
        }else{
            Glide.with(this).load(detail.getHeadPortrait()).into(iv_tx);
        }

    }

    @OnClick({R.id.show_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        // The soft keyboard is closed before either action, because both can leave this screen.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.show_back:

                finish();

                break;
            case R.id.btn_finish:
                // The counterparty id from the loaded record is forwarded under the "userId" key.
                ActivityUtil.startActivity(TransferAccountsActivity.class, true, "userId",transferUserId);
                break;
        }
    }
}
