package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;

import java.util.List;

/**
 * {历史承运人 适配器}
 */
public class hisCarrierAdapter extends BaseQuickAdapter<HisCarrierBean, BaseViewHolder> {


    public hisCarrierAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HisCarrierBean item) {
        // Taps on content and on the delete button reach the adapter's child-click listener. The
        // content id comes from the vcview library's R.
        holder.addOnClickListener(com.jyn.vcview.R.id.content);
        holder.addOnClickListener(R.id.layoutDelete);

        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_signing,item.getPhone());
        holder.setText(R.id.tv_vehicle_licence,item.getCarHangPlateNum());
        holder.setText(R.id.tv_trailer_number,item.getCarHeadPlateNum());

    }

}
