/*
 * Keeps a card number field to digits and groups them on screen. afterTextChanged strips
 * non-digits first, then returns, because its own replace runs it again. It then rebuilds the gap
 * spans and finally switches the two icons.
 */
package common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 银行卡号输入：只保留数字，显示时每 groupSize 位后留一个空格宽的间隔（只是显示，文本里没有空格，
 * 取出的卡号可以直接提交）。有内容时显示清除图标、隐藏拍照识别图标，清空后反过来。
 */
public class BankCardNumWatcher implements TextWatcher {

    private final int groupSize;
    private final ImageView photoView;
    private final ImageView clearView;

    public BankCardNumWatcher(EditText editText, int groupSize, ImageView photoView, ImageView clearView) {
        this.groupSize = groupSize;
        this.photoView = photoView;
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (!digits.contentEquals(s)) {
            // The replace calls this watcher again with the digits only.
            s.replace(0, s.length(), digits);
            return;
        }
        // Old gaps are removed first, since after an insert or delete they would sit at stale
        // positions or pile up.
        for (GapSpan span : s.getSpans(0, s.length(), GapSpan.class)) {
            s.removeSpan(span);
        }
        // groupSize must be at least 1. A gap follows each digit at index groupSize-1,
        // 2*groupSize-1 and so on, but never the last digit. With groupSize 4 and 10 digits, spans
        // cover 3..4 and 7..8, shown as "1234 5678 90". With exactly 8 digits the loop stops at
        // i=8, so no trailing gap is drawn.
        for (int i = groupSize; i < s.length(); i += groupSize) {
            s.setSpan(new GapSpan(), i - 1, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        boolean empty = s.length() == 0;
        photoView.setVisibility(empty ? View.VISIBLE : View.GONE);
        clearView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 原样画出字符，后面多留一个空格的宽度
     */
    static class GapSpan extends ReplacementSpan {

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Filling fm with the paint's metrics keeps the line height of a replaced digit the
            // same as that of plain text.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // Width is the digit's own width plus one space, rounded to whole pixels.
            return Math.round(paint.measureText(text, start, end) + paint.measureText(" "));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
