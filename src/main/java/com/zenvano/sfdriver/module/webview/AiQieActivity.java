/*
 * Hosts a WebView page whose URL comes from the "webPath" intent extra, and handles the camera
 * permission that the page's chrome client needs. onCreate builds the WebView, its error-aware
 * WebViewClient and a CameraPermissionHandler, then wires the error layout and the back button.
 * requestCameraPermission decides every camera start: with the grant it calls startCamera or
 * startCameraRecord on the handler, otherwise it asks the system or shows a dialog that sends the
 * user to app settings. Request codes 11 and 12 record which of the two camera actions was wanted
 * through onRequestPermissionsResult and onActivityResult, and recordVerify keeps the verify flag
 * across those round trips.
 */
package com.zenvano.sfdriver.module.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.LogUtil;

import app.webkit.CameraPermissionHandler;
import app.webkit.WebManager;

public class AiQieActivity extends Activity{
    /**
     * Request code for the record path, where a grant leads to startCameraRecord(recordVerify); it
     * is also the settings-screen request code, so onActivityResult can resume the same path.
     */
    private static final int RC_CAMERA_AND_SOME_FOR_COTEX = 11;
    /**
     * Request code for the plain camera path, ending in startCamera; it is reused for the return
     * from settings in the same way.
     */
    private static final int RC_CAMERA_FOR_COTEX = 12;
    private WebView webView;
    private CameraPermissionHandler cameraPermissionHandler;
    /**
     * Verify flag from the latest requestCameraPermission call, kept in a field because the
     * permission and settings callbacks do not carry it.
     */
    private boolean recordVerify;
    /**
     * Looked up in onCreate after initWebView; WebView callbacks run on the main thread after
     * onCreate returns, so these are set by the time onReceivedError reads them.
     */
    LinearLayout errorLayout;
    TextView retryButton;
    TextView errorText;
    /**
     * Settings dialog currently shown, or null; both button handlers and onDestroy dismiss it and
     * reset it to null.
     */
    AlertDialog permissionDialog;

    /**
     * Static bridge that lets the dialog's anonymous listener reach the private openAppSettings.
     */
    static void openSettingsFor(AiQieActivity AiQieActivity, int requestCode) {
        AiQieActivity.openAppSettings(requestCode);
    }

