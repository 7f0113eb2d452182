/*
 * Shows an e-sign web page in a WebView and links it to native features. It loads the start
 * address from the launching intent, intercepts navigations so that callback schemes become a
 * result toast and a finish, and answers the page's file, camera and WebRTC permission requests.
 * FaceWebChromeClient and the activity share the two pending file callbacks, the camera flag and
 * the face-verify mode, so a request started in the client is finished by
 * onRequestPermissionsResult or onActivityResult. These are matched by request code: 0 for camera
 * or storage, 11 for legacy face verify, 12 for TRTC face verify, 17 for the face-verify SDK, 2002
 * for video capture and 10000 for the file picker.
 */
package com.zenvano.sfdriver.module.esign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import faceverify.FaceVerifyListener;
import faceverify.FaceVerifyManager;

/**
 * e签宝电子合同认证/签约 H5
 * <p>
 * 请求地址来自 Intent extra {@code webPath}，或回调 Uri 中的 {@code realnameUrl}：
 * <ul>
 *   <li>{@code alipays://…} — 打开支付宝客户端，无客户端时弹窗提示</li>
 *   <li>{@code esign://demo/signBack} — 签约回调，根据 {@code signResult} 或 {@code tsignCode} 提示签署结果后 {@code finish()}</li>
 *   <li>{@code esign://demo/realBack} — 个人实名认证回调，根据 {@code status} 提示认证结果后 {@code finish()}</li>
 * </ul>
 */
public class H5Activity extends XBaseActivity<EsignPresenter> implements FaceVerifyListener {

