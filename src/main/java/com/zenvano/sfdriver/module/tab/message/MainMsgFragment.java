/*
 * Shows push messages as a pull-to-refresh, cursor-paged list and routes taps on a message to the
 * matching detail screen. Refresh and load-more both call presenter.getMessages, and each loaded
 * page arrives in onMessagesLoaded. The isRefreshing flag, set before each call, decides whether
 * that page replaces the list or extends it, and the stored cursor marks where the next page
 * starts. The messages list and the adapter's data are updated by hand on every load, delete and
 * clear. Showing the fragment asks for notification permission at most once per day, and every
 * pull-to-refresh asks again.
 */
package com.zenvano.sfdriver.module.tab.message;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.PushMessageAdapter;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.PushBeanItems;
import com.zenvano.sfdriver.beans.model.PushNotification;
import com.zenvano.sfdriver.beans.model.PushPayload;
import com.zenvano.sfdriver.module.deposit.bill.BillDetailsActivity;
import com.zenvano.sfdriver.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadCarInfoActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import mvp.MessagePresenter;
import mvp.MessageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts both as the MVP view for MessagePresenter and as the child-click listener for the adapter's
 * rows.
 */
public class MainMsgFragment extends XBaseFragment<MessagePresenter> implements MessageView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Local copy of every loaded message, in display order. It is cleared on refresh and clear,
     * appended to on load-more, and indexed by adapter position when a row is deleted.
     */
    public List<PushBeanItems> messages = new ArrayList<>();
    /**
     * Paging token for presenter.getMessages; empty asks for the first page. onMessagesLoaded
     * replaces it with the token that comes with a non-empty page, so an empty page leaves it
     * unchanged.
     */
    private String cursor = "";
    private PushMessageAdapter adapter;
    /**
     * True makes the next onMessagesLoaded replace the list, false makes it append; initData and
     * onRefresh set it true, onLoadMore sets it false.
     */
    private boolean isRefreshing;//loadMore和refresh共用一个方法 定义一个标识
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView msgRecyclerView;
    /**
     * Placeholder with the no-data image and text, shown by the adapter while its data is empty.
     */
    private View emptyView;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);

    }

    /**
     * Resets paging and empties both the list and the adapter before asking for the first page, so
     * stale rows are not shown while the request runs. It uses adapter, so initView must have run
     * first.
     */
    @Override
    protected void initData() {
//        获取不同的类型的系统消息
        cursor = "";
        messages.clear();
        isRefreshing = true;
        adapter.replaceData(messages);
        presenter.getMessages("");

    }

    @Override
    protected void initView() {
        // Makes the status bar transparent and pads the toolbar by the status bar height, so the
        // toolbar content sits below it.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .titleBar(toolbar)
                .init();
        // The adapter is handed the messages list itself, and onMessagesLoaded checks for this
        // when appending.
        adapter = new PushMessageAdapter(R.layout.item_message, messages);
        msgRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        //刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // The two handlers differ only in the cursor they pass and the isRefreshing value they
        // set.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //布局管理
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //EmptyView
        emptyView = showEmptyLayout(R.drawable.img_no_data, "暂无消息");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Restarts paging from the first page and re-enables load-more. The header is closed at once
     * rather than when data arrives. Unlike onHiddenChanged, the permission request here has no
     * daily limit and its result is ignored.
     */
    private void onRefresh(RefreshLayout layout) {
        cursor = "";
        isRefreshing = true;
        presenter.getMessages(cursor);
        refreshLayout.setEnableLoadMore(true);
        layout.finishRefresh();

        // 触发刷新时申请通知权限
        PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "接收离线消息通知吗？", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    /**
     * Asks for the page after the stored cursor; with isRefreshing false the result is appended.
     * The footer is closed in onMessagesLoaded.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        isRefreshing = false;
        presenter.getMessages(cursor);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible again, for example on switching back to this tab.
        if (!hidden) {
            // Builds a day key: the year, then the zero-padded month and day. Calendar.MONTH is
            // zero-based, hence the +1, so month index 2 and day 5 become "0305" after the year.
            Calendar now = Calendar.getInstance();
            String date = now.get(Calendar.YEAR)
                    + String.format("%02d", now.get(Calendar.MONTH) + 1)
                    + String.format("%02d", now.get(Calendar.DAY_OF_MONTH));

            // Prompts only if "p_r_d" holds a different day than today and "p_n_d" is not "true".
            // The day is saved before asking, so a dismissed prompt still counts for today.
            if (!date.equals(SpUtil.getString("p_r_d")) && !"true".equals(SpUtil.getString("p_n_d"))) {
                // 今天还没弹过窗且用户没有拒绝过权限
                SpUtil.setString("p_r_d", date);
                // 申请通知权限
                PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                scope.showRequestReasonDialog(deniedList, "接收离线消息通知吗？", "确定", "取消"))
                        .request((allGranted, grantedList, deniedList) -> {
                            // 处理权限请求结果
                            if (!allGranted) {
                                // Once set, nothing here clears it, so a single denial stops every
                                // later daily prompt.
                                SpUtil.setString("p_n_d", "true");
                            }
                        });
            }
        }
    }


    /**
     * Looks up the tapped item and parses its payload JSON with Gson into a PushPayload, then acts
     * on the child view id. The iv_switch icon opens a delete popup; a tap on the row, its time or
     * its title marks the message read and may open a detail screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PushBeanItems pushBeanItems = (PushBeanItems) this.adapter.getData().get(position);
        // Fetched on every tap but used only as the popup anchor.
        ImageView ivSwitch = (ImageView) adapter.getViewByPosition(msgRecyclerView, position, R.id.iv_switch);
        Gson gson = new Gson();
        PushPayload fromJson = gson.fromJson(pushBeanItems.getPushMsg().getPayload(), PushPayload.class);
        PushNotification notification = fromJson.getNotification();
        switch (view.getId()) {

            case R.id.iv_switch:
                //点击查看删除按钮
                View popView = View.inflate(getActivity(), R.layout.item_delete_popwindow, null);

                final PopupWindow popupWindowSwitch = new PopupWindow(popView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent background together with outside-touchable lets a tap outside
                // close the popup; focusable lets the back key close it too.
                popupWindowSwitch.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindowSwitch.setOutsideTouchable(true);
                popupWindowSwitch.setFocusable(true);
                // Anchors the popup below the icon, shifted 52dp left and 15dp up, with both
                // offsets converted to pixels for the screen density.
                popupWindowSwitch.showAsDropDown(ivSwitch, -DensityUtil.dip2px(getActivity(), 52.0F),
                        -DensityUtil.dip2px(getActivity(), 15.0F));
                popupWindowSwitch.update();
                LinearLayout DeleteButton = popView.findViewById(R.id.deleteButton);
                // The item and position captured when the popup opened are what deleteMessage acts
                // on.
                DeleteButton.setOnClickListener(v -> {
//                        删除消息
                    deleteMessage(popupWindowSwitch, pushBeanItems, position, v);
                });

                break;
            case R.id.item_layout:
            case R.id.rv_pushmessage:
            case R.id.tv_time:
            case R.id.tv_title:
//                已读
                presenter.readMessage(getActivity(), pushBeanItems.getMsgId());
//                   设置为已读真实数据
                TextView mTvTitle = (TextView) adapter.getViewByPosition(msgRecyclerView, position, R.id.tv_time);
                mTvTitle.setText(notification.getTitle());

                // Category 1 opens order details with the orderNo extra, but only when both extra
                // and orderNo are present.
                if (notification.getCategory() == 1 && notification.getExtra() != null && notification.getExtra().getOrderNo() != null) {
//                    在该页面跳转至订单详情
                    ActivityUtil.startActivity(OrderDetailsActivity.class, false, "orderNo", notification.getExtra().getOrderNo());

                }

//                交易相关信息
                if (notification.getCategory() == 2 && notification.getExtra() != null && notification.getExtra().getJumpInterface() != null) {
//                    返现跳转到详情例如：明细账单信息，转账详情，提现
                    if (notification.getExtra().getJumpInterface().equals("4") || (notification.getExtra().getJumpInterface().equals("5"))) {
//                        提现 转账
                        ActivityUtil.startActivity(TransferDetailActivity.class, false, "paymentId", notification.getExtra().getSerialNo());
                    }
                    // Under category 2, code "3" opens bill details while "4" and "5" (checked
                    // above) open transfer details; both send serialNo under the "paymentId" key.
                    if (notification.getExtra().getJumpInterface().equals("3")) {
//                     跳转账单详情
                        ActivityUtil.startActivity(BillDetailsActivity.class, false, "paymentId", notification.getExtra().getSerialNo());
                    }

                }
//                信息审核
                if (notification.getCategory() == 3 && notification.getExtra() != null && notification.getExtra().getJumpInterface() != null) {
                    // Under category 3 the same codes lead elsewhere: "1" opens the car-info
                    // upload screen and "3" the driver info screen, neither with extras.
                    if (notification.getExtra().getJumpInterface().equals("1")) {
//                        跳转上传车辆信息页面
                        ActivityUtil.startActivity(UpLoadCarInfoActivity.class);
                    }
                    if (notification.getExtra().getJumpInterface().equals("3")) {
//                        司机信息修改
                        ActivityUtil.startActivity(DriverInfoActivity.class, false);
                    }
                }
                // Categories or codes not matched above only mark the message read.
                break;
        }

    }

    /**
     * Closes the popup and asks the presenter to delete the message by id. It then removes the row
     * at position from messages and through the adapter at once, without waiting for the delete
     * call.
     */
    private void deleteMessage(PopupWindow popupWindowSwitch, PushBeanItems pushBeanItems, int position, View v) {
        popupWindowSwitch.dismiss();
        presenter.deleteMessage(getActivity(), pushBeanItems.getMsgId());
        messages.remove(position);
        adapter.remove(position);

    }

    /**
     * Empties the list on screen first, then asks the presenter to clear all messages.
     */
    @OnClick({R.id.clearButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearButton:
                messages.clear();
                adapter.replaceData(messages);
                presenter.clearMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the tab badge to unreadCount and closes both the header and the footer, since either a
     * refresh or a load-more may have led here. A non-empty page replaces or extends the list and
     * saves its cursor. An empty page clears the list on refresh, or only shows a toast on
     * load-more.
     */
    @Override
    public void onMessagesLoaded(String cursor, int unreadCount, List<PushBeanItems> messageBeans) {
        MainTabActivity activity = ((MainTabActivity) getActivity());
        MainTabActivity.setMsgBadgeCount(unreadCount);

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (messageBeans != null && !messageBeans.isEmpty()) {

            if (isRefreshing) {
                messages.clear();
                messages.addAll(messageBeans);
                // From here the adapter holds messageBeans as its own data and no longer shares
                // the messages list.
                adapter.setNewData(messageBeans);
            } else {
                messages.addAll(messageBeans);
                // If the adapter still holds messages itself, the new items are already in it
                // after addAll, so addData would add them twice. For example, 10 shown plus 10
                // loaded makes messages 20, and addData on the same list would make it 30. A copy
                // is handed over instead.
                if (adapter.getData() == messages) {
                    adapter.setNewData(new ArrayList<>(messages));
                } else {
                    adapter.addData(messageBeans);
                }
            }
            this.cursor = cursor;
        } else {
            if (isRefreshing) {
                messages.clear();
                adapter.replaceData(messages);
            } else {
                // The cursor is not moved here, so the next pull-up asks for the same page again.
                ToastUtil.showToast("没有更多数据了");
            }
        }
    }


}
