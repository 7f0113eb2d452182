/*
 * Lists the bank cards for one tab, chosen by the label argument, with pull-to-refresh, an unbind
 * action and a detail screen for each card. newInstance stores the label, and onStart reads it and
 * builds the adapter over the shared cards list. onResume calls loadCards, which asks the
 * presenter for card type "1" or "2". The presenter replies through onBankCardsLoaded, which
 * replaces the list or shows the empty view. The click handlers index into cards, so cards must
 * hold the same order as the adapter.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.BankCardAdapter;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import contract.BankCardView;

public class BankCardListFragment extends XBaseFragment<SearchNationalPresenter> implements BankCardView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * This list is passed to the adapter in onStart, and item click positions are looked up in it.
     */
    private List<BankCardResp> cards = new ArrayList<>();
    private BankCardAdapter adapter;
    /**
     * page is only ever set to 1 in this class, so onBankCardsLoaded always takes the replace
     * branch.
     */
    private int page = 1;
    private int pageOffset = 0;
    private View emptyView;
    private String label;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card_list;
    }

    private void initRefreshLayout() {
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // 设置刷新事件监听
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Only pull-down refresh is enabled, so only page 1 is requested.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * finishRefresh runs right after the request is issued, so the header closes without waiting
     * for the response.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadCards();
        refreshLayout.finishRefresh();
    }

    /**
     * The label goes into the arguments so it survives recreation of the fragment. It must equal
     * one of the activity's tab titles, or loadCards requests nothing.
     */
    public static BankCardListFragment newInstance(String title) {
        Bundle args = new Bundle();
        BankCardListFragment fragment = new BankCardListFragment();
        args.putString("label", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBankCardsLoaded(List<BankCardResp> bankCardList) {
        if (bankCardList != null && bankCardList.size() > 0) {
            if (page == 1)
                replaceCards(bankCardList);
            else
                appendCards(bankCardList);
        } else {
            // A View can have only one parent, so the shared empty view is detached from its
            // previous container before the adapter adds it again.
            if (emptyView.getParent() != null)
                ((ViewGroup) emptyView.getParent()).removeView((emptyView));
            // A null or empty result clears both cards and the adapter, so a tab that had cards
            // shows the empty view.
            cards.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(cards);
        }
    }

    @Override
    protected void initView() {
        // The empty view is created once here and reused on every empty result.
        emptyView = showEmptyLayout(R.drawable.cd_no_order, "暂无数据");
        initRefreshLayout();
        recyclerview_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemDecoration itemDecoration = new ItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.divider_line));
        recyclerview_tab.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initData() {

    }


    //region IView

    @Override
    public void onUserLoaded(XBaseBean<User> bean) {

    }

    @Override
    public void onBankListLoaded(List<BankListResp> list) {

    }

    @Override
    public void onNationalListLoaded(List<NationalListResp> list) {

    }

    @Override
    public void onOcrLoaded(String url, String face, OcrBean bean) {

    }

    @Override
    public void onCountLoaded(Integer count) {

    }
    //endregion


    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }

    public void appendCards(List<BankCardResp> bankCardList) {
        if (bankCardList != null) {
            cards.addAll(bankCardList);
            // 添加新的数据
            adapter.addData(bankCardList);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.unbind:
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "提示", "是否解绑银行卡", "否", "是", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        presenter.unbindCard(cards.get(position).getId());
                    }
                });
                break;
            case R.id.bank_card_layout:
                switch (label) {
                    case "本人银行卡":
                    case "非本人银行卡":
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", cards.get(position));
                        ActivityUtil.startActivity(BankCardDetailActivity.class, false, bundle);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCards();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The label is read here because onResume, which calls loadCards, runs after onStart.
        label = getArguments().getString("label");
        ((SimpleItemAnimator) recyclerview_tab.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new adapter is built on every start over the same cards list, and the click listener
        // is registered again.
        adapter = new BankCardAdapter(R.layout.item_bank_card, cards);
        recyclerview_tab.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);//注册子项点击事件
    }

    public void replaceCards(List<BankCardResp> bankCardList) {
        if (bankCardList != null) {
            cards.clear();
            cards.addAll(bankCardList);
            // The adapter is given the incoming list while cards keeps its own copy, so both hold
            // the same elements in the same order.
            adapter.setNewData(bankCardList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Own cards map to type "1" and other people's cards to type "2", always for page 1. Any other
     * label sends no request.
     */
    public void loadCards() {
        page = 1;
        switch (label) {
            case "本人银行卡":
                presenter.loadBankCards("1", page);
                break;
            case "非本人银行卡":
                presenter.loadBankCards("2", page);
                break;

        }

    }


    @Override
    public void onFaceCodeLoaded(FaceCodeBean faceCodeResp, BankCardResp cardResp) {

    }
}
