// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// The source of a reason phrase, read by the tree's c_2 when a response has none.
package com.megvii.meglive_sdk.volley.a;

public interface g_2 {

    String a();
}
