/*
 * There are two kinds of failure: business errors carry the server's code, and lower-level errors
 * carry -54444 with their cause.
 */
package com.zenvano.sfdriver.base;

/**
 * 请求失败：业务错误带接口返回的错误码，网络等底层错误的码为 -54444 并保留原始异常。
 */
public class XBaseException extends Exception {

    private final int errorCode;
    private final String errorMsg;

    public XBaseException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public XBaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        // A fixed code that separates these failures from the codes the server returns.
        this.errorCode = -54444;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
