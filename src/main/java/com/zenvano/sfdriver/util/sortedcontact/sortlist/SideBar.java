/*
 * Draws the letters top to bottom in equal slots and works out which slot a touch is over from its
 * y position. When the touched letter changes, it reports the letter to the listener, shows it in
 * the hint TextView and repaints with that letter highlighted. Releasing or cancelling the touch
 * clears the highlight and hides the hint.
 */
package com.zenvano.sfdriver.util.sortedcontact.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引栏：按住或滑过时回调当前字母，并在 setTextView 给出的提示框里放大显示它。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 when none is.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp: text size scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        // The old index may not fit the new letters, so the highlight is cleared.
        choose = -1;
        invalidate();
    }

    private float itemHeight() {
        // An empty letter list gives a height of 0 instead of dividing by zero.
        return letters.length == 0 ? 0 : (float) getHeight() / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#5074F3") : Color.parseColor("#666666"));
            // Centers the text vertically in its slot. ascent is negative, so with h = 40, ascent
            // = -11 and descent = 3 the baseline sits (40 + 11 - 3) / 2 = 24 below the top of the
            // slot.
            canvas.drawText(letters[i], getWidth() / 2f, h * i + (h - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With height 540, 27 letters and y = 100, the index is (int)(100 / 540 * 27) = 5, which
        // is "F". A y past the bottom gives an index out of range, which the check below ignores.
        int index = letters.length == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event here keeps the whole gesture in this view and skips onTouchEvent
        // and any click listeners.
        return true;
    }
}