    /**
     * Hidden in favour of lin_error when a main-frame load fails, and shown again by the retry
     * button.
     */
    @BindView(R.id.action_webkit)
    WebView action_webkit;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_error)
    LinearLayout lin_error;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_restart)
    TextView tv_restart;

    // openFileChooser 回调：5.0 以下使用
    private ValueCallback<Uri> fileCallback;
    // ValueCallback<Uri[]>  onShowFileChooser： 5.0（含）以上使用
    private ValueCallback<Uri[]> filePathsCallback;
    // 是否使用老模式刷脸
    private boolean useOldMode = false;
    // webview 加载的链接
    private String currentUrl = "";
    // 等待相机权限授予后录制视频
    private boolean pendingCameraRequest = false;
    // 权限设置弹窗
    private AlertDialog dialog;

    /**
     * Kept so that permission and activity results can call back into the same client that stored
     * the WebView, its FileChooserParams and the pending PermissionRequest.
     */
    private FaceWebChromeClient chromeClient;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the bars, binds the WebView to the face-verify SDK, configures settings and cookies,
     * and installs both clients before processIntentData runs, so the first navigation already
     * passes through handleUrlOverride.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // 使用沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_fff)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ivLeft.setImageResource(R.drawable.ic_back);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_fff));

        // 刷脸 SDK 绑定 WebView
        FaceVerifyManager.getInstance().bindWebView(action_webkit, this);
        // 兼容性设置
        WebSettings settings = action_webkit.getSettings();
        // DOM storage is off by default in WebView, and pages that use localStorage or
        // sessionStorage need it on.
        settings.setDomStorageEnabled(true);
        // 启用 数据库对象存储
        settings.setDatabaseEnabled(true);
        // 设置 User-Agent
        String userAgent = settings.getUserAgentString();
        // The marker check keeps the tokens from being appended twice; e.g. "Mozilla/5.0 (...)"
        // becomes "Mozilla/5.0 (...);kyc/h5face;kyc/2.0".
        if (!userAgent.contains("kyc/h5face")) {
            settings.setUserAgentString(userAgent + ";" +"kyc/h5face" + ";" + "kyc/2.0");
        }
        // 支持混合加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets the page start audio or video, such as a camera preview, without the user tapping
        // first.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // 启用Cookie支持
        CookieSyncManager.createInstance(this);
        // Cookies are accepted for first-party requests here and for third-party requests of this
        // WebView below, so sessions set by embedded or redirected pages are kept.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 接受第三方cookie
        cookieManager.setAcceptThirdPartyCookies(action_webkit, true);

        action_webkit.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Writes the in-memory cookies to persistent storage after every finished page, so
                // they survive the activity being destroyed.
                CookieManager.getInstance().flush();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError){
                super.onReceivedError(view, request, webResourceError);
                // Only failures of the top-level document switch to the error panel; a failed
                // image or script inside a loaded page is ignored.
                if (request != null && request.isForMainFrame()) {
                    // The WebResourceError getters need API 23, so on older versions a failed main
                    // frame leaves the WebView as it is.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        int errorCode = webResourceError.getErrorCode();
                        String errorDescription = webResourceError.getDescription() != null 
                                ? webResourceError.getDescription().toString() : "";
                        String userFriendlyMessage = getErrorMessage(errorCode, errorDescription);
                        lin_error.setVisibility(View.VISIBLE);
                        tv_empty.setText(userFriendlyMessage);
                        action_webkit.setVisibility(View.GONE);
                        // The listener is set again on every failure; it restores the WebView,
                        // hides the panel and reloads the failed page.
                        tv_restart.setOnClickListener(v -> {
                            action_webkit.setVisibility(View.VISIBLE);
                            lin_error.setVisibility(View.GONE);
                            action_webkit.reload();
                        });
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the request, so a page with a certificate error is
                // not loaded.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads route to handleUrlOverride: this older one receives the address
                // string directly, and the newer one below extracts it from the request.
                return handleUrlOverride(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = null;
                // A null request or URL passes null on, which handleUrlOverride answers with
                // false, so WebView handles the load itself.
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                return handleUrlOverride(view, url);
            }
        });
        // 创建自定义的 FaceWebChromeClient，处理网页权限请求与文件选择
        chromeClient = new FaceWebChromeClient(this);
        action_webkit.setWebChromeClient(chromeClient);
        processIntentData();
    }

    /**
     * An inner class, so it can read and write the activity's fileCallback, filePathsCallback and
     * pendingCameraRequest. It remembers the last WebView, FileChooserParams and accept type so
     * that a later permission result can resume face verification with the same arguments.
     */
    class FaceWebChromeClient extends WebChromeClient {
        private final Activity activity;
        private WebChromeClient.FileChooserParams fileChooserParams;
        private WebView webView;
        private PermissionRequest pendingPermissionRequest;
        private String acceptType;

        FaceWebChromeClient(Activity activity) {
            this.activity = activity;
        }
        // WebView 有新的权限请求
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            LogUtil.e("onPermissionRequest origin=" + request.getOrigin());
            // Stored before the decision so enterTrtcFaceVerify can grant it after the camera
            // permission arrives; a newer request replaces an older ungranted one.
            pendingPermissionRequest = request;
            boolean isNeedFaceVerify = false;
            // Any exception while checking the origin makes the request count as an ordinary one,
            // which is granted directly below.
            try {
                // 如果需要刷脸认证，开始刷脸
                if (request.getOrigin() != null &&
                        FaceVerifyManager.getInstance().isFaceVerifyOrigin(request.getOrigin().toString())) {
                    isNeedFaceVerify = true;
                }
            } catch (Exception e) {
                isNeedFaceVerify = false;
            }

            if (isNeedFaceVerify) {
                startFaceVerify(true, false);
            } else {
                // Pages that are not face-verify origins get every resource they asked for at
                // once, with no prompt.
                request.grant(request.getResources());
            }
        }

        // 网页选择文件时回调
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> newfilePathsCallback,
                                         FileChooserParams fileChooserParams) {
            // WebView expects each callback to be answered once, so a leftover callback from an
            // earlier chooser is closed with null before the new one is stored.
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
            }
            filePathsCallback = newfilePathsCallback;
            this.webView = webView;
            this.fileChooserParams = fileChooserParams;
            String acceptTypes = "";
            String[] IFileTypeCodes = fileChooserParams.getAcceptTypes();
            if (null != IFileTypeCodes) {
                for (String fileType : IFileTypeCodes) {
                    acceptTypes += fileType + ",";
                }
            }
            LogUtil.e("onShowFileChooser acceptTypes=" + acceptTypes);
            // 选择视频时要申请权限
            if (acceptTypes.contains("video")) {
                FaceVerifyManager.getInstance().setFilePathsCallback(newfilePathsCallback);
                // The face-verify SDK gets the first chance; when it reports true it owns the
                // callback, and the method returns without starting the camera.
                if (FaceVerifyManager.getInstance().startVideoFaceVerify(webView,
                        filePathsCallback, activity, fileChooserParams)) {
                    return true;
                }
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startVideoCapture(newfilePathsCallback);
                } else {
                    // The flag tells the request-code-0 result handler that this grant is for the
                    // camera and not for storage, since both use code 0.
                    pendingCameraRequest = true;
                    // 结果在 onRequestPermissionsResult 中处理
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA}, 0);
                }
            } else {
                // 跳到相册选择文件
                openFileChooserIntent(webView.getContext());
            }
            // Returning true tells WebView that the chooser is handled and that filePathsCallback
            // will be answered later.
            return true;
        }

        /**
         * Entry point used by WebView before 5.0. Only a video-record request is taken: it stores
         * the single-Uri callback and accept type for enterOldModeFaceVerify and starts face
         * verification in legacy mode.
         */
        public void openFileChooser(ValueCallback<Uri> filecallback, String acc, String s1) {
            if (FaceVerifyManager.getInstance().isVideoRecordRequest(null, null, acc)) {
                fileCallback = filecallback;
                acceptType = acc;
                FaceVerifyManager.getInstance().setFileCallback(fileCallback);
                startFaceVerify(false, true);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // 处理JsConfirm
            result.confirm();
            // The page's confirm() is accepted automatically with no dialog shown, so the script
            // always gets true.
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            // 处理JsPrompt
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        // 跳到相册选择文件
        private void openFileChooserIntent(Context context) {
            // On API 33 and later the storage check is skipped. Below that, the permission is
            // requested with code 0, and the result handler reopens this picker if
            // filePathsCallback is still pending.
            if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*" + "/" + "*");
                // If no app can handle the picker, nothing starts and filePathsCallback stays
                // pending.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // 跳到相册选择文件
                    if (activity != null) {
                        // The picked content returns to onActivityResult under code 10000.
                        activity.startActivityForResult(
                                Intent.createChooser(intent, "选择文件"), 10000);
                    }
                }
            } else if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }

        /**
         * Replaces the activity's filePathsCallback with the given one and opens the camera app;
         * the recording returns under code 2002. If the camera app fails to start, the callback is
         * answered with null so the page is not left waiting.
         */
        public void startVideoCapture(ValueCallback<Uri[]> newfilePathsCallback) {
            filePathsCallback = newfilePathsCallback;
            try {
                Intent intentCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // An EXTRA_VIDEO_QUALITY of 1 asks the camera app for high-quality video.
                intentCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentCapture.putExtra("android.intent.extras.CAMERA_FACING", 1);
                if (activity != null) {
                    activity.startActivityForResult(intentCapture, 2002);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(null);
                    filePathsCallback = null;
                }
            }
        }

        /**
         * Callers pass useOldMode. True uses the single-Uri callback and accept type from
         * openFileChooser; false uses the Uri[] callback, WebView and params saved by
         * onShowFileChooser.
         */
        public boolean enterOldModeFaceVerify(boolean oldMode) {
            LogUtil.e("enterOldModeFaceVerify belowApi21=" + oldMode);
            if (oldMode) {
                return FaceVerifyManager.getInstance().startLegacyVideoFaceVerify(fileCallback,
                        acceptType, activity);
            } else {
                return FaceVerifyManager.getInstance().startVideoFaceVerify(webView, filePathsCallback,
                        activity, fileChooserParams);
            }
        }

        /**
         * Completes TRTC mode once the camera is allowed: the stored PermissionRequest is granted
         * so the page gets its resources, or, with none stored, the WebView goes back one page.
         * Runs only above API 21.
         */
        public void enterTrtcFaceVerify() {
            LogUtil.e("enterTrtcFaceVerify");
            if (Build.VERSION.SDK_INT > 21) {
                if (pendingPermissionRequest != null) {
                    pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                } else if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        }
    }

    // 加载数据
    private void processIntentData() {
        // There are two sources: a data Uri means the activity was reached through a callback
        // link, otherwise the webPath extra holds the first page.
        Intent intent = getIntent();
        Uri data = intent.getData();
        LogUtil.e("processExtraData data=" + (data != null ? data.toString() : "null") + " scheme=" + (data != null ? data.getScheme() : "null") + " host=" + (data != null ? data.getHost() : "null"));
        if (data != null) {
            //处理支付宝认证后的回调
            String url = data.getQueryParameter("realnameUrl");
            LogUtil.e("支付宝回调 realnameUrl=" + url);
            // An absent or empty realnameUrl leaves the current page as it is.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    try {
                        action_webkit.loadUrl(URLDecoder.decode(url, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A realnameUrl that does not start with http is taken as the end of
                    // verification: a toast is shown and the activity closes.
                    ToastUtil.showToast("认 证 完 成");
                    finish();
                }
            }
        } else {
            //正常加载链接
            String currentUrl = intent.getStringExtra("webPath");
            LogUtil.e("正常加载 url=" + currentUrl);
            // An alipays start address is handed to the external app, and nothing is loaded in the
            // WebView.
            if (currentUrl != null && currentUrl.startsWith("alipays")) {
                openAlipayScheme(currentUrl);
                return;
            }
            // The field is set only on the normal path; a null webPath loads nothing.
            this.currentUrl = currentUrl;
            if (currentUrl != null){
                action_webkit.loadUrl(currentUrl);
            }
        }
    }

    /**
     * Returns true when the activity consumed the navigation and false to let WebView continue.
     * http and https load in the same WebView, the two esign callbacks show a result and close the
     * activity, alipays opens the app, and any other scheme falls through to false.
     */
    private boolean handleUrlOverride(WebView view, String url) {
        if (url == null) return false;
        Uri parse = Uri.parse(url);
        LogUtil.e("拦截地址 scheme=" + parse.getScheme() + " url=" + url);
        if ("http".equals(parse.getScheme()) || "https".equals(parse.getScheme())) {
            if (view != null)
                view.loadUrl(url);
            return true;
        } else {
            if (url.startsWith("esign://demo/realBack")) {
                //认证后回调
                boolean status = parse.getBooleanQueryParameter("status", false);
                ToastUtil.showToast("认证" + (status ? "成功" : "失败"));
                finish();
                return true;
            } else if (url.startsWith("esign://demo/signBack")) {
                //签署后回调
                if (url.contains("signResult")) {
                    boolean signResult = parse.getBooleanQueryParameter("signResult", false);
                    ToastUtil.showToast("签署结果：" + signResult);
                } else if (url.contains("tsignCode")) {
                    String tsignCode = parse.getQueryParameter("tsignCode");
                    ToastUtil.showToast("签署结果：" + ("0".equals(tsignCode) ? "签署成功" : "签署失败"));
                }
                finish();
                return true;
            } else if ("alipays".equals(parse.getScheme())) {
                openAlipayScheme(url);
                return true;
            }
        }
        return false;
    }

    // 处理 5.0（含）以上的文件选择结果
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (filePathsCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathsCallback.onReceiveValue(results);
        filePathsCallback = null;
    }

    // 重置文件选择回调
    private void resetFileCallbacks() {
        // With nothing pending it returns at once. Otherwise it answers each pending callback with
        // null, so the page's file input resolves as cancelled and can be used again, and clears
        // the camera flag.
        if (fileCallback == null && filePathsCallback == null) {
            return;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
        pendingCameraRequest = false;
    }

    // 显示刷脸权限弹窗
    private void showCameraPermissionDialog(int requestCode) {
        // The requestCode (11 or 12) is carried through to openAppSettings, so returning from the
        // settings screen resumes the same face-verify mode.
        showPermissionSettingsDialog(requestCode);
    }

    private void showPermissionSettingsDialog(int requestCode) {
        // Kept in the field so the button handlers and onDestroy can dismiss it. Back and outside
        // taps cannot cancel it, so it closes through one of the two buttons.
        dialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置→应用→权限中打开相机权限，否则刷脸功能无法正常运行！")
                .setPositiveButton("去设置", (dialogInterface, i) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                    openAppSettings(requestCode);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                    // Cancelling also tells the SDK to abandon the face verification.
                    FaceVerifyManager.getInstance().cancelFaceVerify();
                })
                .setCancelable(false)
                .show();
    }

    private void openAppSettings(int requestCode) {
        Uri packageUri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        // If no app resolves the app-details screen, nothing is started.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            // The result arrives in onActivityResult under 11 or 12, where the permission is
            // checked again.
            startActivityForResult(intent, requestCode);
        }
    }

    // 刷脸认证，没有相机权限时先申请
    private void startFaceVerify(boolean useTrtcMode, boolean oldMode) {
        // Stored so a later permission or settings result re-enters the same mode.
        useOldMode = oldMode;
        // 检查相机权限
        if (checkCameraPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("已有相机权限，直接进入刷脸");
            // 已有相机权限，直接进入刷脸
            if (useTrtcMode) {
                FaceWebChromeClient client = chromeClient;
                if (client != null) {
                    client.enterTrtcFaceVerify();
                }
            } else {
                // 老模式刷脸
                FaceWebChromeClient client = chromeClient;
                if (client != null) {
                    client.enterOldModeFaceVerify(oldMode);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请相机权限
            int requestCode = useTrtcMode ? 12 : 11;
            // The result arrives in onRequestPermissionsResult: 12 for TRTC mode, 11 otherwise.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    requestCode);
        } else {
            // 6.0 以下引导用户前往系统设置打开权限
            int requestCode = useTrtcMode ? 12 : 11;
            // Below M permissions cannot be requested at runtime, so the user is sent to the
            // settings screen instead.
            showCameraPermissionDialog(requestCode);
        }
    }

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED, from the runtime check on M and later and
     * from the package's install-time grants before that.
     */
    private int checkCameraPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, permission);
        } else {
            return getPackageManager().checkPermission(
                    permission, getPackageName());
        }
    }

    /**
     * Checks the uppercased description and the error code in a fixed order, and the first match
     * wins; e.g. "net::ERR_CONNECTION_TIMED_OUT" contains TIMED_OUT and gets the timeout text
     * before the connection checks run. Anything unmatched gets the generic reload text.
     */
    private String getErrorMessage(int errorCode, String errorDescription) {
        String errorMsg = errorDescription != null ? errorDescription.toUpperCase() : "";
        if (errorMsg.contains("NAME_NOT_RESOLVED") ||
                errorMsg.contains("UNKNOWN_HOST") ||
                errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            return "无法解析域名\n请检查网络连接后，点击重新加载";
        }
        if (errorMsg.contains("TIMED_OUT") ||
                errorMsg.contains("TIMEOUT") ||
                errorCode == WebViewClient.ERROR_TIMEOUT) {
            return "网络请求超时\n请检查网络后，点击重新加载";
        }
        if (errorMsg.contains("CONNECTION_REFUSED") ||
                errorMsg.contains("CONNECTION_FAILED") ||
                errorCode == WebViewClient.ERROR_CONNECT) {
            return "无法连接到服务器\n请检查网络后，点击重新加载";
        }
        if (errorMsg.contains("INTERNET_DISCONNECTED")) {
            return "当前没有网络\n请连接 WiFi 或移动数据后，点击重新加载";
        }
        // Any description containing SSL matches here, e.g. "ERR_SSL_PROTOCOL_ERROR" gives the
        // certificate text.
        if (errorMsg.contains("SSL") ||
                errorMsg.contains("HANDSHAKE") ||
                errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
            return "安全证书异常\n请检查网络环境后，点击重新加载";
        }
        if (errorMsg.contains("REDIRECT_LOOP") ||
                errorCode == WebViewClient.ERROR_REDIRECT_LOOP) {
            return "页面跳转异常\n请退出后重新进入";
        }
        if (errorMsg.contains("TOO_MANY_REQUESTS") ||
                errorCode == WebViewClient.ERROR_TOO_MANY_REQUESTS) {
            return "请求过于频繁\n请稍后再试";
        }
        if (errorCode == WebViewClient.ERROR_BAD_URL) {
            return "页面地址无效\n请联系客服";
        }
        if (errorCode == WebViewClient.ERROR_FILE ||
                errorCode == WebViewClient.ERROR_FILE_NOT_FOUND) {
            return "页面文件不存在\n请联系客服";
        }
        if (errorCode == WebViewClient.ERROR_AUTHENTICATION) {
            return "身份验证失败\n请重新登录后再试";
        }
        return "页面加载失败\n请检查网络后，点击重新加载";
    }

    /**
     * Shown when the camera was denied but the system may still ask again; it also cancels the
     * SDK's face verification.
     */
    private void showPermissionDeniedToast() {
        Toast.makeText(this, "用户拒绝了权限，请授权后重试", Toast.LENGTH_SHORT).show();
        FaceVerifyManager.getInstance().cancelFaceVerify();
    }

    // 支付宝scheme 打开
    private void openAlipayScheme(String alipayScheme) {
        // If no app handles the scheme, startActivity throws ActivityNotFoundException, which is
        // caught and answered with the dialog below.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayScheme));
            // NEW_TASK lets the external app run in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("未安装支付宝客户端: " + e.getMessage());
            showPaymentAppMissingDialog();
        }
    }

    // 弹窗提示未安装支付宝
    private void showPaymentAppMissingDialog() {
        // The dialog cannot be dismissed without pressing 切换.
        new AlertDialog.Builder(this)
                .setTitle("未安装支付宝客户端")
                .setMessage("您尚未安装支付宝。是否切换其他认证方式？")
                .setPositiveButton("切换", (dialogInterface, i) -> {
                    dismissAndGoBack(dialogInterface, i);
                })
                .setCancelable(false)
                .show();
    }

    private void dismissAndGoBack(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Going back one page returns the user to the previous page; with no history the WebView
        // stays where it is.
        if (action_webkit != null && action_webkit.canGoBack()) {
            action_webkit.goBack();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("onRequestPermissionsResult requestCode=" + requestCode);
        // Each request code continues the flow that requested it. A denial, or an empty grant
        // array from an interrupted request, takes the failure branch.
        switch (requestCode) {
            // 录制视频或选择文件的权限请求结果（requestCode == 0）
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The flag separates the camera request from onShowFileChooser and the storage
                    // request from openFileChooserIntent, which share code 0.
                    if (pendingCameraRequest) {
                        pendingCameraRequest = false;
                        // 权限已授予，开始录制视频
                        FaceWebChromeClient client = chromeClient;
                        if (client != null) {
                            // Passes the activity's own filePathsCallback back in, so the
                            // recording answers the callback stored by onShowFileChooser.
                            client.startVideoCapture(filePathsCallback);
                        }
                    } else if (chromeClient != null && filePathsCallback != null) {
                        // 存储权限已授予，打开文件选择
                        chromeClient.openFileChooserIntent(this);
                    }
                } else {
                    // Any denial answers pending callbacks with null so the page is not left
                    // waiting.
                    resetFileCallbacks();
                }
                break;
            // 老模式刷脸的相机权限请求（requestCode == 11）
            case 11:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已授予，进入刷脸
                    FaceWebChromeClient client = chromeClient;
                    if (client != null) {
                        client.enterOldModeFaceVerify(useOldMode);
                    }
                } else {
                    resetFileCallbacks();
                    // After a denial, false here usually means the user asked not to be prompted
                    // again, so only the settings screen can grant the camera.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        // 引导用户前往手机系统设置打开相机权限
                        Toast.makeText(this, "请前往设置→应用→权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                        showCameraPermissionDialog(11);
                    } else {
                        // 提示拒绝授权
                        showPermissionDeniedToast();
                    }
                }
                break;
            // TRTC 刷脸的相机权限请求（requestCode == 12）
            case 12:
                // Pending file callbacks are answered with null whatever the result; TRTC mode
                // continues through the stored PermissionRequest instead.
                resetFileCallbacks();
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FaceWebChromeClient client = chromeClient;
                    if (client != null) {
                        client.enterTrtcFaceVerify();
                    }
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        showCameraPermissionDialog(12);
                    } else {
                        showPermissionDeniedToast();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
        // Results from the face-verify SDK (17), the settings screen (11, 12), video capture
        // (2002) and the picker (10000) all arrive here, after the base class has seen them.
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 17 is offered to FaceVerifyManager; if it declines, the result goes on through
        // the checks below.
        if (requestCode == 17) {
            // 刷脸结果回调
            if (FaceVerifyManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
                // 回调已由 FaceVerifyManager 应答，只能应答一次
                fileCallback = null;
                filePathsCallback = null;
                return;
            }
        }
        // 系统设置页不返回 RESULT_OK
        if (resultCode != Activity.RESULT_OK && requestCode != 11 && requestCode != 12) {
            // E.g. a cancelled picker (10000 with RESULT_CANCELED) answers its callback with null
            // here and stops.
            resetFileCallbacks();
            return;
        }
        switch (requestCode) {
            // 从系统设置返回后重新检查相机权限
            case 11:
            case 12:
                // 刷脸认证
                startFaceVerify(requestCode == 12, useOldMode);
                break;
            // 录制视频返回
            case 2002:
                // The recording's content Uri is passed as a one-element array; with no data the
                // value is null, which the page sees as cancelled.
                Uri[] results = data != null && data.getData() != null ?
                        new Uri[]{data.getData()} : null;
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(results);
                    filePathsCallback = null;
                }
                break;
            // 选择文件
            case 10000:
                // The Uri[] callback is checked first, and the single-Uri callback is answered
                // only when the Uri[] callback is absent.
                if (filePathsCallback != null) {
                    // 5.0(含)以上
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (fileCallback != null) {
                    // 5.0 以下
                    fileCallback.onReceiveValue(data != null ? data.getData() : null);
                    fileCallback = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because processIntentData reads getIntent(), which would
        // otherwise still return the intent the activity was started with.
        setIntent(intent);
        LogUtil.e("onNewIntent action=" + intent.getAction());
        LogUtil.e("onNewIntent data=" + intent.getDataString());
        processIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (action_webkit != null) {
            // Forwarding resume and pause lets the WebView restart and suspend its own processing,
            // such as animations, along with the activity.
            action_webkit.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (action_webkit != null) {
            action_webkit.onPause();
        }
    }

    //一定要异常捕获
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and any exception from teardown is caught, so
        // the dialog below is still dismissed.
        try {
            if (action_webkit != null) {
                action_webkit.removeAllViews();
                action_webkit.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissing here stops the dialog window from outliving its activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (action_webkit != null) {
            // Stops any load still in progress once the activity is no longer visible.
            action_webkit.stopLoading();
        }
    }

    /**
     * The toolbar back button closes the activity directly, without stepping back through WebView
     * history.
     */
    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected EsignPresenter createPresenter() {
        // Supplies the presenter that the base activity creates through this hook.
        return new EsignPresenter(this);
    }
}
