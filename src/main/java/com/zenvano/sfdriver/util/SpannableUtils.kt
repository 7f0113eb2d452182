/*
 * Builds a SpannableStringBuilder over the content and puts a colour span and a size span on each
 * match of the keyword. A null content is treated as empty.
 */
package com.zenvano.sfdriver.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * 富文本：把内容里的关键字标成高亮色和指定字号
 */
object SpannableUtils {

    /**
     * content 中每处 keyword 设为高亮色、textSize（dp）字号；keyword 为空时原样返回
     */
    fun getSpannableStringBuilder(context: Context, content: String?, keyword: String?, textSize: Int): SpannableStringBuilder {
        val text = content ?: ""
        val builder = SpannableStringBuilder(text)
        if (keyword.isNullOrEmpty()) {
            return builder
        }
        var index = text.indexOf(keyword)
        while (index >= 0) {
            val end = index + keyword.length
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#5074F3")), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // AbsoluteSizeSpan is given pixels converted from the dp argument, so the highlighted
            // text ignores the user's font scale.
            builder.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(context, textSize.toFloat())), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search restarts at the end of the match, so matches never overlap: "aa" in "aaa"
            // is marked once, at index 0.
            index = text.indexOf(keyword, end)
        }
        return builder
    }
}
