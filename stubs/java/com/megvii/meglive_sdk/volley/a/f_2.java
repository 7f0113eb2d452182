// Stand-in for the MegLive face liveness SDK's bundled HTTP code: not served by any registry.
// A protocol version: name, major and minor number, e.g. HTTP 1 1.
package com.megvii.meglive_sdk.volley.a;

public class f_2 implements java.io.Serializable {

    private final String protocol;
    private final int major;
    private final int minor;

    public f_2(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    public final String a() {
        return protocol;
    }

    public final int b() {
        return major;
    }

    public final int c() {
        return minor;
    }
}
