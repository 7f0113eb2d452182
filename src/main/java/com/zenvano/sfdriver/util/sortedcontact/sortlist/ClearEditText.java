/*
 * An EditText that keeps a clear icon in the right compound drawable slot and shows it only while
 * it has focus and holds text. Every change of focus or text recomputes visibility. The overridden
 * setCompoundDrawables then puts either the icon or nothing in the right slot, and a touch
 * released over that slot clears the text.
 */
package com.zenvano.sfdriver.util.sortedcontact.sortlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容。
 * 左侧图标可以照常用 setCompoundDrawables 设置，清除图标会保留。
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;
    private boolean clearVisible;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so a drawableRight given in XML becomes the clear icon;
        // otherwise the system clear icon is used.
        Drawable right = getCompoundDrawables()[2];
        setCompoundDrawablesRight(right != null ? right : getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setCompoundDrawablesRight(Drawable drawable) {
        clearDrawable = drawable;
        // setCompoundDrawables draws a drawable inside its own bounds, and empty bounds would draw
        // nothing, so intrinsic bounds are applied when none were set.
        if (clearDrawable.getBounds().isEmpty()) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    /**
     * The right slot always shows the clear icon or nothing. Before the icon is set up (during
     * inflation) the drawables pass through, so an XML drawableRight becomes the icon.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, clearDrawable == null ? right : clearVisible ? clearDrawable : null, bottom);
    }

    private void updateClearIcon() {
        // clearDrawable is null only while the superclass constructor runs, so no icon shows
        // during inflation.
        clearVisible = clearDrawable != null && hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Passing the current drawables back through the override keeps left, top and bottom as
        // they are and puts the clear icon or null in the right slot.
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from where the right drawable starts to the inner edge of the right
        // padding. With width 300, total right padding 60 and right padding 12, an x between 240
        // and 288 clears the text. Returning true consumes the release, so it is not also handled
        // as a normal touch.
        if (clearVisible && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
