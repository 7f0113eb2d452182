/*
 * Lists banks in a ListView with a letter header above the first bank of each section, and
 * implements SectionIndexer so a section maps to its first row. Sections come from each entry's
 * pinyinCode. getPositionForSection scans from the top, so only the first row with a given letter
 * gets a header, wherever the others lie. updateListView swaps in a new list and redraws.
 */
package com.zenvano.sfdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.BankListResp;

import java.util.List;

/**
 * @ClassName: BankListAdapter
 * @Description: 银行卡分类适配器
 */
public class BankListAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<BankListResp> list;

    public BankListAdapter(Context mContext, List<BankListResp> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        BankListResp mContent = list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_national, null);
            holder.tvTitle = convertView.findViewById(R.id.title);
            holder.tvLetter = convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A section is the upper-cased character code of the first pinyin character. The letter
        // header is shown only on the first row of its section.
        int section = getSectionForPosition(position);

        // The header text is the first character as stored, not upper-cased. Codes "ab", "Ac",
        // "bc" give sections 65, 65, 66, so row 0 shows "a", row 1 shows none and row 2 shows "b".
        if (position == getPositionForSection(section)) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(mContent.getPinyinCode().substring(0,1));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

            holder.tvTitle.setText(this.list.get(position).getBankName());
        return convertView;
    }

    @Override
    public int getCount() {

        // The list must not be null here.
        return this.list.size();

    }

    @Override
    public BankListResp getItem(int position) {

        return list.get(position);

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * Stores the given list itself and redraws every row.
     */
    public void updateListView(List<BankListResp> list) {

        this.list = list;
        notifyDataSetChanged();

    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan from the top that returns -1 when no entry has the section. getView calls
        // it for each row, so binding cost grows with the list length.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getPinyinCode().charAt(0);
            if (Character.toUpperCase(firstChar) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Requires a non-empty pinyinCode, since substring(0, 1) throws on an empty string.
        // Returns the upper-cased character code, e.g. 'b' gives 66.
        return Character.toUpperCase(list.get(position).getPinyinCode().substring(0, 1).charAt(0));
    }

}
