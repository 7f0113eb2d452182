// Stand-in for the Getui SDK: not served by any registry. Resets the SDK's state with the Getui
// service when it answers 256; no such service or state here, so it does nothing.
package com.getui.gtc.schedule;

public final class ResetHelper {

    public static void reset() {
    }
}
