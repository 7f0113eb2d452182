/*
 * Lists unfinished orders with their status and order number, and registers each row's layout for
 * child clicks.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.Unfinished;

import java.util.List;

/**
 * { 未完成订单列表 适配器 }
 */
public class logoutOrderDialogAdapter extends BaseQuickAdapter<Unfinished, BaseViewHolder> {

    public logoutOrderDialogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Counts only the items in the data list, and a null list gives 0 rows.
        return getData() != null ? getData().size() : 0;
    }

    @Override
    public Unfinished getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Unfinished item) {

        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_orders, item.getOrderNo());
        helper.addOnClickListener(R.id.item_layout);
    }
}
