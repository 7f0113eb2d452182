// Stand-in for the XUpdate library's error (com.xuexiang.xupdate.entity): a code and a message.
// Written from BaseApplication.
package com.xuexiang.xupdate.entity;

public class UpdateError {

    /** The APK download failed. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + message + "}";
    }
}
