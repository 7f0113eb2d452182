/*
 * Fills a ListView with one address name per row, choosing province, city or area by the type
 * fixed at construction. getView inflates item_area only when no recycled view is offered and
 * caches its TextView in a ViewHolder kept as the view's tag, so reused views skip findViewById.
 */
package com.zenvano.sfdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.response.AddressBean;

import java.util.List;

/**
 * @ClassName: AreaAdapter
 * @Description: 地区列表适配器
 */
public class AreaAdapter extends BaseAdapter {

    Context context;
    List<AddressBean> list;
    /**
     * 1 shows the province, 2 the city, 3 the area; any other value leaves a reused row's previous
     * text.
     */
    int type;

    public AreaAdapter(Context context, List<AddressBean> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read entries from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView ==null){
            viewHolder= new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area,null);
            viewHolder.tv_diqu = convertView.findViewById(R.id.tv_areaname);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (type ==1){
            viewHolder.tv_diqu.setText(list.get(position).province);
        }
        if (type ==2){
            viewHolder.tv_diqu.setText(list.get(position).city);
        }
        if (type ==3){
            viewHolder.tv_diqu.setText(list.get(position).area);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_diqu;

    }
}
