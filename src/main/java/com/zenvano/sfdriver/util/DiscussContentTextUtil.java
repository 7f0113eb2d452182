/*
 * Finds hash-style tags in text, colors them, and can shorten the text to a line limit with a
 * trailing expand marker. getContent scans with one combined regex and puts a blue span on each
 * match. getContentMore starts from that styled result, while getSendMore works on unstyled text.
 * Both lay out the raw text at the screen width minus a padding in dp, and cut it when it wraps
 * past the limit.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscussContentTextUtil {

	private static final String TAG = "WeiBoContentTextUtil";

	/**
	 * Full-width ＃ followed by 1 to 300 non-＃ characters, stopping lazily at the first space
	 * (which stays in the match) or at end of input.
	 */
	private static final String AT = "＃[^＃]{1,300}? |＃[^＃]{1,300}?$";
	/**
	 * Same shape as AT, but with the ASCII #.
	 */
	private static final String TOPIC = "#[^#]{1,300}? |#[^#]{1,300}?$";
	/**
	 * Group 1 captures an AT match and group 2 a TOPIC match; each find sets exactly one of them.
	 */
	private static final String ALL = "(" + AT+ ")|(" + TOPIC + ")";

	/**
	 * 将指定的文本显示为标记后的样式
	 */
	public static SpannableStringBuilder getContent(final Context context,
			final TextView view, String text) {
		ArrayList<Section> list = new ArrayList<Section>();
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Pattern pattern = Pattern.compile(ALL);
		Matcher matcher = pattern.matcher(builder);
		// Each colored range includes the trailing space, since the space is part of the group.
		while (matcher.find()) {
			String at = matcher.group(1);
			String topic = matcher.group(2);
			if (at != null) {
				int start = matcher.start(1);
				int end = start + at.length();
				list.add(new Section(start, end, Section.AT, at));
				builder.setSpan(new ForegroundColorSpan(Color.BLUE), start,
						end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			if (topic != null) {
				int start = matcher.start(2);
				int end = start + topic.length();
				list.add(new Section(start, end, Section.TOPIC, topic));
				builder.setSpan(new ForegroundColorSpan(Color.BLUE), start,
						end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}

		return builder;
	}
	public static SpannableStringBuilder getContentMore(final Context context, final TextView view, String text,int lines,int padding) {

		SpannableStringBuilder weibocontent = getContent(context, view, text);
		TextPaint paint = view.getPaint();

		// Layout width in pixels; padding is given in dp.
		int screen = context.getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dip2px(context, padding);
		// Measures the plain text, so the cut offset indexes into text, which has the same length
		// as the builder at this point.
		StaticLayout staticLayout = new StaticLayout(text, paint, screen,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

		if (staticLayout.getLineCount() > lines) {

			// cut before the start of the first hidden line, leaving room for the ellipsis
			int end = staticLayout.getLineStart(lines) - 1;

			// The clamp followed by minus 2 keeps end at zero or more. For example,
			// getLineStart(3) = 40 gives end 37, so characters from 37 onward are dropped;
			// getLineStart(lines) = 1 gives end 0, and only the marker remains.
			if (end < 2) {
				end = 2;
			}
			end = end - 2;

			weibocontent.delete(text.substring(0, end).length(), text.length());

			// The marker is five characters long, so the last-5 span below colors exactly the
			// appended marker.
			weibocontent.append("...展开");

			weibocontent.setSpan(new ForegroundColorSpan(
					Color.parseColor("#0F30B9")), weibocontent.length() - 5,
					weibocontent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		return weibocontent;
	}
	public static SpannableStringBuilder getSendMore(final Context context, final TextView view, String text,int lines,int padding) {


		// Unlike getContentMore, no tag spans are added; the truncation below is the same.
		SpannableStringBuilder weibocontent=new SpannableStringBuilder(text);
		TextPaint paint = view.getPaint();

		int screen = context.getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dip2px(context, padding);
		StaticLayout staticLayout = new StaticLayout(text, paint, screen,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

		if (staticLayout.getLineCount() > lines) {

			// cut before the start of the first hidden line, leaving room for the ellipsis
			int end = staticLayout.getLineStart(lines) - 1;

			if (end < 2) {
				end = 2;
			}
			end = end - 2;

			weibocontent.delete(text.substring(0, end).length(), text.length());

			weibocontent.append("...展开");

			weibocontent.setSpan(new ForegroundColorSpan(
					Color.parseColor("#0F30B9")), weibocontent.length() - 5,
					weibocontent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		return weibocontent;
	}
	/**
	 * One matched tag: its offsets in the text, its kind (AT or TOPIC) and the matched string,
	 * including any trailing space.
	 */
	private static class Section {
		final static int AT = 1;
		final static int TOPIC = 2;
		private int type;
		private int start;
		private int end;
		private String name;

		Section(int start, int end, int type, String name) {
			this.start = start;
			this.end = end;
			this.type = type;
			this.name = name;
		}

		@Override
		public String toString() {
			// Reports offsets only, not type or name.
			return "start:" + start + ",end:" + end;
		}
	}

}
