/*
 * Sends the order-detail screen's server requests and turns each reply into an OrderView callback,
 * a toast, a dialog or the closing of an activity. Every public method builds a DriverApi call
 * through retrofitService and registers it with addDisposable, paired with an XBaseObserver whose
 * onSuccess reads the reply's result field. The presenter keeps no state of its own beyond the
 * inherited baseView, so calls are independent, except that confirmAndReloadOrder triggers
 * loadOrderDetails after a successful sync. Some replies end the flow by finishing an activity,
 * and startXingMengAuth continues through a dialog and a runtime permission request before it
 * opens a web page.
 */
package com.zenvano.sfdriver.module.details;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.FreightTipPopUp;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.QueryFaceCodeBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.module.esign.H5Activity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import api.DriverApi;
import api.ApiUrls;
import order2.OrderView;

public class DetailsPresenter extends XBasePresenter<OrderView> {

    public DetailsPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * Reports a call to the given mobile number, using fixed identity, type and source-interface
     * codes. status is sent as its decimal string. Only an empty memo falls back to detail source
     * "10"; any other value, null included, is sent as given. Success and failure are both
     * ignored, so the report never affects the screen.
     */
    public void reportCall(String orderId, String mobile, int status, String memo) {
        TelBean bean = new TelBean();
        bean.identity = "3";
        bean.type = "1";
        bean.resourceId = orderId;
        bean.sourceInterface = "2";
        bean.toPhone = mobile;
        bean.status = status+"";
        if("".equals(memo)){
            bean.toDetailSource = "10";
        }else {
            bean.toDetailSource = memo;
        }
        addDisposable(retrofitService.createRs(DriverApi.class).consultTel(bean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {


            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Asks the server to resend the note for this order item and shows a toast on success; on
     * failure the server's message is shown as a toast.
     */
    public void sendCode(String orderItemNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).resendNote(orderItemNo), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                ToastUtil.showToast("发送成功");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Fire-and-forget request: the Boolean reply and any error are both discarded.
     */
    public void markRead(String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).resignPa(orderId), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> bean) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Despite the name, this submits a cancel request for the order item. On success a dialog
     * reports the cancellation, and the activity is finished only when its button is tapped. On
     * failure the error is toasted and the activity is finished immediately, so both paths close
     * the screen.
     */
    public void checkOrderEnded(Activity activity, String orderItemNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).applyCancelOrder(orderItemNo), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                DialogUtils.showDialog(activity, activity.getString(R.string.cancel_order_applied), activity.getString(R.string.ok), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        ActivityUtil.finishActivity(activity);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.finishActivity(activity);
            }
        });
    }

