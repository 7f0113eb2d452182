// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// A status line: version, status code and reason (implemented by the tree's volley/a/d/e_2).
package com.megvii.meglive_sdk.volley.a;

public interface h_2 {

    f_2 a();

    int b();

    String c();
}
