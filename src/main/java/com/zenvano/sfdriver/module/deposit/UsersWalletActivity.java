/*
 * Shows the user's wallet. Balances come from presenter.loadBalance into showWalletInfo. A paged
 * list of Money records comes from loadMoreRecords calls into showMoneyRecords, which replaces the
 * rows when pageIndex is 1 and appends them otherwise. Pull-to-refresh resets to page 1. Load-more
 * increments the page and stops once moneyList holds totalCount rows. onResume reloads both when
 * the isLogin preference is set, and otherwise opens the login screen. Withdrawing needs both a
 * pay password and an authorization code from WXEntry before presenter.withdraw runs.
 */
package com.zenvano.sfdriver.module.deposit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.FrozenBillAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.Money;
import com.zenvano.sfdriver.beans.model.PressMoneyInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.module.deposit.bill.FundBillActivity;
import com.zenvano.sfdriver.module.deposit.withdraw.DepositActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.login.LoginActivity;
import com.zenvano.sfdriver.module.setting.password.PayPasswordActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.BottomDialogUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.easypay.callback.IEntryCallback;
import com.zenvano.sfdriver.util.view.ItemDecoration;
import com.zenvano.sfdriver.wxapi.WXEntry;

import java.util.ArrayList;
import java.util.List;

import wallet.WalletPresenter;
import wallet.WalletView;

