// Stand-in for the vivo push SDK's thread manager: not served by any registry. One shared
// background thread that runs the work handed to it in order.
package com.vivo.push.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadManager {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
