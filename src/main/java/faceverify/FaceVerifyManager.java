package faceverify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

/**
 * Glue between an H5 face-verify page and the device camera. The liveness check itself runs in the
 * page and on its server; the app only lets the page use the camera: it configures the WebView,
 * records the face video the page asks for with the front camera (request code 17) and hands the
 * video back to the page's file chooser callback.
 */
public class FaceVerifyManager {

    /**
     * The hosting screen passes results with this code to handleActivityResult.
     */
    private static final int VIDEO_REQUEST = 17;

    /**
     * Hosts of the face-verify pages (placeholders, as in EsignH5Activity).
     */
    private static final String[] FACE_VERIFY_HOSTS = {"portal-one.example", "portal-two.example", "portal-three.example"};

    private static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

    // Chooser callback of the page (5.0 and above) waiting for the recorded video.
    private ValueCallback<Uri[]> filePathsCallback;
    // Legacy openFileChooser callback (below 5.0) waiting for the recorded video.
    private ValueCallback<Uri> fileCallback;

    public static FaceVerifyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Settings the face page needs: JavaScript, DOM storage, media without a user gesture and the
     * "kyc/h5face" user agent mark. Sets plain clients, which the hosting screen (listener) replaces
     * with its own afterwards.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void bindWebView(WebView webView, FaceVerifyListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        String userAgent = settings.getUserAgentString();
        if (!userAgent.contains("kyc/h5face")) {
            settings.setUserAgentString(userAgent + ";" + "kyc/h5face" + ";" + "kyc/2.0");
        }
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * True when the origin (e.g. "https://host/") is one of the face-verify pages.
     */
    public boolean isFaceVerifyOrigin(String origin) {
        return isFaceVerifyHost(Uri.parse(origin).getHost());
    }

    private static boolean isFaceVerifyHost(String host) {
        for (String faceHost : FACE_VERIFY_HOSTS) {
            if (faceHost.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A chooser asks for the face video when one of its accept types (acceptType, or those of
     * params) is a video type.
     */
    public boolean isVideoRecordRequest(WebView webView, WebChromeClient.FileChooserParams params, String acceptType) {
        if (acceptType != null && acceptType.contains("video")) {
            return true;
        }
        if (params != null && params.getAcceptTypes() != null) {
            for (String type : params.getAcceptTypes()) {
                if (type.contains("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setFilePathsCallback(ValueCallback<Uri[]> callback) {
        filePathsCallback = callback;
    }

    public void setFileCallback(ValueCallback<Uri> callback) {
        fileCallback = callback;
    }

    /**
     * Records the face video for a chooser (5.0 and above). Returns false, and leaves the callback
     * to the caller, when the chooser is not a video request, the camera permission is not held
     * (the camera intent would be refused) or no camera app is there.
     */
    public boolean startVideoFaceVerify(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                        WebChromeClient.FileChooserParams params) {
        if (!isVideoRecordRequest(webView, params, null) || !recordVideo(activity)) {
            filePathsCallback = null;
            return false;
        }
        filePathsCallback = callback;
        return true;
    }

    /**
     * The same for the legacy openFileChooser callback (below 5.0).
     */
    public boolean startLegacyVideoFaceVerify(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (!isVideoRecordRequest(null, null, acceptType) || !recordVideo(activity)) {
            fileCallback = null;
            return false;
        }
        fileCallback = callback;
        return true;
    }

    private boolean recordVideo(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Hands the recorded video (null when cancelled) to the waiting callback. Returns true when the
     * result was the face recording's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(video != null ? new Uri[]{video} : null);
            filePathsCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(video);
            fileCallback = null;
        }
        return true;
    }

    /**
     * Abandons the running verification: the waiting callbacks are dropped. The screens answer
     * their own copies (clearFileCallbacks, resetFileCallbacks) before they cancel, and a chooser
     * callback may be answered only once.
     */
    public void cancelFaceVerify() {
        filePathsCallback = null;
        fileCallback = null;
    }
}
