/*
 * Shows a grid of picked image paths with the add tile first and a default limit of five. While
 * the list is below the limit, cell 0 is the add tile and each later cell shows the image one
 * index before it. At the limit the add tile goes away and cells map straight to images. Remove
 * and show-image taps report the index in the data list, not the adapter position, and go to an
 * OnItemClickListener.
 */
package com.zenvano.sfdriver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvano.sfdriver.R;

import java.util.ArrayList;

/**
 * 其他图片上传
 */
public class UpImageOtherAdapter extends RecyclerView.Adapter<UpImageOtherAdapter.ViewHolder> {
        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<String> mData;
        /**
         * This is the total number of cells including the add tile, and SetPicSize can change it.
         */
        private int mCountLimit = 5; //限制图片提交个数
        private OnItemClickListener mOnItemClickListener;
        private Boolean isRemove = false;


        public UpImageOtherAdapter(Context context, ArrayList<String> data) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        public void SetPicSize(int size) {
            mCountLimit = size;
        }

        public void SetRemove(Boolean isRemove_B) {
            isRemove = isRemove_B;
        }

    /**
     * Returns the adapter's own list, so the caller can read the current paths or change them and
     * then notify the adapter.
     */
    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
        public int getItemCount() {
            // With a limit of 5, three images give 4 cells and five images give 5. A null list
            // gives 1 cell, the add tile alone.
            if (mData != null && mData.size() >= mCountLimit)
                return mCountLimit;
            return mData != null ? mData.size() + 1 : 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_upload_patient_other, parent, false);
            return new ViewHolder(view);
        }

        public void refresh(ArrayList<String> data)//刷新
        {
            // This replaces the list reference only, so the caller must notify the adapter to
            // redraw.
            this.mData = data;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Below the limit, the add tile sits at position 0 and shifts every image one cell to
            // the right.
            if ((position == 0) && (mData.size() < mCountLimit)) {
                holder.ivImage.setImageResource(R.mipmap.driver_icon_picture_add_other);
                holder.iv_change.setVisibility(View.GONE);
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onTakePhotoClick(); //添加照片
                    }
                });
            } else if (mData.size() == mCountLimit) {
                // When the list is full there is no add tile, so the position is used directly as
                // the data index.
                Glide.with(holder.ivImage.getContext())
                        .load(mData.get(position))
                        .placeholder(R.mipmap.error_bg)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(holder.ivImage);

                // isRemove is read at bind time, so changing it through SetRemove takes effect
                // only when the rows are rebound.
                if (isRemove) {
                    holder.iv_change.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_change.setVisibility(View.GONE);
                }

                holder.iv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemRemove(view, position); //移除图片
                    }
                });

                holder.ivImage.setOnClickListener(view -> {
                    mOnItemClickListener.onItemShowImg(view, position); //打开大图
                });
            } else if (mData.size() < mCountLimit) {

                // With a limit of 5 and three images, position 1 loads mData[0] and position 3
                // loads mData[2].
                Glide.with(holder.ivImage.getContext())
                        .load(mData.get(position - 1))
                        .placeholder(R.mipmap.error_bg)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(holder.ivImage);
                if (isRemove) {
                    holder.iv_change.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_change.setVisibility(View.GONE);
                }

                holder.iv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Subtracting one maps the adapter position back to the data index, so the
                        // listener can act on mData.get(index) directly.
                        mOnItemClickListener.onItemRemove(view, position - 1); //移除图片
                    }
                });

                holder.ivImage.setOnClickListener(view -> {
                    // Like the remove callback, this reports the index captured at bind time, so
                    // rows need rebinding after the list changes.
                    mOnItemClickListener.onItemShowImg(view, position - 1); //打开大图
                });

            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            ImageView iv_change;

            public ViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.iv_image);
                iv_change = view.findViewById(R.id.iv_change);
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            private MyViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView;
            }
        }

        public interface OnItemClickListener {
            void onTakePhotoClick();

            void onItemShowImg(View v, int position);

            void onItemRemove(View v, int position);
        }


    }
