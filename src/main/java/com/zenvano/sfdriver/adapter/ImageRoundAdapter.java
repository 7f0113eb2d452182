/*
 * Shows a list of image URLs as rounded images and reports taps through a listener the caller
 * sets. It works like the other image list adapter, but inflates rv_image_round, keeps the
 * layout's own image size and treats a null list as empty.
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

public class ImageRoundAdapter extends RecyclerView.Adapter<ImageRoundAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mData;

    /**
     * Holds the single ImageView from rv_image_round so binding does not repeat findViewById.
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
    public ImageRoundAdapter(Context context, ArrayList<String> mDatas) {

        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mData = mDatas;
    }

    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    /**
     * Replaces the list reference, which may be null, and rebinds every row.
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
        final View view = mInflater.inflate(R.layout.rv_image_round,
                parent, false);
        ImageRoundAdapter.ViewHolder holder = new ImageRoundAdapter.ViewHolder(view);
        return holder;
    }
}
