package com.zenvano.sfdriver.util.easypay;

import android.app.Activity;

import com.zenvano.sfdriver.util.easypay.callback.IPayCallback;

/**
 * One way of paying (WeChat: wxapi.WXPay). T is the order info it needs; EasyPay.pay hands it on.
 */
public interface IPayStrategy<T> {

    void pay(Activity activity, T payInfo, IPayCallback callback);
}
