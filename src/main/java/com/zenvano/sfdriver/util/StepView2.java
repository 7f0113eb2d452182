/*
 * Draws a horizontal step-progress bar. It has a gray rounded track across the full width, a blue
 * gradient over the part already passed, one centred label per step spaced evenly between side
 * margins, and a car icon at the current step. setSteps replaces the labels and resets to step 1;
 * selectedStep clamps the step and requests a redraw. onDraw derives every position from the
 * width, the step count and mCurrentStep, using dp/sp sizes converted to pixels once in the
 * constructor.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zenvano.sfdriver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StepView2 extends View {
    private static final int COLOR_GRAY_TEXT = 0xFFA3A5AA;
    private static final int COLOR_BLUE_TEXT = 0xFF0F30B9;
    private static final int COLOR_GRAY_LINE = 0xFFE3E6E8;

    private static final int COLOR_GRADIENT_START = 0xFF4274FB;
    private static final int COLOR_GRADIENT_END = 0xFF0F30B9;

    private static final int START_STEP = 1;

    private static final int LINE_HEIGHT_DP = 6;
    private static final int LINE_RADIUS_DP = 2;

    private static final int TEXT_MARGIN_TOP_DP = 16;
    private static final int TEXT_SIZE_SP = 13;

    private static final int CAR_WIDTH_DP = 23;
    private static final int CAR_HEIGHT_DP = 21;
    private static final int CAR_OFFSET_UP_DP = 5;
    private static final int CAR_OFFSET_LEFT_DP = 0;

    private static final int TEXT_MARGIN_SIDE_DP = 25; // 左右缩进

    private final List<String> mSteps = new ArrayList<>();
    /**
     * 1-based; selectedStep keeps it within 1..step count, or at 1 when there are no steps.
     */
    private int mCurrentStep = START_STEP;

    private int mLineHeight;
    private int mLineRadius;
    private int mTextMarginTop;
    private int mTextSize;

    private int mCarWidth;
    private int mCarHeight;
    private int mCarOffsetUp;
    private int mCarOffsetLeft;

    private int mTextMarginSide;

    private Paint mPaint;
    private Drawable mCarIcon;

    public StepView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepView2);

        mLineHeight = dip2px(LINE_HEIGHT_DP);
        mLineRadius = dip2px(LINE_RADIUS_DP);
        mTextMarginTop = dip2px(TEXT_MARGIN_TOP_DP);
        mTextSize = sp2px(TEXT_SIZE_SP);

        mCarWidth = dip2px(CAR_WIDTH_DP);
        mCarHeight = dip2px(CAR_HEIGHT_DP);
        mCarOffsetUp = dip2px(CAR_OFFSET_UP_DP);
        mCarOffsetLeft = dip2px(CAR_OFFSET_LEFT_DP);

        mTextMarginSide = dip2px(TEXT_MARGIN_SIDE_DP);

        mCarIcon = ta.getDrawable(R.styleable.StepView2_car_icon);
        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);

        if (mCarIcon == null) {
            mCarIcon = getResources().getDrawable(R.mipmap.car_icon_black);
        }

        // Layout-editor preview only: four sample labels with the last step selected, so the bar
        // shows fully filled.
        if (isInEditMode()) {
            setSteps(Arrays.asList("身份证", "行驶证", "驾驶证", "其他"));
            selectedStep(4);
        }
    }

    private int dip2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.75 is 16.5,
        // plus 0.5 gives 17.
        return (int) (dp * scale + 0.5f);
    }

    private int sp2px(float sp) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public int getCurrentStep() { return mCurrentStep; }

    public int getStepCount() { return mSteps.size(); }

    @Override
    protected void onDraw(Canvas canvas) {
        int stepCount = mSteps.size();
        if (stepCount == 0) return;

        int width = getWidth();
        float startX = mTextMarginSide;
        float endX = width - mTextMarginSide;
        float usableWidth = endX - startX;

        // Labels sit at startX + i * intervalX. With width 1080 px and a 75 px side margin (25 dp
        // at density 3), the usable width is 930, so 4 steps land at 75, 385, 695 and 1005. A
        // single step uses 0 to avoid dividing by zero.
        float intervalX = (stepCount == 1) ? 0 : usableWidth / (stepCount - 1);

        int maxVisualHeight = Math.max(mLineHeight, mCarHeight);
        // The car is centred mCarOffsetUp above this line, which puts its centre at paddingTop
        // plus half of the taller of track and car.
        float baselineY = getPaddingTop() + maxVisualHeight / 2f + mCarOffsetUp;

        drawRoundLine(canvas, 0, width, baselineY, COLOR_GRAY_LINE);

        float progressEndX;
        // On the last step the fill covers the whole width. Otherwise it stops half a car width
        // before the current step's x, so it ends under the car's left edge. Example with the
        // numbers above at step 2: 385 - 0 - 34.5 (car 69 px wide) = 350.5.
        if (mCurrentStep == stepCount) {
            // 最后一步时进度条铺满整个宽度
            progressEndX = width;
        } else {
            if (stepCount == 1) {
                progressEndX = startX + usableWidth / 2f;
            } else {
                progressEndX = startX + (mCurrentStep - 1) * intervalX;
            }
            progressEndX = progressEndX - mCarOffsetLeft;
            progressEndX = Math.max(0, progressEndX - mCarWidth / 2f);
        }

        // Skipped when the clamp above yields 0, which happens when the step x is within half a
        // car width of the left edge.
        if (progressEndX > 0) {
            drawGradientLine(canvas, 0, progressEndX, baselineY);
        }

        drawTexts(canvas, intervalX, startX, baselineY, maxVisualHeight);

        // Same x as the fill end but without the half-width shift, so the car is centred on its
        // step label. On the last step it is pinned to the right edge instead, e.g. 1080 - 34.5 =
        // 1045.5.
        float carCenterX = (mCurrentStep == stepCount)
                ? width - mCarWidth / 2f - mCarOffsetLeft
                : (stepCount == 1) ? startX + usableWidth / 2f - mCarOffsetLeft : startX + (mCurrentStep - 1) * intervalX - mCarOffsetLeft;
        float carCenterY = baselineY - mCarOffsetUp;
        drawCar(canvas, carCenterX, carCenterY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an AT_MOST spec gets a computed height: paddings, the taller of track and car plus
        // the upward offset, the label gap and one text line. Other modes keep the size given.
        if (heightMode == MeasureSpec.AT_MOST) {
            int textHeight = (int) (mPaint.descent() - mPaint.ascent());
            int maxVisualHeight = Math.max(mLineHeight, mCarHeight) + mCarOffsetUp;
            heightSize = getPaddingTop() + getPaddingBottom() + maxVisualHeight + mTextMarginTop + textHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void selectedStep(int step) {
        // With no steps, min gives 0 and max lifts it back to 1.
        mCurrentStep = Math.max(1, Math.min(step, mSteps.size()));
        invalidate();
    }

    public void setSteps(List<String> steps) {
        mSteps.clear();
        if (steps != null) mSteps.addAll(steps);
        selectedStep(START_STEP);
    }

    private void drawRoundLine(Canvas canvas, float startX, float endX, float centerY, int color) {
        mPaint.setColor(color);
        RectF rect = new RectF(startX, centerY - mLineHeight / 2f, endX, centerY + mLineHeight / 2f);
        canvas.drawRoundRect(rect, mLineRadius, mLineRadius, mPaint);
    }

    private void drawGradientLine(Canvas canvas, float startX, float endX, float centerY) {
        LinearGradient gradient = new LinearGradient(
                startX, centerY, endX, centerY,
                COLOR_GRADIENT_START, COLOR_GRADIENT_END,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);

        RectF rect = new RectF(startX, centerY - mLineHeight / 2f, endX, centerY + mLineHeight / 2f);
        canvas.drawRoundRect(rect, mLineRadius, mLineRadius, mPaint);

        // mPaint is shared, so the shader must be cleared; otherwise labels and the track drawn
        // later would be painted with the gradient instead of their colors.
        mPaint.setShader(null);
    }

    private void drawTexts(Canvas canvas, float intervalX, float startX, float baselineY, int maxHeight) {
        float textY = baselineY + maxHeight / 2f + mTextMarginTop;

        for (int i = 0; i < mSteps.size(); i++) {
            int step = i + 1;
            float x = startX + i * intervalX;
            String text = mSteps.get(i);

            // Passed steps are blue, the current one blue and fake-bold, later ones gray. Bold is
            // reset after the loop so other draws start plain.
            if (step < mCurrentStep) {
                mPaint.setFakeBoldText(false);
                mPaint.setColor(COLOR_BLUE_TEXT);
            } else if (step == mCurrentStep) {
                mPaint.setFakeBoldText(true);
                mPaint.setColor(COLOR_BLUE_TEXT);
            } else {
                mPaint.setFakeBoldText(false);
                mPaint.setColor(COLOR_GRAY_TEXT);
            }

            canvas.drawText(text, x, textY, mPaint);
        }

        mPaint.setFakeBoldText(false);
    }

    private void drawCar(Canvas canvas, float centerX, float centerY) {
        int left = (int) (centerX - mCarWidth / 2f);
        int top = (int) (centerY - mCarHeight / 2f);
        mCarIcon.setBounds(left, top, left + mCarWidth, top + mCarHeight);
        mCarIcon.draw(canvas);
    }
}
