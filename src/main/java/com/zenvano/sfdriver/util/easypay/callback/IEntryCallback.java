package com.zenvano.sfdriver.util.easypay.callback;

/**
 * Result of the WeChat sign-in (wxapi.WXEntry.entry): success with the OAuth code, failed with the
 * error code and message, or cancelled by the user; one of them is called once per request.
 */
public interface IEntryCallback {

    void success(String code);

    void failed(int errCode, String errMsg);

    void cancel();
}
