// Stand-in for the Android-PickerView library's listener (renamed here to com.donkingliang.pickerview).
package com.donkingliang.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, before the wheels are put into it. */
    void customLayout(View v);
}
