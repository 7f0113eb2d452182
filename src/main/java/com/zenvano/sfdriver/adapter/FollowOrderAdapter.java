/*
 * Binds each followed order to a list row. The row shows section headers, the grab button, route
 * text, badges, goods details, the price, the sender's avatar and a star rating. A row shows a
 * section header only when its overdue value differs from the row above it, which gives one header
 * per run of equal values, so the list is expected to arrive grouped by overdue. Rows with
 * isProprietary 0 and other values take two separate paths for goods, weight and distance details.
 * The host receives taps on the button, phone, order and order-number views through
 * BaseQuickAdapter child-click listeners.
 */
package com.zenvano.sfdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.view.GlideRoundImage;
import com.zenvano.sfdriver.util.view.RatingBar;

import java.util.List;

/**
 * 关注订单 适配器.
 */

public class FollowOrderAdapter extends BaseQuickAdapter<GetOrderInfoVos, BaseViewHolder> {

    /**
     * Set once at construction; the value 3 selects the enabled grab-button style before the
     * overdue check below runs.
     */
    private int isCheck;
    private int preIsFit = -1;// 上一个订单是否适合

    public FollowOrderAdapter(int layoutResId, List data, int isCheck) {
        super(layoutResId, data);
        this.isCheck = isCheck;
    }

    /**
     * 设置抢单状态
     */
    private void grabButtonStatus(BaseViewHolder helper, int resId, boolean isCheck) {
        // The background, the checked state and the enabled state always change together, so a
        // disabled button never keeps the checked look.
        helper.setBackgroundRes(R.id.bt_order, resId);
        helper.setChecked(R.id.bt_order, isCheck);
        helper.setEnabled(R.id.bt_order, isCheck);
    }

    private void isShowU(TextView title, int resId, String text) {
        title.setBackground(mContext.getResources().getDrawable(resId));
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetOrderInfoVos vos) {
        // The layout position is used as an index into getData() so the row can be compared with
        // the item before it.
        int i = helper.getLayoutPosition(); //位置

        helper.addOnClickListener(R.id.bt_order);
        helper.addOnClickListener(R.id.ll_tel);
        helper.addOnClickListener(R.id.ll_order);
        helper.addOnClickListener(R.id.tv_order_number);
        helper.setVisible(R.id.ll_tel, true);
        ImageView userHead = helper.getView(R.id.iv_head);
        // The first row always gets a header: tv_marketable for overdue 0, or otherwise the delay
        // label plus the order-number view.
        if (i == 0) { // 最上面一个
            if (getData().get(i).getOverdue() == 0) {
                helper.setGone(R.id.ll_delay, false);
                helper.setGone(R.id.tv_marketable, true);
                helper.setGone(R.id.tv_order_number, false);
            } else {
                helper.setGone(R.id.tv_marketable, false);
                helper.setGone(R.id.ll_delay, true);   //延时任务标签
                helper.setGone(R.id.tv_order_number, true);
                helper.setText(R.id.tv_delay, mContext.getResources().getString(R.string.delay_task_type));
            }
        } else {

            // For overdue values [0,0,1,1], rows 1 and 3 hide every header view, while row 2
            // differs from row 1 and shows the delay header.
            if (getData().get(i - 1).getOverdue() == vos.getOverdue()) { // 上一个订单和当前订单是一样的类型
                helper.setGone(R.id.tv_marketable, false);
                helper.setGone(R.id.ll_delay, false);
                helper.setGone(R.id.tv_order_number, false);
            } else {
                helper.setGone(R.id.tv_marketable, vos.getOverdue() == 0);
                helper.setGone(R.id.ll_delay, vos.getOverdue() != 0);
                helper.setGone(R.id.tv_order_number, vos.getOverdue() != 0);
                helper.setText(R.id.tv_delay, mContext.getResources().getString(R.string.delay_task_type));
            }
        }

        // The overdue check below runs afterwards and sets the button's final background and
        // state.
        if (isCheck == 3) {
            grabButtonStatus(helper, R.drawable.selector_progress_bt_order, true);

        } else {
            grabButtonStatus(helper, R.drawable.selector_finish_btn_order, false);
        }

        // Overdue 1 hides the grab button. Any other value shows it with the enabled progress
        // style.
        if (vos.getOverdue() == 1) { //1 为延时
            helper.setGone(R.id.bt_order, false);
            grabButtonStatus(helper, R.drawable.selector_finish_btn_order, false);
        } else {
            helper.setGone(R.id.bt_order, true);
            grabButtonStatus(helper, R.drawable.selector_progress_bt_order, true);
        }
        //专
        TextView specialIcon = helper.getView(R.id.iv_order_special);
        // Value 0 shows the full from and to addresses with no badge. Values 1 and 2 show city
        // plus area with an orange 优 or 专 badge. Value 3 shows city plus area with no badge. Any
        // other value changes none of these views.
        switch (vos.isProprietary()) { // 是否为专线，0:否，1:优；2:专
            case 0:
                helper.setText(R.id.tv_order_goal, vos.getToAddress()); //目的地
                helper.setText(R.id.tv_order_origin, vos.getFromAddress()); //发货地
                specialIcon.setVisibility(View.GONE);
                break;
            case 1:
                DriverUtils.setViewPicture(mContext, specialIcon, R.drawable.shade_orange, "优");
                helper.setText(R.id.tv_order_goal, vos.getReceiverCity() + vos.getReceiverArea()); //目的地
                helper.setText(R.id.tv_order_origin, vos.getSenderCity() + vos.getSenderArea()); //发货地
                break;
            case 2:
                DriverUtils.setViewPicture(mContext, specialIcon, R.drawable.shade_orange, "专");

                helper.setText(R.id.tv_order_goal, vos.getReceiverCity() + vos.getReceiverArea()); //目的地
                helper.setText(R.id.tv_order_origin, vos.getSenderCity() + vos.getSenderArea()); //发货地
                break;
            case 3:
                specialIcon.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_goal, vos.getReceiverCity() + vos.getReceiverArea()); //目的地
                helper.setText(R.id.tv_order_origin, vos.getSenderCity() + vos.getSenderArea()); //发货地
                break;
        }

