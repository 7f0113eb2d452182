// Stand-in for the MegLive face liveness SDK's colour-flash detection screen: not served by any
// registry, and the liveness camera it drives can't be had here. Only what
// ColorfulAnimationEndListener calls: the count of finished animations, the state it sets and
// the two steps it runs, under the compiler-made accessor names that the listener uses.
package com.megvii.meglive_sdk.detect.color;

import com.megvii.meglive_sdk.util.ColorfulState;

public class FmpColorfulActivity {

    int animationEndCount;
    ColorfulState state;

    /** Runs at every animation end: the vendor's screen work, none without the camera. */
    static void access$19700(FmpColorfulActivity activity) {
    }

    /** Shows the given state. */
    static void access$13800(FmpColorfulActivity activity, ColorfulState state) {
        activity.state = state;
    }

    /** Moves on past the colour flash: no next detection step without the camera. */
    static void access$6800(FmpColorfulActivity activity) {
    }
}
