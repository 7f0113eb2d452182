/*
 * Binds ID-card authorization entries. Each row gets two equally sized card images, the holder's
 * name, number and validity end date, and a selected or unselected background. Selection is
 * decided by matching idCardNumber against the list handed to setType, which does not rebind rows
 * itself. Images load through Glide with center crop and 10 px rounded corners.
 */
package com.zenvano.sfdriver.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AuthCollectionListAdapter
 * @Description: 授权List
 */
public class AuthCollectionListAdapter extends BaseQuickAdapter<AuthCollctionFileImg, BaseViewHolder> {

    /**
     * Entries counted as selected, compared only by idCardNumber.
     */
    List<AuthCollctionFileImg> selectedListType = new ArrayList<>();

    public AuthCollectionListAdapter(int layoutResId, List<AuthCollctionFileImg> data) {
        super(layoutResId, data);
    }

    public void setType(List<AuthCollctionFileImg> type) {
        this.selectedListType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthCollctionFileImg item) {

        // Each image is half of the screen width less 94 dp, at a 0.622 height ratio. For example,
        // a 1080 px screen at density 3 gives 1080 - 282 = 798, so the width is 399 and the height
        // 248.
        int with = DensityUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext,94);
        int imageWidth = (int) (with * 0.5);
        int height = (int) (imageWidth * 0.622);

        LinearLayout.LayoutParams frontLayout = new LinearLayout.LayoutParams(imageWidth,height);
        LinearLayout.LayoutParams backLayout = new LinearLayout.LayoutParams(imageWidth,height);

        // The 5 dp inner margins on each image leave a 10 dp gap between front and back.
        frontLayout.setMargins(0,0, DensityUtils.dp2px(mContext, 5),0);
        backLayout.setMargins(DensityUtils.dp2px(mContext, 5),0,0,0);

        helper.getView(R.id.image_front).setLayoutParams(frontLayout);
        helper.getView(R.id.image_back).setLayoutParams(backLayout);

        helper.addOnClickListener(R.id.collection_layout);

        helper.setText(R.id.collection_name, item.idCardName);
        helper.setText(R.id.collection_id, item.idCardNumber);
        helper.setText(R.id.collection_date, item.validDateEndStr);

        // The unselected background is set for each non-matching entry until a match sets the
        // selected one and stops. With a null or empty list no background is set, so the view
        // keeps whatever it had.
        if (selectedListType!=null){
            for (AuthCollctionFileImg mCollocationType : selectedListType ) {
                if (mCollocationType.idCardNumber.equals(item.idCardNumber)){
                    helper.getView(R.id.selected_icon).setBackground(mContext.getDrawable(R.drawable.bg_layout_bank_card_selected));
                    break;
                }else {
                    helper.getView(R.id.selected_icon).setBackground(mContext.getDrawable(R.drawable.bg_layout_bank_card));
                }
            }
        }

        Glide.with(mContext).load(item.idCardFront).placeholder(R.color.default_img)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.getView(R.id.image_front));
        Glide.with(mContext).load(item.idCardBack).placeholder(R.color.default_img)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.getView(R.id.image_back));
    }


    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
