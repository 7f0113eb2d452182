/*
 * Binds each FilterBillResp to a row that shows its business name, and highlights the one row
 * whose layout position equals the stored selection. The selected row gets blue text and a visible
 * item_line, and every other row gets black text with the line hidden. setSelected only stores the
 * index, so the highlight changes only when rows are rebound.
 */
package com.zenvano.sfdriver.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.FilterBillResp;

import java.util.List;

public class MyPopBillAdapter extends BaseQuickAdapter<FilterBillResp, BaseViewHolder> {
    /**
     * Starts at -1, so no bound row is highlighted until setSelected is called.
     */
    private int                perPosition = -1;

    public MyPopBillAdapter(int layoutResId, @Nullable List<FilterBillResp> data) {
        super(layoutResId, data);
    }

    public void setSelected(int position) {
        perPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBillResp item) {
        // The layout position is compared with perPosition. For example, after setSelected(2) only
        // the row at position 2 is drawn blue.
        int position = helper.getLayoutPosition();
        TextView textView = helper.getView(R.id.item_title);
        textView.setText(item.getBusinessName());
        //判断当前位置是否被选中,如果被选中，则改变颜色
        if (perPosition == (position)) {
            textView.setTextColor(mContext.getColor(R.color.blue));
            helper.setGone(R.id.item_line, true);
        } else {
            textView.setTextColor(mContext.getColor(R.color.text_black));
            helper.setGone(R.id.item_line, false);
        }
    }
}
