// Stand-in for the Getui SDK: not served by any registry. The heartbeat to the Getui service,
// for the given heartbeat Intent or (null) the periodic one; no Getui service can be reached
// here, so it sends nothing.
package com.getui.gtc.schedule;

import android.content.Intent;

public class HeartbeatTask implements Runnable {

    public HeartbeatTask(Intent intent) {
    }

    @Override
    public void run() {
    }
}
