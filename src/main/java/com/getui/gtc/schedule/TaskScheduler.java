package com.getui.gtc.schedule;

import android.content.Intent;
import android.text.TextUtils;

import com.getui.gtc.base.util.ScheduleQueue;
import com.getui.gtc.dim.Caller;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 计划任务入口
 * 每5分钟: 心跳任务 / callers 任务
 * 延迟10秒: Stats任务 / Sync 任务 / Upload 任务 / Clean 任务
 */
public final class TaskScheduler {
    /**
     * Set once and never cleared, so schedules are registered once per process.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Null or empty gives ""; every "|" becomes "$", e.g. "a|b" gives "a$b".
     */
    public static String sanitize(String taskId) {
        return TextUtils.isEmpty(taskId) ? "" :
                taskId.contains("|") ? taskId.replace("|", "$") : taskId;
    }

    /**
     * 启动任务调度
     */
    public static void start() {
        // Atomic check-and-set, so concurrent or repeated calls do nothing after the first.
        if (started.getAndSet(true)) {
            return;
        }

        // 心跳任务 + caller 任务: 5分钟
        ScheduleQueue.getInstance().addSchedule(new HeartbeatTask(null), 0L, 5 * 60 * 1000L);
        // Starts with no delay, then repeats every 5 * 60 * 1000 = 300000 ms.
        ScheduleQueue.getInstance().addSchedule(new CallerTask(), 0L, 5 * 60 * 1000L);

        ScheduledJob[] intervalJobs = new ScheduledJob[]{
                new StatsJob(),
                new SyncJob(),
                new UploadJob(),
                new CleanupJob()
        };

        // 注册定时间任务
        for (ScheduledJob job : intervalJobs) {
            // Each job gets one 10 * 1000 = 10000 ms argument, the 10-second delay in the class
            // comment.
            ScheduleQueue.getInstance().addSchedule(job, 10 * 1000L);
        }
    }

    /**
     * 结果码为 256 时执行重置
     *
     * @param resultCode 结果码
     */
    public static void handleResultCode(int resultCode) {
       // Only exactly 256 triggers a reset; all other codes are ignored.
       if(resultCode == 256){
           ResetHelper.reset();
       }
    }

    /**
     * 调度心跳 Intent
     *
     * @param intent 需要调度的心跳 Intent
     */
    public static void scheduleIntent(Intent intent) {
        ScheduleQueue.getInstance().addSchedule(new HeartbeatTask(intent));
    }

    /**
     * 调度 callers 任务
     *
     * @param caller          caller
     * @param heartbeatTaskId heartbeat task id
     * @param taskSource      task source
     */
    public static void scheduleCaller(Caller caller, String heartbeatTaskId, String taskSource) {
        ScheduleQueue.getInstance().addSchedule(new CallerTask(caller, heartbeatTaskId, taskSource));
    }

}
