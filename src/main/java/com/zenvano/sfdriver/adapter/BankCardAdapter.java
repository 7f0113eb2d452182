/*
 * Binds bank cards as fixed-ratio tiles, styled by whether the card belongs to the user. Taps on
 * the card and on the unbind control are registered as child clicks for the adapter's listener.
 */
package com.zenvano.sfdriver.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.StringUtils;

import java.util.List;

/**
 * @ClassName: BankCardAdapter
 * @Description: 银行卡Adapter
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardResp, BaseViewHolder> {

    public BankCardAdapter(int layoutResId, List<BankCardResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardResp item) {

        // Width is the screen width less 24 dp, and height is 0.347 of that; 1080 px at density 3
        // gives 1008 by 349.
        int with = DensityUtils.getScreenWidth(mContext)-DensityUtils.dip2px(mContext,24);
        int height = (int) (with * 0.347);

        LinearLayout.LayoutParams cardLayout = new LinearLayout.LayoutParams(with,height);
        helper.getView(R.id.layout).setLayoutParams(cardLayout);

        helper.addOnClickListener(R.id.bank_card_layout);
        helper.addOnClickListener(R.id.unbind);

        // Any value other than "1" takes the non-owner branch. That branch adds the suffix to the
        // name and shows the agreement area only when an agreement URL is present.
        if (item.isOwner().equals("1")){// 判断是否为本人名下银行卡0：非本人  1：本人
            helper.setVisible(R.id.agreement_layout,false);
            helper.getView(R.id.layout).setBackground(mContext.getDrawable(R.drawable.bg_layout_bank_card_nerby));
            helper.setText(R.id.collection_name, item.getBankCardName() );
        }else {
                helper.getView(R.id.layout).setBackground(mContext.getDrawable(R.drawable.bg_layout_bank_card_no_nerby));
                helper.setText(R.id.collection_name, item.getBankCardName() + "(非本人)" );
                if (StringUtils.isNull(item.getCollectionAgreementUrl())){
                    helper.setVisible(R.id.agreement_layout,false);
                }else {
                    helper.setVisible(R.id.agreement_layout,true);
                }
        }

        helper.setText(R.id.collection_id, item.getBankCardNumber());
        helper.setText(R.id.collection_bank, item.getOpeningBankInfo());
    }

}
