/*
 * Lists car types as radio buttons labelled by name and checks every row whose name matches any
 * entry of the list given to setType. setType does not rebind, so rows change only when they are
 * next bound.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.bean.carType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CarTypeListAdapter
 * @Description: CarType
 */
public class CarTypeListAdapter extends BaseQuickAdapter<carType, BaseViewHolder> {

    List<carType> mType = new ArrayList<>();

    public CarTypeListAdapter(int layoutResId, List<carType> data) {
        super(layoutResId, data);
    }

    public void setType(List<carType> type){
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, carType item) {
        helper.setText(R.id.radioButton, item.name);
        helper.addOnClickListener(R.id.radioButton);
        // Cleared first so a reused or unmatched row starts unchecked; any match then sets it, and
        // a later miss does not undo it.
        helper.setChecked(R.id.radioButton, false);
        if (mType!=null){
            for (carType data : mType) {
                if (data.name.equals(item.name)){
                    helper.setChecked(R.id.radioButton,true);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
