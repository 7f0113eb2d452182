package com.zenvano.sfdriver.util.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换行（抢单筛选里已选的城市标签）。
 * 子 View 的 margin 生效；排版即 FlowLayout 的。
 */
public class Flowlayout extends FlowLayout {

    public Flowlayout(Context context) {
        super(context);
    }

    public Flowlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
