/*
 * A month grid drawn entirely in onDraw. The view is split into seven equal rows of seven cells:
 * the top row holds weekday names and the other six hold day numbers. The month field always
 * points at the first day of the shown month, which cellOf and the touch mapping both need in
 * order to place day 1 under its weekday. The selection is a yyyy-MM-dd string compared as text
 * with each day, so it survives month changes and reappears when its month is shown again.
 */
package com.zenvano.sfdriver.util.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历：一行星期标题加 6 行日期。显示的月份用 setMonth（yyyy-MM）或 lastMonth/nextMonth 切换，
 * 今天以前的日期置灰不可选，点选一天后通过 OnDateSelectedListener 回调 yyyy-MM-dd。
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * This one mutable Calendar is shared by every method. Moving it with add keeps DAY_OF_MONTH
     * at 1, because every month has a first day.
     */
    private final Calendar month = Calendar.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored as text so it can be compared directly with dateOf's output.
     */
    private String selectedDate;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(Color.parseColor("#5074F3"));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * yyyy-MM
     */
    public void setMonth(String yearMonth) {
        try {
            month.setTime(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(yearMonth));
        } catch (ParseException e) {
            return;
        }
        invalidate();
    }

    public void lastMonth() {
        month.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void nextMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
    }

    /**
     * yyyy-MM-dd，未选时为 null
     */
    public String getSelectedDate() {
        return selectedDate;
    }

    public void clearSelection() {
        selectedDate = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // width / 7 * 7 rounds down to a multiple of 7 in integer math: 1000 wide asks for 994
        // tall, which keeps cells roughly square. An exact height from the parent still wins
        // through resolveSize.
        setMeasuredDimension(width, resolveSize(width / 7 * 7, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        // The height is divided by 7 because the title row takes one of seven equal rows.
        return getHeight() / 7f;
    }

    /**
     * 本月第 day 天所在的格子序号（0 起，不含标题行）
     */
    private int cellOf(int day) {
        // DAY_OF_WEEK is 1 for Sunday, which matches WEEK starting with 日. If the 1st is a
        // Wednesday (4), day 10 lands in cell 3 + 9 = 12, which is row 1, column 5.
        return month.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
    }

    private String dateOf(int day) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d",
                month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    private boolean isPast(int day) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // Zero-padded yyyy-MM-dd strings sort in date order, so a string comparison finds the days
        // before today. Today itself is not past.
        return dateOf(day).compareTo(today) < 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth();
        float ch = cellHeight();
        // ascent is negative, so (ch - descent - ascent) / 2 is the baseline that puts the middle
        // of the glyphs at the middle of the cell.
        float baseline = (ch - textPaint.descent() - textPaint.ascent()) / 2;
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, baseline, textPaint);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = cellOf(day);
            float cx = cw * (cell % 7) + cw / 2;
            // Rows are shifted by 1 because row 0 holds the titles. A 31-day month starting on
            // Saturday reaches cell 36, which is the last grid row.
            float top = ch * (cell / 7 + 1);
            boolean selected = dateOf(day).equals(selectedDate);
            if (selected) {
                // The radius is half the smaller cell side minus 2px, so the circle stays inside
                // its cell.
                canvas.drawCircle(cx, top + ch / 2, Math.min(cw, ch) / 2 - 2, selectPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : isPast(day) ? Color.parseColor("#CCCCCC") : Color.parseColor("#222222"));
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Subtracting 1 skips the title row. A touch in that row gives row -1, which the row
            // check rejects.
            int row = (int) (event.getY() / cellHeight()) - 1;
            int col = (int) (event.getX() / cellWidth());
            // This inverts cellOf. With day 1 on a Wednesday, a tap in row 1, column 5 gives 7 + 5
            // - 3 + 1 = 10.
            int day = row * 7 + col - (month.get(Calendar.DAY_OF_WEEK) - 1) + 1;
            // Blank cells before day 1 or after the last day fall outside 1..month length, so they
            // ignore the tap, and so do past days.
            if (row >= 0 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH) && !isPast(day)) {
                selectedDate = dateOf(day);
                invalidate();
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
            }
        }
        // Returning true for every event is what lets ACTION_UP arrive. A view that does not
        // consume ACTION_DOWN gets no further events from that gesture.
        return true;
    }
}
