/*
 * Runs the face-liveness check for identity verification and reports the outcome to the calling
 * screen. initView asks for camera and storage permissions. Once all are granted, the caller's
 * extras supply the name, ID number and auth type, and the presenter fetches a biz token. The
 * token response arrives in onPreDetectFinish, which stores the sign and starts the SDK
 * pre-detect; onPreFinish then starts detection, and onDetectFinish submits the captured data
 * through one of two presenter calls. Verdicts and SDK failures end with setResult(6002) carrying
 * a boolean "result" extra, followed by finish().
 */
package com.zenvano.sfdriver.module.faceid;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.donkingliang.imageselector.view.Loading_view;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import faceview.FaceIDView;

public class FaceIDActivity extends XBaseActivity<FaceIDPresenter> implements FaceIDView, DetectCallback, PreCallback {

    private MegLiveManager megLiveManager;
    /**
     * These are filled only when all permissions are granted. businessNo is read only when
     * authType is "1", so it stays null for every other type.
     */
    private String idName, idNum, authType, businessNo;
    /**
     * Set in onPreDetectFinish from the token response and passed unchanged to whichever submit
     * call onDetectFinish makes.
     */
    private String sign;
    /**
     * Holds only the most recently built dialog; each show method creates a new one, so the
     * dismiss calls reach only that latest instance.
     */
    Loading_view loadingView;


    /**
     * The storage permissions depend on the SDK level: 33 and above asks for READ_MEDIA_IMAGES,
     * older levels ask for the write and read external storage pair, and CAMERA is requested in
     * both cases.
     */
    private void requestPermissions() {

        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // PermissionX shows the reason dialog for denied permissions, then delivers the combined
        // outcome to onPermissionResult.
        PermissionX.init(this)
                .permissions(permission)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    showPermissionReason(scope, deniedList, beforeRequest);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    onPermissionResult(allGranted, grantedList, deniedList);
                });
    }

    private static void showPermissionReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "实名认证需要相机和访问手机存储权限", "确定");
    }

    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            Bundle bundle = getIntent().getExtras();
            // Without an "IdName" extra the method returns without loading a token or finishing,
            // so the screen stays open with nothing running.
            if (bundle == null || !bundle.containsKey("IdName")) return;
            idName = bundle.getString("IdName");
            idNum = bundle.getString("IdNum");
            authType = bundle.getString("authType");
            if ("1".equals(authType))
                businessNo = bundle.getString("BusinessNo");

            // The token response drives the rest of the flow through onPreDetectFinish.
            presenter.loadFaceToken(idName, idNum);
        } else {
            // Any denied permission ends the screen without setting a result.
            finish();
            ToastUtil.showToast("实名认证需要相机和访问手机存储权限");
        }
    }

    // 弹窗提示，包含文本信息
    private void showLoadingWithText() {
        loadingView = new Loading_view(this, R.style.Transparent_noTitle);
        loadingView.txt("身份认证中...");
        loadingView.show();
    }
    // 弹窗提示，不包含文本信息
    private void showLoading2() {
        loadingView = new Loading_view(this, R.style.Transparent_noTitle);
        loadingView.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_id;
    }

    @Override
    protected void initView() {
        requestPermissions();
        megLiveManager = MegLiveManager.getInstance();
    }

    @Override
    protected void initData() {

    }

    /**
     * Called by the presenter after either submit call; the progress dialog is dismissed before
     * the boolean is handed back as the "result" extra.
     */
    @Override
    public void onFaceIdResult(Boolean result) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(6002, intent);
        finish();
    }

    @Override
    protected FaceIDPresenter createPresenter() {
        return new FaceIDPresenter(this);
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String message, String data) {
        // 1000 is the success code. The "身份认证中" dialog appears 300 ms later, while the submit
        // request is already running, unless the result has closed the screen by then.
        if (errorCode == 1000) {
            new Handler().postDelayed(() -> {
                if (!isFinishing()) showLoadingWithText();
            }, 300);
            // Types "0", "2" and "3" go to submitFaceAuth with authType as the type. Any other
            // value, including "1" or a missing type, goes to submitIdentity with businessNo as
            // the last argument.
            if ("0".equals(authType) || "2".equals(authType) || "3".equals(authType))
                presenter.submitFaceAuth(token, data, sign, idName, idNum, authType);
            else
                presenter.submitIdentity(token, data, sign, idName, idNum, businessNo);
        } else {
            // Under 6000 the message selects a toast, and a message not listed falls to default
            // and shows nothing; the screen still returns false below. Other codes show both code
            // and message, so code 5000 with message "X" gives a toast ending in "5000:X".
            if (errorCode == 6000) {
                switch (message) {
                    case "NO_CAMERA_PERMISSION":
                        ToastUtil.showToast("请开启相机权限后重试");
                        break;
                    case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                        ToastUtil.showToast("请开启读取写SD卡权限后重试");
                        break;
                    case "INVALID_BUNDLE_ID":
                        ToastUtil.showToast("信息验证失败，请重启手机后重试");
                        break;
                    case "NETWORK_ERROR":
                        ToastUtil.showToast("请检查网络");
                        break;
                    case "LIVENESS_FAILURE":
                        ToastUtil.showToast("身份认证失败，请重试");
                        break;
                    case "FACE_INIT_FAIL":
                        ToastUtil.showToast("系统异常，请重试");
                        break;
                    case "DEVICE_NOT_SUPPORT":
                        ToastUtil.showToast("无法启动相机，请确认摄像头功能完好");
                        break;
                    default:
                        break;
                }
            } else {
                ToastUtil.showToast("认证失败，请重试\n" + errorCode + ":" + message);
            }
            Intent intent = new Intent();
            intent.putExtra("result", false);
            setResult(6002, intent);
            finish();
        }
    }

    /**
     * Dismisses any dialog that is showing when the screen pauses. A dialog posted with a delay
     * from onDetectFinish checks only isFinishing, so it can still appear after this runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    /**
     * Ends the pre-detect stage: the loading dialog from onPreStart is dismissed, and code 1000
     * proceeds to startDetect, whose outcome arrives in onDetectFinish. Any other code shows the
     * code and message, reports false and closes.
     */
    @Override
    public void onPreFinish(String s, int i, String s1) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }

        if (i == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            ToastUtil.showToast("认证失败，请重试\n" + i + ":" + s1);
            Intent intent = new Intent();
            intent.putExtra("result", false);
            setResult(6002, intent);
            finish();
        }
    }

    @Override
    public void onPreStart() {
                // Goes through runOnUiThread so the dialog is built on the main thread, whatever
                // thread calls this method.
                runOnUiThread(() -> showLoading2());
    }

    @Override
    public void onPreDetectFinish(String s, String s1) {
        sign = s1;

        // The heading shown during detection includes the name taken from the extras.
        megLiveManager.setTextContent("livenessHomeUpperInfoTextContent", "请“ " + idName + " ”进行人脸识别");
        // Passing this as the callback routes onPreStart and onPreFinish back to this activity.
        megLiveManager.preDetect(FaceIDActivity.this, s, "zh", "https://api.megvii.com", this);

    }
}