        //加急
        helper.setGone(R.id.iv_order_urgent, vos.getExpedited() == 2);

        //任务距离
        helper.setText(R.id.tv_order_master, "约" + StringUtils.distanceSizeGl(vos.getDistance()));
        //发货时间
        helper.setText(R.id.tv_time, vos.getPlanLoadDate() + " " + vos.getPlanLoadTime());

        //装货次数
        helper.setText(R.id.tv_loading_times, vos.getLoadTimes());
        if (!StringUtils.isNullOrEmpty(vos.getVehicleRequirements())) {
            helper.setText(R.id.tv_order_special_vehicle, vos.getVehicleRequirements());
            helper.setGone(R.id.tv_order_special_vehicle, true);
        } else {
            helper.setGone(R.id.tv_order_special_vehicle, false);
        }
        // For non-special rows, weight, loading distance and the info block are always hidden. The
        // goods-name field is only ever shown here, never hidden.
        if (vos.isProprietary() == 0) {
            helper.setGone(R.id.tv_order_special_loading_distance, false);
            helper.setGone(R.id.tv_order_special_weight, false);
            helper.setGone(R.id.ll_info, false);

            if (!StringUtils.isNullString(vos.getGoodsName())) {
                helper.setText(R.id.tv_order_special_product_name, vos.getGoodsName());
                helper.setGone(R.id.tv_order_special_product_field, true);
            }

            // A sender distance of "0" counts as absent. Any other text goes through
            // Double.parseDouble and shows as "距装货" plus the formatted distance, with the
            // separator line hidden.
            if (!StringUtils.isNullString(vos.getSenderDistance()) && !"0".equalsIgnoreCase(vos.getSenderDistance())) {
                helper.setGone(R.id.tv_order_special_specification, true);
                helper.setText(R.id.tv_order_special_specification, "距装货" + StringUtils.distanceSize(Double.parseDouble(vos.getSenderDistance())));
                helper.setGone(R.id.line, false);
            } else {
                helper.setGone(R.id.line, true);
                helper.setGone(R.id.tv_order_special_specification, false);
            }
        } else {
            if (!StringUtils.isNullString(vos.getGoodsName())) {
                helper.setText(R.id.tv_order_special_product_name, vos.getGoodsName());
            }
            // Integer.parseInt throws NumberFormatException for weight text that is not a whole
            // number, such as "1.5". The weight "0" hides the weight view.
            if (!StringUtils.isNullString(vos.getGoodsWeight()) && !"0".equalsIgnoreCase(vos.getGoodsWeight())) {
                helper.setGone(R.id.tv_order_special_weight, true);
                helper.setText(R.id.tv_order_special_weight, DriverUtils.intToStr(Integer.parseInt(vos.getGoodsWeight()), 1000) + "吨 ");
            } else {
                helper.setGone(R.id.tv_order_special_weight, false);
            }

            // The size text comes from the length, width and height; an empty result hides the
            // specification view.
            String size = DriverUtils.getGoodsInfo(vos.getLength(), vos.getWidth(), vos.getHigh());
            if (!StringUtils.isNullOrEmpty(size)) {
                helper.setText(R.id.tv_order_special_specification, size);
                helper.setGone(R.id.tv_order_special_specification, true);
            } else {
                helper.setGone(R.id.tv_order_special_specification, false);
            }

            // The goods name, a nonzero weight and a size together show both the name field and
            // ll_info and hide the separator line.
            if (!StringUtils.isNullString(vos.getGoodsName()) && !StringUtils.isNullString(vos.getGoodsWeight()) && !"0".equalsIgnoreCase(vos.getGoodsWeight()) && !StringUtils.isNullOrEmpty(size)) {
                helper.setGone(R.id.tv_order_special_product_field, true);
                helper.setGone(R.id.ll_info, true);
                helper.setGone(R.id.line, false);
            } else if (!StringUtils.isNullString(vos.getGoodsName()) && (!StringUtils.isNullString(vos.getGoodsWeight()) && !"0".equalsIgnoreCase(vos.getGoodsWeight()) || !StringUtils.isNullOrEmpty(size))) {
                helper.setGone(R.id.tv_order_special_product_field, true);
                helper.setGone(R.id.ll_info, false);
                helper.setGone(R.id.line, true);
            } else {
                helper.setGone(R.id.tv_order_special_product_field, false);
                helper.setGone(R.id.ll_info, false);
                helper.setGone(R.id.line, true);
            }

            // Double.parseDouble is used here, so a non-numeric distance throws. Only distances over
            // 1000 are shown.
            if (!StringUtils.isNull(vos.getSenderDistance()) && Double.parseDouble(vos.getSenderDistance()) > 1000) {
                helper.setText(R.id.tv_order_special_loading_distance, "距装货" + StringUtils.distanceSize(Double.parseDouble(vos.getSenderDistance())));
                helper.setGone(R.id.tv_order_special_loading_distance, true);
            } else {
                helper.setGone(R.id.tv_order_special_loading_distance, false);
            }

            // The special block stays visible when either the vehicle requirements or the sender
            // distance is present, even if the distance line itself is hidden because it is 1000
            // or less.
            if (!StringUtils.isNullOrEmpty(vos.getVehicleRequirements()) || !StringUtils.isNull(vos.getSenderDistance())) {
                helper.setGone(R.id.ll_special_order, true);
            } else {
                helper.setGone(R.id.ll_special_order, false);
            }
        }


