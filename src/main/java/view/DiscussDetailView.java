package view;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.CommentList;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;

import java.util.List;

/**
 * Callbacks DiscussPresenter uses to hand results to the comment screens.
 */
public interface DiscussDetailView extends XBaseView {

    void showCommentList(CommentList commentList);

    void showOrderInfo(GetOrderInfoVos orderInfo);

    void showCommentTags(List<CommentTags> commentTags);
}
