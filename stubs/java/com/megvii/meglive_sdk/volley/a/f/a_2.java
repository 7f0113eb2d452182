// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// Argument checks: a named value that must not be null, a named number that must not be negative.
package com.megvii.meglive_sdk.volley.a.f;

public final class a_2 {

    public static <T> T a(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return value;
    }

    public static int a(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
        return value;
    }
}
