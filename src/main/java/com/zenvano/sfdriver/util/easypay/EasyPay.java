package com.zenvano.sfdriver.util.easypay;

import android.app.Activity;

import com.zenvano.sfdriver.util.easypay.callback.IPayCallback;

/**
 * Pay entry: hands the order info to the chosen way of paying (wxapi.WXPay for WeChat), which
 * sends the request and answers the callback once. EasyPay keeps no state of its own.
 */
public class EasyPay {

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
