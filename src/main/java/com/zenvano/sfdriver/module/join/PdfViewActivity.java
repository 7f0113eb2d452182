/*
 * Displays a contract PDF and, depending on the "flag" extra, offers a signing action below it.
 * With flag "0" it loads the passed url, and tv_save sends the serialized "bean" to
 * presenter.signJoinCar. Success then arrives in onContractSigned, which returns RESULT_OK and
 * closes the screen. With flag "4" it loads a fixed agreement, hides tv_ignore and makes tv_save
 * open JoinInfoActivity. With flag "1" it only shows the passed url. ShowBack and tv_ignore both
 * close the screen.
 */
package com.zenvano.sfdriver.module.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.request.JoinCar;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.PDFView;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import contract.JoinInfoView;

public class PdfViewActivity extends XBaseActivity<JoinPresenter> implements JoinInfoView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.lin_sign)
    LinearLayout lin_sign;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_ignore)
    TextView tv_ignore;
    @BindView(R.id.tv_save)
    Button tv_save;
    @BindView(R.id.action_webkit)
    PDFView action_webkit;

    @Override
    public void onContractSigned(JoinCar joinCar, int opt) {
        // The caller receives RESULT_OK with an empty intent whatever opt is, so it learns only
        // that signing finished.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    /**
     * Nothing is preloaded. All loading depends on the intent extras read in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("远航加盟车辆合作协议");
        Bundle bundle = getIntent().getExtras();
        // Without extras only the title is set: no PDF loads, and lin_sign keeps the visibility
        // from its layout.
        if (bundle != null) {
            String flag = bundle.getString("flag");
            // The flags are tested in separate ifs, but a single string can equal only one of "0",
            // "4" and "1", so at most one branch runs.
            if (flag.equals("0")) {
                lin_sign.setVisibility(View.VISIBLE);
                action_webkit.loadOnlinePDF(bundle.getString("url"));
                // Captured once, so every tap on tv_save signs the same deserialized record.
                JoinCar joinCar = (JoinCar) bundle.getSerializable("bean");
                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sign request is sent only when XUtil.isFastClick() returns true.
                        if (XUtil.isFastClick())
                            presenter.signJoinCar(joinCar);
                    }
                });
            }
            if (flag.equals("4")) { // JoinList跳转到此，进行合同签约
                tv_ignore.setVisibility(View.GONE);
                lin_sign.setVisibility(View.VISIBLE);
                tv_save.setText("签约信息上传");
                // Flag "4" always shows this fixed agreement instead of a url from the caller.
                action_webkit.loadOnlinePDF("https://agreements.example/common/cooAgreement/franchise_vehicle_agreement.pdf");
                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Replaces the flag "0" signing listener role: here tv_save leads to the
                        // application form instead of a server call.
                        ActivityUtil.startActivity(JoinInfoActivity.class, true);
                    }
                });
            }
            if (flag.equals("1")) { // JoinList已签署，点击查看
                action_webkit.loadOnlinePDF(bundle.getString("url"));
                // Read-only mode hides the whole signing bar, so neither tv_ignore nor tv_save can
                // be reached.
                lin_sign.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected JoinPresenter createPresenter() {
        return new JoinPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.tv_ignore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
            // Falls through, so ignoring the contract is handled exactly like going back.
            case R.id.tv_ignore:
                finish();
                break;
        }
    }

    /**
     * Left empty because this screen never requests the contract list.
     */
    @Override
    public void showJoinCars(List<JoinCar> cars) {

    }
}
