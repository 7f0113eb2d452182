// Stand-in for the Android-PickerView library's listener (renamed here to com.donkingliang.pickerview).
package com.donkingliang.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** Called each time a wheel comes to rest on another item. */
    void onTimeSelectChanged(Date date);
}
