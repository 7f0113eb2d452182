/*
 * Converts dates between the dotted form shown on screen and the dashed form the API uses, and
 * formats seconds and timestamps as text. All methods are static and keep no state.
 */
package com.zenvano.sfdriver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本转换。证件有效期在界面上写作 yyyy.MM.dd（"-" 用来分隔起止日期），接口用 yyyy-MM-dd。
 */
public class DateTimeUtils {

    /**
     * 2024-01-31 -> 2024.01.31
     */
    public static String lineToPoint(String date) {
        // Null gives an empty string rather than throwing, and every "-" in the text is replaced.
        return date == null ? "" : date.replace("-", ".");
    }

    /**
     * 2024.01.31 -> 2024-01-31
     */
    public static String pointToLine(String date) {
        return date == null ? "" : date.replace(".", "-");
    }

    /**
     * 剩余秒数 -> mm:ss，例如 185 -> "03:05"
     */
    public static String getDateToString(long seconds) {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒时间戳 -> yyyyMMddHHmmss，用作文件名
     */
    public static String longToDate(long millis) {
        // A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
        // The time is rendered in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(millis));
    }
}
