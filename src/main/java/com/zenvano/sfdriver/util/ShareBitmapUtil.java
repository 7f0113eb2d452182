/*
 * Prepares content for sharing. ShareImgPath turns a remote image, or the bundled logo when
 * loading fails, into a 150x150 PNG byte array. ShareWX and ShareWPYQ attach that array as
 * thumbData to WeChat webpage requests, while ShareQYWX builds a work-WeChat link that refers to
 * the picture URL instead. getPic renders three strings into a bitmap by inflating item_share,
 * sizing it with layoutView and drawing it with loadBitmapFromView; that order is needed because
 * loadBitmapFromView takes its size from the view's current layout.
 */
package com.zenvano.sfdriver.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaLink;
import com.xiaomi.R;
import com.zenvano.sfdriver.beans.response.ShareBean;

import java.io.ByteArrayOutputStream;

public class ShareBitmapUtil {
    public static byte[] ShareImgPath(Activity mContaxt, String icon) {
        Bitmap thumb;
        try {
            // submit().get() blocks the calling thread until the image is loaded; any failure,
            // such as an unreachable URL, goes to the catch and uses the bundled logo.
            thumb = Glide.with(mContaxt).asBitmap().load(icon).submit().get();
            Bitmap bm = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            // The source is recycled once scaled, and bmpToByteArray recycles the scaled copy, so
            // neither bitmap can be used after this returns.
            thumb.recycle();
            return bmpToByteArray(bm, true);
        } catch (Exception e) {
            thumb = BitmapFactory.decodeResource(mContaxt.getResources(), R.drawable.logoos);
            Bitmap bm = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            thumb.recycle();
            return bmpToByteArray(bm, true);
        }

    }

    /**
     * 将图片转为PNG字节数组
     *
     * @param bmp         图片
     * @param needRecycle 转换后是否回收图片
     * @return PNG字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 构造一个用于请求的唯一标识
     *
     * @param type 分享的消息类型
     * @return 请求的唯一标识
     */
    public static String buildTransaction(final String type) {
        // The timestamp is appended to the type, so "webpage" at millisecond 12345 gives
        // "webpage12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static SendMessageToWX.Req ShareWX(ShareBean poster, byte[] bytes) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = poster.shareUrl + "?to=wechat";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = poster.title;
        msg.description = poster.frontWord;
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//微信好友
        return req;
    }

    /**
     * Same as ShareWX except that the link carries to=moment and the request targets the timeline
     * scene instead of a chat session.
     */
    public static SendMessageToWX.Req ShareWPYQ(ShareBean poster, byte[] bytes) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = poster.shareUrl + "?to=moment";//连接地址参数
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = poster.title;
        msg.description = poster.frontWord;
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
        return req;
    }

    public static BaseMessage ShareQYWX(Activity mContaxt, ShareBean poster) {
        final WWMediaLink link = new WWMediaLink();
        // This link carries the picture URL as its thumbnail rather than image bytes, so no
        // ShareImgPath call is needed.
        link.thumbUrl = poster.picture;
        link.webpageUrl = poster.shareUrl + "?to=workwechat";//连接地址参数
        link.title = poster.title;
        link.description = poster.frontWord;
        link.appPkg = mContaxt.getPackageName();
        link.appName = mContaxt.getString(R.string.app_name);
        link.appId = "YOUR_CORP_ID";//企业ID
        link.agentId = "YOUR_AGENT_ID";//消息型应用
        return link;
    }

    /*文字生成图片*/
    public static Bitmap getPic(Activity mContaxt, String title, String tag, String time) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        mContaxt.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        View view = LayoutInflater.from(mContaxt).inflate(R.layout.item_share, null, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTags = view.findViewById(R.id.tvTags);
        TextView tvTime = view.findViewById(R.id.tvTime);
        tvTitle.setText(title);
        tvTags.setText(tag);
        tvTime.setText(time);
        // The width becomes exactly 600, while the final height comes from measuring the content,
        // as layoutView explains.
        layoutView(view, 600, 656);
        return loadBitmapFromView(view);
    }

    public static void layoutView(View v, int width, int height) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        // The first layout uses the requested size, but the final layout uses the measured size:
        // the width stays exact and the height becomes the content height, capped at 10000. A
        // layout whose content is 480 tall therefore ends up 600x480, not 600x656.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        v.layout(0, 0, width, height);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View v) {
        // The size comes from the view's last layout, so the view must be laid out first; a zero
        // width or height makes createBitmap throw.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // A new ARGB_8888 bitmap starts transparent, so filling it with white first makes any
        // transparent parts of the layout render white.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

}
