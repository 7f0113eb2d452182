/*
 * Sets up the application and tracks how long the app stays in the foreground. onCreate
 * initializes utility, logging and analytics libraries, starts the consent-gated SDKs only when
 * the stored "index" flag is set, configures the updater, the socket client and the push callback,
 * and then creates the static message handler. Lifecycle callbacks share counters across all
 * activities: started activities are counted, configuration restarts excepted, and each span from
 * one start to the next start or to the final stop goes to reportUsageTime. reportUsageTime adds
 * up the day's time in SpUtil and, once it passes ten minutes, sends a sign-in request unless one
 * already succeeded that day.
 */
package com.zenvano.sfdriver;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.jalderix.socket.client.CallbackManager;
import com.jalderix.socket.client.ClientSocketManager;
import com.jalderix.socket.client.ConnectionLifecycleListener;
import com.jalderix.socket.client.PushMessageCallback;
import com.jalderix.socket.utils.SocketSdkUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.beans.request.SignInBean;
import com.zenvano.sfdriver.beans.response.PushAssign;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.config.PropertyUtils;
import com.zenvano.sfdriver.util.http.OKHttpUpdateHttpService;
import com.zenvano.sfdriver.util.http.RetrofitService;
import com.zenvano.sfdriver.util.optimize.blockcanary.BlockCanary;
import com.zenvano.sfdriver.util.optimize.choreographer.ChoreographerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import api.DriverApi;
import rxbus.RxBus;

public class BaseApplication extends MultiDexApplication {
    /**
     * Static so sendHandlerMessage can reach it; it stays null until onCreate calls
     * initMessageHandler.
     */
    private static MessageHandler messageHandler;
    /**
     * Name, hash and pausedTime record the last paused activity, so endActivityTiming can tell
     * whether the same instance came back.
     */
    private String currentActivityName;
    private int currentActivityHash;
    private long pausedTime;
    /**
     * Number of started, not yet stopped activities; a restart for a configuration change is not
     * counted twice because the stop is not counted either.
     */
    private int startedCount = 0;
    private boolean configChanging = false;
    private boolean wasInBackground = false;
    /**
     * True only after a return from the background with the screen interactive, and false again
     * once startedCount reaches zero.
     */
    private boolean appForeground = false;
    public static long lastResumedTime;
    private long foregroundMillis = 0;
    /**
     * Time of the latest activity start; each reported duration is measured from here.
     */
    private long startedTime = 0;
    private long sessionDuration = 0;


    private void initMessageHandler() {
        if (messageHandler == null) {
            messageHandler = new BaseApplication.MessageHandler();
        }
    }

    private boolean isScreenOn(Context context) {
        PowerManager pw = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pw.isInteractive();
    }

