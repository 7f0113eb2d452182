/*
 * Response-like object built from a status line. The constructor passes the line through a check
 * with the label "Status line" and copies its version, code and reason into fields. b() returns
 * the stored line, or rebuilds one from those fields if none is set. toString joins b(), the
 * inherited field a and c, with spaces between them.
 */
package com.megvii.meglive_sdk.volley.a.d;

import com.megvii.meglive_sdk.volley.a.f_2;
import com.megvii.meglive_sdk.volley.a.g_2;
import com.megvii.meglive_sdk.volley.a.h_2;

import java.util.Locale;

public final class c_2 extends a_2 implements com.megvii.meglive_sdk.volley.a.d_2 {
    public com.megvii.meglive_sdk.volley.a.b_2 c;
    private h_2 d;
    private f_2 e;
    private int f;
    private String g;
    private final g_2 h;
    private Locale i;

    public c_2(final h_2 statusline) {
        super((byte) 0);
        this.d = com.megvii.meglive_sdk.volley.a.f.a_2.a(statusline, "Status line");
        this.e = statusline.a();
        this.f = statusline.b();
        this.g = statusline.c();
        this.h = null;
        this.i = null;
    }

    @Override
    public final h_2 b() {
        // The constructor sets d, so this rebuild runs only when d is null; the version falls back
        // to e_2.c when e is null.
        if (this.d == null) {
            f_2 ver = this.e;
            if (ver == null) {
                ver = com.megvii.meglive_sdk.volley.a.e_2.c;
            }

            int code = this.f;
            String reason = this.g;
            // h is final and the only constructor sets it to null, so this branch is skipped and
            // reason stays equal to g.
            if (reason == null && this.h != null) {
                Locale loc = this.i;
                if (loc == null) {
                    loc = Locale.getDefault();
                }

                reason = this.h.a();
            }

            // The rebuilt line is stored in d, so later calls return the same object.
            this.d = new e_2(ver, code, reason);
        }

        return this.d;
    }

    @Override
    public final com.megvii.meglive_sdk.volley.a.b_2 c() {
        return this.c;
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(this.b());
        buffer.append(' ');
        buffer.append(super.a);

        // c is appended only when it is non-null, which gives "<status> <a>" or "<status> <a>
        // <c>".
        if (this.c != null) {
            buffer.append(' ');
            buffer.append(this.c);
        }

        return buffer.toString();
    }
}
