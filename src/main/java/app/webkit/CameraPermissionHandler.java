/*
 * Both WebView callbacks park what the page is waiting for in the shared WebManager and then ask
 * AiQieActivity for camera permission. The flags tell the two paths apart: (true, false) for a
 * getUserMedia request, and (false, capture) for a file chooser. startCamera answers the first
 * path. startCameraRecord answers the second and hands its result to WebManager under
 * REQUEST_RECORD_VIDEO.
 */
package app.webkit;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvano.sfdriver.module.webview.AiQieActivity;
import com.zenvano.sfdriver.util.LogUtil;

/**
 * H5 页面的 WebChromeClient：页面要相机（getUserMedia）或要录像上传时，先由 AiQieActivity 申请相机权限，
 * 权限到手后 startCamera 授予页面相机，startCameraRecord 打开系统录像（结果经 WebManager 交回页面）。
 */
public class CameraPermissionHandler extends WebChromeClient {

    private final AiQieActivity activity;

    public CameraPermissionHandler(AiQieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        LogUtil.e("onPermissionRequest origin=" + request.getOrigin());
        // Stored before the permission prompt, so a later grant or refusal has a request to
        // answer.
        WebManager.getInstance().setPermissionRequest(request);
        // The first argument true marks a media request rather than a file chooser.
        activity.requestCameraPermission(true, false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any older chooser callback is first answered with null by setFilePathCallback.
        WebManager.getInstance().setFilePathCallback(filePathCallback);
        // True when the page's input asks for capture; passed on as verify, which
        // startCameraRecord uses for the front camera.
        boolean verify = fileChooserParams.isCaptureEnabled();
        activity.requestCameraPermission(false, verify);
        // Returning true tells WebView the app will answer filePathCallback; WebManager answers it
        // on the recording result or on refusal.
        return true;
    }

    public void startCamera() {
        WebManager.getInstance().grantPermissionRequest();
    }

    /**
     * verify 为 true 时用前置摄像头（刷脸录像）
     */
    public void startCameraRecord(boolean verify) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 1 is high quality; 0 would be low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        if (verify) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        // resolveActivity is null when no installed app handles video capture, and the page then
        // gets the refusal answer.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // The result comes back under REQUEST_RECORD_VIDEO, the one code handleActivityResult
            // acts on.
            activity.startActivityForResult(intent, WebManager.REQUEST_RECORD_VIDEO);
        } else {
            WebManager.getInstance().onPermissionRefused();
        }
    }
}
