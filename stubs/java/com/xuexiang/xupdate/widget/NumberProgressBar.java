// Stand-in for the XUpdate library's progress bar (com.xuexiang.xupdate.widget): a horizontal bar,
// filled up to progress/max, with the percentage drawn after the filled part.
// Written from util/DialogUtils and home/ApkDownloadListener.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = Color.parseColor("#5074F3");
    private static final int UNREACHED_COLOR = Color.parseColor("#D2DDFF");

    private int max = 100;
    private int progress;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to View: the colours, bar height and text size stay fixed here,
     * whereas the library's bar reads them from its own styled attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float gap = barHeight * 2;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = left + width * progress / max;
        float centerY = getHeight() / 2f;
        barPaint.setStrokeWidth(barHeight);
        barPaint.setColor(REACHED_COLOR);
        canvas.drawLine(left, centerY, reachedEnd, centerY, barPaint);
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, centerY, left + width + textWidth + 2 * gap, centerY, barPaint);
    }
}