public class UsersWalletActivity extends XBaseActivity<WalletPresenter> implements WalletView,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_unpay_money)
    TextView tv_unpay_money;
    @BindView(R.id.tv_wallet_hint)
    TextView tv_wallet_hint;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_frozen_list)
    RecyclerView rv_frozen_list;
    @BindView(R.id.ll_frozen_list)
    LinearLayout ll_frozen_list;
    @BindView(R.id.tv_frozenAmount)
    TextView tv_frozenAmount;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView over the moneyList instance itself, so at first the adapter and the
     * activity share one list object.
     */
    private FrozenBillAdapter adapter;

    //冻结金额
    private String frozenAmountText;
    /**
     * Filled by showWalletInfo. It becomes "--.--" when StringUtils.isNullString reports the
     * converted value as empty.
     */
    private String unpayMoneyText;
    /**
     * Activity-side copy of the shown rows. It is used for the load-more stop check and to map a
     * clicked position to its Money. After setNewData it is a different object from the adapter's
     * list.
     */
    private List<Money> moneyList = new ArrayList<>();
    //用戶是否设置了支付密码
    private Boolean hasPayPassword = false;

    // 分页
    private int pageIndex = 1;
    /**
     * The server's total record count from the last response. loadMoreData compares it with
     * moneyList.size().
     */
    private int totalCount = 0;

    /**
     * Called once from initView. Both listeners pass the callback's RefreshLayout on to the
     * handlers below.
     */
    private void initListeners(){
        //初始化上拉刷新和下拉加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });
        //设置加载监听事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData(refreshLayout);
            }
        });
    }

    /**
     * 1.刷新重新加载数据
     * 2.启用上拉加载更多功能
     * 3.设置页码
     */
    private void refreshData(RefreshLayout refreshLayout) {
        // Page 1 makes showMoneyRecords replace the rows rather than append them.
        pageIndex = 1;
        presenter.loadMoneyRecords(pageIndex);
        presenter.loadBalance();
        // The spinner is stopped right after the requests are issued, not when their responses
        // arrive.
        refreshLayout.finishRefresh();
        //启用加载更多功能
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 1.上拉加载更多
     * 2.页码累加
     * 3.显示更多数据
     */
    private void loadMoreData(RefreshLayout refreshLayout) {
        // 如果已加载条数大于等于总条数，则直接返回
        if (moneyList.size() >= totalCount) {
            // This also fires before any response has come back, because totalCount starts at 0
            // and an empty list gives 0 >= 0.
            ToastUtil.showToast("没有更多数据了");
            // 禁止上拉功能
            this.refreshLayout.setEnableLoadMore(false);
            //显示加载完毕
            this.refreshLayout.finishLoadMore();
            return;
        } else {
            // 启用加载更多功能
            this.refreshLayout.setEnableLoadMore(true);
        }
        // pageIndex is advanced before the request, so showMoneyRecords sees a value above 1 and
        // appends. For example, with totalCount 25 and 20 rows held, 20 < 25 sends the next page.
        // If that page adds 5 rows, 25 >= 25, and the next pull disables load-more.
        pageIndex++;
        presenter.loadMoneyRecords(pageIndex);

        // Like finishRefresh, this is called immediately and does not wait for the page to arrive.
        this.refreshLayout.finishLoadMore();
    }

    /**
     * 追加数据（上拉加载更多，在底部追加数据）
     */
    private void appendMoneyList(List<Money> moneyList) {
        // A null page changes neither list.
        if (moneyList != null){
            // Once setNewData has run, the adapter holds the response list rather than
            // this.moneyList, so the rows must be added here too. While both are the same object,
            // adapter.addData alone fills it, and adding here as well would duplicate every row.
            if (adapter.getData() != this.moneyList) {
                this.moneyList.addAll(moneyList);
            }
            adapter.addData(moneyList);
        }
    }

    /**
     * 第一次设置数据
     */
    private void setMoneyList(List<Money> moneyList) {
        if (moneyList != null){
            this.moneyList.clear();
            this.moneyList.addAll(moneyList);
            // The response list itself becomes the adapter's data. From here on the two lists are
            // separate objects, which is what the identity check in appendMoneyList relies on.
            adapter.setNewData(moneyList);
        }
    }
    
    
    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected void initView() {
        //初始化 沉浸式 状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(toolbar)
                .init();

        //显示左侧按钮
        ShowBack.setVisibility(View.VISIBLE);
        //设置导航标题
        tvTitle.setText("钱 包");
        //右侧按钮
        tv_right.setText("明细");
        //跑马灯效果
        tv_wallet_hint.setSelected(true);
        //布局管理方式
        rv_frozen_list.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        ItemDecoration decor = new ItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        // Each row of the vertical list is separated by the item_divider drawable.
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        rv_frozen_list.addItemDecoration(decor);
        //实例化适配器
        adapter = new FrozenBillAdapter(R.layout.item_order_bill_info, moneyList);
        rv_frozen_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        pageIndex = 1;
        initListeners();

    }
    
    @Override
    protected void initData() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes moneyList, which receives the same rows in the same order as the
        // adapter's list.
        Money money = moneyList.get(position);
        switch (view.getId()){
            case R.id.btn_review:
                ActivityUtil.startActivity(OrderDetailsActivity.class, false,
                        "orderNo", money.getOrderNo(), "toDetail", "11");
                break;
            case R.id.ll_free_acc:
                //催款
                presenter.loadPressMoney(money.getAmountType(), money.getPamentId());
                break;
            default:break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balances and page 1 are fetched again each
        // time.
        if (SpUtil.getBoolean("isLogin")) {
            //查询用户入账、出账记录，账户余额
            presenter.loadBalance();
            // Requests page 1 so the response replaces the rows instead of appending to them.
            pageIndex = 1;
            presenter.loadMoneyRecords(pageIndex);
            //启用加载更多功能
            refreshLayout.setEnableLoadMore(true);
        } else {
            // When not logged in, no wallet data is requested.
            ActivityUtil.startActivity(LoginActivity.class);
        }
    }

    @OnClick({R.id.ShowBack, R.id.tv_right, R.id.tv_finish, R.id.firstClick, R.id.billClickView,
    R.id.setPasswordView, R.id.withdrawView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_right:
                ActivityUtil.startActivity(FundBillActivity.class);
                break;
            case R.id.withdrawView:
                // Opens the same bill screen as tv_right and billClickView, but passes label and
                // businessType extras, which those two do not.
                Intent toOrderBill = new Intent(this, FundBillActivity.class);
                toOrderBill.putExtra("label",1);
                toOrderBill.putExtra("businessType", 2);
                startActivity(toOrderBill);
                break;
            case R.id.billClickView:
                ActivityUtil.startActivity(FundBillActivity.class);
                break;
            case R.id.firstClick:
                // frozenAmountText stays null until showWalletInfo has run at least once.
                ActivityUtil.startActivity(DepositActivity.class, false, "frozenAmount", frozenAmountText);
                break;
            case R.id.setPasswordView:
                // hasPayPassword is false until the first wallet response, so early taps always
                // show the set-password dialog.
                if (hasPayPassword) {
                    BottomDialogUtils.QueryName(UsersWalletActivity.this, null);
                } else {
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "",
                            "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置",
                            false, new DialogUtils.OnDialogClickListener(){
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    Intent intent = new Intent(UsersWalletActivity.this, PayPasswordActivity.class);
                                    intent.putExtra("type", 4);
                                    startActivity(intent);
                                }
                            });
                }
                break;
            case R.id.tv_finish:
                if (hasPayPassword) {
                    // An authorization code is obtained first, and only the success callback
                    // passes that code to presenter.withdraw.
                    WXEntry.getInstance().entry(this, null, new IEntryCallback(){
                        @Override
                        public void cancel() {
                            ToastUtil.showToast("您取消了授权登录");
                        }
                        @Override
                        public void failed(int errCode, String errMsg) {
                            ToastUtil.showToast(errMsg);
                        }
                        @Override
                        public void success(String code) {
                            presenter.withdraw(code);
                        }
                    });
                } else {
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "",
                            "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置",
                            false, new DialogUtils.OnDialogClickListener(){
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    Intent intent = new Intent(UsersWalletActivity.this, PayPasswordActivity.class);
                                    intent.putExtra("type", 4);
                                    startActivity(intent);
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void showMoneyRecords(WalletMoneyResp walletMoneyResp) {
        // totalCount is stored before the branch, so an empty result leaves it at 0 and load-more
        // stops on the next pull.
        this.totalCount = walletMoneyResp.getTotal();
        if (walletMoneyResp.getTotal() > 0){
            ll_frozen_list.setVisibility(View.VISIBLE);
        }else {
            //没有冻结账单
            ll_frozen_list.setVisibility(View.GONE);
            // With a total of 0, the panel is hidden, both lists are emptied, and the return skips
            // the page check.
            this.moneyList.clear();
            adapter.replaceData(moneyList);
            return;
        }
        // Page 1 replaces the rows and any later page appends them. The branch depends on
        // pageIndex at the moment the response arrives.
        if (pageIndex == 1) {
            //第一次展示,设置数据
            setMoneyList(walletMoneyResp.getList());
        } else {
            //不是第一页，追加 账单信息
            appendMoneyList(walletMoneyResp.getList());
        }

    }

    @Override
    public void showWalletInfo(WalletInfoResp res) {
        //跑马灯
        tv_wallet_hint.setText(res.getDes() + "                " + res.getDes());
        //冻结金额
        frozenAmountText = StringUtils.changeF2Y(res.getFrozenAmount());
        //未到账金额
        unpayMoneyText = StringUtils.changeF2Y(res.getUnPayAmount());
        if (StringUtils.isNullString(unpayMoneyText)){
            unpayMoneyText = "--.--";
        }
        //提现密码是否设置
        hasPayPassword = res.isPayPassword();

        //显示界面
        tv_money.setText(StringUtils.changeF2Y(res.getCashOutAmount()));
        tv_unpay_money.setText(unpayMoneyText);
        tv_frozenAmount.setText(frozenAmountText);
    }

    /**
     * 催款反馈
     */
    @Override
    public void showPressMoneyInfo(PressMoneyInfoResp pressMoneyInfoResp) {
        // The server's description, working time and phone are shown in one dialog built by
        // DialogUtils.
        DialogUtils.showPressMoneyDialog(UsersWalletActivity.this, pressMoneyInfoResp.getDesc(),
                pressMoneyInfoResp.getWorkTime(), pressMoneyInfoResp.getPhone());
    }
}
