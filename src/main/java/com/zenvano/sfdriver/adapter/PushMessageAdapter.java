/*
 * Binds each push-message row. The payload, stored as a JSON string, is parsed with Gson into a
 * PushPayload, and its notification's category sets the row's title, icon and whether the right
 * arrow shows. The body, title and creation time fill the text views, and an unread item gets a
 * red dot after its title. Taps on the listed child views reach the base adapter's child-click
 * listener.
 */
package com.zenvano.sfdriver.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.PushBeanItems;
import com.zenvano.sfdriver.beans.model.PushNotification;
import com.zenvano.sfdriver.beans.model.PushPayload;

import java.util.List;

/**
 * {推送消息列表PushMessageAdapter "适配器"}
 */
public class PushMessageAdapter extends BaseQuickAdapter<PushBeanItems, BaseViewHolder> {

    public PushMessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBeanItems item) {
        // The payload is parsed again on every bind, and nothing parsed is kept between rows.
        PushPayload payload = new Gson().fromJson(item.getPushMsg().getPayload(), PushPayload.class);
        PushNotification pushNotification = payload.getNotification();

        String payloadjson = item.getPushMsg().getPayload();

        // Categories 1 to 4 each set a title and an icon, and other values set neither.
        if (pushNotification.getCategory() == 1) {
            helper.setText(R.id.tv_title, "订单消息");
            helper.setBackgroundRes(R.id.iv_img, R.mipmap.ic_message_order);
            // Order messages never show the right arrow, since setGone with false hides the view.
            helper.setGone(R.id.iv_right, false);
        } else if (pushNotification.getCategory() == 2) {
            helper.setText(R.id.tv_title, "账户消息");
            helper.setBackgroundRes(R.id.iv_img, R.mipmap.ic_message_bill);
            // Account messages show the right arrow only when the extra's jump code is "3", "4" or
            // "5". A missing extra, a missing code or any other code hides it.
            if (pushNotification.getExtra() != null && pushNotification.getExtra().getJumpInterface() != null) {
                if (pushNotification.getExtra().getJumpInterface().equals("4")
                        || pushNotification.getExtra().getJumpInterface().equals("5")
                        || pushNotification.getExtra().getJumpInterface().equals("3")) {
                    helper.setGone(R.id.iv_right, true);
                } else {
                    helper.setGone(R.id.iv_right, false);
                }
            } else {
                helper.setGone(R.id.iv_right, false);
            }
        } else if (pushNotification.getCategory() == 3) {
            helper.setText(R.id.tv_title, "服务消息");
            helper.setBackgroundRes(R.id.iv_img, R.mipmap.ic_message_service);
            // Service messages show the arrow only for jump code "1" or "3". For example, code "4"
            // shows it for account messages but hides it here.
            if (pushNotification.getExtra() != null && pushNotification.getExtra().getJumpInterface() != null) {
                if (pushNotification.getExtra().getJumpInterface().equals("1")
                        || pushNotification.getExtra().getJumpInterface().equals("3")) {
                    helper.setGone(R.id.iv_right, true);
                } else {
                    helper.setGone(R.id.iv_right, false);
                }
            } else {
                helper.setGone(R.id.iv_right, false);
            }
        } else if (pushNotification.getCategory() == 4) {
            helper.setText(R.id.tv_title, "活动消息");
            helper.setBackgroundRes(R.id.iv_img, R.mipmap.ic_message_activity);
            helper.setGone(R.id.iv_right, false);
        }
        helper.setText(R.id.tv_content, pushNotification.getBody());
        // A read item shows its plain title. An unread one renders the title through HTML in dark
        // grey, followed by a small red dot.
        if (item.getReadied()) {
            helper.setText(R.id.tv_time, pushNotification.getTitle());
        } else {
            helper.setText(R.id.tv_time, Html.fromHtml("<font color=\"#222222\">" + pushNotification.getTitle() + "</font><font color=\"#FF0000\"<small><small> ●</small></small></font>"));
        }
        helper.setText(R.id.tv_message_time, item.getCreateTime());

        //为控件设置点击监听器
        helper.addOnClickListener(R.id.item_layout);
        // The adapter only registers these ids, and what a tap does is left to the child-click
        // listener its owner sets.
        helper.addOnClickListener(R.id.rv_pushmessage);
        helper.addOnClickListener(R.id.tv_time);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.iv_switch);
    }
}
