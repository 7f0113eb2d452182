// Stand-in for the Meizu push SDK: not served by any registry, and no Meizu push service can be
// reached here. A request worker that the tree's a/a_2 fills and then sends with a(Context):
// the fields are taken and dropped, nothing is sent, and a(Context) answers false.
package com.meizu.cloud.pushsdk.b;

import android.content.Context;

public class g_2 {

    public void a(String account1) {
    }

    public void b(String account2) {
    }

    public boolean a(Context context) {
        return false;
    }
}
