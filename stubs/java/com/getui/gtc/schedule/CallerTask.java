// Stand-in for the Getui SDK: not served by any registry. The task that runs the callers, all
// of them or the given one for a heartbeat task id and source; no Getui service can be reached
// here, so it does nothing.
package com.getui.gtc.schedule;

import com.getui.gtc.dim.Caller;

public class CallerTask implements Runnable {

    public CallerTask() {
    }

    public CallerTask(Caller caller, String heartbeatTaskId, String taskSource) {
    }

    @Override
    public void run() {
    }
}
