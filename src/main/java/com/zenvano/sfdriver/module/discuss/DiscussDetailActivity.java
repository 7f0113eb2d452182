/*
 * Shows the paged comments for one order, filtered by a tag picked from a flow layout of tags.
 * initView reads the order number and an optional preselected tag from the intent extras. initData
 * then asks the presenter for the tags and for page 1, so initView must run first. The presenter
 * answers through showCommentTags and showCommentList. Refresh, load-more and tag clicks share the
 * page and currentTag fields, and each one resets or advances page before it requests comments, so
 * showCommentList can tell replacing the list from appending to it.
 */
package com.zenvano.sfdriver.module.discuss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.DiscussAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.CommentList;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.view.ItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import view.DiscussDetailView;

public class DiscussDetailActivity extends XBaseActivity<DiscussPresenter> implements DiscussDetailView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private View emptyView;
    String orderNo;
    /**
     * Tag text from the "choose" extra. When it is empty, the first tag (all comments) starts
     * selected.
     */
    String chooseTag = "";
    /**
     * Kept in step with the adapter's data, because onItemChildClick looks up the clicked comment
     * here by adapter position.
     */
    private List<Comment> comments = new ArrayList<>();
    DiscussAdapter adapter;
    /**
     * 1-based page of the latest request. showCommentList reads it to choose between replacing and
     * appending.
     */
    int page = 1;
    /**
     * Tag content sent with every comment request. Empty asks for comments of every tag.
     */
    String currentTag = "";
    List<CommentTags> tags;

    @Override
    protected DiscussPresenter createPresenter() {
        return new DiscussPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    protected void initData() {
        // Both requests use orderNo and currentTag, which initView has already filled from the
        // extras.
        presenter.loadOrderTags(orderNo);
        presenter.loadComments(page, orderNo, currentTag);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.textColor));
        tvTitle.setText("全部评论");

        // With no extras, orderNo stays null and currentTag stays empty.
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            orderNo = bundle.getString("orderNo");
            chooseTag = bundle.getString("choose", "");
            // The preselected tag also filters the very first page request.
            currentTag=chooseTag;
        }

        // Built once here and reattached to the adapter whenever page 1 comes back empty.
        emptyView = showEmptyLayout(R.drawable.no_message, "暂无评价");
        recycler_view.setLayoutManager(new LinearLayoutManager(DiscussDetailActivity.this));
        ItemDecoration itemDecoration = new ItemDecoration(DiscussDetailActivity.this, RecyclerView.VERTICAL, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(DiscussDetailActivity.this, R.drawable.divide_decoration));
        recycler_view.addItemDecoration(itemDecoration);
        adapter = new DiscussAdapter(R.layout.item_discuss_rating_input, comments, 1);
        recycler_view.setAdapter(adapter);
        // Clicks on child views inside rows reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        initRefreshLayout();
    }

    @OnClick({R.id.ShowBack, R.id.btn_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.btn_send_comment:
                // Opens SendDiscussActivity and passes the order number under the key "orderNo".
                ActivityUtil.startActivity(SendDiscussActivity.class, false, "orderNo", orderNo);
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this::refreshData);
        refreshLayout.setOnLoadMoreListener(this::loadMoreData);
    }

    /**
     * Starts again from page 1 and turns load-more back on, since showCommentList turns it off when a
     * later page comes back empty.
     */
    private void refreshData(RefreshLayout layout) {
        page = 1;
        presenter.loadComments(page, orderNo, currentTag);
        // The refresh indicator closes as soon as the request is sent, not when its result
        // arrives.
        layout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    private void loadMoreData(RefreshLayout layout) {
        // The page is raised before the request, so showCommentList sees page > 1 and appends the
        // result instead of replacing the list.
        presenter.loadComments(++page, orderNo, currentTag);
        // Same as refresh: the footer closes right after the request is issued.
        refreshLayout.finishLoadMore();
    }

    /**
     * There are four cases, chosen by result size and page. Items on page 1 replace the list, and
     * items on a later page are appended. An empty page 1 clears the list and shows emptyView. An
     * empty later page turns off load-more. For example, after two load-mores page is 3; an empty
     * answer then stops load-more until refreshData sets page back to 1 and turns it on again.
     */
    @Override
    public void showCommentList(CommentList entity) {
        if (entity.getList().size() > 0) {
            if (page == 1) {
                setComments(entity.getList());
            } else {
                appendComments(entity.getList());
            }
        } else {
            if (page == 1) {
                // A view can have only one parent, so emptyView is detached from its earlier
                // holder before it is set again.
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                // Both the mirror list and the adapter are emptied, so a stale row can't be
                // clicked against a missing comment.
                comments.clear();
                adapter.setNewData(new ArrayList<>());
                adapter.setEmptyView(emptyView);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ToastUtil.showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The like icon and count of the clicked row are handed to the presenter, which updates
        // those views itself.
        ImageView iv_like_icon = (ImageView) adapter.getViewByPosition(recycler_view, position, R.id.iv_like_status);
        TextView tv_like_count = (TextView) adapter.getViewByPosition(recycler_view, position, R.id.tv_like_number);
        if (view.getId() == R.id.ll_show_send) {
            // position is valid in comments only because comments mirrors the adapter's order.
            presenter.updateLikeState(comments.get(position).getId(), tv_like_count, iv_like_icon);
        }
    }

    /**
     * A null list is ignored. Otherwise the same items go to the end of both comments and the
     * adapter.
     */
    public void appendComments(List<Comment> orderList) {
        if (orderList != null) {
            comments.addAll(orderList);
            adapter.addData(orderList);
        }
    }

    /**
     * A null list is ignored. Otherwise comments is rebuilt from orderList and the adapter is
     * given orderList as its new data.
     */
    public void setComments(List<Comment> orderList) {
        if (orderList != null) {
            comments.clear();
            comments.addAll(orderList);
            adapter.setNewData(orderList);
        }
    }

    @Override
    public void showOrderInfo(GetOrderInfoVos entity) {

    }

    /**
     * If the list is empty, the flow layout is left without an adapter. Otherwise an "all" entry
     * is inserted at index 0 of the received list itself, so the list must be mutable. Each server
     * tag moves up one place, which matches the positions that onTagSelected receives.
     */
    @Override
    public void showCommentTags(List<CommentTags> entities) {
        if (entities.size() > 0) {
            // the first tag stands for all comments
            CommentTags commentTags = new CommentTags("", "全部", "");
            entities.add(0, commentTags);
            tags = entities;
            LayoutInflater mInflater = LayoutInflater.from(this);
            TagAdapter tagAdapter = new TagAdapter<CommentTags>(entities) {

                @Override
                public View getView(FlowLayout parent, int position, CommentTags o) {
                    // Inflated against mFlowLayout for its layout params but not attached, so the
                    // flow layout adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_comment_tag, mFlowLayout, false);
                    if (position == 0) {
                        tv.setText(o.getTagContent());
                    } else {
                        // Real tags show their count; a tag "A" with count 5 reads "A(5)". The
                        // "all" entry at 0 shows only its text.
                        tv.setText(o.getTagContent() + "(" + o.getCount() + ")");
                    }
                    // A commentInfluence of "0" gets the bordered background; any other value gets
                    // the tinted one.
                    if (o.getCommentInfluence().equals("0")) {
                        tv.setBackground(getDrawable(R.drawable.shape_input_radius_border));
                    } else {
                        tv.setBackground(getDrawable(R.drawable.shape_e6f7ee_radius_10));
                    }
                    return tv;
                }
            };

            // The loop calls setSelectedList with the index of each tag whose content equals
            // chooseTag. If none matches, no tag is selected at first, although currentTag still
            // filters the first request.
            if (StringUtils.isNullString(chooseTag)) {
                tagAdapter.setSelectedList(0);
            } else {
                for (int i = 0; i < this.tags.size(); i++) {
                    if (this.chooseTag.equals(this.tags.get(i).getTagContent())) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }
            mFlowLayout.setAdapter(tagAdapter);
            mFlowLayout.setOnTagClickListener((view, position, parent) -> onTagSelected(entities, tagAdapter, view, position, parent));
        }
    }

    /**
     * Reads the flow layout's selection after the click. If a tag is still selected, position 0
     * clears the filter and any other position uses that tag's content. If the click removed the
     * last selection, the filter falls back to all and position 0 is selected again. In every case
     * the request restarts at page 1 and the method returns true.
     */
    private boolean onTagSelected(List entities, TagAdapter tagAdapter, View view, int position, FlowLayout parent) {
        page = 1;
        if (mFlowLayout.getSelectedList().size() > 0) {
            if (position == 0) {
                currentTag = "";
            } else {
                currentTag = ((CommentTags) entities.get(position)).getTagContent();
            }
        } else {
            currentTag = "";
            tagAdapter.setSelectedList(0);
        }
        presenter.loadComments(page, orderNo, currentTag);
        return true;
    }
}
