// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// The body of a response; the tree's c_2 only holds and prints it.
package com.megvii.meglive_sdk.volley.a;

public interface b_2 {
}
