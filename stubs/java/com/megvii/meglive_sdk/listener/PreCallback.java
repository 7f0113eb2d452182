// Stand-in for the MegLive face liveness SDK's preparation callback: not served by any registry.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {

    void onPreStart();

    /** errorCode 1000 means ready to detect. */
    void onPreFinish(String token, int errorCode, String errorMessage);
}
