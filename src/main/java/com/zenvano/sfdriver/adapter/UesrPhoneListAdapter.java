/*
 * Binds a contact row with the nickname and user name in parentheses, a role label, the phone
 * number and an avatar. Roles "0" and "3" choose both the label and the fallback icon used when no
 * avatar URL is set. A set URL is loaded center-cropped through the rounded-image transform at
 * immediate priority.
 */
package com.zenvano.sfdriver.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.view.GlideRoundImage;

import java.util.List;

/**
 * {通讯录列表 适配器}
 */
public class UesrPhoneListAdapter extends BaseQuickAdapter<ListUserDetail, BaseViewHolder> {

    public UesrPhoneListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListUserDetail item) {

        // The click target id comes from the vcview library's R class, so taps on that content
        // view reach the child-click listener.
        holder.addOnClickListener(com.jyn.vcview.R.id.content);
        holder.setText(R.id.tv_name, item.getNickName() + "(" + item.getUserName() + ")");

        // Only roles "0" and "3" set a label, and any other role leaves tv_type with the text it
        // already had.
        if ("0".equals(item.getUserRole())) {
            holder.setText(R.id.tv_type, "货主");
        }
        if ("3".equals(item.getUserRole())) {
            holder.setText(R.id.tv_type, "司机");
        }
        holder.setText(R.id.tv_num, item.getPhone());
        if (StringUtils.isNull(item.getHeadPortrait())) {
            if ("0".equals(item.getUserRole())) {
                Glide.with(mContext).load(R.mipmap.driver_icon_photo_selecte3).into((ImageView) holder.getView(R.id.iv_icon));
            }
            if ("3".equals(item.getUserRole())) {
                Glide.with(mContext).load(R.mipmap.driver_icon_photo_selecte1).into((ImageView) holder.getView(R.id.iv_icon));
            }
        } else {
            RequestOptions options = new RequestOptions();
            // A signature keyed on the current time gives every load a new cache key. The avatar
            // is therefore fetched again on each bind rather than served from Glide's cache.
            options.centerCrop()
                            .priority(Priority.IMMEDIATE)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .transform(new GlideRoundImage());
            Glide.with(mContext)
                    .load(item.getHeadPortrait())
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.iv_icon));
        }
    }
}
