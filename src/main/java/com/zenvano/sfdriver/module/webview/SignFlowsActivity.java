/*
 * Shows an agreement PDF for a driver file and, once the user ticks the agree box, runs an
 * electronic-signing flow through WebviewPresenter. initView reads the DriverFileImg and flow tag
 * from a nested "bundle" extra, finishes at once if it is absent, and asks the presenter to render
 * the PDF. The sign button starts a status check whose answer arrives in onEsignResult: an
 * effective status starts the sign flow, otherwise a dialog leads to creating or changing the
 * authorization. onEsignData opens EsignH5Activity, and a return with result code 6002 and result
 * true starts the sign flow.
 */
package com.zenvano.sfdriver.module.webview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.esign.EsignH5Activity;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.PDFView;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import app.webkit.EsignView;

/**
 * 签署协议页面
 */
public class SignFlowsActivity extends XBaseActivity<WebviewPresenter> implements EsignView {
    @BindView(R.id.show_back)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.action_webkit)
    PDFView action_webkit;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.e_sign_btn)
    Button mButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_flows;
    }
    /**
     * 0 means not agreed and 1 agreed; the agree_choose click toggles it and the sign button
     * checks it.
     */
    int agreeState = 0;
    /**
     * Set only in initView; the sign and authorization calls read its phone, name, card number and
     * order number.
     */
    DriverFileImg driverFile;
    String flowTag;
    Boolean agreeFlag=false;
    @Override
    protected WebviewPresenter createPresenter() {
        return new WebviewPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true) .statusBarColor(R.color.green_btn_press) .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("签署协议");
        Bundle bundle=getIntent().getExtras();
        // Both the outer extras and the inner "bundle" must exist; otherwise the page closes
        // before driverFile is used.
        if(bundle!=null&&bundle.getBundle("bundle")!=null){
            driverFile =(DriverFileImg) bundle.getBundle("bundle").getSerializable("bean");
            flowTag=bundle.getBundle("bundle").getString("tag");
            LogUtil.e("tag",new Gson().toJson(driverFile));
            // Starts with the not-agreed button background, matching agreeState 0.
            mButton.setBackgroundResource(R.drawable.shape_green_g16);
            presenter.showOnlinePdf(driverFile,action_webkit);
        }else {
            finish();
        }


    }

    /**
     * Answer to checkEsignStatus through EsignView. When not effective, the dialog's OK calls
     * createEsignAuth if getIdCardNumberIsChange is "0", and otherwise changeEsignAuth, which also
     * sends the order number.
     */
    @Override
    public void onEsignResult(isEsignResp resp) {
        if(resp.isEffective()){
            presenter.startSignFlow(driverFile,flowTag);
        }else {
            DialogUtils.EsignAuth(SignFlowsActivity.this, resp, driverFile.driverPhone, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View view) {
                    if (resp.getIdCardNumberIsChange().equals("0")) {
                        presenter.createEsignAuth(driverFile.driverName, driverFile.driverCardNumber);
                    } else {
                        presenter.changeEsignAuth(driverFile.orderNo, driverFile.driverPhone, driverFile.driverName, driverFile.driverCardNumber);
                    }
                }
            });
        }
    }

    /**
     * Request code 6001 is sent, but onActivityResult checks only the result code.
     */
    @Override
    public void onEsignData(String flowId, String url) {
        Intent intent = new Intent();
        intent.setClass(this, EsignH5Activity.class);
        intent.putExtra("flowId", flowId);
        intent.putExtra("url", url);
        intent.putExtra("close", false);
        startActivityForResult(intent, 6001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6002 with a true "result" extra restarts the sign flow; any other
        // return leaves the page as it is.
        if (resultCode == 6002) {
            if(data.getBooleanExtra("result",false)){
                presenter.startSignFlow(driverFile,flowTag);
            }
        }
    }

    @OnClick({R.id.show_back,R.id.agree_choose, R.id.e_sign_btn})
    public void onViewClicked(View view) {

        // Every click, back included, is dropped when XUtil.isUpFast1 returns false.
        if (!XUtil.isUpFast1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.show_back:
                finish();
                break;
            case R.id.agree_choose:
                // The toggle keeps the checkbox image and the button background in step with
                // agreeState.
                if(agreeState==0){
                    agreeState=1;
                    mButton.setBackgroundResource(R.drawable.shape_green_g22);
                    ivChoose.setBackgroundResource(R.drawable.xuanzhong);
                }else {
                    agreeState=0;
                    mButton.setBackgroundResource(R.drawable.shape_green_g16);
                    ivChoose.setBackgroundResource(R.drawable.weixuanzhong);
                }
                break;
            case R.id.e_sign_btn:
                // Signing needs agreeState 1; otherwise only a reminder toast shows.
                if(agreeState==0){
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.read_agree_tip));
                }else {
                    presenter.checkEsignStatus(this, driverFile.driverCardNumber);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