    /**
     * Shows a short toast (duration 0 is Toast.LENGTH_SHORT) and tells WebManager the permission
     * was refused; used when the user denied but the system may still ask again.
     */
    private void onPermissionDenied() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", 0).show();
        WebManager.getInstance().onPermissionRefused();
    }
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED: from API 23 it checks the runtime grant,
     * below that PackageManager.checkPermission reports the install-time grant.
     */
    private int checkPermission3(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 23) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            LogUtil.d("MainActivity" , "checkSdkPermission >=23 " + result + " permission=" + permission);
            return result;
        } else {
            int result = this.getPackageManager().checkPermission(permission, this.getPackageName());
            LogUtil.d("MainActivity",  "checkSdkPermission <23 =" + result + " permission=" + permission);
            return result;
        }
    }
    /**
     * Opens this app's system details screen for a result, so coming back triggers
     * onActivityResult with the given code; if no activity resolves the intent nothing starts and
     * no result arrives.
     */
    private void openAppSettings(int requestCode) {
        Uri packageUri = Uri.fromParts("package", this.getApplicationContext().getPackageName(), null);
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
        if (this.getPackageManager().resolveActivity(settingsIntent, 0) != null) {
            this.startActivityForResult(settingsIntent, requestCode);
        }

    }
    /**
     * Must run after setContentView, since it finds the WebView by id.
     */
    private void initWebView() {
        webView = findViewById(R.id.action_webkit);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("MainActivity", "wbtest onPageFinished():" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                LogUtil.d("MainActivity", "wbtest onPageStarted():" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("MainActivity", "wbtest shouldOverrideUrlLoading():"+view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure swaps in the error layout; a failed image or script
                // leaves the page visible.
                if (request.isForMainFrame()){
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("数据获取失败\n请检查网络后，点击重新加载");
                    getWebView(AiQieActivity.this).setVisibility(View.GONE);
                    // Setting the listener again on each failure replaces the previous one, so a
                    // retry tap calls reload once.
                    retryButton.setOnClickListener(v -> reload(v));

                }
            }

            @java.lang.Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                LogUtil.e("MainActivity","webview访问网址ssl证书无效！");
                // After logging, the default handling runs, which cancels the load rather than
                // proceeding past the certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });

        // The same object serves as the WebChromeClient and as the starter of the camera once the
        // permission is settled.
        cameraPermissionHandler = new CameraPermissionHandler(this);
        webView.setWebChromeClient(cameraPermissionHandler);
        WebManager.getInstance().setupWebView(webView,getApplicationContext());

        //载入URL
        if (getIntent().getExtras()!=null){
            // Without extras nothing is loaded and the WebView stays blank; reload later reads the
            // same "webPath" value.
            String rescueUrl = getIntent().getExtras().getString("webPath");
            webView.loadUrl(rescueUrl);
        }
    }



    /**
     * afterRationale picks the path: true means startCamera under code 12, false means
     * startCameraRecord(verify) under code 11. onActivityResult also calls this after the settings
     * screen, so the check reruns against the current grant state.
     */
    public void requestCameraPermission(boolean afterRationale, boolean verify) {
        this.recordVerify = verify;
        if (checkPermission3(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("MainActivity" ,"checkSelfPermission false");
            // Below API 23 there is no runtime request, so a missing grant can only lead to the
            // settings dialog.
            if (Build.VERSION.SDK_INT < 23) { // 6.0 以下,不再询问先弹窗
                if (afterRationale) {
                    showPermissionRationale(RC_CAMERA_FOR_COTEX);
                } else {
                    showPermissionRationale(RC_CAMERA_AND_SOME_FOR_COTEX);
                }
            } else {
                // Both branches issue the same request for the chosen code; the rationale check
                // only changes the log line.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    LogUtil.d("MainActivity","shouldShowRequestPermissionRationale true");
                    if (afterRationale) {
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                                RC_CAMERA_FOR_COTEX);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                                RC_CAMERA_AND_SOME_FOR_COTEX);
                    }
                } else {
                    LogUtil.d("MainActivity" ,"shouldShowRequestPermissionRationale false");
                    if (afterRationale) {
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                                RC_CAMERA_FOR_COTEX);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                                RC_CAMERA_AND_SOME_FOR_COTEX);
                    }

                }
            }

        } else {
            // Already granted: start the wanted camera action at once, with no request-code round
            // trip.
            LogUtil.d("MainActivity", "checkSelfPermission true");
            if (afterRationale) {
                this.cameraPermissionHandler.startCamera();
            } else {
                this.cameraPermissionHandler.startCameraRecord(verify);
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("MainActivity","onActivityResult --------" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 17 go to WebManager unchanged; this activity itself starts
        // activities for result only with code 11 or 12.
        if (requestCode == 17) {
            LogUtil.d("MainActivity","onActivityResult recordVideo");
            WebManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        }else if (requestCode == RC_CAMERA_FOR_COTEX) {
            LogUtil.d("MainActivity","onActivityResult camera");
            this.requestCameraPermission(true, recordVerify);
        } else if (requestCode == RC_CAMERA_AND_SOME_FOR_COTEX) {
            LogUtil.d("MainActivity","onActivityResult cameraAndSome");
            this.requestCameraPermission(false, recordVerify);
        }

    }

    private void showPermissionRationale(int requestCode) { // 引擎申请系统权限主动弹窗
        this.showPermissionDialog(requestCode);
    }
    /**
     * Not cancelable, so the user must choose. Confirm opens settings under requestCode and
     * resumes through onActivityResult; Cancel reports the refusal to WebManager. Either way
     * permissionDialog ends up null.
     */
    private void showPermissionDialog(int requestCode) { // 引擎申请系统权限主动弹窗
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                //点击确定按钮打开系统设置页面允许授权app权限
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null and isShowing checks avoid dismissing a dialog that is already
                        // cleared or closed.
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        permissionDialog = null;
                        openSettingsFor(AiQieActivity.this, requestCode);
                    }
                })
                //点击取消按钮关闭弹窗并通知权限被拒绝
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        permissionDialog = null;
                        WebManager.getInstance().onPermissionRefused();
                    }
                })
                .setCancelable(false).show();//点击空白处，不取消对话框

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initWebView and the findViewById calls below.
        setContentView(R.layout.activity_aicar_schedul_ai_web);
        initWebView();
        ImmersionBar.with(this).fitsSystemWindows(true) .statusBarColor(R.color.green_btn_press) .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        errorLayout = findViewById(R.id.error_layout);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.error_hint);
        findViewById(R.id.rl_stateBar_view).setBackgroundColor(getResources().getColor(R.color.green_btn_press));
        findViewById(R.id.show_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Package-level accessor used by the WebViewClient and by reload to reach the WebView.
     */
    static WebView getWebView(AiQieActivity activity) {
        return activity.webView;
    }

    /**
     * Reloads the original webPath rather than the URL that failed, then shows the WebView and
     * hides the error layout.
     */
    private void reload(View view) {
        getWebView(this).loadUrl(getIntent().getExtras().getString("webPath"));
        getWebView(this).setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (permissionDialog != null) { // 界面被杀之后弹窗被移除
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
         // An empty grantResults, as happens when the request is interrupted, matches no branch
         // and nothing further happens.
         if (requestCode == RC_CAMERA_AND_SOME_FOR_COTEX) {
             if (grantResults.length > 0) {
                 if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     LogUtil.d("MainActivity" , "PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                     this.cameraPermissionHandler.startCameraRecord(recordVerify);
                 }
                 else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                     // A denial with no rationale to show means the system will not ask again, so
                     // the user is sent to settings through the dialog.
                     Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                     this.showPermissionRationale(RC_CAMERA_AND_SOME_FOR_COTEX);
                 }
                 else {
                     LogUtil.d("MainActivity" ,"onRequestPermissionsResult  camera deny");
                     // Denied but still askable: only notify, and leave the next attempt to the
                     // page.
                     this.onPermissionDenied();
                 }
             }
         } else if (requestCode == RC_CAMERA_FOR_COTEX) {
             if (grantResults.length > 0) {
                 if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     LogUtil.d("MainActivity", "onRequestPermissionsResult grant");
                     this.cameraPermissionHandler.startCamera();
                 }
                 else if (grantResults[0] == PackageManager.PERMISSION_DENIED && 
                           !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) { 
                     // On the camera path a permanent denial gets the same settings fallback as on
                     // the record path.
                     LogUtil.d("MainActivity" ,"onRequestPermissionsResult deny");
                     this.showPermissionRationale(RC_CAMERA_FOR_COTEX);
                 }
                 else {
                     LogUtil.d("MainActivity","拒绝权限并且之前没有点击不再提醒");
                     this.onPermissionDenied();
                 }
             }
         }        
    }

}
