/*
 * Shows one bank card read-only and offers two actions: opening the card's agreement URL in
 * AuthCollectionPdfViewActivity, and unbinding the card through the presenter after a yes/no
 * dialog. initView takes the card from the launching Intent, fills the text views and keeps it in
 * bankCard for the click handler. The BankCardView callbacks are all left empty; this screen loads
 * nothing through them.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.module.upIoad.authcollection.AuthCollectionPdfViewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import contract.BankCardView;

/**
 * 描述:银行卡详细信息
 */
public class BankCardDetailActivity extends XBaseActivity<SearchNationalPresenter> implements BankCardView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_idcardid)
    TextView tv_idcardid;
    @BindView(R.id.tv_idcardname)
    TextView tv_idcardname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R.id.tv_banknum)
    TextView tv_banknum;
    @BindView(R.id.lin_showpdf)
    LinearLayout lin_showpdf;


    /**
     * Set in initView and read by onViewClicked, so clicks rely on initView having run first.
     */
    BankCardResp bankCard;

    @Override
    protected int getLayoutId() {
        return R.layout.bankcarddetail;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Tints the status bar blue with dark icons; fitsSystemWindows keeps the content out from
        // under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.blue3082F2).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("我的银行卡");
        // Requires extras holding a Bundle under "bundle" that carries a BankCardResp under
        // "bean"; missing extras or bundle throw here, and a missing card throws at the first
        // getter below.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        bankCard = (BankCardResp) bundle.getSerializable("bean");
        // Only the ID number is masked, through StringUtils.hiddenId with 3 and 4; the card number
        // below is set exactly as getBankCardNumberComplete returns it.
        tv_idcardid.setText(StringUtils.hiddenId(bankCard.getIdCardNumber(), 3, 4));
        tv_idcardname.setText(bankCard.getBankCardName());
        tv_phone.setText(bankCard.getBankCardPhone());
        tv_bankname.setText(bankCard.getOpeningBankInfo());
        tv_banknum.setText(bankCard.getBankCardNumberComplete());
    }
    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }
    /**
     * These callbacks do nothing on this screen, so any result the presenter reports through them
     * is dropped.
     */
    @Override
    public void onNationalListLoaded(List<NationalListResp> beans) {

    }

    @Override
    public void onBankListLoaded(List<BankListResp> beans) {

    }

    @Override
    public void onUserLoaded(XBaseBean<User> baseBean) {

    }

    @Override
    public void onCountLoaded(Integer bean) {

    }

    @Override
    public void onFaceCodeLoaded(FaceCodeBean bean, BankCardResp resp) {

    }

    @Override
    public void onOcrLoaded(String userName, String userNo, OcrBean bean) {

    }

    @Override
    public void onBankCardsLoaded(List<BankCardResp> beans) {

    }

    @OnClick({R.id.ShowBack, R.id.btn_save,R.id.lin_showpdf})
    public void onViewClicked(View view) {
        // The keyboard is closed before the fast-click check, so even a dropped click hides it.
        XUtil.closeSoftKeyboard();
        // Handling goes on only when XUtil.isFastClick returns true; this sits on top of the
        // debouncing the view binding already applies.
        if (!XUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.lin_showpdf:
                Bundle bundle = new Bundle();
                // Passes the agreement URL and flag "2" to the PDF viewer; a null URL is put into
                // the Bundle as null.
                bundle.putString("url", bankCard.getCollectionAgreementUrl());
                bundle.putString("flag", "2");
                ActivityUtil.startActivity(AuthCollectionPdfViewActivity.class, false, bundle);
                break;
            case R.id.btn_save:
                // Only onOk is overridden, so the unbind request is sent only from the dialog's OK
                // callback.
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(),
                        "提示", "是否解绑银行卡", "否", "是", false,
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onOk(Dialog alertDialog, View btn) {
                                // Uses the card id kept from initView; what follows the request is
                                // left to the presenter.
                                presenter.unbindAndClose(bankCard.getId());
                            }
                        });
                break;
        }
    }
}
