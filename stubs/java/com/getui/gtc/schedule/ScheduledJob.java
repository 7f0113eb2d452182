// Stand-in for the Getui SDK: not served by any registry. A job that the tree's TaskScheduler
// runs once, 10 seconds after it starts.
package com.getui.gtc.schedule;

public abstract class ScheduledJob implements Runnable {
}
