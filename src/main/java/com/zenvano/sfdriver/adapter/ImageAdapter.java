/*
 * Shows a list of image URLs as fixed-size rounded thumbnails and reports taps through a listener
 * the caller sets. The caller owns the list: refresh swaps in a new list and redraws every row,
 * and getImages returns the list currently held.
 */
package com.zenvano.sfdriver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.DensityUtils;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mData;

    /**
     * Holds the single ImageView from the rv_image layout so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            this.ivImage = view.findViewById(R.id.image);

        }

    }

    /**
     * The list reference is kept as given, so later changes to the caller's list show only after a
     * notify call.
     */
    public ImageAdapter(Context context, ArrayList<String> mDatas) {

        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mData = mDatas;
    }

    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return mData.size();
    }

    /**
     * Replaces the list reference and rebinds every row instead of computing item changes.
     */
    public void refresh(ArrayList<String> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemShowImg(View v, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, final int position) {

        // Width is 43% of the screen and height is 0.512 of that width. On a 1080px-wide screen
        // this gives 464 by 237 pixels after truncation.
        FrameLayout.LayoutParams ivImgParams = new FrameLayout.LayoutParams(
                (int) (DensityUtils.getScreenWidth(mContext)*0.43),
                (int) (DensityUtils.getScreenWidth(mContext)*0.43*0.512));
        ivImgParams.gravity = Gravity.CENTER;
        holder.ivImage.setLayoutParams(ivImgParams);
        // The placeholder shows while loading. Center crop runs before corners are rounded with a
        // 10px radius.
        Glide.with(mContext)
                .load(mData.get(position))
                .placeholder(R.drawable.erro_image)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(holder.ivImage);
        // A listener must be set before the first tap. The position is captured at bind time.
        holder.ivImage.setOnClickListener(v -> mOnItemClickListener.onItemShowImg(v, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.rv_image,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
