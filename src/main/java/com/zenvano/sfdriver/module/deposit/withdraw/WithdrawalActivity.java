/*
 * Runs the withdrawal form. initView reads the intent's code, asks TransferPresenter for the
 * balance and watches the amount field. showBalance stores the total and per-withdrawal limits in
 * cashOutAmount and singleAmount, and the input checks compare against them. Submitting validates
 * the text, opens a pay-password dialog and calls transferMoney; the result comes back through
 * showTransferSuccess, which submits the payment with the stored code and the password passed
 * through MD5Util.makeMD5.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.EditTextUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import transfer.TransferPresenter;
import transfer.TransferView;

/**
 * 提现申请页面
 */
public class WithdrawalActivity extends XBaseActivity<TransferPresenter> implements TransferView {

  @BindView(R.id.tv_tip)
  TextView tv_tip;
  @BindView(R.id.tv_allopen)
  TextView tv_allopen;
  @BindView(R.id.Tv_show_tip)
  TextView tv_showtip;
  @BindView(R.id.iv_del_money)
  ImageView iv_showdelmoney;
  @BindView(R.id.show_back)
  RelativeLayout ShowBack;//返回
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ed_money)
  EditText ed_money;//输入提现金额
  @BindView(R.id.tv_show_paystate)
  TextView tv_show_paystate;

  @BindView(R.id.tv_tips_money)
  TextView tv_tips_money;//输入提现金额不足提示
  @BindView(R.id.tv_tips_time)
  TextView tv_tips_time;

  /**
   * Read from the intent extra "code" in initView and sent unchanged with each submitPayment call.
   */
  String code;
  //单笔最高可取 分
  //剩余提现金额 分
  long cashOutAmount,singleAmount;


  @OnClick({R.id.show_back, R.id.iv_del_money,R.id.tv_finish,R.id.tv_show_paystate,R.id.Tv_show_tip,R.id.tv_allopen})
  public void onViewClicked(View view) {
    // The keyboard is closed before any branch runs, including the branches that only show a
    // toast.
    XUtil.closeSoftKeyboard();
    switch (view.getId()) {
      case R.id.ShowBack:
        finish();
        break;
      case R.id.iv_showdelmoney:
        ed_money.setText("");
        break;
      case R.id.tv_finish:
        if (TextUtils.isEmpty(ed_money.getText().toString())) {
          ToastUtil.showToast("请输入提现金额");
          return;
        } else {
          // Accepts an integer that does not start with 0, with up to two decimals ("12",
          // "12.34"), a bare "0", or one digit with one or two decimals ("0.5"); "012", "1.234"
          // and "12." are rejected.
          String regex = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";
          if (!ed_money.getText().toString().trim().matches(regex)) {
            ToastUtil.showToast("输入的提现金额格式不对");
            return;
          }
          // The converted amount is compared with singleAmount and cashOutAmount, so changeY2F has
          // to give the same unit those fields hold; the per-withdrawal limit is checked before
          // the balance.
          double money = Double.parseDouble(StringUtils.changeY2F(ed_money.getText().toString().trim()));
          if (money <= 0) {
            ToastUtil.showToast("请输入提现金额");
            return;
          }
          if(money > singleAmount){
            ToastUtil.showToast("输入金额超过单笔可提现金额");
            return;
          }
          if(money>cashOutAmount){
            ToastUtil.showToast("输入金额超过可提现金额");
            return;
          }

          DialogUtils.showPasswordsDialog(this, getResources().getString(R.string.input_pay_password), new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, VerificationCodeView passwordEdit, TextView dismiss, String password) {
              // money is captured from the enclosing branch, and the presenter gets the dialog and
              // its views along with the password.
              presenter.transferMoney(money, password, dialog, passwordEdit, dismiss);
            }

            @Override
            public void onOk(Dialog dialog, View view) {

            }
          });
        }
        break;
      case R.id.tv_showtip:
      case R.id.tv_allopen:
        String payamount;
        // Fills in the lower of the two limits. With cashOutAmount 50000 and singleAmount 20000
        // the field gets changeF2Y("20000") and a toast explains the cap; when the two are equal,
        // the balance itself is used.
        if(cashOutAmount > singleAmount){
          payamount = StringUtils.changeF2Y(singleAmount+"");
          ToastUtil.showToast("您单笔最高可提现金额为"+payamount+"元");
        }else
          payamount = StringUtils.changeF2Y(cashOutAmount+"");
        ed_money.setText(payamount);
        break;
    }
  }

  @Override
  public void showTransferSuccess(Double money, String optPass) {
    // The password arrives as typed and goes through MD5Util.makeMD5 only here, when the payment
    // is submitted.
    presenter.submitPayment(code, money, MD5Util.makeMD5(optPass));
  }

  @Override
  public void showBalance(WalletInfoResp info) {
    // Both limits are zero until this callback runs, so a positive amount submitted before it
    // arrives fails the per-withdrawal limit check.
    cashOutAmount = info.getCashOutAmount();
    singleAmount = info.getSingleAmount();
    SpannableString spannableString = new SpannableString(info.getCashOutSingle());
    // The true flag makes the size 20 in dip rather than pixels, and the span covers the whole
    // hint text.
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(20, true);
    spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ed_money.setHint(new SpannedString(spannableString));
    setCashOutTip("当前可提现" + StringUtils.changeF2Y(info.getCashOutAmount()) + "元");
    if (!info.getCashOutDesc().equals(""))
      tv_tip.setText(info.getCashOutDesc() + "          " + info.getCashOutDesc());
  }

  @Override
  public void showTransferRecords(List<WalletInfoResp> bills) {

  }

  @Override
  public void showUserDetail(ListUserDetail user) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_withdrawal;
  }

  @Override
  protected void initData() {

  }


  @Override
  protected void initView() {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.bg_theme_green_5e)
        .statusBarDarkFont(true)
        .init();
    ShowBack.setVisibility(View.VISIBLE);
    tvTitle.setTextColor(getResources().getColor(R.color.white));
    tvTitle.setText("提现");
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      code = bundle.getString("code");
    } else {
      ToastUtil.showToast("未获取OPENID");
      finish();
    }
    presenter.loadBalance();
    tv_tip.setSelected(true);
    ed_money.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        //自定义方法，控制小数点的位数
        EditTextUtil.keepTwoDecimals(ed_money, 10);

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon and the time tip are shown only while the field has text.
        if (ed_money.getText().toString().length() > 0) {
          tv_tips_time.setVisibility(View.VISIBLE);
          iv_showdelmoney.setVisibility(View.VISIBLE);
        } else {
          tv_tips_time.setVisibility(View.GONE);
          iv_showdelmoney.setVisibility(View.GONE);
        }
        if (ed_money.getText().toString().length() > 0) {
          // The typed text is compared with cashOutAmount after changeF2Y converts it, so the
          // warning appears as soon as the entry goes past the balance, before any submit.
          if (Double.parseDouble(ed_money.getText().toString()) >Double.parseDouble(StringUtils.changeF2Y(cashOutAmount+""))) {
            tv_tips_money.setVisibility(View.VISIBLE);
          } else {
            tv_tips_money.setVisibility(View.GONE);
          }
        } else {
          tv_tips_money.setVisibility(View.GONE);
        }
        // A lone "." or any value below 1 is wiped as it is typed, so the field cannot hold an
        // amount under 1; setText here runs this watcher again on the emptied text.
        if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
          ed_money.setText("");
        }
      }
    });


  }

  void setCashOutTip(String cashoutmoneytip) {
    // Adds a trailing comma to the tip and sets the tv_allopen text, which shares the fill-in
    // click case.
    String all = cashoutmoneytip + ",";
    tv_showtip.setText(all);
    tv_allopen.setText("全部提现");
  }

  @Override
  protected TransferPresenter createPresenter() {
    return new TransferPresenter(this);
  }
}
