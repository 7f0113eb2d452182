/*
 * Wraps a whole text in a clickable span that colors it without an underline and passes the topic
 * string to an optional listener when clicked.
 */
package com.zenvano.sfdriver.util.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 话题（#话题 ）的着色片段，可带点击回调
 */
public class TopicSpan extends ClickableSpan {

    private static final int DEFAULT_COLOR = Color.parseColor("#5074F3");

    private final int color;
    private final String topic;
    private final OnTopicClickListener listener;

    public interface OnTopicClickListener {
        void onTopicClick(String topic);
    }

    private TopicSpan(int color, String topic, OnTopicClickListener listener) {
        this.color = color;
        this.topic = topic;
        this.listener = listener;
    }

    /**
     * 返回内容为 text、整段着色的 SpannableString，长度与 text 相同。
     * color 为 -1 时用默认的话题色。
     */
    public static SpannableString getSpan(int color, String text, String topic, OnTopicClickListener listener) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text from 0 to its length. -1 also equals opaque white as an
        // ARGB int, so white cannot be passed as a color here.
        span.setSpan(new TopicSpan(color == -1 ? DEFAULT_COLOR : color, topic, listener), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener, a click does nothing; clicks only arrive when the TextView uses a
        // movement method such as LinkMovementMethod.
        if (listener != null) {
            listener.onTopicClick(topic);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        // ClickableSpan underlines by default, so the underline is turned off here.
        ds.setUnderlineText(false);
    }
}
