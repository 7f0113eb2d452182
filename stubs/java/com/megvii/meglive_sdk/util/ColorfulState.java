// Stand-in for the MegLive face liveness SDK's colour-flash state: not served by any registry.
// Holds the state number that the detection screen shows; written from ColorfulAnimationEndListener.
package com.megvii.meglive_sdk.util;

public final class ColorfulState {

    private final int value;

    private ColorfulState(int value) {
        this.value = value;
    }

    public static ColorfulState fromValue(int value) {
        return new ColorfulState(value);
    }
}
