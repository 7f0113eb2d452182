/*
 * Lets the user send money to the account named by the "userId" extra. initView asks the presenter
 * for that user, and showUserDetail fills in name, role, phone, avatar and available amount,
 * keeping the amount in availableBalance. A watcher on the amount field toggles the warning text
 * and the confirm button as the user types. Confirm validates the format and limit, shows a
 * summary dialog and then a password dialog, and hands amount and password to
 * presenter.transferMoney. The showTransferSuccess callback sends the final submitTransfer with
 * the remark and an MD5 of the password.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.EditTextUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import transfer.TransferPresenter;
import transfer.TransferView;

/**
 * 功能:  转账
 */
public class TransferAccountsActivity extends XBaseActivity<TransferPresenter> implements TransferView{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_tips_money)
    TextView tv_tips_money;
    @BindView(R.id.tv_showmoney)
    TextView tv_showmoney;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_carnumber)
    TextView tv_carnumber;
    @BindView(R.id.ed_remark)
    DeplayInputCharacterLenghtEditText ed_remark;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.ed_money)
    EditText ed_money;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    @BindView(R.id.iv_showdelmoney)
    ImageView iv_showdelmoney;
    @BindView(R.id.btn_finish)
    Button btn_finish;

    /**
     * Read from the launching intent's extras and used only to look up the recipient.
     */
    String userId;
    /**
     * Must be set by showUserDetail before btn_finish is pressed, because the summary dialog and
     * the final submit both read it.
     */
    ListUserDetail userDetail;
    /**
     * Stays 0 until showUserDetail stores getCashOutAmount; both the watcher and the confirm check
     * compare against it.
     */
    long availableBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("转账");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no recipient to load, so the screen shows a toast and closes.
        if (bundle != null){
            userId = bundle.getString("userId");
            presenter.loadUserByCode(userId);
        }else {
            ToastUtil.showToast("非法访问");
            finish();
        }
        XUtil.openSoftKeyboard(ed_money);
        ed_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //必须保留两位小数
                EditTextUtil.keepTwoDecimals(ed_money, 10);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change re-checks the entry. A non-empty value above
                // changeF2Y(availableBalance) shows tv_tips_money and disables btn_finish. A value
                // within it hides the tip and enables the button. An empty field also hides the
                // clear icon.
                String transferAmount = ed_money.getText().toString().trim();
                if (transferAmount.length() > 0) {
                    iv_showdelmoney.setVisibility(View.VISIBLE);
                    if (Double.parseDouble(transferAmount) > Double.parseDouble(StringUtils.changeF2Y(availableBalance + ""))) {
                        tv_tips_money.setVisibility(View.VISIBLE);
                        DriverUtils.setBtnIsClicked(btn_finish, false, R.drawable.btn_bg_red_big);
                    } else {
                        tv_tips_money.setVisibility(View.GONE);
                        DriverUtils.setBtnIsClicked(btn_finish, true, R.drawable.btn_bg_red);
                    }
                } else {
                    tv_tips_money.setVisibility(View.GONE);
                    iv_showdelmoney.setVisibility(View.GONE);
                    DriverUtils.setBtnIsClicked(btn_finish, false, R.drawable.btn_bg_red_big);
                }
                // A lone "." or any value under 1.0 is wiped; for example, "0.5" parses to 0.5 and
                // is cleared. setText("") fires this watcher again with empty text, which runs the
                // empty branch and leaves the button disabled.
                if (editable.toString().equals(".") || (!StringUtils.isNull(editable.toString()) && Double.parseDouble(editable.toString()) < 1.0)) {
                    ed_money.setText("");
                }
            }
        });
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void showBalance(WalletInfoResp response) {

    }

    @Override
    public void showTransferRecords(List<WalletInfoResp> response) {

    }

    @Override
    public void showUserDetail(ListUserDetail response) {
        // Kept for the summary dialog and the final submit.
        userDetail = response;
        availableBalance = response.getCashOutAmount();
        ed_money.setHint("请输入" );
        tv_showmoney.setText("当前可使用金额" + StringUtils.changeF2Y(response.getCashOutAmount()) + "元");
        tv_name.setText(response.getNickName() +"(" + response.getUserName() + ")");
        // Only roles "0" and "3" get a role label and a default avatar; other values leave tv_role
        // unchanged, and leave iv_tx unchanged when no portrait is given.
        if ("0".equals(response.getUserRole()))
            tv_role.setText("货主");

        if ("3".equals(response.getUserRole()))
            tv_role.setText("司机");

        tv_carnumber.setText(response.getPhone());
        // A non-empty portrait value is handed directly to Glide to load.
        if (StringUtils.isNull(response.getHeadPortrait())){
            if ("0".equals(response.getUserRole())){
                Glide.with(this).load(R.drawable.icon_avator_hostor).into(iv_tx);
            }
            if ("3".equals(response.getUserRole())){
                Glide.with(this).load(R.drawable.icon_avator_dirver).into(iv_tx);
            }
        }else {
            Glide.with(this).load(response.getHeadPortrait()).into(iv_tx);
        }
    }

    /**
     * amount + "" uses Double's string form, so 1250 arrives as "1250.0". The password is hashed
     * with MD5Util before it goes to submitTransfer along with the trimmed remark.
     */
    @Override
    public void showTransferSuccess(Double amount, String pwd) {
        XUtil.closeSoftKeyboard();
        presenter.submitTransfer(userDetail.getUserId() ,amount + "", ed_remark.getText().toString().trim(), MD5Util.makeMD5(pwd));
    }

    @OnClick({R.id.ShowBack, R.id.iv_showdelmoney, R.id.btn_finish})
    public void onViewClicked(View view) {
        // The keyboard is closed for each of the three clicks before the switch runs.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.iv_showdelmoney:
                ed_money.setText("");
                break;
            case R.id.btn_finish:
                String transferAmount = ed_money.getText().toString().trim();
                if (TextUtils.isEmpty(transferAmount)){
                    ToastUtil.showToast("请输入转账金额");
                    return;
                }
                // Accepts a number with no leading zero and up to two decimals ("25", "25.5"), a
                // lone "0", or one digit with one or two decimals ("0.75"). Values such as "007"
                // and "1.234" are rejected.
                if (!transferAmount.matches("(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)")) {
                    ToastUtil.showToast("输入的转账金额格式不对");
                    return;
                }
                // The text goes through StringUtils.changeY2F before the sign and balance checks,
                // and that result is compared directly with availableBalance. A value that
                // converts to zero or less gets the same prompt as an empty field.
                double transferAmonut = Double.parseDouble(StringUtils.changeY2F(transferAmount));
                if (transferAmonut <= 0){
                    ToastUtil.showToast("请输入转账金额");
                }else if (transferAmonut > availableBalance) {
                    ToastUtil.showToast("输入金额超过可用金额");
                } else {
                    // The two dialogs run in sequence: the transfer summary comes first, and only
                    // its positive button opens the password dialog.
                    DialogUtils.showTransferInfo(this, userDetail.getPhone(), userDetail.getUserRole(), userDetail.getUserName(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {

                        }

                        @Override
                        public void onPositive(Dialog dialog, View v) {
                            DialogUtils.showPasswordsDialog(TransferAccountsActivity.this, getResources().getString(R.string.this_user_pwd), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {

                                }

                                @Override
                                public void onPositive(Dialog dialog, VerificationCodeView codeView, TextView tipsView, String pwd) {
                                    // transferAmonut here is the converted value from above, not
                                    // the typed text; the presenter also receives the dialog and
                                    // its code and tip views.
                                    presenter.transferMoney(transferAmonut, pwd, dialog, codeView, tipsView);
                                }
                            });
                        }
                    });
                }
                break;
        }
    }
}
