// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// A growing character buffer: a(int) makes room for that many more characters, the others append.
package com.megvii.meglive_sdk.volley.a.f;

public final class b_2 {

    private final StringBuilder chars = new StringBuilder();

    public final void a(int extra) {
        chars.ensureCapacity(chars.length() + extra);
    }

    public final void a(String text) {
        chars.append(text);
    }

    public final void a(char c) {
        chars.append(c);
    }

    @Override
    public final String toString() {
        return chars.toString();
    }
}
