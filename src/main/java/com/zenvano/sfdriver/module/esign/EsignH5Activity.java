package com.zenvano.sfdriver.module.esign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;

import faceverify.FaceVerifyListener;
import faceverify.FaceVerifyManager;

public class EsignH5Activity extends XBaseActivity<EsignPresenter> implements FaceVerifyListener {

    @BindView(R.id.action_webkit)
    WebView action_webkit;

    /**
     * Single-Uri callback stored by the legacy openFileChooser entry. It is answered once in
     * onActivityResult or clearFileCallbacks and then set to null.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Multi-Uri callback stored by onShowFileChooser. The WebView waits for exactly one answer to
     * it, so every path ends by calling onReceiveValue and nulling the field.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private WebChromeHandler chromeClient;
    /**
     * Records which face-verify mode asked for the camera, so a later permission result or a
     * return from settings can replay the same mode.
     */
    private boolean oldFaceVerify = false;
    private Boolean closeOnFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    String flowId;

    /**
     * Pass flag returned by finishWithResult. It stays false unless a face-result URL or the JS
     * bridge sets it.
     */
    boolean passed;

    /**
     * Host of the page now loading, set in onPageStarted. It is volatile because
     * JavascriptInterface methods run on a WebView background thread, not the UI thread.
     */
    private volatile String currentPageHost;

    /**
     * Case-insensitive match against three fixed hosts. A null host gives false, because
     * equalsIgnoreCase(null) returns false.
     */
    private static boolean isFaceResultHost(String host) {
        return "portal-one.example".equalsIgnoreCase(host) || "portal-two.example".equalsIgnoreCase(host) || "portal-three.example".equalsIgnoreCase(host);
    }

    @Override
    protected EsignPresenter createPresenter() {
        return new EsignPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esign_h5;
    }

    @Override
    protected void initData() {
    }

    /**
     * 设置url处理
     */
    private boolean handleUrl(WebView view, String url) {
        // A null URL, for example from a request with no URL, returns false, so the WebView
        // handles the load itself.
        if (url == null){
            return false;
        }
        Uri uri = Uri.parse(url);
        LogUtil.e("要加载的地址:"+uri.getScheme() +" "+url+" ");
        String host = uri.getHost();
        String scheme = uri.getScheme();
        String methodName = uri.getPath();
        // Face-result pages are checked before the generic http branch. Otherwise they would just
        // be reloaded and their passed flag never read.
        if (isFaceResultHost(host) && methodName != null && methodName.contains("/eqb/faceResult")) {
            String token = uri.getQueryParameter("token");
            String passed2 = uri.getQueryParameter("passed");
            // Only the exact lowercase string "true" counts as a pass: passed=TRUE or a missing
            // parameter sets passed to false.
            this.passed = "true".equals(passed2);
            if (token == null) {
                token = SpUtil.getString("token");
                String flowId = this.flowId;
                // A face-result URL with passed=true and no token is reloaded with token and
                // flowId appended. The rewritten URL carries a token, so if it comes through here
                // again it takes the return-false branch instead of being rewritten a second time.
                Uri.Builder builder = uri.buildUpon().appendQueryParameter("token", token).appendQueryParameter("flowId", flowId);
                String newUrl = builder.build().toString();
                view.loadUrl(newUrl);
                return true;
            }
            return false;
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            view.loadUrl(url);
            return true;
        } else if (url.startsWith("esign://demo/realBack")) {
            // getBooleanQueryParameter treats "false" and "0" as false and any other present value
            // as true. A missing status gives the default, false, and the page then stays open.
            boolean status = uri.getBooleanQueryParameter("status", false);
            LogUtil.e("status " + status + "");
            if (status) {
                Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show();
                finish();
            }
            return true;
        } else if (url.startsWith("esign://demo/signBack")) {
            // contains checks the whole URL string, so signResult wins when both names appear.
            // finish runs for every signBack URL, even one that has neither parameter.
            if (url.contains("signResult")) {
                boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                LogUtil.e("signResult " + signResult);
                Toast.makeText(this, "签署结果：  signResult = " + signResult, Toast.LENGTH_LONG).show();
            } else if (url.contains("tsignCode")) {
                String tsignCode = uri.getQueryParameter("tsignCode");
                LogUtil.e("tsignCode " + tsignCode);
                String codeString;
                // A tsignCode of "0" is reported as success; any other value, including an empty
                // one, is reported as failure.
                if ("0".equals(tsignCode)) {
                    codeString = "签署成功";
                } else {
                    codeString = "签署失败";
                }
                Toast.makeText(this, "签署结果： " + codeString, Toast.LENGTH_LONG).show();
            }
            finish();
            return true;
        } else if ("alipays".equals(scheme)) {
            try { // Start the Intent
                // Hands the link to whatever app handles ACTION_VIEW for it. If none exists,
                // startActivity throws and the method returns false.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (final Exception e) {
                // 无法打开该链接时不拦截
            }
            return false;
        }
        return false;
    }

