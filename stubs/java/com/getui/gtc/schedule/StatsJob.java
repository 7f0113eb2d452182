// Stand-in for the Getui SDK: not served by any registry. The Stats job that TaskScheduler runs
// once after its start; its work is with the Getui service, which can't be reached here, so it
// does nothing.
package com.getui.gtc.schedule;

public class StatsJob extends ScheduledJob {

    @Override
    public void run() {
    }
}
