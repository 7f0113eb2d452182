/*
 * Sends the comment screen's network requests through DriverApi and returns each result to the
 * DiscussDetailView. Every call is registered with addDisposable and paired with an XBaseObserver
 * built on baseView. Each error handler shows the server message as a toast. Successful loads pass
 * the response's result field straight to a show method on the view. Submission instead closes the
 * current activity, and the like toggle updates the icon and count views it is given directly
 * rather than going through the view interface.
 */
package com.zenvano.sfdriver.module.discuss;

import android.widget.ImageView;
import android.widget.TextView;

import api.DriverApi;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.CommentData;
import com.zenvano.sfdriver.beans.model.CommentList;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.List;

import view.DiscussDetailView;

public class DiscussPresenter extends XBasePresenter<DiscussDetailView> {
    /**
     * The constructor is package-private, so only classes in this package, such as the send
     * screen's createPresenter, can create one. The view is handed to the base presenter, which
     * exposes it as baseView.
     */
    DiscussPresenter(DiscussDetailView view) {
        super(view);
    }

    /**
     * 加载评论
     *
     * @param pageNum     第几页
     * @param orderNo     运单号
     * @param commentType 评论类型
     */

    public void loadComments(int pageNum, String orderNo, String commentType) {
        // Requests page pageNum with a fixed page size of 20 for the given order and comment type.
        // The whole CommentList goes to showCommentList; earlier pages are not merged here.
        addDisposable(retrofitService.createRs(DriverApi.class).listComments(orderNo, commentType, 20, pageNum),
                new XBaseObserver<XBaseBean<CommentList>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<CommentList> listXBaseBean) {
                        baseView.showCommentList(listXBaseBean.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 加载运输信息
     *
     * @param orderNo 运单号
     */

    public void loadOrderInfo(String orderNo) {
        // Fetches the order's addresses and goods. The view's showOrderInfo reads sender and
        // receiver area and city, goods info and distance from the result.
        addDisposable(retrofitService.createRs(DriverApi.class).getAddressAndGoodsInfo(orderNo),
                new XBaseObserver<XBaseBean<GetOrderInfoVos>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<GetOrderInfoVos> listXBaseBean) {
                        baseView.showOrderInfo(listXBaseBean.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 加载常用评论标签
     */

    public void loadCommentTags() {
        // Both loadCommentTags and loadOrderTags end in showCommentTags, so the view receives the
        // same list type whether the tags are the common set or those tied to an order.
        addDisposable(retrofitService.createRs(DriverApi.class).listCommentTags(),
                new XBaseObserver<XBaseBean<List<CommentTags>>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<List<CommentTags>> listXBaseBean) {
                        baseView.showCommentTags(listXBaseBean.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 加载运单的评论标签
     */
    public void loadOrderTags(String orderNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).getCommentTagsByOrder(orderNo),
                new XBaseObserver<XBaseBean<List<CommentTags>>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<List<CommentTags>> listXBaseBean) {
                        baseView.showCommentTags(listXBaseBean.result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 提交评论
     */
    public void submitComment(CommentData commentData) {
        // On success this finishes whatever activity ActivityUtil reports as current when the
        // response arrives. The response body itself is not read.
        addDisposable(retrofitService.createRs(DriverApi.class).insertComment(commentData), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }

    /**
     * 点赞、取消点赞
     */
    public void updateLikeState(String commentId, TextView likeNumber, ImageView ivLike) {
        // The response carries the comment's resulting like state and count. The views passed in
        // are changed in place, so they must still show this comment when the response comes back.
        addDisposable(retrofitService.createRs(DriverApi.class).likeComment(commentId), new XBaseObserver<XBaseBean<Comment>>(baseView,
                false) {
            @Override
            public void onSuccess(XBaseBean<Comment> commentXBaseBean) {
                // An isLike() value of 1 shows the liked icon with orange text. Any other value
                // shows the unliked icon with cl_s text.
                if (commentXBaseBean.result.isLike() == 1) {
                    ivLike.setBackgroundResource(R.drawable.like);
                    likeNumber.setTextColor(likeNumber.getResources().getColor(R.color.orange));
                } else {
                    ivLike.setBackgroundResource(R.drawable.no_like);
                    likeNumber.setTextColor(likeNumber.getResources().getColor(R.color.cl_s));
                }
                // A count of exactly "0" shows the word 点赞 instead of a number: "0" becomes 点赞,
                // while "12" stays 12. The test is a string comparison, so "00" would be shown as
                // it is.
                likeNumber.setText((commentXBaseBean.result.getLikeNumber().equals("0") ? "点赞" : commentXBaseBean.result.getLikeNumber()));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
