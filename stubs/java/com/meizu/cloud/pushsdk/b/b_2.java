// Stand-in for the Meizu push SDK: not served by any registry, and no Meizu push service can be
// reached here. A request worker that the tree's a/a_2 fills and then sends with a(Context):
// the fields are taken and dropped, nothing is sent, and a(Context) answers false.
package com.meizu.cloud.pushsdk.b;

import android.content.Context;

public class b_2 {

    public void a(int mode) {
    }

    public void a(int[] tags) {
    }

    public void c(String tag) {
    }

    public boolean a(Context context) {
        return false;
    }
}
