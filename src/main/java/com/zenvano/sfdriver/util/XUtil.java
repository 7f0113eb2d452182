/*
 * Static helpers that share class-level state: one timestamp per throttle method, one
 * ProgressDialog reference for the loading dialog, and the Application object stored by
 * initialize. The loading, keyboard-closing and keyboard-toggling helpers act on
 * ActivityUtil.getCurrentActivity, so they need a current activity at the time they run. isLine
 * checks how many lines text wraps to across the screen width. getOnly picks a device identifier
 * and falls back to getUUID, which derives one from build properties.
 */
package com.zenvano.sfdriver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class XUtil {

    /**
     * Null until initialize runs; getApplication returns whatever was last stored.
     */
    private static Application mApplicationContext;
    /**
     * Holds only the most recently shown dialog; if showLoading runs twice before dismissLoading,
     * the earlier dialog is no longer referenced here.
     */
    private static ProgressDialog progressDialog;
    /**
     * Each throttle method owns one of these timestamps, so their windows are independent; all
     * start at 0, so the first call of each passes.
     */
    private static long lastClickTime1;
    private static long lastClickTime;
    private static long lastClickTime3;
    private static long lastClickTimeF;
    private static long lastClickTimeApp;
    private static final int MIN_CLICK_DELAY_TIME  = 300;

    /**
     * 判断是否允许点击（距上次点击不少于300ms）
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // The timestamp moves on every call, even a rejected one. With calls at 0, 200 and 450 ms,
        // the last is only 250 ms after the rejected second call, so it is rejected too.
        lastClickTime = currentTime ;
        return isAllowClick;
    }

    /**
     * 判断是否允许点击（距上次点击不少于1秒）
     */
    public static boolean isUpFast1() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime1 >= 1000) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // Same rule as isFastClick with a 1000 ms window.
        lastClickTime1 = currentTime ;
        return isAllowClick;
    }
    /**
     * 判断是否允许点击（距上次点击不少于2秒）
     */
    public static boolean isUpFast3() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime3 >= 2000) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime3 = currentTime ;
        return isAllowClick;
    }

    /**
     * Same rule with a 5000 ms window.
     */
    public static boolean isUpFast() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTimeF >= 5000) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTimeF = currentTime ;
        return isAllowClick;
    }

    /**
     * Same rule with a 30000 ms window.
     */
    public static boolean isUpAppFast() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTimeApp >= 30000) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTimeApp = currentTime ;
        return isAllowClick;
    }

    /**
     * 显示等待框
     */
    public static void showLoading(String text){
        // The dialog is indeterminate and cancelable, so back or a tap outside closes it without
        // dismissLoading.
        progressDialog = ProgressDialog.show(ActivityUtil.getCurrentActivity(), "", text, true, true); // 不确定进度，可取消
        progressDialog.setCanceledOnTouchOutside(true);   // 设置点击空白区域消失
        progressDialog.show();   // 显示Dialog
    }

    /**
     * 显示等待框
     * @param activity
     * @param text
     */
    public static void showLoading(Activity activity,String text){
        // Same as the other overload, but on the given activity instead of the current one.
        progressDialog = ProgressDialog.show(activity, "", text, true, true); // 不确定进度，可取消
        progressDialog.setCanceledOnTouchOutside(true);   // 设置点击空白区域消失
        progressDialog.show();   // 显示Dialog
    }

    /**
     * 关闭等待框
     */
    public static void dismissLoading(){
        // Safe to call when nothing was shown or the dialog was already cancelled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(){
        // Uses the window token of the current activity's decor view, so no particular focused
        // view is needed.
        InputMethodManager imm = (InputMethodManager) ActivityUtil.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ActivityUtil.getCurrentActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 打开软键盘
     */
    public static void openSoftKeyboard(EditText view){
        // A null view skips the focus steps, but the keyboard toggle below is still scheduled.
        if(view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        // A new Timer per call; the task runs once after 100 ms on the timer's own background
        // thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) ActivityUtil.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state instead of forcing it open.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * 设置当前的应用程序(Application)对象
     */
    public static void initialize(Application app){
        // Stores the object for later getApplication calls.
        mApplicationContext = app;
    }

    /**
     * 获取当前的应用程序(Application)对象
     */
    public static Application getApplication(){
        return mApplicationContext;
    }

    /**
     * 判断文字行数是否超过指定行数
     */
    public static Boolean isLine(Context context,TextView showText, String memo,int lines,int padding){
        TextPaint paint = showText.getPaint();
        // For example, a 1080 px screen with 16dp padding at density 3 leaves 1080 - 48 = 1032 px
        // for the text.
        int fillWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, padding);
        // Uses a line spacing multiplier of 1.0, no extra spacing and no font padding, so only
        // wrapping decides the line count.
        StaticLayout staticLayout = new StaticLayout(memo, paint, fillWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Returns true only when the line count is strictly greater; text that fills exactly lines
        // lines gives false.
        if(staticLayout.getLineCount() > lines){
            return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static String getUUID(){
        // Builds "35" followed by 13 digits, each the length of a Build field mod 10; a
        // 7-character BRAND, for instance, contributes 7.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) + (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

        String serial = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // Both int hashCodes are sign-extended into the UUID's long halves, so a negative hash
            // fills the upper 32 bits of that half with ones.
            UUID deviceUuid = new UUID(
                    m_szDevIDShort.hashCode(), serial.hashCode());
            return deviceUuid.toString();
        }catch (Exception e){}
        UUID deviceUuid = new UUID(
                m_szDevIDShort.hashCode(), 0xca01fdf4);
        return deviceUuid.toString();
    }

    @SuppressLint("MissingPermission")
    public static String getOnly(Context mContext) {
        // Fallback order: telephony device id. If that call throws or the id is null, try the
        // Secure ANDROID_ID, then the same key from Settings.System, then getUUID.
        try{
            final TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice, androidId, uniqueId;
            try {
                // A throw from getDeviceId alone is treated like a null id.
                tmDevice = tm.getDeviceId();
            }catch (Exception e){
                tmDevice = null;
            }
            if (tmDevice == null) {
                // 根据ANDROID_ID获取
                androidId = Settings.Secure.getString(mContext
                                .getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = Settings.System.getString(mContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(androidId)) {
                        uniqueId = getUUID();
                    } else {
                        uniqueId = androidId;
                    }
                } else {
                    uniqueId = androidId;
                }
            } else {
                uniqueId = tmDevice;
            }
            return uniqueId;
        }catch (Exception e){
            // Reached when anything else in the try throws; it retries the lookup in a simpler
            // order.
            String uniqid = "";
            e.printStackTrace();
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Calls in this block are not wrapped, so an exception here propagates to the caller.
            if (tm.getDeviceId() != null)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 on, getImei is used instead of getDeviceId for the value.
                    uniqid = tm.getImei();
                } else {
                    uniqid = tm.getDeviceId();
                }
            }
            else
            {
                uniqid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(uniqid))
            {
                uniqid = getUUID();
            }
            return uniqid;
        }
    }
}
