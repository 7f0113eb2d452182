/*
 * A LinearLayout that, while locked, intercepts every touch before its children and consumes it
 * itself.
 */
package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可整体锁定的 LinearLayout：setData(true) 后子 View 收不到触摸（只读查看、滚轮置灰），
 * setData(false) 恢复。
 */
public class CilckableLinearLayout extends LinearLayout {

    private boolean locked;

    public CilckableLinearLayout(Context context) {
        super(context);
    }

    public CilckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, every event is intercepted, so no child sees the touch.
        return locked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while locked also keeps the touch from passing up to the parent.
        return locked || super.onTouchEvent(event);
    }
}
