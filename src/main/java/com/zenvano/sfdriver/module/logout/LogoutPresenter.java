/*
 * Runs the network calls of the account-closure screen and reports each result to the LogoutView.
 * loadLogoutInfo fetches the text, and checkLogoutReason screens the chosen reason before asking
 * for confirmation. sendVerificationCode requests an SMS code, then verifyCodeAndProceed checks
 * that code and on success calls submitLogout. Every call is registered through addDisposable, and
 * every error ends in a toast of the server's message.
 */
package com.zenvano.sfdriver.module.logout;

import contract.LogoutView;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.LogoutInfoResponse;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import api.DriverApi;

public class LogoutPresenter extends XBasePresenter<LogoutView> {
    LogoutPresenter(LogoutView baseView) {
        super(baseView);
    }

    /**
     * Sends reasonIds to the sensitive-word check. reasonType is not sent and is only passed on,
     * unchanged, to showLogoutConfirm.
     */
    public void checkLogoutReason(String reasonIds, Integer reasonType) {
        addDisposable(retrofitService.createRs(DriverApi.class).checkSensitiveWord(reasonIds),
                new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Integer> bean) {
                        // Only the result values 2 and 4 stop the flow. For example, a result of 4
                        // shows a toast and ends there, while 0 or 1 goes on to showLogoutConfirm
                        // with the same arguments.
                        if (bean.result == 2 || bean.result == 4) {
                            ToastUtil.showToast("注销原因内容不合规");
                        } else {
                            LogoutPresenter.this.baseView.showLogoutConfirm(reasonIds, reasonType);
                        }
                    }
                });
    }

    /**
     * This is the first half of a chain: submitLogout runs only from this call's onSuccess, so the
     * account is never closed on a rejected code. Inside the observer, onError's own code
     * parameter hides the code argument.
     */
    public void verifyCodeAndProceed(String userId, String code, String reasonIds, String reasonText) {
        addDisposable(retrofitService.createRs(DriverApi.class).logoutByCode(userId, code, 2),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        LogoutPresenter.this.submitLogout(reasonIds, reasonText);
                    }
                });
    }

    /**
     * This is the final step. showLogoutSuccess runs only after the server accepts the logout. On
     * failure the view is left as it is and just a toast appears.
     */
    public void submitLogout(String reasonIds, String reasonText) {
        addDisposable(retrofitService.createRs(DriverApi.class).logout(reasonIds, reasonText),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        LogoutPresenter.this.baseView.showLogoutSuccess();
                    }
                });
    }

    public void loadLogoutInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getLogoutText(),
                new XBaseObserver<XBaseBean<LogoutInfoResponse>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed load finishes whichever activity ActivityUtil reports as
                        // current, before showing the toast. The screen therefore closes instead
                        // of staying open without its text.
                        ActivityUtil.getCurrentActivity().finish();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<LogoutInfoResponse> bean) {
                        LogoutPresenter.this.baseView.showLogoutInfo(bean.result);
                    }
                });
    }

    /**
     * The keyboard is closed before the request, whatever its outcome. The signature concatenates
     * mobile, currentMobile and userId in that order, which differs from the order the API
     * arguments are passed in. Any change to the order breaks the signature.
     */
    public void sendVerificationCode(String mobile, String userId, String currentMobile) {
        XUtil.closeSoftKeyboard();
        // request signature: MD5 over the three arguments followed by a shared salt
        addDisposable(retrofitService.createRs(DriverApi.class).requestVerificationCode(currentMobile, userId,
                        MD5Util.makeMD5(mobile + currentMobile + userId + "YOUR_SMS_SIGN_SALT"), mobile, "0"),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("发送成功");
                    }
                });
    }

}
