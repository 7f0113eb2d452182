/*
 * Keeps a static stack of the app's live activities and a count of resumed ones, both updated only
 * by the lifecycle callback object returned from getActivityLifecycleCallbacks. Until that object
 * is registered with the Application, the stack stays empty and the count stays zero. Creation
 * pushes an activity onto the top and destruction removes it. Resume and pause raise and lower the
 * counter. The lookup, finish and start helpers treat the top of the stack as the current
 * activity, launch new screens from it and can finish it afterwards.
 */
package com.zenvano.sfdriver.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.Stack;

/**
 * 应用App的Activity工具类，提供Activity的打开、关闭操作<br>
 * 对外提供finishActivity()、startActivity()等方法，实现Activity的打开、关闭<br>
 * */

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityUtil {
    // TAG标识
    private final static String TAG = "ActivityUtil";
    // Activity堆栈
    private static Stack<Activity> activityStack = new Stack<>();

    // 注册Activity生命周期监听器
    private static final MyActivityLifecycleCallbacks INSTANCE = new MyActivityLifecycleCallbacks();

    // 记录当前处于onResume状态的Activity数量
    private static int resumedActivityCount = 0;

    /**
     * 关闭当前页面，并清空堆栈内所有页面
     */
    public static void closeAllActivity() {
        // The loop ends because each finishActivity call removes the top entry before finishing
        // it, so peek eventually meets an empty stack; for a stack [A, B, C], C is finished first,
        // then B, then A.
        while (true) {
            // 只要当前页面还有值，则一直执行结束当前页面,直至为空
            Activity activity = getCurrentActivity();
            if (activity == null) {
                break;
            }
            finishActivity(activity);
        }
    }

    /**
     * 尝试关闭指定页面
     */
    public static void finishActivity(Activity activity) {
        if (null != activity) {
            // Removing the entry here, rather than waiting for onActivityDestroyed, makes
            // getCurrentActivity move to the next entry at once; the later destroy callback's
            // remove then finds nothing and does nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭指定class对应页面，该class的对象仅限在当前堆栈内只存在一个
     *
     * @param cls 需要关闭的Activity Class类
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        if (cls == null) {
            // 未知Class，返回
            LogUtil.e(TAG, "finishSingleActivityByClass：目标Class为null，直接返回");
            return;
        }

        if (activityStack.isEmpty()) {
            LogUtil.d(TAG, "finishSingleActivityByClass：Activity栈为空，无需关闭");
            return;
        }

        String currClassName = cls.getSimpleName();
        LogUtil.i(TAG, "finishSingleActivityByClass 准备关闭页面：" + currClassName);

        // 获取锁，防止并发处理
        synchronized (activityStack) {
            // The scan runs from the top, so when several instances of the class are stacked, only
            // the most recently pushed one is finished.
            for (int i = activityStack.size() - 1; i >= 0 ; i--) {
                Activity element = activityStack.get(i);
                // This is an exact runtime-class match, so subclasses of cls are not matched.
                if (element.getClass().equals(cls)) {
                    // The entry is removed by index, which drops exactly the matched entry even if
                    // an equal object sits elsewhere.
                    activityStack.remove(i);
                    element.finish();
                    LogUtil.i(TAG, "finishSingleActivityByClass 已执行关闭页面：" + currClassName);
                    return;
                }
            }
        }

        LogUtil.e(TAG, "finishSingleActivityByClass 栈内未匹配到页面：" + currClassName);
    }

    /**
     * 根据Class查询指定页面对象
     *
     * @param cls 需要查询的Activity Class类
     * @param <T> 泛型
     * @return 目标页面对象
     */
    public static <T extends Activity> T getActivityByClass(Class<T> cls) {
        if (cls == null) {
            // 未知Class，返回
            LogUtil.d(TAG, "getActivityByClass：目标Class为null");
            return null;
        }

        if (activityStack.isEmpty()) {
            LogUtil.d(TAG, "getActivityByClass：Activity栈为空");
            return null;
        }

        String currClassName = cls.getSimpleName();
        LogUtil.d(TAG, "getActivityByClass 开始查找页面：" + currClassName);

        // 逆序查找栈内页面
        for (int i = activityStack.size() - 1; i >= 0 ; i--) {
            Activity element = activityStack.get(i);
            if (element.getClass().equals(cls)) {
                LogUtil.d(TAG, "getActivityByClass 查找成功，找到页面：" + currClassName);
                // The cast holds because the element's runtime class equals cls, which is
                // Class<T>.
                return (T) element;
            }
        }

        LogUtil.d(TAG, "getActivityByClass 未找到页面：" + currClassName);
        return null;
    }

    /**
     * 获取注册的Activity生命周期监听器
     *
     * @return ActivityLifecycleCallbacks监听器
     */
    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return INSTANCE;
    }

    /**
     * 获取当前页面
     */
    public static Activity getCurrentActivity() {
        if (!activityStack.isEmpty()) {
            // The top is the most recently created activity that has not yet been removed, whether
            // by destruction or by one of the finish helpers.
            return activityStack.peek();
        }
        return null;
    }

    /**
     * 判断应用是否处于前台状态
     * @return boolean
     * */
    public static boolean isAppInForeground() {
        // The count is positive while at least one activity sits between onActivityResumed and
        // onActivityPaused.
        return resumedActivityCount > 0;
    }

    /**
     * 打开Activity，默认不关闭当前页面
     */
    public static void startActivity(Class cls) {
        startActivity(cls, false);
    }

    /**
     * 打开Activity，isFinished为true时关闭当前页面
     */
    public static void startActivity(Class cls, boolean isFinished) {
        Activity activity = getCurrentActivity();
        // With nothing tracked, there is no context to start from, so the call does nothing.
        if (activity == null) {
            return;
        }
        // The new activity is started before the current one is finished, because the current
        // activity serves as the Intent's context.
        activity.startActivity(new Intent(activity, cls));
        if (isFinished) {
            finishActivity(activity);
        }
    }

    public static void startActivity(Class cls, boolean isFinished,  String key, String val) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        // The value is stored as a String extra under the caller's key.
        intent.putExtra(key, val);
        activity.startActivity(intent);
        if (isFinished) {
            finishActivity(activity);
        }
    }

    public static void startActivity(Class cls, boolean isFinished, Bundle bundle) {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, cls);
        // The Bundle is nested under the fixed key "bundle", so the receiver reads it with that
        // key instead of from the top-level extras.
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        if (isFinished) {
            finishActivity(activity);
        }
    }

    /**
     * 打开Activity，isFinished为true时关闭当前页面
     */
    public static void startActivity(Class cls, boolean isFinished, String key1, String val1, String key2, String val2) {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, cls);
        // If two keys are equal, the later putExtra overwrites the earlier one, so only the last
        // value survives.
        intent.putExtra(key1, val1);
        intent.putExtra(key2, val2);
        activity.startActivity(intent);
        if (isFinished) {
            finishActivity(activity);
        }
    }

    /**
     * 打开Activity，isFinished为true时关闭当前页面
     */
    public static void startActivity(Class cls, boolean isFinished,
                                  String key1, String val1,
                                  String key2, String val2,
                                  String key3, String val3) {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key1, val1);
        intent.putExtra(key2, val2);
        intent.putExtra(key3, val3);
        activity.startActivity(intent);
        if (isFinished) {
            finishActivity(activity);
        }
    }

    /**
     * 打开Activity，isFinished为true时关闭当前页面
     */
    public static void startActivity(Class cls, boolean isFinished,
                                     String key1, String val1,
                                     String key2, String val2,
                                     String key3, String val3,
                                     String key4, String val4) {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key1, val1);
        intent.putExtra(key2, val2);
        intent.putExtra(key3, val3);
        intent.putExtra(key4, val4);
        activity.startActivity(intent);
        if (isFinished) {
            finishActivity(activity);
        }
    }

    /**
     * These package-private accessors are how the nested callback class reads and changes the
     * shared static state.
     */
    static Stack getActivityStack() {
        return activityStack;
    }

    static int getResumedActivityCount() {
        return resumedActivityCount;
    }

    static void setResumedActivityCount(int resumedCount) {
        resumedActivityCount = resumedCount;
    }

    /**
     * 注册Activity生命周期监听
     * */
    private static class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // 1、页面入栈
            getActivityStack().remove(activity);
            // The remove on the line before keeps an activity from appearing twice; push then
            // makes it the top that getCurrentActivity returns.
            getActivityStack().push(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 1、页面出栈
            getActivityStack().remove(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 2、增加计数，不为0则表示当前应用处于前台
            setResumedActivityCount(getResumedActivityCount() + 1);

            LogUtil.d(TAG, "应用进入前台，当前活动数: " + getResumedActivityCount());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 2、减少计数
            setResumedActivityCount(getResumedActivityCount() - 1);

            LogUtil.d(TAG, "应用退到后台，当前活动数: " + getResumedActivityCount());
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
    }
}
