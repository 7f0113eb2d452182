/*
 * Sends DriverApi requests through addDisposable and reports results to an EsignView via baseView,
 * showing a toast for each error. Each method builds the Retrofit service and subscribes an
 * XBaseObserver whose onSuccess either calls back into the view or acts directly. Several
 * callbacks work on ActivityUtil.getCurrentActivity() rather than the view, so they affect
 * whichever activity is on top when the response arrives. createEsignAuth asks for camera and
 * storage permissions before handing the flow id and URL to the view.
 */
package com.zenvano.sfdriver.module.webview;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import api.DriverApi;
import app.webkit.EsignView;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.esignResp;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.PDFView;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WebviewPresenter extends XBasePresenter<EsignView> {

    WebviewPresenter(EsignView view) {
        super(view);
    }

    /**
     * Looks up the status for the given id card and passes response.result unchanged to
     * onEsignResult; the Activity argument is not used.
     */
    public void checkEsignStatus(Activity appCompatActivity, String idCard) {
        addDisposable(retrofitService.createRs(DriverApi.class).getFaceStatusByIdCard(idCard),
                new XBaseObserver<XBaseBean<isEsignResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<isEsignResp> response) {
                        WebviewPresenter.this.baseView.onEsignResult(response.result);
                    }
                });
    }


    /**
     * On success opens HintDialogActivity with extras flag "5" when flag is "2" and "51" for any
     * other value, including null, each with request.orderNo; both success and error then finish
     * the current activity.
     */
    void startSignFlow(DriverFileImg request, final String flag) {
        addDisposable(retrofitService.createRs(DriverApi.class).submitDriverLicense(request), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onSuccess(XBaseBean<String> response) {
                if ("2".equals(flag)) {
                    ActivityUtil.startActivity(HintDialogActivity.class, false, "flag", "5", "orderNo", request.orderNo);
                } else {
                    ActivityUtil.startActivity(HintDialogActivity.class, false, "flag", "51", "orderNo", request.orderNo);
                }
                ActivityUtil.getCurrentActivity().finish();
            }
        });
    }

    public void createEsignAuth(String contactPerson, String idCardNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).getFaceUrl(contactPerson, idCardNo, "0", "3"),
                new XBaseObserver<XBaseBean<esignResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(final XBaseBean<esignResp> response) {
                        // Camera is always requested; from Android 13 (TIRAMISU) READ_MEDIA_IMAGES
                        // is added, and older versions add write and read external storage
                        // instead. For example, on API 33 the list is CAMERA and
                        // READ_MEDIA_IMAGES.
                        List<String> permission = new ArrayList<>();
                        permission.add(Manifest.permission.CAMERA);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permission.add(Manifest.permission.READ_MEDIA_IMAGES);
                        } else {
                            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        // The cast requires the top activity to be a FragmentActivity; any other
                        // activity type throws ClassCastException here.
                        PermissionX.init((FragmentActivity) ActivityUtil.getCurrentActivity())
                                .permissions(permission)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                    scope.showRequestReasonDialog(deniedList, "认证需要相机和存储权限", "确定");
                                }).request((allGranted, grantedList, deniedList) -> {
                                    // The view receives the flow id and original URL only when
                                    // every requested permission is granted; a partial grant just
                                    // shows a toast.
                                    if (allGranted) {
                                        WebviewPresenter.this.baseView.onEsignData(response.result.getFlowId(), response.result.getOriginalUrl());
                                    } else {
                                        ToastUtil.showToast("请开启相机和存储权限才能进行认证");
                                    }
                                });
                    }
                });
    }


    /**
     * Loads the URL string returned by the server into the given PDFView; on error the current
     * activity is finished as well.
     */
    public void showOnlinePdf(DriverFileImg request, PDFView pdfView) {
        addDisposable(retrofitService.createRs(DriverApi.class).previewSignAgreement(request), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onSuccess(XBaseBean<String> response) {
                pdfView.loadOnlinePDF(response.result);
            }
        });
    }

    public void changeEsignAuth(String params, String from, String reason, String sign) {
        // Uses a raw XBaseBean because the response body is never read; success only shows a fixed
        // toast.
        addDisposable(retrofitService.createRs(DriverApi.class).sendFaceNote(params, from, reason, sign), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean response) {
                ToastUtil.showToast("发送成功");
            }
        });
    }
}
