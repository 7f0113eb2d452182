// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// The base of an HTTP message (extended by the tree's c_2): its header lines in field a.
package com.megvii.meglive_sdk.volley.a.d;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {

    protected final List<String> a = new ArrayList<>();

    protected a_2(byte unused) {
    }
}
