/*
 * Lists frozen-fund records page by page, with pull-to-refresh and load-more. initView builds the
 * list, its header and the empty view and wires the refresh callbacks; initData requests page 1
 * from TransferPresenter. Results come back through showTransferRecords, which uses the shared
 * pageIndex to choose between replacing the list, appending to it, showing the empty view or
 * turning load-more off. The other TransferView callbacks do nothing here.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenvano.sfdriver.adapter.FrozenCostAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import transfer.TransferPresenter;
import transfer.TransferView;

public class FrozenBillActivity extends XBaseActivity<TransferPresenter> implements TransferView, BaseQuickAdapter.OnItemChildClickListener {
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;
  @BindView(R.id.show_back)
  RelativeLayout ShowBack;//返回
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_frozenAmount)
  TextView tv_frozenAmount;
  /**
   * Passed to the adapter in initView, so at first the adapter and this field share one list;
   * replaceBills later gives the adapter a different list.
   */
  private List<WalletInfoResp> bills =  new ArrayList<>();
  private FrozenCostAdapter adapter;
  private View emptyView;
  /**
   * Current page: set to 1 by initData and onRefresh, pre-incremented by onLoadMore, and read by
   * showTransferRecords to tell a first page from a later one.
   */
  int pageIndex = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_money_frozen;
  }

  private void setupRefreshLayout() {
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    presenter.loadTransferRecords(pageIndex);
    // The spinner closes right after the request is sent, not when records arrive; load-more is
    // turned back on because an earlier empty page may have turned it off.
    refreshLayout.finishRefresh();
    this.refreshLayout.setEnableLoadMore(true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    // Pre-increment: from page 1 this asks for page 2, and pageIndex already holds 2 when that
    // result arrives.
    presenter.loadTransferRecords(++pageIndex);
    this.refreshLayout.finishLoadMore();
  }

  @Override
  public void showTransferSuccess(Double money, String optPass) {

  }

  @Override
  public void showTransferRecords(List<WalletInfoResp> bills) {
    if (bills.size() > 0) {
      if (pageIndex == 1) {
        replaceBills(bills);
      } else {
        appendBills(bills);
      }
    } else {
      if (pageIndex == 1) {
        // The same emptyView instance is reused on every empty first page, and a View can have
        // only one parent, so it is detached before the adapter adds it again.
        if (emptyView.getParent() != null) {
          ((ViewGroup)emptyView.getParent()).removeView(emptyView);
        }
        this.bills.clear();
        adapter.setEmptyView(emptyView);
        adapter.replaceData(this.bills);
      } else {
        // An empty later page means the end of the records was reached; load-more stays off until
        // the next refresh.
        refreshLayout.setEnableLoadMore(false);
        ToastUtil.showToast("没有更多数据了");
      }
    }
  }

  @Override
  public void showUserDetail(ListUserDetail user) {

  }

  @Override
  public void showBalance(WalletInfoResp info) {

  }

  @Override
  protected void initData() {
    pageIndex = 1;
    presenter.loadTransferRecords(pageIndex);
    refreshLayout.setEnableLoadMore(true);
  }

  @Override
  protected void initView() {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.bg_theme_green_5e)
        .statusBarDarkFont(true)
        .init();
    ShowBack.setVisibility(View.VISIBLE);
    tvTitle.setTextColor(getResources().getColor(R.color.white));
    tvTitle.setText("冻结金额");
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      String frozenAmount = bundle.getString("frozenAmount");
      tv_frozenAmount.setText("￥"+frozenAmount);
    }
    emptyView = showEmptyLayout(R.drawable.ic_empty_detail, "暂无明细");
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    ItemDecoration itemDecoration = new ItemDecoration(this, LinearLayoutManager.VERTICAL, false);
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.divider_color_all));
    recycler_view.addItemDecoration(itemDecoration);
    adapter = new FrozenCostAdapter(R.layout.money_frozen_cost_item, bills);
    recycler_view.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    // Inflated without a parent and added as the adapter's header, so it scrolls with the rows.
    View commoncontainer = LayoutInflater.from(this).inflate(R.layout.Commoncontainer, null, false);
    adapter.addHeaderView(commoncontainer);
    setupRefreshLayout();
  }

  @Override
  protected TransferPresenter createPresenter() {
    return new TransferPresenter(this);
  }

  @OnClick({R.id.show_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.show_back:
        finish();
        break;
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }

  public void appendBills(List<WalletInfoResp> bills) {
    if (bills != null) {
      // After replaceBills the adapter holds the caller's list, so this.bills has to be grown
      // separately. While the adapter still holds this.bills, addData alone grows it, and adding
      // here as well would duplicate the rows.
      if (adapter.getData() != this.bills) {
        this.bills.addAll(bills);
      }
      adapter.addData(bills);
    }
  }

  public void replaceBills(List<WalletInfoResp> bills) {
    if (bills != null) {
      this.bills.clear();
      this.bills.addAll(bills);
      adapter.setNewData(bills);
    }
  }
}
