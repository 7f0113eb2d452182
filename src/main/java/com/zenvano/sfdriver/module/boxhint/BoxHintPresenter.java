/*
 * Runs a chain of server checks for a screen backed by a DataView. loadOrderDetails fetches the
 * order's base info and, depending on isSpeclifiedDriver, goes on to checkAuditStatus or straight
 * to loadHintText. checkAuditStatus reads the user's audit result and face status, and from them
 * opens MainTabActivity, stores missing-field info in SpUtil, asks the view to show a verify
 * result, or falls through to loadHintText. grabOrder separately checks the order's cancel status
 * before the view may show a count. Each request is registered through addDisposable with an
 * XBaseObserver bound to the view, and every error path shows the server's error as a toast.
 */
package com.zenvano.sfdriver.module.boxhint;

import android.app.Activity;

import api.DriverApi;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import data.DataView;

public class BoxHintPresenter extends XBasePresenter<DataView> {
    BoxHintPresenter(DataView view) {
        super(view);
    }

    /**
     * Sends the flag "true" and passes the returned string unchanged to the view's setData.
     */
    void loadHintText(Boolean isRefresh) {
        addDisposable(retrofitService.createRs(DriverApi.class).queryPlateNum("true"), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onError(int errorCode, String error) {
                // A failure sends the user back to the main tab and then shows the error text.
                ActivityUtil.startActivity(MainTabActivity.class, true);
                ToastUtil.showToast(error);
            }

            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.setData(bean.result);
            }
        });
    }

    public void loadOrderDetails(String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getOrderBaseInfo(orderId), new XBaseObserver<XBaseBean<OrderDetailsResp>>(baseView, false) {
            @Override
            public void onError(int errorCode, String error) {
                ToastUtil.showToast(error);
                ActivityUtil.startActivity(MainTabActivity.class, true);
            }

            @Override
            public void onSuccess(XBaseBean<OrderDetailsResp> bean) {
                // Only the value 1 takes the audit path. Any other value goes straight to the hint
                // text.
                if (bean.result.isSpeclifiedDriver() == 1) {
                    checkAuditStatus(true);
                } else {
                    loadHintText(false);
                }
            }
        });
    }

    public void checkAuditStatus(Boolean isRefresh) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfoWithAppoint("true"), new XBaseObserver<XBaseBean<User>>(baseView, false) {
            @Override
            public void onError(int errorCode, String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onSuccess(XBaseBean<User> bean) {
                String auditResult = bean.result.auditResult;
                //获取用户刷脸状态，为空时按 "1" 处理
                String faceStatus = StringUtils.isEmpty(bean.result.isFaceStatus) ? "1" : bean.result.isFaceStatus;

                // Branches on the audit result. "1" opens the main tab. "2" saves the missing
                // status and message for later screens and shows verify result 2. "3" depends on
                // face status. Any other value does nothing.
                if (auditResult.equals("1")) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                } else if (auditResult.equals("2")) {
                    SpUtil.setInt("missingStatus", bean.result.missingStatus);
                    SpUtil.setString("missingMessage", bean.result.missingMessage);
                    baseView.showVerifyResult(2, "", "");
                } else if (auditResult.equals("3")) {
                    // A face status of "0" shows result 1 with name and ID number. Otherwise
                    // realAuditResult "3" loads the hint and anything else shows result 0.
                    // Example: an empty isFaceStatus becomes "1", so realAuditResult decides.
                    if (faceStatus.equals("0")) {
                        baseView.showVerifyResult(1, bean.result.userName, bean.result.idCardNumber);
                    } else {
                        if (bean.result.realAuditResult.equals("3")) {
                            loadHintText(true);
                        } else {
                            baseView.showVerifyResult(0, "", "");
                        }
                    }
                }
            }
        });
    }


    // 检查货主是否已取消订单
    public void grabOrder(Activity activity, int position, String orderId) {

        addDisposable(retrofitService.createRs(DriverApi.class).getOrderCancelStatus(orderId), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> bean) {

                // Result 1 lets the view show the count for the given position. Any other value is
                // treated as cancelled by the shipper, per the toast, and returns to the main tab.
                if (bean.result == 1) {
                    baseView.showCount(position);
                } else {
                    ToastUtil.showToast("货主已取消此订单");
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                ToastUtil.showToast(error);
                // Unlike the other error paths, this one finishes the passed-in activity instead
                // of opening the main tab.
                ActivityUtil.finishActivity(activity);

            }
        });
    }
}
