/*
 * Binds each order in the grab-order list to one row, showing or hiding parts of the row from the
 * item's fields and from the item directly above it. The list base adapter calls convert once per
 * row. Section headers and divider lines are decided by comparing the row's recommend and fit
 * flags with those of the previous entry in getData(). The isCheck field is shared by all rows and
 * decides the grab button state. The timeDate field is fixed when the adapter is built and keys
 * the avatar image cache.
 */
package com.zenvano.sfdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 抢单
 */
public class GrabOrderAdapter extends BaseQuickAdapter<GetOrderInfoVos, BaseViewHolder> {

    /**
     * Shared by every row: 3 gives the grab button a gray background and enables it; any other
     * value gives a red background and disables it.
     */
    private int isCheck;
    Boolean preIsRecoment = false;
    /**
     * Hour-resolution stamp used as the Glide signature for avatars, so cached avatars are reused
     * by this adapter instance and by any adapter built in the same hour.
     */
    String timeDate="";

    /**
     * The yyyyMMddHH pattern yields ten digits that carry no minutes, so two adapters created
     * within the same clock hour produce the same timeDate.
     */
    public GrabOrderAdapter(int layoutResId, @Nullable List<GetOrderInfoVos> data, int isCheck) {
        super(layoutResId, data);
        this.isCheck = isCheck;
        Date date = new Date();
        SimpleDateFormat simpleDateFormatTime =new SimpleDateFormat("yyyyMMddHH");
        timeDate=simpleDateFormatTime.format(date);
    }

    /**
     * Background, checked and enabled are always set together, so the button never shows one
     * state's color with the other state's clickability.
     */
    private void grabButtonStatus(BaseViewHolder helper, int resId, boolean status) {
        helper.setBackgroundRes(R.id.textView_order_grabbed, resId);
        helper.setChecked(R.id.textView_order_grabbed, status);
        helper.setEnabled(R.id.textView_order_grabbed, status);
    }

    /**
     * A star value of 0 hides the whole rating block. The star count is still passed to the bar,
     * so the bar holds the current value while hidden.
     */
    private void setRatingStarView(BaseViewHolder helper, GetOrderInfoVos item) {
        helper.setGone(R.id.ratingBar_view, item.getComprehensiveStar() == 0 ? false : true);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setStar(item.getComprehensiveStar());
    }

