/*
 * Lets the user write a comment on one order and pick tags from a flow layout that stays in step
 * with #topic text in the editor. initView reads orderNo from the intent and asks the presenter
 * for order info and common tags. The presenter answers through showOrderInfo and showCommentTags.
 * Chip selection is always derived from the editor: a click inserts or removes "#content " text,
 * and both clicks and edits rebuild the selected set by matching trimmed tag content against
 * mEdittext.getTagList(). Send packs the selected tags and editor text into a CommentData and
 * submits it.
 */
package com.zenvano.sfdriver.module.discuss;

import android.graphics.Color;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.CommentData;
import com.zenvano.sfdriver.beans.model.CommentList;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.view.TopicEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import view.DiscussDetailView;

/**
 * 发表评论界面
 */
public class SendDiscussActivity extends XBaseActivity<DiscussPresenter> implements DiscussDetailView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_sender_city)
    TextView tv_sender_city;
    @BindView(R.id.tv_sender_province)
    TextView tv_sender_province;
    @BindView(R.id.total_distance)
    TextView total_distance;
    @BindView(R.id.receiver_city)
    TextView receiver_city;
    @BindView(R.id.receiver_province)
    TextView receiver_province;
    @BindView(R.id.edittext)
    TopicEditText mEdittext;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.trucks_type)
    TextView trucks_type;

    /**
     * orderNo stays null if the intent has no extras. In that case null is passed as-is to
     * loadOrderInfo and later into the submitted CommentData.
     */
    String orderNo;
    String placeholder = "";
    int pageNum = 1;
    /**
     * Filled only by showCommentTags. Tag clicks and send index into it, so they assume the tags
     * have already arrived; the text watcher does nothing until then.
     */
    List<CommentTags> commentTags;
    TagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_discuss;
    }

    /**
     * 极简沉浸式
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorwhite)//状态栏颜色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.cl_f));
        tvTitle.setText("发表评论");
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo");
        }
        presenter.loadOrderInfo(orderNo);
        presenter.loadCommentTags();
        mEdittext.tag().tagColor(Color.BLUE);//修改 话题标签颜色
        //输入后自动适配
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the tags are loaded, every edit recomputes the chip selection.
                if (commentTags == null || tagAdapter == null) {
                    return;
                }
                // The set is rebuilt from scratch, so deleting a #tag from the text also clears
                // its chip. For example, with tags [准时, 礼貌] and an editor tag list of ["礼貌 "], the
                // trimmed values match index 1, giving the selection {1}. Duplicate contents
                // select every matching index.
                Set<Integer> selectedList = new HashSet<>();
                for (int i = 0; i < mEdittext.getTagList().size(); i++) {
                    for (int j = 0; j < commentTags.size(); j++) {
                        if (((String) mEdittext.getTagList().get(i)).trim().equals(commentTags.get(j).getTagContent().trim())) {
                            selectedList.add(j);
                        }
                    }
                }
                tagAdapter.setSelectedList(selectedList);
            }
        });
    }

    @Override
    public void showOrderInfo(GetOrderInfoVos result) {
        tv_sender_city.setText(result.getSenderArea());
        tv_sender_province.setText(result.getSenderCity());
        tv_goods_info.setText(result.getGoodsInfo());
        receiver_city.setText(result.getReceiverArea());
        receiver_province.setText(result.getReceiverCity());
        total_distance.setVisibility(View.INVISIBLE);
        // The distance is formatted by StringUtils.distanceSize, prefixed with 约 and shown in
        // trucks_type. total_distance is set INVISIBLE, so it keeps its layout space.
        trucks_type.setText("约" + StringUtils.distanceSize(result.getDistance()));
    }

    @Override
    public void showCommentList(CommentList commentList) {

    }

    @Override
    public void showCommentTags(List<CommentTags> commentTags) {
        // Each call stores the new list and builds a fresh adapter over it, replacing whatever
        // list and adapter were there before.
        this.commentTags = commentTags;
        LayoutInflater inflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<CommentTags>(commentTags) {
            @Override
            public View getView(FlowLayout parent, int position, CommentTags s) {
                TextView itemView = (TextView) inflater.inflate(R.layout.tv, mFlowLayout, false);
                itemView.setText(s.getTagContent());
                // Tags whose influence is "0" get the label_bg background; all others get tag_bg.
                if (s.getCommentInfluence().equals("0")) {
                    itemView.setBackground(getDrawable(R.drawable.label_bg));
                } else {
                    itemView.setBackground(getDrawable(R.drawable.tag_bg));
                }
                return itemView;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        // The listener captures the list from this call, which is the same list stored in the
        // field.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> onTagClick(commentTags, view, position, parent));
    }

    private boolean onTagClick(List<CommentTags> commentTags, View view, int position, FlowLayout parent) {
        String tagContent = commentTags.get(position).getTagContent();
        int i = mEdittext.getSelectionStart();
        Iterator iterator;
        iterator = mFlowLayout.getSelectedList().iterator();
        // This checks the flow layout's current selected set for the clicked content. If present,
        // the tag text is inserted at the cursor; if absent, it is removed. Insert and remove use
        // the same "#content " string, so text added by one click matches what a later click
        // removes.
        boolean contains = containsTagContent(commentTags, iterator, tagContent);
        if (contains) {
            mEdittext.getText().insert(i, "#" + tagContent + " ");//没有点击过增加
        } else {
            mEdittext.removeText("#" + tagContent + " ");//点击过去掉
        }
        // The selection is recomputed from the editor's tags, not taken from the layout's own
        // toggle, so the chips mirror the #text after every click.
        Set<Integer> selectedList = new HashSet<>();
        for (int i1 = 0; i1 < mEdittext.getTagList().size(); i1++) {
            for (int j = 0; j < commentTags.size(); j++) {
                if (((String) mEdittext.getTagList().get(i1)).trim().equals(commentTags.get(j).getTagContent().trim())) {
                    selectedList.add(j);
                }
            }
        }
        tagAdapter.setSelectedList(selectedList);
        return true;
    }

    /**
     * The iterator yields selected positions. Each is converted with toString and parseInt, then
     * used as an index into commentTags. Returns true on the first exact, untrimmed content match,
     * and false if nothing matches or the set is empty.
     */
    public boolean containsTagContent(List<CommentTags> commentTags, Iterator iterator, String tagContent) {
        while (iterator.hasNext()) {
            CommentTags commentTags1 = commentTags.get(Integer.parseInt(iterator.next().toString()));
            if (commentTags1.getTagContent().equals(tagContent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DiscussPresenter createPresenter() {
        return new DiscussPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.tvSend})
    public void onViewClicked(View view) {
        // The switch runs only when XUtil.isFastClick() returns true; otherwise the click is
        // ignored.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.tvSend:
                    // Each selected index becomes a new CommentTags with its influence, content
                    // and an empty third field. The list is empty if no chip is selected, and the
                    // lookup needs the tags to be loaded.
                    List<CommentTags> selectedLabels = new ArrayList<>();
                    for (Integer i : mFlowLayout.getSelectedList()) {
                        selectedLabels.add(
                                new CommentTags(commentTags.get(i).getCommentInfluence(), commentTags.get(i).getTagContent(), ""));
                    }
                    // The full editor text, including any #tag text, is sent as the comment body
                    // together with orderNo.
                    String commentContent = mEdittext.getText().toString();
                    CommentData commentData = new CommentData(commentContent, orderNo, selectedLabels);
                    presenter.submitComment(commentData);
                    break;
            }
        }
    }
}
