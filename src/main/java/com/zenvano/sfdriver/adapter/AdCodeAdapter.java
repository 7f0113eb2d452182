/*
 * Binds address rows for a quick-adapter list, filling the title from the field chosen by a type
 * and showing a letter header only where a row's sortLetters differs from the row above. convert
 * takes the holder's layout position, sets the title, then hands position and type to setDate,
 * which reads the neighbouring entry from getData(). setType stores the type without rebinding, so
 * rows bound before the call keep the old type until they are bound again.
 */
package com.zenvano.sfdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.response.AddressBean;

import java.util.List;

/**
 * 显示地址List适配器,可根据type切换类型
 */
public class AdCodeAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    /**
     * Letter of the row just before the one being bound, read from the data on each bind, so rows
     * may bind in any order.
     */
    String preIsFit ;
    /**
     * Set by setType. 1 and 5 show the province, 2 and 3 the city, and 4 all three fields. Any
     * other value, including the initial -1, leaves the title text unchanged.
     */
    private int mType = -1;

    public AdCodeAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    /**
     * For types 1 to 3, row 0 is left alone and row 1 always shows its header; for every other
     * type, row 0 always shows it. Later rows show the header only when their letter differs from
     * the one at position - 1, with two nulls counting as equal. Example, type 4 with letters A,
     * A, B: row 0 shows A, row 1 hides its header, row 2 shows B.
     */
    private void setDate(int position, AddressBean item,  BaseViewHolder holder,int type){
        if (type==1 || type==2 || type==3){
            // 这些类型下第一行不处理字母标题,从第二行开始
            if (position  == 1 ){
                preIsFit = item.sortLetters;
                holder.setGone(R.id.title_layout,true);
                holder.setText(R.id.title_layout, item.sortLetters);
            }else if (position != 0){
                preIsFit = getData().get(position - 1).sortLetters;
                if (preIsFit != null ? preIsFit.equals(item.sortLetters) : item.sortLetters == null){
                    holder.setGone(R.id.title_layout,false);
                }else {
                    holder.setGone(R.id.title_layout,true);
                    holder.setText(R.id.title_layout, item.sortLetters);
                }
                preIsFit = item.sortLetters;
            }
        }else {
            if (position  == 0 ){
                preIsFit = item.sortLetters;
                holder.setGone(R.id.title_layout,true);
                holder.setText(R.id.title_layout, item.sortLetters);
            }else {
                preIsFit = getData().get(position - 1).sortLetters;
                if (preIsFit != null ? preIsFit.equals(item.sortLetters) : item.sortLetters == null){
                    holder.setGone(R.id.title_layout,false);
                }else {
                    holder.setGone(R.id.title_layout,true);
                    holder.setText(R.id.title_layout, item.sortLetters);
                }
                preIsFit = item.sortLetters;
            }
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        int layoutPosition = helper.getLayoutPosition();
        if (mType == 1 || mType == 5){
            helper.setText(R.id.title, item.province);
        }else if (mType == 2){
            helper.setText(R.id.title, item.city);
        }else if (mType == 3){
            helper.setText(R.id.title, item.city);
        }else if (mType == 4){
            helper.setText(R.id.title, item.province + "   " +  item.city + "   " +  item.area);
        }
        setDate(layoutPosition,item,helper,mType);
    }
}
