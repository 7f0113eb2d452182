/*
 * Binds each address row as one line of province, city and area names, each separated by two
 * spaces, and registers the title view for child clicks.
 */
package com.zenvano.sfdriver.adapter;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.beans.response.AddressBean;

import java.util.List;

/**
 * { 选择地址适配器 }
 */
public class SearchCityAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public SearchCityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean region) {
        // The title id is resolved through the imported butterknife R class, not the app's own R.
        holder.addOnClickListener(R.id.title);
        holder.setText(R.id.title,region.provinceName+"  "+region.cityName+"  "+region.areaName);
    }
}
