/*
 * Shows the driver's franchise applications in a pull-to-refresh list and sends each tap to either
 * a contract view or the application form. initData asks JoinPresenter.loadJoinList for the list,
 * and the presenter's success callback calls showJoinCars, which replaces the list and reveals the
 * save button. Tapping an item whose auditResult is "1" fetches that contract through
 * fetchJoinCar; the presenter then calls onContractSigned, which opens PdfViewActivity in
 * read-only mode. Any other item opens JoinInfoActivity with its id. The save button and the empty
 * view's link both open PdfViewActivity with flag "4" to start a new signing.
 */
package com.zenvano.sfdriver.module.join;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.zenvano.sfdriver.adapter.JoinInAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.request.JoinCar;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import contract.JoinInfoView;

public class JoinListActivity extends XBaseActivity<JoinPresenter> implements JoinInfoView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in initView over the same list object that the click listener reads, so adapter
     * positions index straight into cars.
     */
    JoinInAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first response arrives, and showJoinCars
     * replaces it later.
     */
    List<JoinCar> cars = new ArrayList<>();

    /**
     * 刷新状态
     */
    private void refreshJoinList(RefreshLayout refreshLayout) {
        // The list itself is refreshed later, through showJoinCars when the presenter's request
        // succeeds.
        presenter.loadJoinList();
        // Called right after loadJoinList returns rather than from the response callback, so the
        // spinner does not wait for the server.
        refreshLayout.finishRefresh();
    }

    /**
     * 查看合同
     */
    @Override
    public void onContractSigned(JoinCar car, int opt) {
        // opt is ignored. Flag "1" makes PdfViewActivity load this url and hide its signing bar.
        ActivityUtil.startActivity(PdfViewActivity.class, false, "flag", "1", "url", car.contractUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_in;
    }

    @Override
    public void initData() {
        presenter.loadJoinList();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("加盟申请");
        // Bound to the still-empty cars list; rows come from item_join_car.
        adapter = new JoinInAdapter(R.layout.item_join_car, cars);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with auditResult "1" are fetched from the server first, so the PDF opened
                // uses the contractUrl of the fresh record. Every other value opens the editable
                // form instead.
                if (cars.get(position).auditResult.equals("1")) {
                    presenter.fetchJoinCar(cars.get(position).id);
                } else {
                    ActivityUtil.startActivity(JoinInfoActivity.class, false, "id", cars.get(position).id);
                }
            }
        });
        // A vertical, non-reversed list.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshJoinList(refreshLayout);
        });
        // Inflated with no parent; setEmptyView below has the adapter show it while its data is
        // empty.
        View root = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView iv_empty = root.findViewById(R.id.iv_empty);
        TextView tv_empty = root.findViewById(R.id.tv_empty);
        TextView tv_add_contract = root.findViewById(R.id.tv_add);
        iv_empty.setImageResource(R.mipmap.iv_nocar);
        tv_empty.setText("暂无加盟申请");
        tv_empty.setTextColor(getResources().getColor(R.color.color_96));
        // The add link is hidden by default in this layout, so it is made visible to offer a way
        // to start signing when there are no applications.
        tv_add_contract.setVisibility(View.VISIBLE);
        tv_add_contract.setText("去签约专车");
        tv_add_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag "4" is the same entry point as btn_save, so an empty list and a non-empty
                // list both lead to the same signing flow.
                ActivityUtil.startActivity(PdfViewActivity.class, false, "flag", "4");
            }
        });
        adapter.setEmptyView(root);
    }

    @Override
    protected JoinPresenter createPresenter() {
        return new JoinPresenter(this);
    }

    @Override
    public void showJoinCars(List<JoinCar> cars) {
        // The field is reassigned before setNewData, keeping the click listener and the adapter on
        // the same list.
        this.cars = cars;
        // The button is only ever made visible here, never hidden, so a later empty response
        // leaves it on screen.
        if (cars.size() > 0) {
            btn_save.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(this.cars);
    }

    @OnClick({R.id.ShowBack, R.id.btn_save})
    public void onViewClicked(View view) {
        // The keyboard is closed for every click, even ones the throttle below rejects.
        XUtil.closeSoftKeyboard();
        // The switch runs only when XUtil.isFastClick() returns true.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.btn_save:
                    // Opens the same flag "4" signing screen as the empty view's link.
                    ActivityUtil.startActivity(PdfViewActivity.class, false, "flag", "4");
                    break;
            }
        }
    }
}
