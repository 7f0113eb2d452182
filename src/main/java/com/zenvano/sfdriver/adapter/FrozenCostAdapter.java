/*
 * Binds each WalletInfoResp frozen-bill entry to a row with its time, title and a signed amount
 * coloured by its sign.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.StringUtils;

import java.util.List;

/**
 * 冻结账单.
 */

public class FrozenCostAdapter extends BaseQuickAdapter<WalletInfoResp,BaseViewHolder>{

    public FrozenCostAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletInfoResp item) {
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_order_title,item.getTitle());
        String money;
        // Positive amounts get "+" and service_color. Zero and negative amounts get
        // colorPriceLight and no prefix.
        if (item.getAmount()>0){
           money="+"+StringUtils.changeF2Y(item.getAmount());
           helper.setText(R.id.tv_price,money);
           helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.service_color));
        }else {
            money=StringUtils.changeF2Y(item.getAmount());
            helper.setText(R.id.tv_price,money);
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.colorPriceLight));
        }
    }
}
