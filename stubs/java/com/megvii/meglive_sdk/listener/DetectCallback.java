// Stand-in for the MegLive face liveness SDK's detection callback: not served by any registry.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {

    /** errorCode 1000 means a live face was detected; data is then the result package for the server. */
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
