/*
 * A single instance holds at most one pending PermissionRequest and one file chooser callback,
 * both set by CameraPermissionHandler. Each is nulled as soon as it is answered, so each is
 * answered at most once. setupWebView only configures settings: JavaScript, DOM storage, autoplay
 * without a user gesture and file access.
 */
package app.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5 页面用相机时的共享状态：页面等待中的相机授权请求和文件选择回调。
 * 录像结果（请求码 17）由 handleActivityResult 交回页面，用户拒绝权限时由 onPermissionRefused 结束等待。
 */
public class WebManager {

    /**
     * The activity result code for the video recording; any other code is ignored by
     * handleActivityResult.
     */
    public static final int REQUEST_RECORD_VIDEO = 17;

    private static final WebManager INSTANCE = new WebManager();

    private PermissionRequest permissionRequest;
    private ValueCallback<Uri[]> filePathCallback;

    public static WebManager getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
    }

    /**
     * Replaces any request still pending without answering it.
     */
    void setPermissionRequest(PermissionRequest request) {
        permissionRequest = request;
    }

    void setFilePathCallback(ValueCallback<Uri[]> callback) {
        // The earlier chooser is answered with null, so the page is not left waiting on it.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
    }

    /**
     * 相机权限已有：把页面请求的资源授予页面
     */
    void grantPermissionRequest() {
        if (permissionRequest != null) {
            // Grants exactly the resources the page asked for.
            permissionRequest.grant(permissionRequest.getResources());
            // Nulled so a later grant or refusal does nothing.
            permissionRequest = null;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECORD_VIDEO && filePathCallback != null) {
            // parseResult turns a cancelled result or one without data into null; otherwise it
            // gives the recorded video's Uri.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /**
     * Ends whichever wait is open: the media request is denied and the chooser gets null.
     */
    public void onPermissionRefused() {
        if (permissionRequest != null) {
            permissionRequest.deny();
            permissionRequest = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }
}
