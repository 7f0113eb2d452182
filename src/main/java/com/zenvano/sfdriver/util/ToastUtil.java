/*
 * Shows a text toast through ToastUtils, setting bottom gravity with x offset 0 and y offset 355
 * before each show.
 */
package com.zenvano.sfdriver.util;

import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
        private static Toast toast = null;

        /**
         * 显示自定义Toast提示(来自String)
         */
        public static void showToast(String text) {
            ToastUtils.setGravity(Gravity.BOTTOM, 0, 355);
            ToastUtils.show(text);
        }

}
