/*
 * Renders a vertical timeline of OrderOtherImg records. Each row shows its location and time, a
 * connector built from top_line, ch_line and circle according to the row's place in the list, and
 * up to two nested three-column photo grids. Tapping a thumbnail opens ShowPicListActivity at that
 * index. This needs the adapter's context to be an Activity, because it is cast to one. Each grid
 * section is hidden when it has no pictures.
 */
package com.zenvano.sfdriver.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;

import java.util.ArrayList;
import java.util.List;

public class OrderOtherImgAdapter extends BaseQuickAdapter<OrderOtherImg, BaseViewHolder> {
    public OrderOtherImgAdapter(int layoutResId, @Nullable List<OrderOtherImg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOtherImg item) {
        int position = helper.getLayoutPosition();
        // A single record shows only the circle, with both lines hidden.
        if (getData().size() == 1) {
            helper.setGone(R.id.top_line, false);
            helper.setGone(R.id.ch_line, false);
            helper.setGone(R.id.circle, true);
        } else {
            // For a list of 3, row 0 shows circle and top_line, row 1 shows ch_line and top_line,
            // and row 2 shows only ch_line.
            if (position == 0) {
                helper.setGone(R.id.circle, true);
                helper.setGone(R.id.ch_line, false);
                helper.setGone(R.id.top_line, true);
            } else {
                if (getData().size() != 0) {
                    if ((getData().size() - 1) == position) {
                        helper.setGone(R.id.ch_line, true);
                        helper.setGone(R.id.circle, false);
                        helper.setGone(R.id.top_line, false);
                    } else {
                        helper.setGone(R.id.ch_line, true);
                        helper.setGone(R.id.top_line, true);
                        helper.setGone(R.id.circle, false);
                    }
                }
            }
        }
        // Prefixes read "Location:" and "Time:".
        helper.setText(R.id.item_title, "位置：" + item.getCurrentPosition());
        helper.setText(R.id.time, "时间：" + item.getCreateTime());
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.network_rv);
            // The cast requires getPicList to hold an ArrayList at runtime, otherwise it throws
            // ClassCastException. A new grid adapter and layout manager are created on every bind.
            ImageRoundAdapter imageRoundAdapter = new ImageRoundAdapter(mContext, (ArrayList<String>) item.getPicList());
            recyclerView.setAdapter(imageRoundAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setNestedScrollingEnabled(false);
            // position1 is the tapped thumbnail's index, and the viewer opens on that picture of
            // this record's list.
            imageRoundAdapter.setOnItemClickListener((view, position1) -> {
                ShowPicListActivity
                        .openActivity((Activity) mContext, (ArrayList<String>) item.getPicList(), position1, false);
            });
            helper.setGone(R.id.network, true);
            helper.setGone(R.id.network_rv, true);
        } else {
            // Hiding both the header and the grid keeps a recycled row from showing the previous
            // record's pictures.
            helper.setGone(R.id.network, false);
            helper.setGone(R.id.network_rv, false);
        }
        // Only the first group of other pictures is displayed. Any later groups are not shown.
        if (item.getOtherPicList() != null && item.getOtherPicList().size() > 0 && item.getOtherPicList().get(0).picList.size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.abnormal_rv);
            ImageRoundAdapter imageRoundAdapter = new ImageRoundAdapter(mContext, (ArrayList<String>) item.getOtherPicList().get(0).picList);
            recyclerView.setAdapter(imageRoundAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setNestedScrollingEnabled(false);
            imageRoundAdapter.setOnItemClickListener((view, position1) -> {
                ShowPicListActivity.openActivity((Activity) mContext,
                        (ArrayList<String>) item.getOtherPicList().get(0).picList, position1, false);
            });
            helper.setGone(R.id.abnormal, true);
            helper.setGone(R.id.abnormal_rv, true);
        } else {
            helper.setGone(R.id.abnormal, false);
            helper.setGone(R.id.abnormal_rv, false);
        }
    }
}
