/*
 * Shows a grid of picked image paths followed by an add tile, up to a set limit. The cell count is
 * the number of images plus one for the add tile, capped at the limit, so the add tile disappears
 * once the list is full. Taps go to an OnItemClickListener: the add tile asks for a new photo, an
 * image opens its large view, and the change view asks to remove that image. The caller owns the
 * list and must notify the adapter after changing it.
 */
package com.zenvano.sfdriver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.zenvano.sfdriver.R;

import java.util.ArrayList;

/**
 * 注册图片上传Adapter
 */
public class UpImageAdapter extends RecyclerView.Adapter<UpImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    /**
     * This is the maximum number of cells, counting images and the add tile together, and
     * SetPicSize changes it.
     */
    private int mCountLimit = 3; //限制图片提交个数
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, each image cell shows its remove control.
     */
    private Boolean isRemove = false;
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    public UpImageAdapter(Context context, ArrayList<String> data) {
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

    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // With a limit of 3, two images give 3 cells (two images and the add tile). Three images
        // also give 3 cells, with no add tile, and a null list gives a single add tile.
        if (mData != null && mData.size() >= mCountLimit)
            return mCountLimit;
        return mData != null ? mData.size() + 1 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_upload_patient, parent, false);
        return new ViewHolder(view);
    }

    public void refresh(ArrayList<String> data)//刷新
    {
        // This only swaps the list reference, and nothing is redrawn until the caller notifies the
        // adapter.
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The last cell is the add tile only while the list is below the limit. At the limit,
        // every cell is an image.
        if ((position == getItemCount() - 1) && (mData.size() < mCountLimit)) {
            holder.ivImage.setImageResource(R.mipmap.driver_icon_picture_add);
            holder.iv_change.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks call the listener without a null check, so one must be set before the
                    // user can tap.
                    mOnItemClickListener.onTakePhotoClick(); //添加照片
                }
            });
        } else {

            Glide.with(holder.ivImage.getContext())
                    .load(mData.get(position))
                    .placeholder(R.mipmap.driver_icon_picture_add)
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
                    // The index passed is the position at bind time, so after a removal the rows
                    // must be rebound for later taps to report the right index.
                    mOnItemClickListener.onItemRemove(view, position); //移除图片
                }
            });

            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemShowImg(view, position); //打开大图
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView iv_change;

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
