/*
 * Lists the driver's saved certificate history in a RecyclerView with pull-to-refresh, delete and
 * open actions, and acts as the OrderInfoView for CarrierPresenter. initData asks the presenter
 * for the list. The reply arrives in showCarrierHistory, which either fills the adapter or shows
 * an empty view. Deleting goes through a confirm dialog, and the presenter reloads the list
 * afterward. Opening a row starts CarrierActivity with the order numbers read from the launching
 * intent. The other OrderInfoView callbacks are left empty, since this screen requests only
 * history.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import android.app.Dialog;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.hisCarrierAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import orderinfo.OrderInfoView;

public class histCarrierActivity extends XBaseActivity<CarrierPresenter> implements OrderInfoView{
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    hisCarrierAdapter carrierAdapter;
    String orderNo;
    String orderItemNo;
    /**
     * Starts empty and is the list the adapter is built with; showCarrierHistory later replaces
     * this reference.
     */
    List<HisCarrierBean> historyList = new ArrayList<>();
    /**
     * Inflated in initView but attached to the adapter only when the history comes back empty.
     */
    View emptyView;

    /**
     * Handles taps on a row's child views. The two id checks are independent, so every tap is
     * tested against both.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        HisCarrierBean carrierBean = (HisCarrierBean) adapter.getData().get(position);
        if (view.getId() == R.id.layoutDelete) {
            DialogUtils.showDialogTwoButton(histCarrierActivity.this, "", "确认删除此历史证件？删除后不可恢复，如需找回请联系客服", "取消", "确认删除", true, 4, new DialogUtils.OnDialogClickListener() {
                public void onOk(Dialog d, View v) {
                    // The presenter reloads the list after the delete succeeds, which refreshes
                    // this screen.
                    presenter.deleteCarrierHistory(carrierBean.getId());
                }
            });
        }
        if (view.getId() == com.jyn.vcview.R.id.content) {
            // Opens CarrierActivity with flag 3, the order numbers and the selected history id.
            ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "3", "orderNo", orderNo, "orderItemNo", orderItemNo, "hisId", carrierBean.getId());
        }
    }

    /**
     * Finishes the refresh indicator as soon as the request is sent; the list itself updates
     * later, in showCarrierHistory.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadCarrierHistory();
        refreshLayout.finishRefresh();
    }

    protected int getLayoutId() {
        return R.layout.activity_hist_carrier;
    }

    protected void initData() {
        presenter.loadCarrierHistory();
    }

    protected CarrierPresenter createPresenter() {
        return new CarrierPresenter(this);
    }

    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorStatus).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("历史证件");
        // orderNo and orderItemNo stay null when the screen is launched without extras, and are
        // passed on as null when a row is opened.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            orderItemNo = bundle.getString("orderItemNo");
        }
        carrierAdapter = new hisCarrierAdapter(R.layout.item_carrier, historyList);
        recycler_view.setAdapter(carrierAdapter);
        carrierAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // Built once here with its own icon and text, so showCarrierHistory can attach it whenever
        // the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.listview_empty, null, false);
        ImageView emptyImageV = emptyView.findViewById(R.id.emptyImageV);
        TextView textView = emptyView.findViewById(R.id.emptyTV);
        emptyImageV.setImageResource(R.drawable.empty_zz);
        textView.setText("暂无历史证件");
        textView.setTextColor(getResources().getColor(R.color.gray_c7c));
    }

    public void showEmptyOrder() {
    }

    public void showOpenState(boolean isEffective) {
    }

    /**
     * Null or empty input clears the adapter and shows emptyView. Otherwise the new list becomes
     * both historyList and the adapter's data.
     */
    public void showCarrierHistory(List<HisCarrierBean> list) {
        this.historyList = list;
        if (list == null || list.isEmpty()) {
            this.carrierAdapter.setNewData(null);
            this.carrierAdapter.setEmptyView(this.emptyView);
            return;
        }
        this.carrierAdapter.setNewData(this.historyList);
    }

    public void showOcrVerify(boolean success, OcrBean verifyResult, String msg) {
    }

    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        // The back action runs only when XUtil.isFastClick() returns true; the soft keyboard is
        // closed before the screen finishes.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            if (view.getId() == R.id.ShowBack) {
                finish();
            }
        }
    }

    public void showDriverFile(DriverFileImg img) {
    }

    public void showOrderDetails(OrderDetailsResp result) {
    }
}
