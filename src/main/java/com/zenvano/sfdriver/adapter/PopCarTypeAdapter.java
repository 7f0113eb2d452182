/*
 * Lists car types as buttons labelled with each item's carHangType. btnConfirm is registered for
 * child clicks, so the host learns which type was tapped from the click position.
 */
package com.zenvano.sfdriver.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.bean.carType;

import java.util.List;

public class PopCarTypeAdapter extends BaseQuickAdapter<carType, BaseViewHolder> {
    public PopCarTypeAdapter(int layoutResId, @Nullable List<carType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, carType item) {
        int position = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.btnConfirm);
        helper.setText(R.id.btnConfirm, item.carHangType);
    }
}
