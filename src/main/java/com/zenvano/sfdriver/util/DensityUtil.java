package com.zenvano.sfdriver.util;

import android.content.Context;

/**
 * 与 DensityUtils 相同的 dp 换算，供使用这个类名的调用方
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
