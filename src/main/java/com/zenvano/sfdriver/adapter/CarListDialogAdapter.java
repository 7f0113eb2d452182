/*
 * Lists car types as radio buttons labelled by name, checking rows matched by name against the
 * list given to setType, which rebinds every row. Each position has its own view type.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.bean.carType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CarListDialogAdapter
 * @Description: 车辆单选列表Adapter
 */
public class CarListDialogAdapter extends BaseQuickAdapter<carType, BaseViewHolder> {

    List<carType> mType = new ArrayList<>();

    public CarListDialogAdapter(int layoutResId, List<carType> data) {
        super(layoutResId, data);
    }

    public void setType(List<carType> type){
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, carType item) {
        helper.setText(R.id.radioButton, item.name);
        helper.addOnClickListener(R.id.radioButton);
        if (mType!=null){
            // With no break, each entry overwrites the checked state, so the last entry compared
            // decides it; an empty list leaves the state as bound.
            for (carType data : mType) {
                if (data.name.equals(item.name)){
                    helper.setChecked(R.id.radioButton,true);
                }else {
                    helper.setChecked(R.id.radioButton,false);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
