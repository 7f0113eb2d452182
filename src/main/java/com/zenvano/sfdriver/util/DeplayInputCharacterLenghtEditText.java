/*
 * An EditText that draws the current character count over its own area after the normal text has
 * been drawn. The count is rebuilt from the view's filters on every draw, so a limit set later
 * through setFilters shows up on the next redraw.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 显示已输入字数的输入框：右下角显示 "字数/上限"（上限取 android:maxLength，没有时只显示字数）。
 */
public class DeplayInputCharacterLenghtEditText extends EditText {

    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DeplayInputCharacterLenghtEditText(Context context) {
        this(context, null);
    }

    public DeplayInputCharacterLenghtEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeplayInputCharacterLenghtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countPaint.setColor(Color.parseColor("#999999"));
        // Multiplying 12 by scaledDensity makes the count follow the user's font size setting, the
        // same way an sp value does.
        countPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        countPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private String countText() {
        // The first LengthFilter found sets the limit. For example, 5 characters with maxLength 20
        // shows "5/20".
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return length() + "/" + ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return String.valueOf(length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding the scroll offsets pins the count to the visible corner while the text scrolls.
        // Subtracting descent lifts the baseline so the glyphs stay above the bottom padding.
        canvas.drawText(countText(), getScrollX() + getWidth() - getPaddingRight(),
                getScrollY() + getHeight() - getPaddingBottom() - countPaint.descent(), countPaint);
    }
}
