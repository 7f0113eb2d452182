/*
 * Singleton facade over six request objects from the b package, one field each, created once and
 * reused. Each public method calls setters on one of these objects, then returns the boolean from
 * its a(context) call. Because the objects are reused, a setter that a method skips keeps whatever
 * value an earlier call set. The integer passed to each object's a(int) selects the variant, and
 * the same object gets different numbers from different methods.
 */
package com.meizu.cloud.pushsdk.a;

import android.content.Context;

import com.meizu.cloud.pushsdk.b.c_2;
import com.meizu.cloud.pushsdk.b.d_2;
import com.meizu.cloud.pushsdk.b.e_2;
import com.meizu.cloud.pushsdk.b.f;
import com.meizu.cloud.pushsdk.b.g_2;

public class a_2 {

    private final c_2 a = new c_2();
    private final g_2 b = new g_2();
    private final f c = new f();
    private final e_2 d = new e_2();
    private final d_2 e = new d_2();
    private final com.meizu.cloud.pushsdk.b.b_2 f = new com.meizu.cloud.pushsdk.b.b_2();

    private a_2() {
    }

    /**
     * The static field in nested b_2 holds the single instance, created when b_2 is initialized.
     */
    public static a_2 a() {
        return a_2.b_2.a;
    }

    /**
     * Uses c with mode 3 and sets the useAppName flag explicitly.
     */
    public boolean a(Context context, String appId, String appKey, String pushId, boolean useAppName) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(3);
        c.a(useAppName);
        return c.a(context);
    }

    /**
     * Uses e with mode 2 and does not call e.c, so the alias or topic from the last e call is
     * kept.
     */
    public boolean b(Context context, String appId, String appKey, String pushId) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(2);
        return e.a(context);
    }

    /**
     * Uses d with mode 3 and does not call d.d, so the previous alias or topic stays on d.
     */
    public boolean c(Context context, String appId, String appKey, String pushId) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(3);
        return d.a(context);
    }

    public boolean d(Context context, String appId, String appKey, String pushId) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(2);
        return d.a(context);
    }

    /**
     * Only the two account strings are set on b before it runs.
     */
    public boolean b(Context context, String account1, String account2) {
        b.a(account1);
        b.b(account2);
        return b.a(context);
    }

    /**
     * Uses c with mode 2 and skips c.a(boolean), so useAppName keeps the value from the last c
     * call.
     */
    public boolean a(Context context, String appId, String appKey, String pushId) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(2);
        return c.a(context);
    }

    /**
     * Uses e with mode 1; the alias goes through e.c, the same setter the topic method uses with
     * mode 0.
     */
    public boolean c(Context context, String appId, String appKey, String pushId, String alias) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(1);
        e.c(alias);
        return e.a(context);
    }

    /**
     * Uses d with mode 0; the alias goes through d.d, the same setter the topic method uses with
     * mode 1.
     */
    public boolean b(Context context, String appId, String appKey, String pushId, String alias) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(0);
        d.d(alias);
        return d.a(context);
    }

    public boolean a(Context context, String appId, String appKey, String pushId, String topic) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(0);
        e.c(topic);
        return e.a(context);
    }

    public boolean d(Context context,String appId, String appKey, String pushId, String topic) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(1);
        d.d(topic);
        return d.a(context);
    }

    /**
     * Each f method sets the mode, the int array and the string, clearing whichever of the two it
     * does not use, so nothing carries over from an earlier call.
     */
    public boolean a(Context context, int... tags) {
        f.a(1);
        f.a(tags);
        f.c(null);
        return f.a(context);
    }

    public boolean a(Context context) {
        f.a(0);
        f.a((int[])null);
        f.c(null);
        return f.a(context);
    }

    public boolean a(Context context, String tag) {
        f.a(2);
        f.a((int[])null);
        f.c(tag);
        return f.a(context);
    }

    /**
     * Only appId and pushId are set on a; there is no mode or key.
     */
    public boolean a(Context context, String appId, String pushId) {
        a.a(appId);
        a.b(pushId);
        return a.a(context);
    }

    /**
     * The same as the c methods above, except that the caller chooses the mode value.
     */
    public boolean a(Context context, String appId, String appKey, String pushId, int flags, boolean useAppName) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(flags);
        c.a(useAppName);
        return c.a(context);
    }

    private static abstract class b_2 {
        private static a_2 a = new a_2();
    }
}
