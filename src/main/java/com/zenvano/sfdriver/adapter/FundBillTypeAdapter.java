/*
 * Binds each WalletInfoResp bill type to a checkable tag. A tag is checked when its business name
 * matches any entry in the selected list given to setType. Taps on the tag reach the host through
 * a child-click listener.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单类型适配器.
 */

public class FundBillTypeAdapter extends BaseQuickAdapter<WalletInfoResp, BaseViewHolder> {
    List<WalletInfoResp> mType = new ArrayList<>();

    public FundBillTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setType(List<WalletInfoResp> type) {
        // Replaces the whole selection and rebinds every row, so check marks always follow the
        // latest list.
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletInfoResp item) {
        helper.setText(R.id.tv_type, item.getBusinessName());
        helper.addOnClickListener(R.id.tv_type);
        // A null selection leaves the checked state as the recycled view had it. An empty
        // selection unchecks every tag.
        if (mType != null) {
            boolean checked = false;
            for (WalletInfoResp bean : mType) {
                if (bean.getBusinessName().equals(item.getBusinessName())) {
                    checked = true;
                    break;
                }
            }
            helper.setChecked(R.id.tv_type, checked);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

}
