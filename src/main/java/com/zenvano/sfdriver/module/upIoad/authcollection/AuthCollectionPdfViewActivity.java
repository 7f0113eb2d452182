/*
 * Shows an authorization PDF, either with an agree-and-confirm area or read-only, depending on the
 * "flag" passed inside the "bundle" extra. With flag 0 or 3 the sign area is shown, a serialized
 * file bean is read and the presenter renders the PDF into the PDFView. With flag 2 a PDF is
 * loaded from a given URL and the sign area is hidden. The lin_choose row toggles `selected`, and
 * mButton accepts only once `selected` is 1. On acceptance, flag 3 returns `true` with result code
 * 106, while other flags submit the bean through the presenter.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.PDFView;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import ocr.OcrAuthView;

/**
 * 代收委托授权书页面
 */
public class AuthCollectionPdfViewActivity extends XBaseActivity<AuthCollectionPresenter> implements OcrAuthView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.lin_sign)
    LinearLayout lin_sign;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.action_webkit)
    PDFView action_webkit;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.mButton)
    Button mButton;

    /**
     * flag 为 0 或 3 时显示签署区，2 时仅查看线上 PDF
     */
    String flag = "-1";
    /**
     * Read from the bundle only for flags 0 and 3; it stays null otherwise.
     */
    AuthCollctionFileImg fileBean;
    /**
     * 0 means not agreed and 1 means agreed; ivChoose and mButton backgrounds are switched
     * together with it.
     */
    int selected = 0;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(this.getResources().getColor(R.color.black_333));
        tvTitle.setText("代收款委托书");

        // Flag and payload are nested under the "bundle" key of the extras. If that bundle is
        // absent, flag stays "-1", neither branch runs and the PDF view stays empty.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        if (bundle != null) {
            flag = bundle.getString("flag");
            if (flag.equals("0") || flag.equals("3")) {
                lin_sign.setVisibility(View.VISIBLE);
                mButton.setBackgroundResource(R.drawable.button_shape);
                fileBean = (AuthCollctionFileImg) bundle.getSerializable("bean");
                LogUtil.e("tag", new Gson().toJson(fileBean));
                // Renders the bean's PDF into action_webkit through the presenter rather than by
                // URL.
                presenter.loadPdf(fileBean, action_webkit);
                // 代收 传入 isChoose 时 默认选中
                if (flag.equals("3") && bundle.getBoolean("isChoose", false)) {
                    selected = 1;
                    ivChoose.setBackgroundResource(R.drawable.icon_zhuyi);
                    mButton.setBackgroundResource(R.drawable.button_gray_shape);
                }
            }
            // Separate from the branch above; flag "2" matches neither "0" nor "3", so only one
            // branch applies.
            if (flag.equals("2")) {
                String pdfUrl = bundle.getString("url");
                LogUtil.e("tag", pdfUrl);
                action_webkit.loadOnlinePDF(pdfUrl);
                lin_sign.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_collection_pdf;
    }

    @Override
    protected AuthCollectionPresenter createPresenter() {
        return new AuthCollectionPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ShowBack, R.id.mButton, R.id.lin_choose})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.lin_choose:
                    // Toggles the agreement. Agreed shows icon_zhuyi with the gray button
                    // background; not agreed shows icon_xuanze2 with button_shape.
                    if (selected == 0) {
                        selected = 1;
                        ivChoose.setBackgroundResource(R.drawable.icon_zhuyi);
                        mButton.setBackgroundResource(R.drawable.button_gray_shape);
                    } else {
                        selected = 0;
                        mButton.setBackgroundResource(R.drawable.button_shape);
                        ivChoose.setBackgroundResource(R.drawable.icon_xuanze2);
                    }
                    break;
                case R.id.mButton:
                    // Without agreement a toast is shown and nothing is returned or submitted.
                    if (selected == 0) {
                        ToastUtil.showToast(XUtil.getApplication().getString(R.string.please_agree));
                        return;
                    }
                    // Flag 3 only reports acceptance to the caller (extra "result" = true, code
                    // 106) without submitting. Any other flag submits the bean that was loaded in
                    // initView.
                    if (flag.equals("3")) {
                        Intent intent = new Intent();
                        intent.putExtra("result", true);
                        setResult(106, intent);
                        finish();
                    } else {
                        presenter.submitAuthCollection(fileBean);
                    }
                    break;
            }
        }
    }

    @Override
    public void showOcrResult(String word, String result, OcrBean bean) {
    }

    @Override
    public void showAuthImages(List<AuthCollctionFileImg> files) {
    }

    @Override
    public void showOcrPending() {
    }

}
