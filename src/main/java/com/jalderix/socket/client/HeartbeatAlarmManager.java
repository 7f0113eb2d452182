package com.jalderix.socket.client;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.jalderix.socket.utils.RequestUtil;

/**
 * Sends heartbeats on the push connection once its handshake is done, and then every minute by
 * an alarm, which also wakes a sleeping device. The idle handler in the pipeline covers the rest.
 */
public final class HeartbeatAlarmManager {
    private static final long INTERVAL_MILLIS = 60_000;
    private static final String TAG = "jalderix-heartbeat";
    private static final HeartbeatAlarmManager INSTANCE = new HeartbeatAlarmManager();
    private final AlarmManager.OnAlarmListener alarm = this::send;

    public static HeartbeatAlarmManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a heartbeat now and sets the alarm for the next one. Alarms with a listener need
     * Android 7; older devices are left to the idle handler.
     */
    public void send() {
        RequestUtil.sendHeartbeat(ClientSocketManager.getInstance().getChannel());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + INTERVAL_MILLIS, TAG, alarm, null);
        }
    }

    public void cancel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alarmManager().cancel(alarm);
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) SocketConfig.instance().getAppContext().getSystemService(Context.ALARM_SERVICE);
    }

    private HeartbeatAlarmManager() {
    }
}
