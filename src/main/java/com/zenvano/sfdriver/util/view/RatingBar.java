/*
 * Draws a read-only row of five stars. Every star is first drawn in the empty color, then clipped
 * to the filled fraction of its width and drawn again in the fill color, so a score such as 3.5
 * fills three and a half stars. The star outline is rebuilt at the current size on every draw.
 */
package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 只读星级：5 颗星，setStar 给出分数（可带小数，按比例填充）。
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starValue;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fillPaint.setColor(Color.parseColor("#FFBD59"));
    }

    public void setStar(float star) {
        // Out-of-range scores are clamped, so 7 shows 5 stars and -1 shows none.
        starValue = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 14dp is the preferred star height.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size, heightMeasureSpec);
        // The preferred width is five stars of the resolved height.
        setMeasuredDimension(resolveSize(height * COUNT, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star is sized to fit both the height and a fifth of the width.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        buildStar(size);
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(i * size, 0);
            canvas.drawPath(star, emptyPaint);
            // With a score of 3.6, star 3 is filled to 0.6 and star 4, at -0.4, is clamped to 0.
            float fill = Math.max(0, Math.min(1, starValue - i));
            if (fill > 0) {
                // The clip is undone by the restore below, so it does not affect the next star.
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fillPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Builds a ten-point outline that alternates outer and inner radii, 36 degrees apart, starting
     * straight up at -90 degrees. The outer radius is 0.45 of the size, so the star stays inside
     * its square, and the inner radius is 40% of the outer.
     */
    private void buildStar(float size) {
        star.reset();
        float c = size / 2;
        float outer = size * 0.45f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
