/*
 * Hosts a single WebView screen whose page address and optional title come from the launching
 * Intent's extras, and styles the toolbar and status bar according to a mode string. initView
 * reads the extras, picks a toolbar style through applyTitleStyle, configures WebSettings, and
 * installs a WebViewClient that sends tel: links to the dialer and reloads http(s) links in place,
 * restyling for mode "3". It then registers the JS bridge and loads webPath. Page-lifecycle
 * callbacks drive the loading indicator and an error panel with a reload button, the back control
 * walks the WebView history before closing, and onDestroy detaches and destroys the WebView.
 */
package com.zenvano.sfdriver.module.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import app.webkit.EsignView;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.response.ShareBean;
import com.zenvano.sfdriver.util.DensityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.config.PropertyUtils;

public class WebviewActivity extends XBaseActivity<WebviewPresenter> implements EsignView {
    @BindView(R.id.action_webkit)
    WebView action_webkit;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lin_error)
    LinearLayout lin_error;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_restart)
    TextView tv_restart;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @BindView(R.id.tv_line)
    TextView tv_line;//底部下划线
    /**
     * Page address from the "webPath" extra, loaded once at the end of initView; it stays null
     * when the Intent carries no extras.
     */
    String webPath;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Copied from the "isTitleTransparen" extra; "1" and "3" select special styles, compared
     * case-insensitively, while any other value, including null, gives the default white toolbar
     * with its underline shown.
     */
    private String titleMode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the back-arrow drawable, title colour, toolbar background and underline visibility
     * together, so every title mode changes the same four views; both colour arguments are colour
     * resource ids resolved here, not colour values.
     */
    private void applyTitleStyle(int arrowRes, int titleTextColor, int toolbarColor, int lineVisibility) {
        ivLeft.setImageResource(arrowRes);
        tvTitle.setTextColor(getResources().getColor(titleTextColor));
        toolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        tv_line.setVisibility(lineVisibility);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is checked on its own, so a missing title keeps the layout's text and a
            // missing mode leaves titleMode null.
            if (bundle.getString("title") != null) {
                tvTitle.setText(getIntent().getExtras().getString("title"));
            }
            if (bundle.getString("isTitleTransparen") != null) {
                titleMode = bundle.getString("isTitleTransparen");
            }
            webPath = getIntent().getExtras().getString("webPath");
        }

        // Mode "1" resets the immersion bar state before applying it, and it is the only branch
        // that leaves the WebView's top margin as laid out.
        if ("1".equalsIgnoreCase(titleMode)) {
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            applyTitleStyle(R.mipmap.icon_back_white, R.color.color_white, R.color.title_bar_bg, View.GONE);
        } else if ("3".equalsIgnoreCase(titleMode)) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            applyTitleStyle(R.mipmap.icon_back_black, R.color.color_white, R.color.color_trans, View.GONE);
            // Pushes the WebView's top edge down by 45dp, converted to pixels by DensityUtil; the
            // cast requires the WebView's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(this, 45);
            action_webkit.setLayoutParams(layoutParams);
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            applyTitleStyle(R.mipmap.icon_back_black, R.color.color_black, R.color.color_white, View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(this, 45);
            action_webkit.setLayoutParams(layoutParams);
        }

        // A WebChromeClient has to be set for the WebView to show JavaScript alert() dialogs; this
        // one keeps the default alert handling.
        action_webkit.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        WebSettings webSettings = action_webkit.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   // 有网时不使用缓存
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        action_webkit.setWebViewClient(new WebViewClient() {

            /**
             * //当重定向或点击url时回调这个函数
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens the dialer with the number filled in and then finishes this activity, so
                // leaving the dialer does not return to the page.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    if ("3".equalsIgnoreCase(titleMode)) {
                        // In mode "3" the destination decides the style: addresses containing the
                        // fixed host string or PropertyUtils.getApiBaseUrl() keep the transparent
                        // toolbar, and any other address switches to the default opaque style with
                        // a fixed title.
                        if (url.indexOf("https://iot.sample.example/") != -1 || url.indexOf(PropertyUtils.getApiBaseUrl()) != -1) {
                            ImmersionBar.with(WebviewActivity.this)
                                    .fitsSystemWindows(true)
                                    .statusBarColor(R.color.color_trans)
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .init();
                            applyTitleStyle(R.mipmap.icon_back_black, R.color.color_white, R.color.color_trans, View.GONE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
                            layoutParams.topMargin = DensityUtil.dip2px(WebviewActivity.this, 45);
                            action_webkit.setLayoutParams(layoutParams);
                            view.loadUrl(url);
                        } else {
                            ImmersionBar.with(WebviewActivity.this)
                                    .reset()
                                    .fitsSystemWindows(true)
                                    .statusBarColor(R.color.color_white)
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .init();
                            tvTitle.setText("承运商项目垫资");
                            applyTitleStyle(R.mipmap.icon_back_black, R.color.color_black, R.color.color_white, View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
                            layoutParams.topMargin = DensityUtil.dip2px(WebviewActivity.this, 45);
                            action_webkit.setLayoutParams(layoutParams);
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }
                // Returning true tells the WebView the app handled the navigation, which is why
                // each http(s) branch loads the URL itself with view.loadUrl.
                return true;
            }

            /**
             * //开始加载网页时要做的工作
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // showLoading and hideLoading come from XBaseActivity; a page start shows the
                // indicator and a page finish hides it.
                showLoading();
            }

            /**
             * //加载完成时要做的工作
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            /**
             * //加载失败时回调
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself swaps the WebView for the error panel; failed
                // images, scripts and other resources leave the page visible.
                if (request.isForMainFrame()) {  //为true说明是主url,false说明是当前页面的资源加载错误。
                    lin_error.setVisibility(View.VISIBLE);
                    tv_empty.setText("数据获取失败" + "\n" + "请检查网络后，点击重新加载");
                    action_webkit.setVisibility(View.GONE);

                    //重新加载
                    tv_restart.setOnClickListener(v -> {
                        // Retrying loads the original "webPath" extra rather than the URL that
                        // failed, so after the user has navigated elsewhere a retry returns to the
                        // start page; the listener is set again on every main-frame error.
                        action_webkit.loadUrl(getIntent().getExtras().getString("webPath"));
                        action_webkit.setVisibility(View.VISIBLE);
                        lin_error.setVisibility(View.GONE);
                    });
                }
            }
        });

        // Exposes JsInterface to page scripts as window.android, so a page calls
        // android.JsToShare(json); it is registered before loadUrl so the first page can already
        // use it.
        action_webkit.addJavascriptInterface(new JsInterface(), "android");
        action_webkit.loadUrl(webPath);
    }

    @Override
    protected WebviewPresenter createPresenter() {
        return new WebviewPresenter(this);
    }

    /**
     * Results from WebviewPresenter's e-sign calls arrive here and produce no visible change on
     * this screen.
     */
    @Override
    public void onEsignResult(isEsignResp resp) {

    }

    @Override
    public void onEsignData(String flowId, String s) {

    }

    /**
     * 网页调用分享
     */
    class JsInterface {
        /**
         * Parses the page-supplied JSON into a ShareBean with Gson; malformed JSON makes fromJson
         * throw on the bridge thread before any dialog is opened.
         */
        @JavascriptInterface
        public void JsToShare(String data) {
            Gson gson = new Gson();
            ShareBean bean = gson.fromJson(data, ShareBean.class);
            // JS 接口在 WebView 的后台线程调用，弹窗要回到主线程
            runOnUiThread(() -> DialogUtils.ShareApp(WebviewActivity.this, bean, null));
        }
    }

    /**
     * 释放WebView
     */
    public void releaseWebView() {
        // The null check lets this run after the view binding has cleared the field; the WebView
        // is detached from its parent first, then stopped, JavaScript is turned off, and history
        // and child views are cleared before destroy.
        if (action_webkit == null) return;
        ViewParent parent = action_webkit.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(action_webkit);
        }
        action_webkit.stopLoading();
        action_webkit.getSettings().setJavaScriptEnabled(false);
        action_webkit.clearHistory();
        action_webkit.removeAllViews();
        // Any Throwable from destroy is swallowed so teardown cannot throw out of onDestroy.
        try {
            action_webkit.destroy();
        } catch (Throwable ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts on the main-looper handler before the WebView is destroyed, so
        // nothing queued runs against a released view.
        handler.removeCallbacksAndMessages(null);
        releaseWebView();
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private final String[] hintsFirst = new String[]{"开通成功"};
    private final String[] hintsSecond = new String[]{"开通失败"};
    private boolean isReady = false;

    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                // The back button steps back through WebView history first and closes the activity
                // only when no earlier page remains.
                if (action_webkit.canGoBack()) {
                    action_webkit.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

}