    /**
     * Built with the no-argument Handler constructor on the thread that runs onCreate, so messages
     * are handled on that thread's looper.
     */
    public static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // What 0 posts the same empty event that a persistent push posts, so both lead
                    // subscribers to the same reaction.
                    RxBus.getInstance().post("");
                    break;
                case 1:
                    SocketSdkUtils.log("GETUI:cid:" + (String) msg.obj);
                    break;
                case 2:
                    SocketSdkUtils.log("GETUI:isCIDOnLine:" + (String) msg.obj);
                    break;
                case 3:
                    SocketSdkUtils.log("GETUI:SHOW_TOAST:" + msg.obj);
                    break;
            }
        }
    }

    private static void showUpdateError(UpdateError error) {
        // Every update error except code 2004 is shown to the user as a toast.
        if (error.getCode() != 2004) {
            ToastUtil.showToast(error.toString());
        }
    }

    private final PushMessageCallback pushCallback = new PushMessageCallback() {

        @Override
        public void onReceive(int msgType, @NonNull String msgBody) {
            SocketSdkUtils.log("客户端收到push---->msgType:" + msgType + "---->msgBody:" + msgBody);
            // The body is parsed as JSON into PushAssign; only a notification whose isPersistent
            // value is the string "1" posts the empty event.
            PushAssign pushAssign = new Gson().fromJson(new String(msgBody), PushAssign.class);
            if ("1".equals(pushAssign.notification.isPersistent())) {
                RxBus.getInstance().post("");
            }
        }
    };

    private final ConnectionLifecycleListener connectionListener
            = new ConnectionLifecycleListener() {

        public void onConnectSuccess() {
            SocketSdkUtils.log("socket:连接成功");
        }

        public void onConnectFailure() {
            SocketSdkUtils.log("socket:连接失败，会几秒后自动重连");
        }

        public void onConnectLost(boolean reconnect) {
            SocketSdkUtils.log("socket:连接丢失。由客户端决定是否重连");
            // The socket client is told to reconnect only when the lost-connection callback passes
            // true.
            if (reconnect) {
                ClientSocketManager.getInstance().reconnect();
            }
        }
    };

    private void requestAppStatus() {
        // The statistics request runs on the io scheduler, and both its success and its error are
        // ignored.
        RetrofitService.getInstance().createRs(DriverApi.class)
                .startPhoneStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean>(null, false) {

                    @Override
                    public void onSuccess(XBaseBean bean) {
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                });
    }


    private void reportUsageTime(Context context, long duration) {
        // AppTime holds the milliseconds collected today, and the new span is added to it.
        // Example: 400000 stored plus a 150000 span gives 550000, under the 600000 limit, so it is
        // saved; a later 100000 span gives 650000 and triggers the upload.
        Long appTime = SpUtil.getLong("AppTime");
        Long time = appTime + duration;


        if (time > 10 * 60 * 1000) {//10分钟
            LogUtil.e("SSS", "ok了");
            Long appDay = SpUtil.getLong("AppDay");
            // AppDay is compared with today's midnight in seconds, so time saved on an earlier day
            // never leads to an upload.
            if (appDay == getTodayStartSeconds()) {//是一天
                LogUtil.e("SSS", "今天是同一天 :" + getTodayStartSeconds());
                if (!SpUtil.getBoolean("isUpAppDate")) {
                    LogUtil.e("SSS", "去上传了呀");
                    SignInBean requestBean = new SignInBean();
                    // The accumulated milliseconds are sent as the remark, with sign type 1.
                    requestBean.remark = String.valueOf(time);
                    requestBean.signType = 1;
                    RetrofitService.getInstance().createRs(DriverApi.class)
                            .signIn(requestBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new XBaseObserver<XBaseBean>(null, false) {
                                @Override
                                public void onSuccess(XBaseBean xBaseBean) {
                                    SpUtil.setBoolean("isUpAppDate", true);
                                    LogUtil.e("SSS", "签到成功");
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    // An error whose message says the user already signed in also
                                    // marks the day as done, so the request is not sent again.
                                    if (errMsg.contains("已经签到")) {
                                        SpUtil.setBoolean("isUpAppDate", true);
                                        LogUtil.e("SSS", "签到成功，不用补签");
                                    }
                                }
                            });
                } else {
                    LogUtil.e("SSS", "上传过了。休息吧");
                }
            } else {
                LogUtil.e("SSS", "删除今天 :" + getTodayStartSeconds());
                // On a new day the saved day and time are deleted without storing this span, and
                // the next call starts counting again.
                SpUtil.removeByKey("AppDay");
                SpUtil.removeByKey("AppTime");
            }

        } else {
            // Once the day has changed, the saved total is dropped: only this span counts, and the
            // upload flag is cleared for the new day.
            if (SpUtil.getLong("AppDay") != getTodayStartSeconds()) {
                time = duration;
                SpUtil.setBoolean("isUpAppDate", false);
            }
            SpUtil.setLong("AppDay", getTodayStartSeconds());
            SpUtil.setLong("AppTime", time);
            LogUtil.e("SSS", "存下今天 :" + getTodayStartSeconds());
            LogUtil.e("SSS", "不到时间还差" + (10 * 60 * 1000 - time) / 1000);
        }
    }

    //获取当天零点的时间戳（秒）
    private long getTodayStartSeconds() {
        // The millisecond field is not cleared, but the division by 1000 drops it, so the result
        // is exactly midnight in seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return (calendar.getTimeInMillis() / 1000);
    }

    public static void sendHandlerMessage(Message msg) {
        // Must only be called after onCreate has run initMessageHandler, because until then the
        // handler is null.
        messageHandler.sendMessage(msg);
    }

    private String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }

    private void endActivityTiming(Activity activity) {
        // Time counts only when the same activity instance that was paused comes back, and only
        // when the gap is longer than one second; the pause record is cleared in every case.
        if (getActivityName(activity).equals(currentActivityName) && activity.hashCode() == currentActivityHash) {
            long pausedMillis = System.currentTimeMillis();
            if (pausedMillis - pausedTime > 1000) {
                foregroundMillis += pausedMillis - pausedTime;
            }
        }
        currentActivityHash = -1;
        currentActivityName = null;
        pausedTime = 0;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                String activityName = getActivityName(activity);
                new StringBuilder().append("onActivityCreated").append(activityName);

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // A start while the app is already in the foreground means one activity is opening
                // another, so the span since the last start is reported now. Otherwise the app is
                // coming back from the background, which is flagged and followed by a status
                // request.
                if (startedCount !=0 && appForeground) {

                    sessionDuration = System.currentTimeMillis() - startedTime;
                    lastResumedTime = System.currentTimeMillis();
                    reportUsageTime(activity,sessionDuration);
                }else {
                    wasInBackground = true;
                    requestAppStatus();
                }
                startedTime = System.currentTimeMillis();
                // A restart after a configuration change consumes the flag instead of counting
                // again, because the matching stop did not decrement.
                if (configChanging) {
                    configChanging = false;
                } else {
                    startedCount++;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                lastResumedTime = System.currentTimeMillis();
                endActivityTiming(activity);
                // Being resumed after a background start marks the app as in the foreground only
                // if the screen is interactive.
                if (wasInBackground && isScreenOn(activity)) {
                    appForeground = true;
                }
                if (appForeground) {
                    wasInBackground = false;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // The paused activity is remembered so endActivityTiming can match it on resume or
                // stop.
                currentActivityName = getActivityName(activity);
                currentActivityHash = activity.hashCode();
                pausedTime = System.currentTimeMillis();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                endActivityTiming(activity);
                // Stops caused by a configuration change keep the count unchanged and let the
                // following start skip its increment.
                if (activity.isChangingConfigurations()) {
                    configChanging = true;
                } else {
                    startedCount--;
                    // The last visible activity has stopped, so the app is in the background and
                    // the final span is reported.
                    if (startedCount == 0) {
                        appForeground = false;
                        // 跨零点时只统计当天的时长（秒转毫秒）
                        if (getTodayStartSeconds() * 1000 > startedTime) {
                            // Example: a start at 23:50 and a stop at 00:10 count only the 10
                            // minutes after midnight toward the new day.
                            sessionDuration = System.currentTimeMillis() - getTodayStartSeconds() * 1000;
                        } else {
                            sessionDuration = System.currentTimeMillis() - startedTime;
                        }
                        reportUsageTime(activity,sessionDuration);
                        lastResumedTime = System.currentTimeMillis();
                        new StringBuilder().append("run time  :").append(sessionDuration);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }


    /**
     * SDKs started only with the user's consent: at start when "index" is set, and by SplashActivity
     * when the user agrees.
     */
    public void initAgreedSdks() {
        // The location client is told that the privacy notice was shown and accepted before
        // anything else uses it.
        AMapLocationClient.updatePrivacyShow(BaseApplication.this, true, true);
        AMapLocationClient.updatePrivacyAgree(BaseApplication.this, true);

        UMConfigure.init(this, 1, "YOUR_UMENG_APP_KEY");

        PushManager.getInstance().initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        XUtil.initialize(this);
        registerActivityLifecycleCallbacks(ActivityUtil.getActivityLifecycleCallbacks());

        //初始化吐司框架
        ToastUtils.init(this);

        MMKV.initialize(this);

        //初始化本地存储
        SpUtil.getInstance();

        // Properties are loaded before the log switch, the profiling tools and the socket address
        // and key are read from them below.
        PropertyUtils.init(this);
        LogUtil.setIsLog(PropertyUtils.isShowLog());

        if (PropertyUtils.isShowLog()) {
            //卡顿测试数据开始
            BlockCanary.install();
            ChoreographerHelper.start();
            //卡顿测试数据结束
        }
        //UMENG 数据统计
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");

        String KEY_AGREE_KEY = "index";

        SharedPreferences pref = getSharedPreferences("app", MODE_PRIVATE);
        // The consent flag defaults to false, so on a first run the consent-gated SDKs start only
        // when initAgreedSdks is called later.
        Boolean getfirststate = Boolean.valueOf(pref.getBoolean(KEY_AGREE_KEY, false));

        if (getfirststate) {
            initAgreedSdks();
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        registerActivityCallbacks();

        //XUpdate 版本更新
        //设置版本更新出错的监听
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .setOnUpdateFailureListener(BaseApplication::showUpdateError)
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);


        //Socket
        ClientSocketManager.getInstance()
                .setSocketAddress(PropertyUtils.getSocketAddress())
                .setSocketKey(PropertyUtils.getSocketKey())
                .setConnectionLifecycleListener(connectionListener);

        CallbackManager.getInstance().register(pushCallback);

        // The handler is created last, so sendHandlerMessage works only once onCreate has
        // returned.
        initMessageHandler();
    }
}
