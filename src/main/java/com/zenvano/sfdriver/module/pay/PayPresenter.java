/*
 * Sends the payment screen's requests to DriverApi and turns each reply into a view callback, a
 * toast or a hint screen. Every method builds a call with
 * retrofitService.createRs(DriverApi.class) and registers it through addDisposable with an
 * XBaseObserver bound to baseView, whose onSuccess and onError handle the reply. Passwords go out
 * only as MD5Util.makeMD5 digests. verifyPayPassword hands the unhashed code back to the view
 * through submitPayCode, and submitPayment hashes whatever it is given, so the code is hashed once
 * per request. No state is kept between calls beyond the view reference held by the base class.
 */
package com.zenvano.sfdriver.module.pay;

import android.app.Dialog;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.response.OrderPay;
import com.zenvano.sfdriver.beans.response.pay;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;
import contract.PayView;

/**
 * Declares no fields of its own; every request reports back through the PayView given to the
 * constructor, reachable here as baseView.
 */
public class PayPresenter extends XBasePresenter<PayView> {

    /**
     * Package-private, so only classes in com.zenvano.sfdriver.module.pay can create this
     * presenter.
     */
    PayPresenter(PayView view) {
        super(view);
    }

    /**
     * 支付密码验证
     *
     * @param userPassword
     */
    public void verifyPayPassword(final String userPassword, final Dialog dialog, final VerificationCodeView codeView, final TextView errorText) {
        // The server receives only the MD5 digest of the entered code, never the raw text.
        addDisposable(retrofitService.createRs(DriverApi.class).checkPassword(MD5Util.makeMD5(userPassword)), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // The dialog is closed before the view is told. The view gets the raw code to pass
                // on to submitPayment, which hashes it itself; hashing it here as well would send
                // a double digest.
                dialog.dismiss();
                baseView.submitPayCode(userPassword);
            }

            @Override
            public void onError(int code, String message) {
                if (view != null) {
                    // A rejected code keeps the dialog open, shows the server message under the
                    // input and clears the code view so the user can type again.
                    errorText.setText(message);
                    codeView.setEmpty();
                }
            }

        });
    }

    /**
     * 获取支付信息
     *
     * @param orderNo
     */
    public void loadPayInfo(String orderNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).getPayInfo(orderNo), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(XBaseBean<String> bean) {
                // The string in bean.result is passed to openPayOther as received, without
                // parsing.
                baseView.openPayOther(bean.result);
            }
        });
    }

    /**
     * 发起支付
     *
     * @param payPassword
     */
    public void submitPayment(final String orderNo, String accountEntityId, String payPassword) {
        // The fixed value 2 goes into payOrder's second argument on every call. The password is
        // hashed here, so callers pass the code as typed.
        addDisposable(retrofitService.createRs(DriverApi.class).payOrder(orderNo, 2, accountEntityId, MD5Util.makeMD5(payPassword)), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onError(int code, String message) {
                // Both outcomes open HintDialogActivity. Flag "3" carries the server message
                // prefixed with 支付失败：, and flag "4" on success carries the order number; the
                // Integer in the reply is never read.
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "3", "str", "支付失败：" + message);
            }

            @Override
            public void onSuccess(XBaseBean<Integer> bean) {
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "4", "orderNo", orderNo);
            }
        });
    }

    /**
     * 价格提示
     *
     * @param orderNo
     */
    public void loadPayDetails(String orderNo) {
        // Failures only raise a toast; on success the PayDetailsResp goes straight to
        // showPayDetails.
        addDisposable(retrofitService.createRs(DriverApi.class).getPayDetails(orderNo), new XBaseObserver<XBaseBean<PayDetailsResp>>(baseView, false) {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(XBaseBean<PayDetailsResp> bean) {
                baseView.showPayDetails(bean.result);
            }
        });
    }

    /**
     * 根据工单号获取订单信息
     *
     * @param orderNo
     */
    public void loadPayDetailsByOrder(String crop, String orderNo) {
        // Same reply handling as loadPayDetails, with crop sent alongside the order number, so
        // showPayDetails cannot tell which of the two requests answered.
        addDisposable(retrofitService.createRs(DriverApi.class).getPayDetailsByOrder(crop, orderNo), new XBaseObserver<XBaseBean<PayDetailsResp>>(baseView, false) {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(XBaseBean<PayDetailsResp> bean) {
                baseView.showPayDetails(bean.result);
            }
        });
    }

    /**
     * 支付状态检测
     *
     * @param orderNo
     */
    public void checkPayStatus(String orderNo) {
        // Errors are dropped without any message to the user.
        addDisposable(retrofitService.createRs(DriverApi.class).getPayStatus(orderNo), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(XBaseBean<Integer> bean) {
                // Only status 102 ends the flow, with a toast and by finishing whichever activity
                // ActivityUtil reports as current. Any other status, or an error, changes nothing
                // and leaves any repeat check to the caller.
                if (bean.result == 102) {
                    ToastUtil.showToast("订单支付完成");
                    ActivityUtil.getCurrentActivity().finish();
                }
            }

        });
    }

    /**
     * requestOrderPay and createPayOrder both hand the whole reply bean to onOrderPayResult, so
     * the view reads the OrderPay result itself.
     */
    void requestOrderPay(String tradeNo, String totalPrice) {
        addDisposable(retrofitService.createRs(DriverApi.class).createOrderPay(tradeNo, totalPrice),
                new XBaseObserver<XBaseBean<OrderPay>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        baseView.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderPay> bean) {
                        baseView.onOrderPayResult(bean);
                    }
                });
    }

    void createPayOrder(String orderNo, String amount) {
        pay pays = new pay();
        // Long.parseLong throws NumberFormatException before any request is made when amount is
        // not a whole number: "1250" becomes 1250L, but "12.50" or "" throws to the caller.
        pays.setAmount(Long.parseLong(amount));
        pays.setOrderNo(orderNo);
        addDisposable(retrofitService.createRs(DriverApi.class).createPay(pays),
                new XBaseObserver<XBaseBean<OrderPay>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        baseView.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderPay> bean) {
                        baseView.onOrderPayResult(bean);
                    }
                });
    }
}
