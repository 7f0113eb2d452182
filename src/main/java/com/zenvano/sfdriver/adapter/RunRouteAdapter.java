/*
 * Binds one row per route, with its origin and destination cities and a 1-based label, and hides
 * the delete icon on the first row.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.request.RoutesJson;

import java.util.List;

/**
 * { 跑线线路 适配器 }
 */
public class RunRouteAdapter extends BaseQuickAdapter<RoutesJson, BaseViewHolder> {

    public RunRouteAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoutesJson item) {
        int layoutPosition = helper.getLayoutPosition();
        // Position 0 gets no delete icon, so the first route has no delete control in its row.
        // Every later row shows one.
        if (layoutPosition == 0) {
            helper.setGone(R.id.iv_delete, false);
        } else {
            helper.setGone(R.id.iv_delete, true);
        }

        helper.addOnClickListener(R.id.tv_yuanshan);
        helper.addOnClickListener(R.id.tv_mudi);
        helper.addOnClickListener(R.id.iv_delete);

        helper.setText(R.id.tv_yuanshan, item.getOriginCity());
        helper.setText(R.id.tv_mudi, item.getDestinationCity());
        // The label counts from 1, so position 0 shows 线路1 and position 2 shows 线路3.
        helper.setText(R.id.tv_xianlu, "线路" + (layoutPosition + 1));

    }
}
