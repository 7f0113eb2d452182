/*
 * Shows each string as a row title and registers the row's content view for child clicks, so the
 * host handles taps through the adapter's item-child click listener.
 */
package com.zenvano.sfdriver.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;

import java.util.List;

public class OrderBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int isCheck;
    public OrderBottomAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.item_title, item);
    }

}