    /**
     * No notify call is made here, so rows already on screen keep the old button state until they
     * are bound again.
     */
    public void setCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderInfoVos item) {
        // This position indexes getData() directly for the item above, so row 0 is handled
        // separately to avoid reading index -1.
        int layoutPosition = helper.getLayoutPosition();
        // Registering these child ids routes their taps to the base adapter's item-child click
        // listener instead of the whole-row click.
        helper.addOnClickListener(R.id.textView_order_grabbed);
        helper.addOnClickListener(R.id.bt_details);
        helper.addOnClickListener(R.id.btn_order_detail_navigation);
        helper.addOnClickListener(R.id.tv_reject);

        ImageView headImage = helper.getView(R.id.grab_order_from_head_image);

        // First row: a recommended item shows the recommend header and its line. Otherwise the
        // tips bar shows the grab_siji_recomment text.
        if(layoutPosition ==0){
            if (getData().get(layoutPosition).isRecommend()) {
                helper.setGone(R.id.linear_recommend, true);
                helper.setGone(R.id.view_no_recommendation_line, true);
                helper.setGone(R.id.linear_tips, false);
            }else {
                helper.setGone(R.id.view_no_recommendation_line, false);
                helper.setGone(R.id.linear_recommend, false);
                helper.setGone(R.id.linear_tips, true);
                helper.setText(R.id.tv_choice_type,mContext.getResources().getString(R.string.grab_siji_recomment));
            }
        }else {
            // Later rows never show the recommend header, since it belongs only at the top of the
            // list.
            helper.setGone(R.id.linear_recommend, false);
            boolean prePositionTipsString = getData().get(layoutPosition - 1).isRecommend();
            boolean isRecoment = item.isRecommend();
            // A recommended row shows the separator line only when the previous row's flag
            // differs. For example, previous false and current true shows the line; true followed
            // by true hides it.
            if(isRecoment){
                helper.setGone(R.id.view_no_recommendation_line, prePositionTipsString != isRecoment);
            }else {
                helper.setGone(R.id.view_no_recommendation_line, false);
            }
            // The tips bar marks the boundary where isFit changes. For example, previous 1 and
            // current 0 shows it with the grab_siji_tips text, while equal values hide it.
            int isCpd = getData().get(layoutPosition - 1).isFit();
            if (isCpd==item.isFit()){
                helper.setGone(R.id.linear_tips, false);
            }else {
                helper.setGone(R.id.linear_tips, true);
                helper.setText(R.id.tv_choice_type,mContext.getResources().getString(R.string.grab_siji_tips));
            }
        }

        // Null-safe check on the boxed count. A count of 3 shows the folded-orders label with 3
        // and a blue background; null, 0 or 1 hides the label and restores white.
        if (item.getBatchCount() != null && item.getBatchCount() >= 2) {
            helper.setText(R.id.tv_car_num, "已折叠" + item.getBatchCount() + "车相同订单");
            helper.setGone(R.id.car_num_with_order, true);
            helper.setBackgroundRes(R.id.ll_transportation,R.drawable.shape_order_grabbed_bg_blue);
        } else {
            helper.setGone(R.id.car_num_with_order, false);
            helper.setBackgroundRes(R.id.ll_transportation,R.color.colorWhite);
        }
        TextView proprietary = helper.getView(R.id.tv_proprietary);
        // 0 shows the full from and to addresses and hides the badge. 1 and 2 show a badge with a
        // one-character label and city plus area. 3 hides the badge and uses city plus area. Any
        // other value leaves the badge and the address texts as they were last bound.
        switch (item.isProprietary()) {
            case 0:
                proprietary.setVisibility(View.GONE);
                helper.setText(R.id.text_order_detail_plan_address, item.getToAddress());
                helper.setText(R.id.text_view_order_departure_location, item.getFromAddress());
                break;
            case 1:
                DriverUtils.setViewPicture(mContext, proprietary,R.drawable.bg_die_er,"优");
                helper.setText(R.id.text_order_detail_plan_address, item.getReceiverCity() + item.getReceiverArea());
                helper.setText(R.id.text_view_order_departure_location, item.getSenderCity() + item.getSenderArea());
                break;
            case 2:
                DriverUtils.setViewPicture(mContext, proprietary,R.drawable.bg_die_er,"专");
                helper.setText(R.id.text_order_detail_plan_address, item.getReceiverCity() + item.getReceiverArea());
                helper.setText(R.id.text_view_order_departure_location, item.getSenderCity() + item.getSenderArea());
                break;
            case 3:
                proprietary.setVisibility(View.GONE);
                helper.setText(R.id.text_order_detail_plan_address, item.getReceiverCity() + item.getReceiverArea());
                helper.setText(R.id.text_view_order_departure_location, item.getSenderCity() + item.getSenderArea());
                break;
            default:
                break;
        }
        // The expedited icon is shown only for value 2.
        helper.setGone(R.id.img_expedited, item.getExpedited() == 2);
        //起运点距离
        helper.setText(R.id.text_order_detail_cabin_type, "约" + StringUtils.distanceSizeGl(item.getDistance()));
        // Departure time is the plan date and plan time joined by one space.
        helper.setText(R.id.text_view_order_departure_time, item.getPlanLoadDate() + " " + item.getPlanLoadTime());
        helper.setText(R.id.text_view_order_load_unload_time, item.getLoadTimes());
        // The vehicle requirement is shown only when it is non-empty, so a recycled row never
        // keeps old text visible.
        if (!StringUtils.isNullOrEmpty(item.getVehicleRequirements())) {
            helper.setText(R.id.tv_carrequire, item.getVehicleRequirements());
            helper.setGone(R.id.tv_carrequire, true);
        } else {
            helper.setGone(R.id.tv_carrequire, false);
        }

        // For type 0, tv_warer_weight is reused to show the distance to loading instead of
        // dimensions, and the weight, send_distance and second divider are hidden.
        if (item.isProprietary() == 0) {
            helper.setGone(R.id.send_distance, false);
            helper.setGone(R.id.tv_goods_weight, false);
            helper.setGone(R.id.tv_verticalline_2, false);
            String goodsName = item.getGoodsName();
            if (!StringUtils.isNullString(goodsName)) {
                helper.setText(R.id.tv_goodsInfo, item.getGoodsName());
            }
            helper.setGone(R.id.tv_goodsInfo_style, !StringUtils.isNullString(goodsName));
            String senderDistance = item.getSenderDistance();
            // A null, empty or "0" distance hides the label and shows line_weight. Otherwise the
            // string is parsed as a double, so a non-numeric value throws NumberFormatException.
            if ((StringUtils.isNullString(senderDistance)) || "0".equalsIgnoreCase(senderDistance)) {
                helper.setGone(R.id.line_weight, true);
                helper.setGone(R.id.tv_warer_weight, false);
            } else {
                helper.setGone(R.id.tv_warer_weight, true);
                helper.setText(R.id.tv_warer_weight, "距装货" + StringUtils.distanceSize(Double.parseDouble(item.getSenderDistance())));
                helper.setGone(R.id.line_weight, false);
            }
        } else {
            // For the other types, the goods name, weight and dimensions each appear only when
            // present, and the separators depend on which of them exist.
            String goodsName = item.getGoodsName();
            if (!StringUtils.isNullString(goodsName)) {
                helper.setText(R.id.tv_goodsInfo, goodsName);
            }
            String goodsWeight = item.getGoodsWeight();
            // Weight must be non-empty and not "0". It is parsed with Integer.parseInt, so a
            // decimal string such as "1.5" throws.
            if (!(StringUtils.isNullString(goodsWeight)) && !"0".equalsIgnoreCase(goodsWeight)) {
                helper.setGone(R.id.tv_goods_weight, true);
                helper.setText(R.id.tv_goods_weight, DriverUtils.intToStr(Integer.parseInt(goodsWeight), 1000) + "吨 ");
            } else {
                helper.setGone(R.id.tv_goods_weight, false);
            }

            // The dimension text comes from length, width and height and fills tv_warer_weight
            // when non-empty.
            String goodsInfo = DriverUtils.getGoodsInfo(item.getLength(), item.getWidth(), item.getHigh());
            if (!StringUtils.isNullOrEmpty(goodsInfo)) {
                helper.setText(R.id.tv_warer_weight, goodsInfo);
                helper.setGone(R.id.tv_warer_weight, true);
            } else {
                helper.setGone(R.id.tv_warer_weight, false);
            }
            // The goods name plus both weight and dimensions shows the name style and the second
            // divider and hides line_weight. The name plus only one of them shows the style, hides
            // the divider and shows line_weight. Anything else hides both and shows line_weight.
            if (!(StringUtils.isNullString(goodsName)) && !(StringUtils.isNullString(goodsWeight)) && !"0".equalsIgnoreCase(goodsWeight) && !StringUtils.isNullOrEmpty(goodsInfo)) {
                helper.setGone(R.id.tv_goodsInfo_style, true);
                helper.setGone(R.id.tv_verticalline_2, true);
                helper.setGone(R.id.line_weight, false);
            } else if (!(StringUtils.isNullString(goodsName)) && (!(StringUtils.isNullString(goodsWeight)) && !"0".equalsIgnoreCase(goodsWeight) || !StringUtils.isNullOrEmpty(goodsInfo))) {
                helper.setGone(R.id.tv_goodsInfo_style, true);
                helper.setGone(R.id.tv_verticalline_2, false);
                helper.setGone(R.id.line_weight, true);
            } else {
                helper.setGone(R.id.tv_goodsInfo_style, false);
                helper.setGone(R.id.tv_verticalline_2, false);
                helper.setGone(R.id.line_weight, true);
            }

            // The label shows only above 1000.
            if (!StringUtils.isNull(item.getSenderDistance()) && Double.parseDouble(item.getSenderDistance()) > 1000) {
                // For example, "1500" passes the check and is formatted through distanceSize,
                // while "800" hides the label. The value is parsed again here.
                helper.setText(R.id.send_distance, "距装货" + StringUtils.distanceSize(Double.parseDouble(item.getSenderDistance())));
                helper.setGone(R.id.send_distance, true);
            } else {
                helper.setGone(R.id.send_distance, false);
            }
            // The top separator is hidden only when there is no vehicle requirement and no sender
            // distance at all.
            if (StringUtils.isNullOrEmpty(item.getVehicleRequirements()) && StringUtils.isNull(item.getSenderDistance())) {
                helper.setGone(R.id.view_line, false);
            } else {
                helper.setGone(R.id.view_line, true);
            }
        }

        // A total price of 0 hides the whole price block. Otherwise the price is turned into a
        // string, converted by unitConversionF2Y and prefixed with the driver_radio_price text.
        if (item.getTotalPrice() == 0) {
            helper.setGone(R.id.linear_price, false);
        } else {
            helper.setGone(R.id.linear_price, true);
            helper.setText(R.id.tv_order_total_cost, mContext.getResources().getString(R.string.driver_radio_price) + StringUtils.unitConversionF2Y(item.getTotalPrice() + ""));
        }

        helper.setText(R.id.textView_order_start_bargin_time, item.getSendTime());
        helper.setText(R.id.text_order_detail_release_merchant_name, item.getSendName());
        // Every row reads the same isCheck, so changing it affects all rows once they are rebound.
        if (isCheck == 3) {
            grabButtonStatus(helper, R.drawable.shape_order_grabbed_bg_gray, true);
        } else {
            grabButtonStatus(helper, R.drawable.shape_order_grabbed_bg_red, false);
        }
        //是否认证
        helper.setGone(R.id.img_certification, item.isCertification() == 1);
        setRatingStarView(helper, item);
        // Glide uses the fallback avatar when the image model is null. The signature makes the
        // cache key depend on timeDate, and the round transform runs after center crop.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority( Priority.IMMEDIATE)
                .fallback(R.drawable.ic_default_avatar)
                .signature(new ObjectKey(timeDate))
                .transform(new GlideRoundImage());
        Glide.with(mContext).load(item.getHeadPortraitIcon()).apply(options).into(headImage);

        // Both branches set the same twelve text colors and the ll_from_null background, so a
        // recycled row always shows the clicked or unclicked look of the current item.
        if(item.isClick() == 0){
            //未点击
            helper.setTextColor(R.id.text_view_order_departure_time, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.text_view_order_load_unload_time, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.text_order_detail_plan_address, mContext.getResources().getColor(R.color.colorGray));
            helper.setTextColor(R.id.text_view_order_departure_location, mContext.getResources().getColor(R.color.colorGray));
            helper.setTextColor(R.id.tv_goodsInfo, mContext.getResources().getColor(R.color.colorGrayLight));
            helper.setTextColor(R.id.tv_goods_weight, mContext.getResources().getColor(R.color.colorGrayLight));
            helper.setTextColor(R.id.text_order_detail_cabin_type, mContext.getResources().getColor(R.color.text_gray_light));
            helper.setTextColor(R.id.tv_carrequire, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.send_distance, mContext.getResources().getColor(R.color.text_gray_light));
            helper.setTextColor(R.id.tv_warer_weight, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.tv_tips, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.tv_loadcar, mContext.getResources().getColor(R.color.colorBlack));
            helper.setBackgroundRes(R.id.ll_from_null,R.drawable.bg_scrollbar_track_horizontal);
        }else {
            helper.setBackgroundRes(R.id.ll_from_null,R.drawable.bg_scrollbar_track_horzontal_active);
            helper.setTextColor(R.id.tv_loadcar, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.tv_tips, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.tv_warer_weight, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.text_order_detail_plan_address, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.send_distance, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.tv_carrequire, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.text_order_detail_cabin_type, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.text_view_order_load_unload_time, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.text_view_order_departure_time, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.text_view_order_departure_location, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.tv_goodsInfo, mContext.getResources().getColor(R.color.gray_single4));
            helper.setTextColor(R.id.tv_goods_weight, mContext.getResources().getColor(R.color.gray_single4));
        }
    }
}
