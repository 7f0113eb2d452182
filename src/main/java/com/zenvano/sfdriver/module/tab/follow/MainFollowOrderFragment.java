/*
 * Shows the driver's followed orders as a paged, pull-to-refresh list, and routes taps on item
 * children to calls, unfollowing, detail screens or clearing expired follows. The presenter
 * performs every request and answers through the FollowOrderView callbacks. onOrdersLoaded reads
 * the shared pageIndex to choose between replacing and appending rows. The orders list mirrors the
 * adapter rows so that a tapped position maps back to an order. The total from the last response
 * bounds paging. An audit state saved in SpUtil is checked before any item action and can send the
 * driver to an upload screen instead.
 */
package com.zenvano.sfdriver.module.tab.follow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.FollowOrderAdapter;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import contract.FollowOrderView;

import java.util.ArrayList;
import java.util.List;

public class MainFollowOrderFragment extends XBaseFragment<FollowOrderPresenter> implements FollowOrderView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.mHomeRecyclerView)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Backs the adapter at first. After replaceOrders the adapter holds the batch list instead, so
     * this copy is kept in step by hand and indexed by position when an item is tapped.
     */
    private List<GetOrderInfoVos> orders = new ArrayList<>();
    private FollowOrderAdapter adapter;

    /**
     * Built once in initView. It is re-attached to the adapter whenever a load fails or returns no
     * payload.
     */
    private View emptyView;

    /**
     * Order count reported by the server; loadMoreOrders stops paging once orders reaches it.
     */
    private int total = 0;

    private String blankText1 = "";
    private String blankText2 = "";
    private String blankText3 = "";
    private String blankText4 = "";
    private int auditResult;

    /**
     * 1-based page counter shared by every load path; onOrdersLoaded treats page 1 as a full
     * replace.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private String longitude;
    private String latitude;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_follow_order;
    }

    @Override
    protected FollowOrderPresenter createPresenter() {
        return new FollowOrderPresenter(this);
    }

    /**
     * Payment and risk texts copied from each loaded response. deposit holds the value as a string
     * and is "0" until the first response arrives.
     */
    private String paymentTitle;
    String deposit = "0";
    private String paymentContent;
    private String paymentPrompt;
    private String riskWarning;

    @Override
    protected void initData() {
        auditResult = SpUtil.getInt("auditResult");
        longitude = SpUtil.getString("applon");
        latitude = SpUtil.getString("applat");
        reloadOrders();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar().titleBar(toolbar)
                .init();

        auditResult = SpUtil.getInt("auditResult");
        // Built around the same orders list, so until the first replace the adapter rows and
        // orders are one list.
        adapter = new FollowOrderAdapter(R.layout.item_follow_order, orders, SpUtil.getInt("auditResu"));
        mHomeRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        emptyView = showEmptyLayout(R.drawable.ic_empty_follow, "暂无关注订单");

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh and load-more listeners are attached only after the header, footer and layout
        // manager are in place.
        initRefreshListeners();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Audit states 0-2 block order actions and show a prompt instead
        int auditResu = SpUtil.getInt("auditResu");

        // These checks run before orders.get, so while the audit state is 0, 1 or 2 no tapped
        // child view reaches an order action.
        if (auditResu == 0) {
            DialogUtils.showDialog(getActivity(), getString(R.string.audit_pending_order),
                    getString(R.string.ok), false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                        }
                    });
            return;
        }
        if (auditResu == 1) {

            // Shows the saved rejection text; confirming opens the driver info upload screen.
            DialogUtils.showDialog(getActivity(), SpUtil.getString("rejectContent"),
                    "去上传", true, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            ActivityUtil.startActivity(DriverInfoActivity.class, false);
                        }
                    });
            return;
        }

        if (auditResu == 2) {

            DialogUtils.showDialog(getActivity(), SpUtil.getString("missingMessage"),
                    "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {

                            // Each missing status from 1 to 7 opens IdentificationActivity with
                            // its own flag string. Any other status leaves the confirm button
                            // without navigation.
                            int ms = SpUtil.getInt("missingStatus");
                            if (ms == 1) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "2");

                            } else if (ms == 2) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "3");

                            } else if (ms == 3) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "1");

                            } else if (ms == 4) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "14");

                            } else if (ms == 5) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "17");

                            } else if (ms == 6) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "15");

                            } else if (ms == 7) {
                                ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "16");
                            }
                        }
                    });
            return;
        }


        // The adapter position indexes orders directly, which holds because appendOrders and
        // replaceOrders keep orders in the same sequence as the adapter rows.
        final GetOrderInfoVos order = orders.get(position);

        switch (view.getId()) {
            case R.id.ll_tel:
                // isProprietary returns an int, which is forwarded as the type of the call record.
                confirmCallPhone(order.getContactPhone(), order.getOrderId(), order.isProprietary());
                break;
            case R.id.bt_order:
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "取消关注此订单？", "取 消", "确 定", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        // The list is reloaded only once onOrderDeleted sees a successful code.
                        presenter.cancelFocus(order.getOrderId(), order.isProprietary());
                    }
                });

                break;
            case R.id.ll_order:
                // Only orders whose overdue value is 0 open details; tapping an expired order does
                // nothing.
                if (order.getOverdue() == 0) {
                    //跳转详情
                    if (order.isProprietary() == 1) {
                        // A proprietary order (flag 1) also fires an order-info request. The
                        // detail screen opens either way, without waiting for that request.
                        presenter.getOrderInfo(order.getOrderNo());
                    }
                    Intent intent = new Intent(getActivity(), GrabOrderDetailsActivity.class);
                    intent.putExtra("orderNo", order.getOrderNo());
                    intent.putExtra("toDetail", "9");
                    startActivity(intent);
                }
                break;
            case R.id.tv_order_number:
                // On confirmation, expired follows are cleared on the server, and
                // onInvalidOrdersCleared then reloads page 1.
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "是否清空已关注的失效订单？", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        presenter.cleanOverdue();
                    }
                });

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets to page 1, so coming back from a detail or upload screen replaces any
        // pages loaded earlier.
        initData();
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(layout -> refreshOrders(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreOrders(layout));
    }

    private void refreshOrders(RefreshLayout layout) {
        pageIndex = 1;
        presenter.loadOrders(pageIndex, pageSize, longitude, latitude);
        // finishRefresh runs as soon as the request is sent, so the header closes before the
        // response arrives. Load more is re-enabled because a fresh page 1 may have further pages.
        layout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    private void loadMoreOrders(RefreshLayout layout) {
        // With pageSize 10 and total 23, orders grows to 10, 20 and then 23. The next pull sees 23
        // >= 23, shows the "no more data" toast and turns load more off.
        if (orders.size() >= total) {
            ToastUtil.showToast("没有更多数据了");
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        // The page advances before the request so that the response is appended. finishLoadMore
        // again runs without waiting for the response.
        pageIndex++;
        presenter.loadOrders(pageIndex, pageSize, longitude, latitude);
        refreshLayout.finishLoadMore();
    }

    public void reloadOrders() {
        pageIndex = 1;
        presenter.loadOrders(pageIndex, pageSize, longitude, latitude);
        refreshLayout.setEnableLoadMore(true);
    }

    public void appendOrders(List<GetOrderInfoVos> batch) {
        if (batch != null) {
            // While the adapter still shares orders, addData already appends to that list, and
            // adding to orders as well would duplicate rows. After setNewData the two lists are
            // separate, so both must grow.
            if (adapter.getData() != orders) {
                orders.addAll(batch);
            }
            adapter.addData(batch);
        }
    }

    public void replaceOrders(List<GetOrderInfoVos> batch) {
        if (batch != null) {
            orders.clear();
            orders.addAll(batch);
            // setNewData hands the adapter the batch list itself, which is why orders is refilled
            // as a separate copy.
            adapter.setNewData(batch);
        }
    }

    private void confirmCallPhone(String phone, String orderId, int proprietary) {
        // With an empty phone number the tap does nothing. Recording the call and dialling both
        // wait for the user to confirm.
        if (!StringUtils.isNullOrEmpty(phone)) {
            DialogUtils.showCallPhoneDialog(getActivity(), phone, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View v) {
                    presenter.recordCallPhone(orderId, proprietary, phone);
                    DriverUtils.callPhone(getActivity(), phone);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // A View can have only one parent, so the empty view is detached from its last parent
        // before it is given to the adapter again.
        if (emptyView.getParent() != null)
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onInvalidOrdersCleared() {
        reloadOrders();
    }

    @Override
    public void onOrderDeleted(XBaseBean result) {
        // Success means a non-null response with code 0. Page 1 is then reloaded so the unfollowed
        // order disappears.
        if (result != null && result.code == 0) {
            pageIndex = 1;
            presenter.loadOrders(pageIndex, pageSize, longitude, latitude);
        } else {
            ToastUtil.showToast("删除失败");
        }
    }

    @Override
    public void onOrdersLoaded(GrabOrderResp response) {
        if (response != null) {
            // The total and payment texts are overwritten by every page, not only by the first.
            total = response.getTotal();
            paymentTitle = response.getPaymentTitle();
            deposit = response.getDeposit() + "";
            paymentContent = response.getPaymentContent();
            paymentPrompt = response.getPaymentPrompt();
            riskWarning = response.getRiskWarning();
            // pageIndex is read when the response arrives: the paths that reset it to 1 get a
            // replace, and load more gets an append.
            if (pageIndex == 1) {
                replaceOrders(response.getGetOrderInfoVos());
            } else {
                appendOrders(response.getGetOrderInfoVos());
            }
        } else {
            // A null payload is treated as an empty list. The rows are cleared and the empty view
            // is shown, while total keeps its previous value.
            if (emptyView.getParent() != null)
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            orders.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(orders);
        }
    }


}
