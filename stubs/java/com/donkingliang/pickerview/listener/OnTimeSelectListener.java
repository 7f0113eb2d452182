// Stand-in for the Android-PickerView library's listener (renamed here to com.donkingliang.pickerview).
package com.donkingliang.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picker's date, handed on by TimePickerView.returnData(); v is null there. */
    void onTimeSelect(Date date, View v);
}
