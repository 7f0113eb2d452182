// Stand-in for the MegLive face liveness SDK: not served by any registry. Liveness needs the vendor's
// camera SDK and identity service, so this plain stand-in only runs the callbacks the app waits for,
// on the main thread, with the outcome held in the static fields below. Default: both steps pass
// (1000); a test sets preDetectCode, or detectCode and detectMessage (e.g. 6000 and
// "LIVENESS_FAILURE"), to make them fail.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {

    public static int preDetectCode = 1000;
    public static String preDetectMessage = "SUCCESS";
    public static int detectCode = 1000;
    public static String detectMessage = "SUCCESS";

    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String bizToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** Camera orientation of the detection screen: nothing to set without a camera. */
    public void setVerticalDetectionType(int type) {
    }

    /** Text of the detection screen: nothing to show it on. */
    public void setTextContent(String key, String value) {
    }

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        main.post(() -> callback.onPreFinish(bizToken, preDetectCode, preDetectMessage));
    }

    public void startDetect(DetectCallback callback) {
        String token = bizToken;
        String data = detectCode == 1000 ? "{\"biz_token\":\"" + token + "\",\"liveness\":\"PASS\"}" : "";
        main.post(() -> callback.onDetectFinish(token, detectCode, detectMessage, data));
    }
}
