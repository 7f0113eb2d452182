/*
 * Lists strings as radio buttons and checks the one equal to the string given to setType, which
 * rebinds every row. The selection starts as an empty string. Each position has its own view type.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;

import java.util.List;

/**
 * @ClassName: CarListDialogTwoAdapter
 * @Description: 字符串单选列表Adapter
 */
public class CarListDialogTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    String mType = new String();

    public CarListDialogTwoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setType(String type){
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.radioButton, item);
        helper.addOnClickListener(R.id.radioButton);
        // With a null selection, the checked state is left as it was bound.
        if (mType!=null){
                if (mType.equals(item)){
                    helper.setChecked(R.id.radioButton,true);
                }else {
                    helper.setChecked(R.id.radioButton,false);
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
