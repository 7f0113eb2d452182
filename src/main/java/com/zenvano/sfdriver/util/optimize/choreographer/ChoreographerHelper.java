/*
 * Registers a frame callback that re-posts itself on every frame and compares each frame's
 * timestamp with the previous one, logging when more than 30 frame intervals have passed in
 * between.
 */
package com.zenvano.sfdriver.util.optimize.choreographer;

import android.view.Choreographer;

import com.zenvano.sfdriver.util.LogUtil;

/**
 * 描述：掉帧检测。每一帧回调时与上一帧比较，间隔超过 SKIPPED_FRAMES 帧即打印日志。
 * 须在主线程调用 start。
 */
public class ChoreographerHelper {

    private static final String TAG = "ChoreographerHelper";
    /**
     * One frame at 60 Hz, in nanoseconds.
     */
    private static final long FRAME_INTERVAL_NANOS = 16_666_667L;
    private static final int SKIPPED_FRAMES = 30;

    private static long lastFrameNanos = 0;

    public static void start() {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The first frame has no earlier timestamp to compare with.
                if (lastFrameNanos != 0) {
                    // Integer division rounds down, so a 600 ms gap gives 600,000,000 / 16,666,667
                    // = 35 frames, which is logged.
                    long skipped = (frameTimeNanos - lastFrameNanos) / FRAME_INTERVAL_NANOS;
                    if (skipped > SKIPPED_FRAMES) {
                        LogUtil.e(TAG, "跳过 " + skipped + " 帧");
                    }
                }
                lastFrameNanos = frameTimeNanos;
                // A frame callback runs only once, so it has to be posted again to keep watching.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }
}
