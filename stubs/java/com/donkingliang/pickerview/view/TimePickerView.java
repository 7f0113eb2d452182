// Stand-in for the Android-PickerView library's time picker (renamed here to
// com.donkingliang.pickerview): inflates the app's layout, lets the app wire it (CustomListener),
// then puts one WheelView per shown field (year 1900-2100, month, day, hour, minute, second) into
// its "timepicker" LinearLayout. The wheels edit one Calendar; returnData() hands its date to the
// OnTimeSelectListener. Written from base/XBasePresenter.
package com.donkingliang.pickerview.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.donkingliang.contrarywind.view.WheelView;
import com.donkingliang.imageselector.R;
import com.donkingliang.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.outSideCancelable);
        options = builder;
        setCurrent(builder.date);
        View view = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
        contentContainer.addView(view);
        builder.customListener.customLayout(view);
        ViewGroup timepicker = view.findViewById(R.id.timepicker);
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSizeSp,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setStyle(textSizePx, builder.textColorOut, builder.textColorCenter, builder.dividerColor,
                    builder.itemVisibleCount, builder.lineSpacingMultiplier, builder.alphaGradient);
            int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelSelected(field, index));
            timepicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        showDate();
    }

    /** The smallest value of field i; the wheel's index counts from there. */
    private static int first(int i) {
        return i == 0 ? START_YEAR : i == 2 ? 1 : 0;
    }

    private int count(int i) {
        switch (i) {
            case 0: return END_YEAR - START_YEAR + 1;
            case 1: return 12;
            case 2: return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 24;
            default: return 60;
        }
    }

    private void showDate() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int k = 0; k < count(i); k++) {
                int value = first(i) + k + (i == 1 ? 1 : 0);
                items.add(String.format(Locale.ROOT, i == 0 ? "%d" : "%02d", value) + options.labels[i]);
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(current.get(FIELDS[i]) - first(i));
        }
    }

    private void onWheelSelected(int i, int index) {
        int value = first(i) + index;
        int day = current.get(Calendar.DAY_OF_MONTH);
        // the day is kept within the new month, e.g. 31 March -> February gives the 28th or 29th
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[i], value);
        int maxDay = current.getActualMaximum(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, i == 2 ? value : Math.min(day, maxDay));
        showDate();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    public void setDate(Calendar date) {
        setCurrent(date);
        showDate();
    }

    /** No date (null) means now. */
    private void setCurrent(Calendar date) {
        current = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void returnData() {
        options.timeSelectListener.onTimeSelect(current.getTime(), null);
    }
}
