/*
 * Binds each Comment to a discussion row: commenter name, time, round avatar and a shortened
 * comment text. The type fixed at construction picks the layout: 0 shows only the comment and
 * hides the reply area, while any other value also shows the first reply with its avatar, the like
 * icon and the like count. Shortened texts come from DiscussContentTextUtil. Tapping the comment
 * or reply text swaps in its full text until the row is bound again.
 */
package com.zenvano.sfdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.Replys;
import com.zenvano.sfdriver.util.DiscussContentTextUtil;
import com.zenvano.sfdriver.util.view.GlideRoundImage;

import java.util.List;

/**
 * 内容发现 适配
 */
public class DiscussAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {


    /**
     * Read on every bind: 0 selects the compact layout, and any other value selects the layout
     * with the reply and likes.
     */
    public int type;



    public DiscussAdapter(int layoutResId, List data,int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        helper.addOnClickListener(R.id.ll_show_send);
        String str = item.getComment() ;
        TextView tvCon = helper.getView(R.id.tv_discuss_content);
        helper.setText(R.id.tv_discuss_name,item.getCommentUserName());
        helper.setText(R.id.tv_discuss_time,item.getCreateTime());
        // The ObjectKey built from the current time gives each bind a different Glide cache key,
        // so the avatar is loaded again rather than reused from cache. The fallback drawable is
        // shown when the avatar URL is null.
        RequestOptions errorOptions = new RequestOptions();
        errorOptions.centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.defult_real_person)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new GlideRoundImage());
        ImageView headImg = helper.getView(R.id.iv_discuss_head);
        Glide.with(mContext)
                .load(item.getHeadPortraitIcon())
                .apply(errorOptions)
                .into(headImg);

        // Compact mode hides the reply line, the reply text and ll_show_send, and passes 2 and 120
        // to getContentMore where the full mode passes 4 and 57.
        if (type == 0) {
            helper.setGone(R.id.view_send_line, false);
            helper.setGone(R.id.tv_send_content, false);
            helper.setGone(R.id.ll_show_send, false);
            helper.setText(R.id.tv_discuss_content, DiscussContentTextUtil.getContentMore(mContext, tvCon, str, 2, 120));
        }else{
            helper.setText(R.id.tv_discuss_content, DiscussContentTextUtil.getContentMore(mContext, tvCon, str, 4, 57));
            // Only the first reply is shown, under the fixed label 货主回复. An empty list hides the
            // reply line and text, so a recycled row does not keep an earlier reply.
            if (item.getReplys().size()>0) {
                helper.setText(R.id.tv_send_user_name, "货主回复");
                String str1 = ((Replys) item.getReplys().get(0)).getReply();
                TextView tv_send_content = helper.getView(R.id.tv_send_content);
                CharSequence con = DiscussContentTextUtil.getSendMore(mContext, tvCon, str1, 2, 81);
                helper.setText(R.id.tv_send_content, con);
                // Replaces the shortened reply with the whole reply string; the short form returns
                // only when the row is rebound.
                tv_send_content.setOnClickListener(v -> {
                    helper.setText(R.id.tv_send_content, str1);
                });
                helper.setGone(R.id.tv_send_content, true);
                helper.setGone(R.id.view_send_line, true);
                ImageView sendHead = helper.getView(R.id.iv_send_head);
                RequestOptions options = new RequestOptions();
                options.centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .fallback(R.drawable.default_people)
                        .transform(new GlideRoundImage());
                Glide.with(mContext)
                        .load(((Replys) item.getReplys().get(0)).getHeadPortraitIcon())
                        .apply(options)
                        .into(sendHead);
            }else {
                helper.setGone(R.id.view_send_line, false);
                helper.setGone(R.id.tv_send_content, false);
            }
            if (item.isLike()==1) {
                helper.setBackgroundRes(R.id.iv_like_status, R.drawable.icon_like_selete);
            }else {
                helper.setBackgroundRes(R.id.iv_like_status, R.drawable.icon_like);
            }
            // A like count of exactly "0" shows the label 点赞 instead of the number.
            helper.setText(R.id.tv_like_number, item.getLikeNumber().equals("0")?"点赞":item.getLikeNumber());
        }
        // Set in both modes; tapping the comment replaces it with the text built by getContent for
        // this row.
        tvCon.setOnClickListener(v -> {
            helper.setText(R.id.tv_discuss_content, DiscussContentTextUtil.getContent(mContext, tvCon, str));
        });
    }

}
