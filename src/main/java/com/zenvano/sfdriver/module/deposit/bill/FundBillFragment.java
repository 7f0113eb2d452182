/*
 * Shows one paged list of money records chosen by a "label" argument: "收支明细" fetches pages through
 * presenter.loadBillPage, "运费明细" through presenter.loadRecentBills, and any other label fetches
 * nothing. onStart reads the label and builds the adapter over the shared bills list. onResume
 * then updates the status text of the hosting FundBillActivity and loads page 1. Pull-to-refresh
 * asks for page 1 again and load-more asks for the next page. The presenter answers through the
 * BillView callbacks, which replace the list on page 1, append on later pages, and show a reused
 * empty view when the total is zero or a request fails.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.FundBillAdapter;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.Money;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import bill.BillPresenter;
import bill.BillView;

public class FundBillFragment extends XBaseFragment<BillPresenter> implements BillView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list that onItemChildClick indexes by adapter position, so it has to stay in step
     * with the rows the adapter shows.
     */
    private List<Money> bills = new ArrayList<>();
    private FundBillAdapter adapter;
    /**
     * Page number sent with the next request. Refresh and loadBills reset it to 1, and the show
     * callbacks treat page 1 as a replace and any later page as an append.
     */
    private int page = 1;
    private int total = 0;
    private View emptyView;
    /**
     * Filter passed with every request; it stays empty until loadBills receives one or onResume
     * sets "2".
     */
    String billType = "";
    private String label;

    /**
     * Called from initView, so refreshLayout must already be bound.
     */
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this::onRefreshBills);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreBills);
    }

    /**
     * Resets to page 1 and re-enables load-more; the refresh indicator is closed right after the
     * request is issued rather than when the response arrives.
     */
    private void onRefreshBills(RefreshLayout refreshLayout1) {
        page = 1;
        loadBills(billType);
        refreshLayout1.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Example: after page 1 is shown, one pull-up sends page 2 with the current billType to the
     * presenter method matching the label. label must already be set by onStart, since a switch on
     * a null String throws NullPointerException.
     */
    private void onLoadMoreBills(RefreshLayout refreshLayout1) {
        page++;
        switch (label){
            case "收支明细":
                presenter.loadBillPage(billType,page);
                break;
            case "运费明细":
                presenter.loadRecentBills(billType,page);
                break;
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * The label goes into the arguments because onStart reads it back from there. It must match
     * one of the two strings the switches test, or loads and row clicks do nothing.
     */
    public static FundBillFragment newInstance(String label) {
        FundBillFragment fragment = new FundBillFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fund_bill;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showBillPage(WalletMoneyResp response) {
        // A zero total, not an empty list, decides the empty state. A nonzero total with a null
        // list changes nothing, because setBills and appendBills skip null.
        if (response.getTotal() != 0) {
            total = response.getTotal();
            if (page == 1) {
                setBills(response.getList());
            } else {
                appendBills(response.getList());
            }
        } else {
            // A View can have only one parent, so it is detached from wherever it was last shown
            // before the adapter takes it again.
            if (emptyView.getParent() != null){
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            bills.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(bills);
        }
    }

    /**
     * Any failure wipes the list and shows the empty view, whatever page was being loaded.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        if (emptyView.getParent() != null){
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        bills.clear();
        adapter.setEmptyView(emptyView);
        adapter.replaceData(bills);
    }

    @Override
    public void showBills(List<FilterBillResp> list) {

    }

    /**
     * Same handling as showBillPage, applied to responses from loadRecentBills.
     */
    @Override
    public void showRecentBills(WalletMoneyResp response) {
        if (response.getTotal() != 0) {
            total = response.getTotal();
            if (page == 1) {
                setBills(response.getList());
            } else {
                appendBills(response.getList());
            }
        } else {
            if (emptyView.getParent() != null){
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            bills.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(bills);
        }
    }

    @Override
    public void showFilteredBills(List<FilterBillResp> response) {

    }

    @Override
    public void showPaymentProcess(PaymentProcessResp response) {

    }
    @Override
    protected void initView() {
        // Built once here and reused by every empty-state path.
        emptyView = showEmptyLayout(R.drawable.icon_id_cer_failure, "暂无流水");
        initRefresh();
        recyclerview_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemDecoration itemDecoration = new ItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.color.item_driver_devider_deep));
        recyclerview_tab.addItemDecoration(itemDecoration);
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    /**
     * When the adapter holds bills itself, addData already grows that list, and adding to bills as
     * well would duplicate rows. When it holds another list, as after setBills, bills is extended
     * separately so click positions still map to the right record.
     */
    public void appendBills(List<Money> newBills) {if (newBills != null) {
        if (adapter.getData() != bills) {
            bills.addAll(newBills);
        }
        adapter.addData(newBills);
    }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item_freight_money_bg:
                switch (label){
                    case "收支明细":
                        // Codes 1, 8, 10, 13 and 15 open the order page with toDetail "13". Codes
                        // 7 and 14 open the bill or transfer detail, keyed by serial number. Any
                        // other code ignores the tap.
                        switch (bills.get(position).getBusinessType()){
                            case "1":
                            case "8":
                            case "10":
                            case "13":
                            case "15":
                                ActivityUtil.startActivity(OrderDetailsActivity.class,false,"orderNo",bills.get(position).getOrderNo(),"toDetail","13");
                                break;
                            case "7":
                                ActivityUtil.startActivity(BillDetailsActivity.class,false,"paymentId",bills.get(position).getSerialNo());
                                break;
                            case "14":
                                ActivityUtil.startActivity(TransferDetailActivity.class,false,"paymentId",bills.get(position).getSerialNo());
                                break;
                        }
                        break;
                    case "运费明细":
                        // Every row under this label opens the order page with toDetail "12",
                        // whatever its business type.
                        ActivityUtil.startActivity(OrderDetailsActivity.class,false,"orderNo",bills.get(position).getOrderNo(),"toDetail","12");
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to FundBillActivity, so this fragment only works inside that activity;
        // any other host throws ClassCastException here.
        switch (label){
            case "收支明细":
                ((FundBillActivity)getActivity()).refreshStatusText(0);
                break;
            case "运费明细":
                // When the host reports businessType 2, this label switches its filter to "2"
                // before loading.
                if (((FundBillActivity)getActivity()).businessType == 2){
                    billType = "2";
                    ((FundBillActivity)getActivity()).showUnpaidStatus();
                }else  ((FundBillActivity)getActivity()).refreshStatusText(1);
                break;
        }
        // Runs on every resume, so coming back from a detail screen reloads page 1.
        loadBills(billType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment's onStart runs before its onResume, so the label and adapter exist before
        // onResume switches on the label and loads data.
        label = getArguments().getString("label");
        ((SimpleItemAnimator) recyclerview_tab.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new adapter is built on each start, but always over the same bills list.
        adapter = new FundBillAdapter(getActivity(), R.layout.item_fund_bill, bills, label);
        recyclerview_tab.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * bills gets a copy while the adapter is handed newBills itself, so afterwards the two can be
     * different list objects; appendBills relies on checking exactly that.
     */
    public void setBills(List<Money> newBills) {
        if (newBills != null) {
            bills.clear();
            bills.addAll(newBills);
            adapter.setNewData(newBills);
        }
    }


    /**
     * Stores the filter and requests page 1 for the current label, re-enabling load-more each
     * time.
     */
    public void loadBills(String type){
        billType = type;
        page = 1;
        switch (label){
            case "收支明细":
                presenter.loadBillPage(billType,page);
                break;
            case "运费明细":
                presenter.loadRecentBills(billType,page);
                break;
        }
        refreshLayout.setEnableLoadMore(true);
    }
}
