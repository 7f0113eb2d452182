/*
 * Binds each Money bill entry to a row with its title, time, address, a signed and coloured
 * amount, and an audit hint. The audit status and amount type decide whether the row shows an icon
 * or an explanation text, and whether the ll_free_acc area appears. The host receives taps on
 * ll_free_acc and btn_review through child-click listeners.
 */
package com.zenvano.sfdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.Money;
import com.zenvano.sfdriver.util.StringUtils;

import java.util.List;

/**
 * 账单.
 */

public class FrozenBillAdapter extends BaseQuickAdapter<Money, BaseViewHolder> {

    public FrozenBillAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Money item) {
        helper.addOnClickListener(R.id.ll_free_acc);
        helper.addOnClickListener(R.id.btn_review);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView auditingText = helper.getView(R.id.tv_auditing);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_address, item.getAddress());
        String money = "";
        // A positive amount gets a "+" prefix and service_color. Zero and negative amounts use
        // changeF2Y's text as-is in colorPriceLight.
        if (item.getAmount() >0) {
            money = "+" + StringUtils.changeF2Y(item.getAmount());
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.service_color));
        } else {
            money = StringUtils.changeF2Y(item.getAmount());
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.colorPriceLight));
        }
        helper.setText(R.id.tv_money,money);

        // Under audit status 0, amount types other than 2 show the under-review text, with the
        // icon left INVISIBLE so its space is kept; ll_free_acc appears only when status is 6.
        // Amount type 2 shows the refund icon instead.
        if (item.getAuditStatus() == 0) {
            if (item.getAmountType() != 2) {
                ivIcon.setVisibility(View.INVISIBLE);
                auditingText.setVisibility(View.VISIBLE);
                helper.setGone(R.id.ll_free_acc, item.getStatus() == 6);
                auditingText.setText("您的冻结金额正在审核中");
            }else{
                ivIcon.setVisibility(View.VISIBLE);
                auditingText.setVisibility(View.GONE);
                helper.setGone(R.id.ll_free_acc, false);
                ivIcon.setBackgroundResource(R.drawable.refund_icon);
            }
        } else if (item.getAuditStatus() == 10) {
            // Status 10 shows the paid-goods message with ll_free_acc hidden. Other statuses leave
            // the icon, the text and ll_free_acc as the recycled row had them.
            ivIcon.setVisibility(View.INVISIBLE);
            auditingText.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ll_free_acc, false);
            auditingText.setText("货款已付，运输完成后可审核到账");
        }

    }
}
