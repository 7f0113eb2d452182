package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 带清除图标的输入框（同 sortlist.ClearEditText），可用 setCompoundDrawablesRight 换清除图标
 */
public class ClearEditText extends com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompoundDrawablesRight(Drawable drawable) {
        setClearDrawable(drawable);
    }
}
