/*
 * Formats and parses dates with fixed patterns and checks whether a validity date has passed.
 * parse falls back to the current moment on text it cannot read. parseDate returns null instead,
 * and isOldDay and isOldMon read that null as an open-ended, still-valid date. Each call builds a
 * new SimpleDateFormat in the default locale and time zone.
 */
package com.zenvano.sfdriver.util.calendarview.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本与 Calendar 的转换，证件有效期校验。
 * 按天的有效期写作 yyyy-MM-dd（RegistTime），按月的检验有效期写作 yyyy-MM（RegistTimeCar）。
 */
public class CalendarUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    /**
     * 今天往后 days 天所在的年月，yyyy-MM
     */
    public static String getOldDatCeYM(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding days can roll into a later month or year: 10 days from 25 December gives the next
        // January.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(MONTH, calendar.getTime());
    }

    public static String RegistTime(Date date) {
        return format(DAY, date);
    }

    public static Calendar toRegistTime(String text) {
        return parse(DAY, text);
    }

    public static String RegistTimeCar(Date date) {
        return format(MONTH, date);
    }

    public static Calendar toRegistTimeCar(String text) {
        return parse(MONTH, text);
    }

    /**
     * yyyy.MM.dd（有效期起止文本中的写法）-> Calendar
     */
    public static Calendar getCalendarFromString(String text) {
        return parse("yyyy.MM.dd", text);
    }

    /**
     * Calendar -> yyyy年MM月dd日
     */
    public static String getDateStr(Calendar calendar) {
        return format("yyyy年MM月dd日", calendar.getTime());
    }

    /**
     * 有效期到今天或以后为 true；过期为 false。不是日期的文本（如"长期"）视为有效。
     */
    public static boolean isOldDay(String text) {
        Date date = parseDate(DAY, text);
        if (date == null) {
            return true;
        }
        // Today is formatted and parsed back to drop the time of day. A date equal to today is
        // therefore not before it and still counts as valid.
        return !date.before(parseDate(DAY, format(DAY, new Date())));
    }

    /**
     * 有效期所在月份为本月或以后为 true；过期为 false。不是日期的文本视为有效。
     */
    public static boolean isOldMon(String text) {
        Date date = parseDate(MONTH, text);
        if (date == null) {
            return true;
        }
        // Both sides are truncated to the first of their month, so any date in the current month
        // counts as valid.
        return !date.before(parseDate(MONTH, format(MONTH, new Date())));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 无法解析时返回今天
     */
    private static Calendar parse(String pattern, String text) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(pattern, text);
        if (date != null) {
            // Unreadable text leaves the Calendar at now, with its time of day. Callers cannot
            // tell a failed parse from today.
            calendar.setTime(date);
        }
        return calendar;
    }

    private static Date parseDate(String pattern, String text) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing rejects 2024-02-30 instead of rolling it into March. A null text is
            // not caught, since only ParseException is handled.
            sdf.setLenient(false);
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