    /**
     * true sends the string "true"; false sends an empty string. The text the server returns is
     * passed unchanged to onShowMessage.
     */
    void fetchFaceCheck(Boolean checkLoading) {
        addDisposable(retrofitService.createRs(DriverApi.class).queryPlateNum(checkLoading?"true":""), new XBaseObserver<XBaseBean<String >>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                DetailsPresenter.this.baseView.onShowMessage(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * model is not sent to the server; it is handed back with the deposit info so the view can
     * tell which caller asked.
     */
    public void loadDepositInfo(int model) {
        addDisposable(retrofitService.createRs(DriverApi.class).getDepositInfo(), new XBaseObserver<XBaseBean<DepositInfoResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DepositInfoResp> bean) {
                DetailsPresenter.this.baseView.onDepositInfo(bean.result, model);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Failures are dropped silently, so on error the view receives no payment-process callback at
     * all.
     */
    public void loadPaymentProcess(String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getDepositStatus(orderId), new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                DetailsPresenter.this.baseView.onPaymentProcess(bean.result);
            }

            @Override
            public void onError(int code, String msg) {}
        });
    }

    /**
     * Maps type to the server code: "go_upload_car" gives "1", and any other value, null included,
     * gives "2". type is passed back with the result so the view knows which upload flow to
     * continue.
     */
    public void requestUploadAuth(String orderId, String type) {
        addDisposable(retrofitService.createRs(DriverApi.class).getFaceAuthStatus(orderId, "go_upload_car".equals(type)?"1":"2"), new XBaseObserver<XBaseBean<AuthData>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<AuthData> bean) {
                DetailsPresenter.this.baseView.onAuthResult(bean.result, type);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Unlike most requests here, this observer is built with true as its second argument. When the
     * reply carries no auth URL, the result goes straight to onAuthResult as in requestUploadAuth.
     * Otherwise the driver must confirm a dialog, grant permissions and then complete the web
     * authorisation.
     */
    public void startXingMengAuth(String orderId, String type) {
        addDisposable(retrofitService.createRs(DriverApi.class).getCarrierAuth(orderId), new XBaseObserver<XBaseBean<AuthData>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<AuthData> bean) {
                // StringUtils.isNull decides the branch. An auth URL it does not treat as empty
                // means an external authorisation page must be visited first.
                if(StringUtils.isNull(bean.result.getXingMengAuthUrl())) {
                    DetailsPresenter.this.baseView.onAuthResult(bean.result, type);
                } else {
                    DialogUtils.xingMengAuth(ActivityUtil.getCurrentActivity(), bean.result.getXingMengAuthMsg(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            List<String> permissions = new ArrayList<>();
                            permissions.add(Manifest.permission.CAMERA);
                            // Android 13 (API 33) replaced broad storage access with
                            // READ_MEDIA_IMAGES, so older versions request the read and write
                            // external-storage permissions instead. The camera permission is
                            // requested in both cases.
                            if (Build.VERSION.SDK_INT >= 33) {
                                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                            } else {
                                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                            // The cast requires the activity on top at this moment to be a
                            // FragmentActivity; PermissionX needs one to host its request.
                            PermissionX.init((FragmentActivity) ActivityUtil.getCurrentActivity())
                                    .permissions(permissions)
                                    .explainReasonBeforeRequest()
                                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                        scope.showRequestReasonDialog(deniedList, "授权认证需要相机和存储权限", "确定");
                                    })
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            // The page opens only if every requested permission
                                            // was granted; a partial grant falls through to the
                                            // toast.
                                            ActivityUtil.startActivity(H5Activity.class, false, "webPath", bean.result.getXingMengAuthUrl());
                                        } else {
                                            ToastUtil.showToast("请开启相机和存储权限才能进行授权");
                                        }
                                    });
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * On failure the error is toasted and the current top activity is finished, which is not
     * necessarily the activity that started the request.
     */
    public void loadOrderDetails(String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getOrderByItemNo(orderId), new XBaseObserver<XBaseBean<OrderDetailsResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderDetailsResp> bean) {
                DetailsPresenter.this.baseView.onOrderDetails(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.finishActivity(ActivityUtil.getCurrentActivity());
            }
        });
    }

    /**
     * type 3 adds a location-warning dialog. With the freight popup shown, the warning appears
     * only after the popup is confirmed; without it, the warning appears at once. For example,
     * type 3 with showPopUp false shows only the warning, while type 1 with showPopUp false shows
     * nothing. Errors are ignored.
     */
    public void checkFreightTip(Activity activity, String orderId, String message, int type) {
        addDisposable(retrofitService.createRs(DriverApi.class).getFreightPopUp(orderId), new XBaseObserver<XBaseBean<FreightTipPopUp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<FreightTipPopUp> result) {
                if(result.result.getShowPopUp()) {
                    DialogUtils.showPopOrderDetail(activity, result.result, message, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            if(type == 3) {
                                DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "司机师傅您好，检测出您的车辆定位异常，为了保证您的相关权益，请您检查北斗", "关闭", true, false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onOk(Dialog dialog, View view) {}
                                });
                            }
                        }
                    });
                } else if(type == 3) {
                    DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "司机师傅您好，检测出您的车辆定位异常，为了保证您的相关权益，请您检查北斗", "关闭", true, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {}
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {}
        });
    }

    /**
     * All seven arguments go to the status update as given. Errors go to onTip rather than a
     * toast, so the view decides how to present them.
     */
    public void loadOrderStatus(int type, String orderId, String origin, String remark, String latitude, String longitude, String reason) {
        addDisposable(retrofitService.createRs(DriverApi.class).updateOrderItemStatus(type, orderId, origin, remark, latitude, longitude, reason), new XBaseObserver<XBaseBean<OrderStatus>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderStatus> bean) {
                DetailsPresenter.this.baseView.onOrderStatus(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                DetailsPresenter.this.baseView.onTip(msg);
            }
        });
    }

    /**
     * The dialog is dismissed and onDone fires only when the server reports true. A false reply or
     * an error leaves the dialog open, so the caller can check again.
     */
    public void confirmAndDismiss(String orderId, Dialog dialog) {
        addDisposable(retrofitService.createRs(DriverApi.class).isPaySuccessful(orderId, "1"), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> result) {
                if(result.result) {
                    dialog.dismiss();
                    DetailsPresenter.this.baseView.onDone();
                }
            }
            @Override
            public void onError(int code, String msg) {}
        });
    }

    /**
     * Routes on the user's audit result. "1" opens the main tab screen; "2" saves the
     * missing-status details to SpUtil and reports code 2; "3" reports 1, 0 or 3 depending on face
     * and real-audit status. Any other value does nothing. For example, auditResult "3", an empty
     * isFaceStatus (treated as "1") and realAuditResult "2" give onResultCode(0).
     */
    public void checkAuditStatus(int code) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfoWithAppoint("true"), new XBaseObserver<XBaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<User> bean) {
                final String auditResult = bean.result.auditResult;
                // An empty face status is read as "1", so only an explicit "0" leads to the
                // face-verification code 1 with the user's name and ID number.
                final String isFaceStatus = StringUtils.isEmpty(bean.result.isFaceStatus) ? "1" : bean.result.isFaceStatus;

                if(auditResult.equals("1")) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                } else if(auditResult.equals("2")) {
                    // These values are saved before the callback so the view can read them from
                    // SpUtil when it handles code 2.
                    SpUtil.setInt("missingStatus", bean.result.missingStatus);
                    SpUtil.setString("missingMessage", bean.result.missingMessage);
                    DetailsPresenter.this.baseView.onResultCode(2, "", "");
                } else if(auditResult.equals("3")) {
                    if(isFaceStatus.equals("0")) {
                        DetailsPresenter.this.baseView.onResultCode(1, bean.result.userName, bean.result.idCardNumber);
                    } else if(!bean.result.realAuditResult.equals("3")) {
                        DetailsPresenter.this.baseView.onResultCode(0, "", "");
                    } else {
                        DetailsPresenter.this.baseView.onResultCode(3, "", "");
                    }
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Checks the order's cancel status before acting. A result of 1 passes the caller's code on to
     * onCodeChanged. Any other result means the shipper has cancelled, so a toast is shown and the
     * activity is finished; errors also finish it.
     */
    public void checkOrderAccepted(Activity activity, int code, String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getOrderCancelStatus(orderId), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> bean) {
                if(bean.result == 1) {
                    DetailsPresenter.this.baseView.onCodeChanged(code);
                } else {
                    ToastUtil.showToast("货主已取消此订单");
                    ActivityUtil.finishActivity(activity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.finishActivity(activity);
            }
        });
    }

    /**
     * code is not sent; it is returned with the built URL to onCodeMessage so the view knows which
     * request it answers.
     */
    public void loadQrCode(String orderNo, String quickStatus, int code) {
        addDisposable(retrofitService.createRs(DriverApi.class).prepayQrCode(orderNo, quickStatus), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                // The token is appended directly after QR_PAY_URL, so that constant has to
                // end where the token value belongs. E.g. token "abc" and result "xyz" give base +
                // "abc&qrCode=xyz".
                final String url = ApiUrls.QR_PAY_URL + SpUtil.getString("token") + "&qrCode=" + bean.result;
                DetailsPresenter.this.baseView.onCodeMessage(code, url);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Same as sendCode except that it calls resendNoteByType with type "0" on the transport order
     * number.
     */
    public void sendSmsCode(String transportOrderNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).resendNoteByType(transportOrderNo, "0"), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                ToastUtil.showToast("发送成功");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * A successful sync reloads the order whatever Boolean the server returns, so the view gets
     * fresh data through onOrderDetails. A failed reload finishes the current activity, as in
     * loadOrderDetails.
     */
    public void confirmAndReloadOrder(String orderId, String parse) {
        addDisposable(retrofitService.createRs(DriverApi.class).syncOrderPayee(orderId, parse), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> bean) {
                loadOrderDetails(orderId);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Passes the temporary bank query result for the item to onFaceCodeQueried; errors are only
     * toasted.
     */
    public void loadFaceCode(String itemNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).queryTemporaryBank(itemNo), new XBaseObserver<XBaseBean<QueryFaceCodeBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<QueryFaceCodeBean> bean) {
                DetailsPresenter.this.baseView.onFaceCodeQueried(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Passes the temporary carriage query result to onFileUploaded; this only fetches data and
     * uploads nothing.
     */
    public void loadDriverFileImg(String itemNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).queryTemporaryCarriage(itemNo), new XBaseObserver<XBaseBean<DriverFileImg>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DriverFileImg> bean) {
                DetailsPresenter.this.baseView.onFileUploaded(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
