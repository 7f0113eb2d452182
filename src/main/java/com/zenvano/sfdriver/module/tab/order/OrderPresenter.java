/*
 * Sends the driver order tab's server requests and routes each reply to DriverOrderView callbacks,
 * toasts, dialogs or new activities. Every method builds a DriverApi call through retrofitService
 * and registers it with an XBaseObserver via addDisposable. The presenter keeps no fields of its
 * own. The grab flow starts at checkPriceChange, whose reply goes to PriceChangeObserver. That
 * observer either shows a dialog using OpenDetailsClickListener or RetryPayClickListener, or calls
 * checkOrderAndPay directly. Some callbacks chain further calls: grabOrder and acceptOrder reload
 * the list through loadOrderList, and checkAuditStatus may call fetchAuthState.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.permissionx.guolindev.PermissionX;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.OrderResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.IsAcceptOrder;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.esign.H5Activity;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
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
import order.DriverOrderView;

public class OrderPresenter extends XBasePresenter<DriverOrderView> {
    public OrderPresenter(DriverOrderView baseView) {
        super(baseView);
    }

    /**
     * Logs a phone call against an order. orderNo goes in resourceId and the dialled number in
     * toPhone. playTime is turned into a string for status, so 42 becomes "42". The remaining
     * fields are fixed literals sent on every call.
     */
    public void submitCallRecord(String orderNo, String mobile, int playTime) {
        TelBean bean = new TelBean();
        bean.identity = "3";
        bean.type = "1";
        bean.resourceId = orderNo;
        bean.sourceInterface = "-1";
        bean.toPhone = mobile;
        bean.status = "" + playTime;
        bean.toDetailSource = "10";
        // The false second argument is named isLoading in PriceChangeObserver's matching
        // constructor. Most calls here pass false; only checkXingMengAuth and acceptOrder pass
        // true.
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .consultTel(bean),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    /**
     * Sends userPhone to resendNote. Success shows a fixed toast and failure toasts the server
     * message; the view is never called.
     */
    public void signContract(String userPhone) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .resendNote(userPhone),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {
                        ToastUtil.showToast("发送成功");
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    public void queryFlag(String captchaVerifyParam) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .resignPa(captchaVerifyParam),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<Boolean> xBaseBean) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    /**
     * Chooses the endpoint by comparing status, ignoring case, with one fixed status string. A
     * match cancels through cancelActing and reports to the view. Any other status only applies
     * for cancellation through applyCancelOrder.
     */
    public void cancelOrder(Activity activity, String orderNo, String status) {
        if (status.equalsIgnoreCase("待抢单")) {
            addDisposable(retrofitService.createRs(DriverApi.class)
                            .cancelActing(orderNo),
                    new XBaseObserver<XBaseBean>(baseView, false) {
                        @Override
                        public void onSuccess(XBaseBean xBaseBean) {
                            ToastUtil.showToast("取消成功");
                            // Called after the toast; the view receives the raw response wrapper.
                            baseView.showOperateResult(xBaseBean);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            baseView.showToast(message);
                        }
                    });
        } else {
            addDisposable(retrofitService.createRs(DriverApi.class)
                            .applyCancelOrder(orderNo),
                    new XBaseObserver<XBaseBean>(baseView, false) {
                        @Override
                        public void onSuccess(XBaseBean xBaseBean) {
                            // The dialog has a null listener, so confirming it triggers nothing
                            // further, and the view is not told about the request.
                            DialogUtils.showDialog(activity, activity.getString(R.string.msg_apply_cancel_order), activity.getString(R.string.determine), false, null);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            baseView.showToast(message);
                        }
                    });
        }

    }

    /**
     * Entry point of the grab flow. PriceChangeObserver keeps the three identifiers so that
     * checkOrderAndPay can later be called with the same values, either directly or from a dialog
     * button.
     */
    public void checkPriceChange(String orderNo, String orderItemId, String priceSettlementId) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .checkPrice(orderNo, orderItemId, priceSettlementId),
                new PriceChangeObserver(this, baseView, false, orderNo, orderItemId, priceSettlementId));
    }

    /**
     * Calls cleanOverdueActing for the order and passes the response wrapper to showOperateResult.
     * Errors go to showMessage rather than a toast.
     */
    public void loadDetail(String orderNo) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .cleanOverdueActing(orderNo),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {
                        baseView.showOperateResult(xBaseBean);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        baseView.showMessage(message);
                    }
                });
    }

    /**
     * Maps isNation to the query flag: true sends "true" and false sends an empty string. On
     * success, authType and the returned string go to the view's showError callback.
     * checkAuditStatus calls this method with true.
     */
    void fetchAuthState(int authType, Boolean isNation) {
        String isNationFlag = isNation ? "true" : "";
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .queryPlateNum(isNationFlag),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<String> baseBean) {
                        baseView.showError(authType, baseBean.result);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Only a status of exactly "go_upload_car" sends flag "1". Any other status, including null,
     * sends "2".
     */
    public void loadUploadAuth(String defaultPlate, String status) {
        String isNationFlag = "go_upload_car".equals(status) ? "1" : "2";
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .getFaceAuthStatus(defaultPlate, isNationFlag),
                new XBaseObserver<XBaseBean<AuthData>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<AuthData> baseBean) {
                        baseView.showAuthData(baseBean.result);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * When the returned AuthData has no xingMengAuthUrl, according to StringUtils.isNull, the data
     * goes straight to showAuthData. Otherwise the view is bypassed, and a dialog leads to the
     * permission request and then the web page.
     */
    public void checkXingMengAuth(String carrierNo) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .getCarrierAuth(carrierNo),
                new XBaseObserver<XBaseBean<AuthData>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<AuthData> authBean) {
                        if (StringUtils.isNull(authBean.result.getXingMengAuthUrl()))
                            baseView.showAuthData(authBean.result);
                        else {
                            DialogUtils.xingMengAuth(ActivityUtil.getCurrentActivity(), authBean.result.getXingMengAuthMsg(), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    // Camera is always requested. On TIRAMISU and later the
                                    // image-media permission is added; on older versions both
                                    // external storage permissions are added instead.
                                    List<String> permissions = new ArrayList<>();
                                    permissions.add(Manifest.permission.CAMERA);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                                    } else {
                                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    // The cast needs the current activity to be a
                                    // FragmentActivity, or it throws ClassCastException.
                                    // explainReasonBeforeRequest makes PermissionX show the reason
                                    // dialog below before the system prompt.
                                    PermissionX.init((FragmentActivity) ActivityUtil.getCurrentActivity())
                                            .permissions(permissions)
                                            .explainReasonBeforeRequest()
                                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                                scope.showRequestReasonDialog(deniedList, "授权认证需要相机和存储权限", "确定");
                                            })
                                            .request((allGranted, grantedList, deniedList) -> {
                                                // H5Activity opens with the auth URL under the
                                                // webPath key only when every requested permission
                                                // is granted. A partial grant only shows a toast.
                                                if (allGranted) {
                                                    ActivityUtil.startActivity(H5Activity.class, false, "webPath", authBean.result.getXingMengAuthUrl());
                                                } else {
                                                    ToastUtil.showToast("请开启相机和存储权限才能进行授权");
                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Page size is fixed at 10. status and page are passed through unchanged.
     */
    public void loadOrderList(int status, int page) {
        // onSuccess forwards the whole wrapper, not only its OrderResp result. Errors go to
        // showMessage.
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .listOrderItems(status, 10, page),
                new XBaseObserver<XBaseBean<OrderResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderResp> xBaseBean) {
                        baseView.showOrderResp(xBaseBean);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        baseView.showMessage(message);
                    }
                });
    }

    /**
     * Final step of the grab flow, reached from PriceChangeObserver or RetryPayClickListener.
     * grabOrder is sent with an empty string as its fourth argument. Success opens
     * OrderPayActivity for the same orderNo, and the JsonElement body is not read.
     */
    public void checkOrderAndPay(String orderNo, String orderItemId, String priceSettlementId) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .grabOrder(orderNo, orderItemId, priceSettlementId, ""),
                new XBaseObserver<XBaseBean<JsonElement>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<JsonElement> xBaseBean) {
                        ActivityUtil.startActivity(OrderPayActivity.class, false, "orderNo", orderNo);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Codes 9004 and 9005 get a dialog whose button opens the order details
                        // page for the same orderNo. Every other code only shows the message as a
                        // toast.
                        if (code == 9004 || code == 9005) {
                            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), message, "去查看", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    ActivityUtil.startActivity(GrabOrderDetailsActivity.class, false, "orderNo", orderNo);
                                }
                            });
                        } else
                            ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * All seven arguments go to updateOrderItemStatus unchanged, and the full response wrapper is
     * handed to showOrderStatus.
     */
    public void loadOrderStatus(int status, String statusName, String mobile, String orderNo, String orderItemId, String time, String imgList) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .updateOrderItemStatus(status, statusName, mobile, orderNo, orderItemId, time, imgList),
                new XBaseObserver<XBaseBean<OrderStatus>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderStatus> xBaseBean) {
                        baseView.showOrderStatus(xBaseBean);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        baseView.showMessage(message);
                    }
                });
    }

    /**
     * Queries isPaySuccessful with flag "1". The passed dialog is dismissed and a toast shown only
     * when the result is true. A false result leaves the dialog open with no message.
     */
    public void confirmReceipt(String orderNo, Dialog dialog) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .isPaySuccessful(orderNo, "1"),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<Boolean> baseBean) {
                        if (baseBean.result) {
                            dialog.dismiss();
                            baseView.showToast("收款成功");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    /**
     * code is not sent to the server. It is only passed on as authType to fetchAuthState in the
     * realAuditResult branch.
     */
    public void checkAuditStatus(int code) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .getUserInfoWithAppoint("true"),
                new XBaseObserver<XBaseBean<User>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<User> baseBean) {
                        String auditResult = baseBean.result.auditResult;
                        // An empty isFaceStatus is treated as "1", so it can never match the "0"
                        // check below.
                        String isFaceStatus = StringUtils.isEmpty(baseBean.result.isFaceStatus) ? "1" : baseBean.result.isFaceStatus;
                        // Routes on auditResult. "1" opens MainTabActivity, "2" stores the
                        // missing-data details and shows status dialog 2, and "3" chooses between
                        // dialogs 1, 3 and 0; any other value does nothing. For example,
                        // auditResult "3" with an empty isFaceStatus and realAuditResult "3" runs
                        // fetchAuthState(code, true) and then shows dialog 3.
                        if (auditResult.equals("1"))
                            ActivityUtil.startActivity(MainTabActivity.class, true);
                        else if (auditResult.equals("2")) {
                            // These values are stored in SpUtil rather than passed to
                            // showStatusDialog, which gets empty strings in this branch.
                            SpUtil.setInt("missingStatus", baseBean.result.missingStatus);
                            SpUtil.setString("missingMessage", baseBean.result.missingMessage);
                            baseView.showStatusDialog(2, "", "");
                        } else if (auditResult.equals("3")) {
                            if (isFaceStatus.equals("0")) {
                                // Only this branch passes the user's name and ID card number to
                                // the dialog.
                                baseView.showStatusDialog(1, baseBean.result.userName, baseBean.result.idCardNumber);
                            } else if (baseBean.result.realAuditResult.equals("3")) {
                                fetchAuthState(code, true);
                                baseView.showStatusDialog(3, "", "");
                            } else {
                                baseView.showStatusDialog(0, "", "");
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * messageId and operationResult are sent in an IsAcceptOrder body, with the loading flag set
     * to true.
     */
    public void acceptOrder(Activity activity, String messageId, String orderNo, int operationResult) {
        IsAcceptOrder isAcceptOrder = new IsAcceptOrder();
        isAcceptOrder.messageId = messageId;
        isAcceptOrder.operationResult = operationResult;
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .operateAssign(isAcceptOrder),
                new XBaseObserver<XBaseBean<Integer>>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean<Integer> baseBean) {
                        // Result 1 opens HintDialogActivity. Result 2 shows a toast and reloads
                        // page 1 of list status 5. Any other result does nothing.
                        switch (baseBean.result) {
                            case 1:
                                // flag is "8" when the stored role is "5" and "7" for any other
                                // role; for example, role "3" gives "7".
                                String flag = SpUtil.getString("role").equals("5") ? "8" : "7";
                                ActivityUtil.startActivity(HintDialogActivity.class, false, "flag", flag, "orderNo", orderNo);
                                break;
                            case 2:
                                ToastUtil.showToast("您已拒绝接受这笔订单");
                                loadOrderList(5, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                        // On any error, the activity passed in is finished after the toast.
                        ActivityUtil.finishActivity(activity);
                    }
                });
    }

    /**
     * flag is not sent to the server. It is only handed back to showCodeMessage together with the
     * built URL.
     */
    public void loadQrCode(String orderNo, String orderItemNo, int flag) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .prepayQrCode(orderNo, orderItemNo),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<String> qrBean) {
                        // The stored token is concatenated straight onto ApiUrls.QR_PAY_URL with
                        // no separator added here, followed by "&qrCode=" and the returned code.
                        // This method does no URL encoding.
                        String url = ApiUrls.QR_PAY_URL + SpUtil.getString("token") + "&qrCode=" + qrBean.result;
                        baseView.showCodeMessage(flag, url);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Calls syncOrderPayee, then reloads page 1 of the given status whatever the Boolean result
     * is.
     */
    public void grabOrder(String orderNo, String orderItemNo, int status) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .syncOrderPayee(orderNo, orderItemNo),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<Boolean> baseBean) {
                        loadOrderList(status, 1);
                    }

                    // On failure only a toast appears and the list is not reloaded.
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * num is not sent to queryTemporaryCarriage. It is only returned to showImageUploaded along
     * with the DriverFileImg result.
     */
    public void loadFileImage(String plateNo, int num) {
        addDisposable(retrofitService.createRs(DriverApi.class)
                        .queryTemporaryCarriage(plateNo),
                new XBaseObserver<XBaseBean<DriverFileImg>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<DriverFileImg> baseBean) {
                        baseView.showImageUploaded(baseBean.result, num);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);

                    }
                });
    }
}