        // A total price of 0 hides the whole bottom bar. Otherwise the price text is the
        // money_mark string followed by unitConversionF2Y of the price.
        if (vos.getTotalPrice() == 0) {
            helper.setGone(R.id.rl_bottom, false);
        } else {
            helper.setGone(R.id.rl_bottom, true);
            helper.setText(R.id.tv_total_price, mContext.getResources().getString(R.string.money_mark) + StringUtils.unitConversionF2Y(vos.getTotalPrice() + ""));
        }
        helper.setText(R.id.tv_send_time, vos.getSendTime());
        helper.setText(R.id.tv_name, vos.getSendName());

        // The real-name badge appears only when isCertification() returns 1.
        helper.setGone(R.id.iv_head_real_name_approve, vos.isCertification() == 1);
        setRatingStarView(helper, vos);
        //设置头像
        RequestOptions errorOptions = new RequestOptions();
        // A time-based signature forces the avatar to load again on every bind, and the fallback
        // head image covers a null URL.
        errorOptions.centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.defult_head)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new GlideRoundImage());
        Glide.with(mContext)
                .load(vos.getHeadPortraitIcon())
                .apply(errorOptions)
                .into(userHead);
    }

    //设置星级
    private void setRatingStarView(BaseViewHolder helper, GetOrderInfoVos vos) {
        // 0代表没评分
        helper.setGone(R.id.rb_view, vos.getComprehensiveStar() == 0 ? false : true);
        // The star value is set even when rb_view is hidden because the star is 0.
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setStar(vos.getComprehensiveStar());
    }
}
