// Stand-in for the wheel of the Android-PickerView library (renamed here to
// com.donkingliang.contrarywind.view): a vertical list of text items that is dragged row by row;
// the row between the two divider lines is the selected one. Written from base/XBasePresenter
// through the stand-in TimePickerView.
package com.donkingliang.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public enum DividerType {
        /** Divider lines across the wheel's whole width. */
        MATCH
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private int selectedAtDown;
    private int colorOut;
    private int colorCenter;
    private int visibleCount;
    private float lineSpacingMultiplier;
    private boolean alphaGradient;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStyle(float textSizePx, int colorOut, int colorCenter, int dividerColor, int visibleCount,
                         float lineSpacingMultiplier, boolean alphaGradient) {
        textPaint.setTextSize(textSizePx);
        this.colorOut = colorOut;
        this.colorCenter = colorCenter;
        dividerPaint.setColor(dividerColor);
        this.visibleCount = visibleCount;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.alphaGradient = alphaGradient;
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = Math.min(selected, items.size() - 1);
        invalidate();
    }

    public void setCurrentItem(int index) {
        selected = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        int half = visibleCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = selected + k;
            // Rows past either end are left blank, because this stub has no cyclic mode, unlike
            // the Android-PickerView wheel, whose setCyclic makes the list wrap around.
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight + offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? colorCenter : colorOut);
            if (alphaGradient) {
                textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (half + 1))));
            }
            canvas.drawText(items.get(index), getWidth() / 2f, y + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                selectedAtDown = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // dragging down brings earlier items into the middle
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < items.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            // On release, this stub stops on the current row at once, with no fling or easing,
            // unlike the Android-PickerView wheel, which keeps scrolling with inertia after a
            // fling and then settles on a row.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (selected != selectedAtDown && listener != null) {
                    listener.onItemSelected(selected);
                }
                break;
        }
        return true;
    }
}
