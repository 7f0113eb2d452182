/*
 * Backs a ListView of NationalListResp entries and implements SectionIndexer. A section is the
 * char code of the uppercased first character of an entry's pinyin code. getView shows a letter
 * header only on the first row of each section, which it finds by passing the row's section to
 * getPositionForSection. Headers group rows correctly only when rows sharing a first letter are
 * contiguous. updateListView replaces the whole list and refreshes the view.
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
import com.zenvano.sfdriver.beans.model.NationalListResp;

import java.util.List;

public class NationalListAdapter extends BaseAdapter implements SectionIndexer{
    private List<NationalListResp> list;
    private Context mContext;

    public NationalListAdapter(Context mContext, List<NationalListResp> list) {
        this.mContext = mContext;
        this.list = list;
    }
    /**
     * Keeps the given list reference as the new backing data.
     */
    public void updateListView(List<NationalListResp> list){
        this.list = list;
        notifyDataSetChanged();
    }
    public int getCount() {
        return this.list.size();
    }

    public NationalListResp getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        NationalListResp resp = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_national, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.title);
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The section is a char value: a pinyin code "beijing" gives 'B', which is 66.
        int section = getSectionForPosition(position);
        // If rows 0 to 2 all start with 'b', getPositionForSection(66) returns 0, so only row 0
        // shows the header. The header text is the raw first character and is not uppercased.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(resp.getPinyinCode().substring(0,1));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getNational());
        return convertView;
    }

    /**
     * Returns the uppercased first non-blank character if it is A to Z, otherwise "#". For
     * example, " xian" gives "X" and "1abc" gives "#". A blank string throws on substring.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so each getView call costs O(n). Returns -1 when no entry
        // starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getPinyinCode().substring(0,1);
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // An empty pinyin code throws StringIndexOutOfBoundsException here.
        return list.get(position).getPinyinCode().substring(0, 1).toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No array of section labels is supplied to the list view.
        return null;
    }

    /**
     * Caches the two text views in the row's tag, so recycled rows skip findViewById.
     */
    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
