/*
 * Lists car types as radio buttons labelled by carHangType, checking rows whose carHangType
 * matches an entry of the list given to setType, which rebinds every row. Each position has its
 * own view type.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.bean.carType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CarTypeDialogAdapter
 * @Description: 车型Adapter
 */
public class CarTypeDialogAdapter extends BaseQuickAdapter<carType, BaseViewHolder> {

    List<carType> mType = new ArrayList<>();

    public CarTypeDialogAdapter(int layoutResId, List<carType> data) {
        super(layoutResId, data);
    }

    public void setType(List<carType> type){
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, carType item) {
        helper.setText(R.id.radioButton, item.carHangType);
        helper.addOnClickListener(R.id.radioButton);
        if (mType!=null){
            // With no break, each entry overwrites the checked state, so the last entry compared
            // decides it; a null or empty list leaves it as bound.
            for (carType data : mType) {
                if (data.carHangType.equals(item.carHangType)){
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
