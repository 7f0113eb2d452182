// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// A response: its status line and its body (implemented by the tree's volley/a/d/c_2).
package com.megvii.meglive_sdk.volley.a;

public interface d_2 {

    h_2 b();

    b_2 c();
}
