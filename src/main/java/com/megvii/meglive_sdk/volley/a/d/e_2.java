/*
 * Immutable status line value holding a version, an integer code and an optional reason phrase.
 * The constructor passes the version and code through labelled checks in f.a_2, and the reason may
 * be null. toString takes a buffer from d_2, passes it a summed length, then appends
 * protocol/major.minor, the code and the reason, with spaces between them.
 */
package com.megvii.meglive_sdk.volley.a.d;

import com.megvii.meglive_sdk.volley.a.f_2;
import com.megvii.meglive_sdk.volley.a.h_2;

import java.io.Serializable;

public final class e_2 implements h_2, Serializable, Cloneable {
    private final f_2 a;
    private final int b;
    private final String c;

    public e_2(final f_2 version, final int statusCode, final String reasonPhrase) {
        this.a = com.megvii.meglive_sdk.volley.a.f.a_2.a(version, "Version");
        this.b = com.megvii.meglive_sdk.volley.a.f.a_2.a(statusCode, "Status code");
        this.c = reasonPhrase;
    }

    @Override
    public final f_2 a() {
        return this.a;
    }

    @Override
    public final int b() {
        return this.b;
    }

    @Override
    public final String c() {
        return this.c;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same f_2 version object.
        return super.clone();
    }

    // formats as "protocol/major.minor code reason"
    @Override
    public final String toString() {
        d_2 formatter = d_2.a;
        com.megvii.meglive_sdk.volley.a.f.a_2.a(this, "Status line");
        com.megvii.meglive_sdk.volley.a.f.b_2 buffer = d_2.a();
        // The length is d_2.a(version) plus 5, and the reason length is added when a reason
        // exists; for example, with reason "OK" the int overload receives len + 2 before any text
        // is written.
        int len = d_2.a(this.a()) + 1 + 3 + 1;
        String reason = this.c();
        buffer.a(reason != null ? len + reason.length() : len);
        f_2 version = this.a();
        com.megvii.meglive_sdk.volley.a.f.a_2.a(version, "Protocol version");
        buffer.a(d_2.a(version));
        buffer.a(version.a());
        buffer.a('/');
        buffer.a(Integer.toString(version.b()));
        buffer.a('.');
        buffer.a(Integer.toString(version.c()));
        buffer.a(' ');
        // The code is written without padding, so 99 gives "99" and 1000 gives "1000".
        buffer.a(Integer.toString(this.b()));
        buffer.a(' ');
        // A null reason still leaves the trailing space after the code, for example
        // "<protocol>/1.1 200 ".
        if (reason != null) {
            buffer.a(reason);
        }
        return buffer.toString();
    }
}
