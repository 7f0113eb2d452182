package faceview;

import com.zenvano.sfdriver.base.XBaseView;

/**
 * Callbacks FaceIDPresenter uses to hand results to the face check screen.
 */
public interface FaceIDView extends XBaseView {

    /**
     * Receives the bizToken and sign that start the live detection.
     */
    void onPreDetectFinish(String bizToken, String sign);

    /**
     * true once the server has accepted the face data, false on any error.
     */
    void onFaceIdResult(Boolean result);
}
