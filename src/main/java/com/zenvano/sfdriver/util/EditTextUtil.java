/*
 * Normalizes money text in place by splitting it at the first dot and trimming the integer part
 * and the decimal part separately.
 */
package com.zenvano.sfdriver.util;

import android.widget.EditText;

/**
 * 金额输入框的格式控制
 */
public class EditTextUtil {

    /**
     * 在 TextWatcher.onTextChanged 中调用：小数最多两位，整数部分最多 maxIntegerLength 位，
     * 以 "." 开头时补成 "0."。改写后光标移到末尾。
     */
    public static void keepTwoDecimals(EditText editText, int maxIntegerLength) {
        String text = editText.getText().toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        String integer = dot < 0 ? fixed : fixed.substring(0, dot);
        String decimal = dot < 0 ? "" : fixed.substring(dot);
        if (integer.length() > maxIntegerLength) {
            integer = integer.substring(0, maxIntegerLength);
        }
        // The decimal part still includes the dot, so three characters means two digits. With
        // maxIntegerLength 5, "1234567.891" becomes "12345.89".
        if (decimal.length() > 3) {
            decimal = decimal.substring(0, 3);
        }
        fixed = integer + decimal;
        // The field is rewritten only when the text changed. The setText call fires the
        // TextWatcher again, and that second pass finds nothing to fix, which ends the recursion.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(editText.length());
        }
    }
}
