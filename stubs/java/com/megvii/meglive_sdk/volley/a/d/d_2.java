// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// The line formatter that the tree's e_2 prints through: a shared instance, a fresh buffer, and
// the length a protocol version takes when printed as "name/major.minor" with one-digit numbers.
package com.megvii.meglive_sdk.volley.a.d;

import com.megvii.meglive_sdk.volley.a.f.b_2;
import com.megvii.meglive_sdk.volley.a.f_2;

public final class d_2 {

    public static final d_2 a = new d_2();

    public static b_2 a() {
        return new b_2();
    }

    public static int a(f_2 version) {
        return version.a().length() + 4;
    }
}