    private void setTitleBarStyle(int backImgResID, int textColorResID, int barColorResID, int menuImgResID) {
        ivLeft.setImageResource(backImgResID);
        tvTitle.setTextColor(getResources().getColor(textColorResID));
        toolbar.setBackgroundColor(getResources().getColor(barColorResID));
    }

    private AlertDialog permissionDialog;
    /**
     * Codes 11 and 12 serve both as runtime-permission request codes and as the settings-screen
     * request code, so onActivityResult can tell a return from settings and check the camera
     * again.
     */
    private final static int PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC = 12;
    private final static int PERMISSION_QUEST_CAMERA_RECORD_VERIFY = 11;

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirm opens the app's
     * settings page under the same request code. Cancel answers the pending callbacks with null
     * and cancels face verification.
     */
    private void showPermissionDialog(final int requestCode) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("权限申请提示");
        builder2.setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
        builder2.setPositiveButton("确定", (dialog, which) -> openAppSettings(requestCode, dialog, which));
        builder2.setNegativeButton("取消", (dialog, which) -> onSettingsCancel(dialog, which));
        builder2.setCancelable(false);
        permissionDialog = builder2.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // The WebView is bound to FaceVerifyManager before the clients are set and before any URL
        // is loaded in initView.
        FaceVerifyManager.getInstance().bindWebView(action_webkit, this);
        action_webkit.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = null;
                // A null request or URL reaches handleUrl as null, and the WebView then loads the
                // page normally.
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                    LogUtil.e("url " + url);
                }
                return handleUrl(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The host is recorded at page start, so JsToApp checks the page now loading
                // rather than the one that was showing before.
                currentPageHost = url != null ? Uri.parse(url).getHost() : null;
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        chromeClient = new WebChromeHandler(this);
        action_webkit.setWebChromeClient(chromeClient);
    }

    /**
     * Holds the page request that is waiting on the camera permission: the PermissionRequest, the
     * WebView, the chooser params and the legacy accept type. verifyFace and enterTrtcVerify can
     * then resume that request after the permission result arrives.
     */
    public class WebChromeHandler extends WebChromeClient {
        private EsignH5Activity activity;
        private String acceptType;
        private PermissionRequest permissionRequest;
        private WebView webView;
        private WebChromeClient.FileChooserParams fileChooserParams;

        public WebChromeHandler(EsignH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Every JavaScript confirm() is accepted at once without showing a dialog, so the page
            // always gets true.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }


        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Approved requests are not granted here. The stored request is granted later in
            // enterTrtcVerify, once the Android camera permission is held.
            LogUtil.e("onPermissionRequest 发起腾讯h5刷脸的相机授权");
            // Pages other than the face-verify ones are refused.
            if (request.getOrigin() == null || !FaceVerifyManager.getInstance().isFaceVerifyOrigin(request.getOrigin().toString())) {
                request.deny();
                return;
            }
            permissionRequest = request;
            if (activity != null) {
                activity.requestCameraPermission(true, false);
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Saved so verifyFace can replay startVideoFaceVerify after permission is granted.
            this.webView = webView;
            activity.filePathCallbacks = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            boolean isVideo = false;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null) {
                for (String type : acceptTypes) {
                    if (type.contains("video")) {
                        isVideo = true;
                        break;
                    }
                }
            }
            if (isVideo) {
                FaceVerifyManager.getInstance().setFilePathsCallback(filePathCallback);
                boolean isHandled = FaceVerifyManager.getInstance().startVideoFaceVerify(
                        webView, filePathCallback, activity, fileChooserParams);
                // If FaceVerifyManager took the request, it owns the callback from here and the
                // later activity result is routed to it first.
                if (isHandled) {
                    return true;
                }
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openVideoCapture(filePathCallback);
                } else {
                    String[] permissions = {Manifest.permission.CAMERA};
                    // Request code 0 is not a face-verify code, so onRequestPermissionsResult
                    // answers the callback with null. The page must open the chooser again after
                    // the user grants the permission.
                    ActivityCompat.requestPermissions(activity, permissions, 0);
                }
            } else {
                openGalleryChooser(webView.getContext());
            }
            return true;
        }

        /**
         * oldMode replays the legacy single-Uri request with the accept type saved by
         * openFileChooser. Otherwise it replays the request saved by onShowFileChooser with its
         * WebView, callback and params.
         */
        public boolean verifyFace(boolean oldMode) {
            LogUtil.e("enterOldFaceVerify");
            if (oldMode) {
                return FaceVerifyManager.getInstance().startLegacyVideoFaceVerify(activity.filePathCallback, acceptType, activity);
            } else {
                return FaceVerifyManager.getInstance().startVideoFaceVerify(webView, activity.filePathCallbacks, activity, fileChooserParams);
            }
        }

        /**
         * 相机授权后授予 H5 请求的权限；没有待处理的请求时返回上一页
         */
        public void enterTrtcVerify() {
            LogUtil.e("enterTrtcFaceVerify");
            // Only runs on API levels above 21. On lower levels this method does nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (null != permissionRequest && null != permissionRequest.getOrigin()) {//授权成功后 在回调到这里
                    // Grants every resource the face-verify page asked for, not only the camera.
                    permissionRequest.grant(permissionRequest.getResources());
                } else if (null == permissionRequest) {
                    // When no page request is pending, the WebView goes back one page if it has
                    // history.
                    if (null != webView && webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            }
        }

        /**
         * Legacy single-file entry point. It always takes the old-mode verify path through the
         * camera permission check and never opens the file picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            activity.filePathCallback = uploadFile;
            this.acceptType = acceptType;
            FaceVerifyManager.getInstance().setFileCallback(uploadFile);
            activity.requestCameraPermission(false, true);
        }

        private void openGalleryChooser(Context ctx) {
            if (ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                // The chooser is started under request code 10000 only when some activity can
                // handle the content request.
                if (i.resolveActivity(ctx.getPackageManager()) != null) {
                    Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
                    activity.startActivityForResult(chooserIntent, 10000);
                }
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }

        private void openVideoCapture(ValueCallback<Uri[]> filePathCallback) {
            activity.filePathCallbacks = filePathCallback;
            try {
                Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // EXTRA_VIDEO_QUALITY 1 asks the camera app for high quality. The result comes
                // back under request code 2002.
                captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);  // 设置视频质量(高质量)
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 设置此Intent可被读取
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                activity.startActivityForResult(captureIntent, 2002);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered under the name "android" in initView, so the page calls it as
     * android.JsToApp(data).
     */
    class JsInterface {
        @JavascriptInterface
        public void JsToApp(String data) { //js关闭当前页面
            // passed is overwritten only while a face-result host is loading. Boolean.parseBoolean
            // makes "true" in any case true and every other value, including null, false. The
            // activity finishes either way.
            if (isFaceResultHost(currentPageHost)) {
                EsignH5Activity.this.passed = Boolean.parseBoolean(data);
            }
            finishWithResult();
        }
    }

    /**
     * Resumes the requested flow at once if the camera is already allowed. Otherwise it asks for
     * the permission under code 12 (TRTC) or 11 and resumes from onRequestPermissionsResult.
     */
    private void requestCameraPermission(boolean isTrtc, boolean isOldVerify) {
        oldFaceVerify = isOldVerify;
        int cameraGranted = checkPermission2(Manifest.permission.CAMERA);
        if (cameraGranted != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("checkSelfPermission false");
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtil.e("shouldShowRequestPermissionRationale " + ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
                String[] permisson = new String[]{Manifest.permission.CAMERA};

                if (isTrtc) {
                    ActivityCompat.requestPermissions(this, permisson, PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC);
                } else {
                    ActivityCompat.requestPermissions(this, permisson, PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                }

            } else {
                if (isTrtc) {
                    promptPermission(PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC);
                } else {
                    promptPermission(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                }
            }
        } else {
            LogUtil.e("checkSelfPermission true");
            if (isTrtc) {
                if (null != chromeClient) {
                    chromeClient.enterTrtcVerify();
                }
            } else {
                if (null != chromeClient) {
                    chromeClient.verifyFace(isOldVerify);
                }
            }
        }
    }

    private void promptPermission(int requestCode) {
        showPermissionDialog(requestCode);
    }

    private int checkPermission2(String permission) {
        int result;
        if (Build.VERSION.SDK_INT >= 23) {
            result = ContextCompat.checkSelfPermission(this, permission);
            LogUtil.e("checkSdkPermission >=23 " + result + " permission=" + permission);
        } else {
            // Before API 23 the install-time grant state is read from the PackageManager.
            result = getPackageManager().checkPermission(permission, getPackageName());
            LogUtil.e("checkSdkPermission <23 =" + result + " permission=" + permission);
        }
        return result;
    }

    private void openAppSettings(int requestCode, DialogInterface dialog, int which) {
        // 关闭对话框
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // The dialog reference is cleared here and in onSettingsCancel, so onDestroy only
        // dismisses a dialog that is still open.
        permissionDialog = null;

        Uri packageUri = Uri.fromParts("package", this.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        // If no settings screen resolves, nothing is started and no activity result will come
        // back.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    private void onSettingsCancel(DialogInterface dialog, int which) {
        // 关闭对话框
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        clearFileCallbacks();
        FaceVerifyManager.getInstance().cancelFaceVerify();
    }

    private void onPermissionDenied() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show();
        // Pending callbacks are answered with null so the page is not left waiting on a chooser.
        clearFileCallbacks();
        FaceVerifyManager.getInstance().cancelFaceVerify();
    }


    @Override
    protected void initView() {
        // 设置沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // Arguments: back icon, title color, bar color and menu image.
        setTitleBarStyle(R.drawable.ic_nav_back_dark, R.color.title_text_color, R.color.white, 0);
        // The WebView clients are set before loadUrl, so the first navigation already goes through
        // handleUrl and the loading indicator.
        setupWebView();
        // 获得参数
        final Bundle bundle = getIntent().getExtras();
        // Without a "url" extra nothing is loaded and flowId stays null.
        if (bundle != null && bundle.getString("url") != null) {
            flowId = bundle.getString("flowId");
            String url = bundle.getString("url");
            closeOnFinish = bundle.getBoolean("close", false);
            action_webkit.loadUrl(url);
        }
        action_webkit.addJavascriptInterface(new JsInterface(), "android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (null != action_webkit) {
                // Child views are removed before destroy, and the block is guarded because it runs
                // after super.onDestroy.
                action_webkit.removeAllViews();
                action_webkit.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed
        // activity's window.
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
    }

    /**
     * A null answer tells the WebView the chooser was cancelled, which frees it to call the
     * chooser again.
     */
    private void clearFileCallbacks() {
        if (null == filePathCallback && null == filePathCallbacks) {
            return;
        }
        if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (null != filePathCallbacks) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
        if (null != filePathCallbacks) {
            filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null));
            filePathCallbacks = null;
        } else if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity with the result instead of going back through WebView
            // history.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finishWithResult();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (action_webkit != null) {
            // Passes the activity lifecycle on to the WebView.
            action_webkit.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (action_webkit != null) {
            action_webkit.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (action_webkit != null) {
            // Stops any load in progress when the activity is no longer visible.
            action_webkit.stopLoading();
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                finishWithResult();
                break;
        }
    }

    /**
     * The caller reads the boolean extra "result" under result code 6002, which is sent whatever
     * the outcome.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("result", passed);
        setResult(6002, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 刷脸录像（17）由 FaceVerifyManager 交给页面，页面的回调只应答一次
        if (FaceVerifyManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            filePathCallback = null;
            filePathCallbacks = null;
            return;
        }
        // 从系统设置返回（设置页不返回 RESULT_OK）后重新检查相机权限
        if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY || requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC) {
            requestCameraPermission(requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC, oldFaceVerify);
            return;
        }
        // A cancelled capture or pick sends null to the page through clearFileCallbacks.
        if (resultCode != Activity.RESULT_OK) {
            clearFileCallbacks();
            return;
        }
        // 录制视频（2002）或选择文件（10000）返回
        if (requestCode == 2002 || requestCode == 10000) {
            // The multi-Uri callback gets the parsed intent data. The legacy one gets only
            // data.getData(), or null if there is no intent.
            if (null != filePathCallbacks) {
                filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallbacks = null;
            } else if (null != filePathCallback) {
                filePathCallback.onReceiveValue(data != null ? data.getData() : null);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**
         * 非刷脸权限请求先清除filePathCallback
         */
        if (requestCode != PERMISSION_QUEST_CAMERA_RECORD_VERIFY && requestCode != PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC) {
            // This covers request code 0 from the file chooser: its callback is answered with null
            // whether the permission was granted or denied.
            clearFileCallbacks();
        }
        /**
         * 老版刷脸流程调用相机权限
         */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {
            // An empty grantResults, as when the request is interrupted, leaves the pending
            // callbacks unanswered.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                    if (null != chromeClient) {
                        chromeClient.verifyFace(oldFaceVerify);
                    }
                } else {
                    // When no rationale is to be shown, the denial is taken as permanent and the
                    // user is sent to settings. When a rationale is to be shown, the request is
                    // simply cancelled.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                        promptPermission(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                    } else {
                        LogUtil.e("onRequestPermissionsResult  camera deny");
                        onPermissionDenied();
                    }
                }
            }
        } else if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC) {
            /**
             * 腾讯版刷脸流程调用相机权限
             */
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("onRequestPermissionsResult grant");
                    LogUtil.e(String.valueOf(chromeClient));
                    if (null != chromeClient) {
                        chromeClient.enterTrtcVerify();
                    }
                } else {
                    // Same rule as code 11. On success the stored page PermissionRequest is
                    // granted instead of replaying verifyFace.
                    if ((grantResults[0] == PackageManager.PERMISSION_DENIED) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        LogUtil.e("onRequestPermissionsResult deny");
                        promptPermission(PERMISSION_QUEST_CAMERA_RECORD_VERIFY_TRTC);
                    } else {
                        LogUtil.e("拒绝权限并且之前没有点击不再提醒");
                        onPermissionDenied();
                    }
                }
            }
        }
    }
}
