// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// The version that a status line falls back to when it has none.
package com.megvii.meglive_sdk.volley.a;

public final class e_2 {

    public static final f_2 c = new f_2("HTTP", 1, 1);
}
