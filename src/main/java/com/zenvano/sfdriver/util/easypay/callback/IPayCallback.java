package com.zenvano.sfdriver.util.easypay.callback;

/**
 * Result of a payment (and of a WeChat share): success, failed (error code, message) or cancelled
 * by the user; one of them is called once per request.
 */
public interface IPayCallback {

    void success();

    void failed(int error, String message);

    void cancel();
}
