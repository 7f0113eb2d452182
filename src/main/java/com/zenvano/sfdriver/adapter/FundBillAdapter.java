/*
 * Binds Money entries for two pages that share one row layout, and the label passed at
 * construction chooses the page. "运费明细" shows freight entries with an order number and
 * audit-status icon. "收支明细" shows income and expense entries, where the business-type code decides
 * which detail line appears. The amount's sign decides its colour and "+" prefix. Every row gets a
 * white background, and the host receives taps on ll_item_freight_money_bg.
 */
package com.zenvano.sfdriver.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.Money;
import com.zenvano.sfdriver.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**订单金额账单Adapter
 */
public class FundBillAdapter extends BaseQuickAdapter<Money, BaseViewHolder> {


    private Activity activity;
    private String label;
    private List<Money>costList = new ArrayList<>();

    public FundBillAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * The label set here is required by convert, because a switch on a null String throws
     * NullPointerException.
     */
    public FundBillAdapter(Activity activity, int layoutResId, List data, String label) {
        super(layoutResId, data);
        this.label = label;
        this.activity = activity;
        this.costList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Money item) {
        helper.itemView.setBackgroundResource(R.color.color_white);

        helper.addOnClickListener(R.id.ll_item_freight_money_bg);
        // Labels other than the two page names leave the row with only its background and click
        // listener set.
        switch (label) {
            case "运费明细":
                setFreightMoneyPageView(helper, item);
                break;
            case "收支明细":
                setCostBillPageView(helper, item);
                break;
        }
    }

    /**
     * 收支明细页面的数据加载
     *
     * @param helper
     * @param item
     */
    private void setCostBillPageView(BaseViewHolder helper, Money item) {
        helper.setGone(R.id.ll_doc_num, false);
        ImageView ivIcon = helper.getView(R.id.iv_state_icon);
        helper.setText(R.id.tv_time, item.getTradeTime());
        helper.setText(R.id.tv_order_type, item.getBusinessName());

        String businessType = item.getBusinessType();
        // Codes 14 and 7 show the serial number. Codes 1, 10, 13 and 15 show the address as the
        // reason line. Any other code hides both lines and makes the icon INVISIBLE. A null
        // business type throws NullPointerException.
        switch (businessType) {
            case "14":
            case "7":
                ivIcon.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_order, true);
                helper.setGone(R.id.tv_refund_reason, false);
                helper.setText(R.id.tv_order, item.getSerialNo()); // 交易编号
                break;
            case "1":
            case "10":
            case "13":
            case "15":
                ivIcon.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_order, false);
                helper.setGone(R.id.tv_refund_reason, true);
                helper.setText(R.id.tv_refund_reason, item.getAddress());
                break;
            default:
                ivIcon.setVisibility(View.INVISIBLE);
                helper.setGone(R.id.tv_order, false);
                helper.setGone(R.id.tv_refund_reason, false);
                break;
        }
        // Only a negative amount omits the "+". Zero shows as "+" plus the text from changeF2Y, in
        // service_color.
        if (item.getAmount() < 0) {
            helper.setText(R.id.tv_price, StringUtils.changeF2Y(item.getAmount()));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorPriceLight));
        } else {
            helper.setText(R.id.tv_price, "+" + StringUtils.changeF2Y(item.getAmount()));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.service_color));
        }
    }

    /**
     * 运费明细页面的数据加载
     *
     * @param helper BaseViewHolder
     * @param item   Money
     */
    private void setFreightMoneyPageView(BaseViewHolder helper, Money item) {
        helper.setGone(R.id.ll_doc_num, true);
        helper.setText(R.id.tv_order_type, item.getAddress()); // 订单起止点

        helper.setText(R.id.tv_order, item.getOrderNo()); // 订单编号
        helper.setText(R.id.tv_time, item.getTime());

        ImageView ivIcon = helper.getView(R.id.ll_doc_num);
        // The price text is set only for positive amounts, so a zero or negative amount leaves
        // tv_price untouched.
        if (item.getAmount() > 0) {
            helper.setText(R.id.tv_price, StringUtils.changeF2Y(item.getAmount()));
        }

        switch (item.getAuditStatus()) { //运费明细 审核状态：0：审核中1：审核通过 2：审核未通过
            case 0:
                helper.setGone(R.id.tv_refund_reason, false);
                ivIcon.setBackgroundResource(R.drawable.wait_for_audit);
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.service_color));
                break;
            case 1:
                helper.setGone(R.id.tv_refund_reason, false);
                ivIcon.setBackgroundResource(R.drawable.audit_passed_icon);
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.service_color));
                break;
            case 2:
                // A failed audit shows the reason from getDes() and colours the price with
                // colorPriceLight. Any status outside 0 to 2 changes none of these views.
                helper.setGone(R.id.tv_refund_reason, true);
                helper.setText(R.id.tv_refund_reason, item.getDes());
                ivIcon.setBackgroundResource(R.drawable.audit_not_passed_icon);
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorPriceLight));
                break;
        }
    }

}
