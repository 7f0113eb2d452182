/*
 * Hosts the driver app's main screen: five tab fragments behind a bottom navigation bar, plus
 * background services started on entry. initView runs a fixed sequence: it starts the socket and
 * RxBus subscriptions, then periodic location updates, then the tabs, and finally an optional tab
 * chosen from the launching intent. When the saved login flag is set, initData refreshes the
 * message badge, starts the MQTT service and may ask the presenter to check driver assignment.
 * RxBus String events refresh the badge, and OrderAssignResp events open at most one dialog at a
 * time through assignDialog. A second back press within two seconds tears the services down and
 * ends the process.
 */
package com.zenvano.sfdriver.module.tab;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.jalderix.socket.client.ClientSocketManager;
import com.jalderix.socket.client.SocketConfig;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.model.OrderAssignResp;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.details.update.UpdateOrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.follow.MainFollowOrderFragment;
import com.zenvano.sfdriver.module.tab.graborder.MainGrabOrderFragment;
import com.zenvano.sfdriver.module.tab.message.MainMsgFragment;
import com.zenvano.sfdriver.module.tab.mine.MineFragment;
import com.zenvano.sfdriver.module.tab.order.MainOrderFragment;
import com.zenvano.sfdriver.service.zytMqttService;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import home.HomePresenter;
import home.HomeView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxbus.RxBus;

public class MainTabActivity extends XBaseActivity<HomePresenter>
    implements HomeView {

    /**
     * Static so setMsgBadgeCount can be called without an activity reference. It holds the badge
     * that initTabs inflates onto the fourth tab item, and it is null until initTabs runs.
     */
    public static TextView msgBadgeView;
    public static BottomNavigationView bottomNavigationView;
    private AMapLocationClient locationClient;
    /**
     * The five tab fragments in menu order; currentTabIndex is an index into this list.
     */
    private List<Fragment> fragments;
    private List<Fragment> fragmentCache = new java.util.ArrayList<>();
    private int currentTabIndex;
    private RxBus rxBus;
    /**
     * Last dialog shown for an OrderAssignResp event; while it is showing, later events of any
     * handled type are ignored rather than stacking dialogs.
     */
    private AlertDialog assignDialog;
    private int auditResult;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    private long lastBackPressTime = 0;

    /**
     * The event text is ignored; any String posted on the bus only makes the presenter refresh the
     * badge count.
     */
    private void updateMsgBadge(String message) throws Exception {
        presenter.updateMessageBadge(msgBadgeView);
    }

    private void onLocationReceived(AMapLocation loc) {
        if (loc != null) {
            AmapLocation amapLocation = new AmapLocation();
            // Only a fix with error code 0 is stored and uploaded. Failed fixes are dropped, and
            // the next attempt comes from the client's 60 second interval.
            if (loc.getErrorCode() == 0) {
                amapLocation.lat = loc.getLatitude() + "";
                amapLocation.lon = loc.getLongitude() + "";
                LogUtil.e("zpzp 定时定位:" + loc.getAddress());
                // Coordinates, address and area code are saved as strings so other code can read
                // the latest fix through SpUtil.
                SpUtil.setString("applat",
                    loc.getLatitude() + "");
                SpUtil.setString("applon",
                    loc.getLongitude() + "");
                SpUtil.setString(
                    "appaddress",
                    loc.getAddress() + "");
                SpUtil.setString(
                    "appadcode",
                    loc.getAdCode() + "");
                presenter.uploadLocation(amapLocation);
            }
        }
    }

    private void connectMqtt() {
        zytMqttService.startService(this);
    }

    private static void logThrowable(Throwable throwable) throws Exception {
        LogUtil.e(throwable.toString());
    }

    private void reconnectMqtt() {
        zytMqttService.startService(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_main;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Nothing starts for a logged-out user. The MQTT start is posted 200 ms later on the main
        // thread instead of running inline.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.updateMessageBadge(msgBadgeView);
            new Handler().postDelayed(() -> connectMqtt(), 200);
            auditResult = SpUtil.getInt("auditResult");
            String isFaceStatus = SpUtil.getString("isFaceStatus");
            // The presenter's assignment check runs when the saved audit result is 0 or the saved
            // face status is the string "0".
            if (auditResult == 0 || "0".equals(isFaceStatus)) {
                presenter.checkAssignDriver(this);
            }
        }
    }

    @Override
    public void initView() {
        // The order matters: initSocket assigns rxBus before subscribing, and selectTabFromIntent
        // needs the bottomNavigationView that initTabs sets.
        initSocket();
        initLocation();
        initTabs();
        selectTabFromIntent();
    }

    private void initSocket() {
        SocketConfig.instance()
            .setToken(SpUtil.getString("token"))
            .setAppContext(this).setDebug(true);
        ClientSocketManager.getInstance().start();
        presenter.uploadPushInfo();
        rxBus = RxBus.getInstance();
        // String events refresh the badge. OrderAssignResp events are routed below by their type
        // field, compared case-insensitively; a response matching none of the three types is
        // ignored.
        subscribeEvent(String.class, this::updateMsgBadge);
        subscribeEvent(OrderAssignResp.class, new Consumer<OrderAssignResp>() {
            @Override
            public void accept(OrderAssignResp resp) throws Exception {
                if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(resp.getType())) {
                    // This guard is repeated in all three branches, so only one notification
                    // dialog is on screen at a time.
                    if (assignDialog == null || !assignDialog.isShowing()) {
                        assignDialog = DialogUtils.showDialog(MainTabActivity.this,
                            DriverUtils.setAssignBlueStr(resp.getMessage(), resp.getExtra().getUserName()),
                            "去查看", true, true, false,
                            new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onCancel(Dialog dialog, View view) {
                                    // Cancel makes the presenter respond to this message id with
                                    // code 6; confirm passes the whole response on to the
                                    // presenter.
                                    presenter.respondAssignment(resp.getId(), 6);
                                }

                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    presenter.confirmAssignOrder(resp);
                                }
                            });
                    }
                }

                if ("ORDER_CANCEL".equalsIgnoreCase(resp.getType())) {
                    if (assignDialog == null || !assignDialog.isShowing()) {
                        // With no cancel reason, a dialog with the message alone is shown;
                        // otherwise the reason is added as a second text. In both cases the button
                        // asks the presenter for the order detail by message id.
                        if (StringUtils.isNullString(resp.getExtra().getCancelReason())) {
                            assignDialog = DialogUtils.showDialog(MainTabActivity.this,
                                resp.getMessage(),
                                "我知道了", false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onOk(Dialog dialog, View view) {
                                        presenter.queryOrderDetail(resp.getId());
                                    }
                                });
                        } else {
                            assignDialog = DialogUtils.showDialog(MainTabActivity.this,
                                resp.getMessage(), "拒绝原因：" + resp.getExtra().getCancelReason(),
                                "我知道了", false, false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onOk(Dialog dialog, View view) {
                                        presenter.queryOrderDetail(resp.getId());
                                    }
                                });
                        }
                    }
                }

                if ("ORDER_ALTER_PRICE".equalsIgnoreCase(resp.getType())) {
                    if (assignDialog == null || !assignDialog.isShowing()) {
                        assignDialog = DialogUtils.showDialog(MainTabActivity.this,
                            resp.getMessage(), "去查看", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    // Opens UpdateOrderDetailsActivity, passing the order number
                                    // and message id as key-value extras.
                                    ActivityUtil.startActivity(UpdateOrderDetailsActivity.class, false,
                                        "orderNo", resp.getExtra().getOrderNo(), "messageId", resp.getId());
                                }
                            });
                    }
                }
            }
        });
    }

    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setNeedAddress(true);
            locationClient.setLocationListener(this::onLocationReceived);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setMockEnable(false);
            // Fixes are requested every 60 seconds at high accuracy, with address lookup on and
            // mock locations refused; each result goes to onLocationReceived.
            locationOption.setInterval(60 * 1000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {

        }
    }

    private void initTabs() {
        bottomNavigationView = findViewById(R.id.navigation_bar);
        fragments = new ArrayList<>();
        fragments.add(new MainGrabOrderFragment());
        fragments.add(new MainFollowOrderFragment());
        fragments.add(new MainOrderFragment());
        fragments.add(new MainMsgFragment());
        fragments.add(new MineFragment());
        // A null tint list keeps the icons' own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        currentTabIndex = 0;
        // All five fragments are added to the same container once and all are hidden except the
        // current one. Switching tabs then only toggles visibility, and each fragment keeps its
        // state.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragmentLayout, fragments.get(0))
            .add(R.id.fragmentLayout, fragments.get(1))
            .add(R.id.fragmentLayout, fragments.get(2))
            .add(R.id.fragmentLayout, fragments.get(3))
            .add(R.id.fragmentLayout, fragments.get(4))
            .hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2))
            .hide(fragments.get(3)).hide(fragments.get(4)).show(fragments.get(currentTabIndex)).commit();
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        BottomNavigationMenuView menuView =
            (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        // The badge is attached to the fourth menu item (index 3), which matches the message
        // fragment's position in the list.
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        View badge = LayoutInflater.from(this)
            .inflate(R.layout.num_hint, menuView, false);
        itemView.addView(badge);
        msgBadgeView = badge.findViewById(R.id.ttt);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onTabSelected);
        // For role "5", the first two tabs are hidden and the third is selected. Because the
        // listener is already set, this selection runs onTabSelected and switches to fragment
        // index 2.
        if (SpUtil.getString("role").equals("5")) {
            bottomNavigationView.getMenu().findItem(R.id.nav_grab_order).setVisible(false);
            bottomNavigationView.getMenu().findItem(R.id.nav_follow_order).setVisible(false);
            bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(2)
                .getItemId());
        }
    }

    /**
     * 设置未读消息数量
     */
    public static void setMsgBadgeCount(int num) {
        // Does nothing until initTabs has created the badge. For example, 0 hides it, 42 shows
        // "42", and 100 or more shows "99+"; a negative count falls into the last branch and is
        // shown as is.
        if (msgBadgeView != null) {
            if (num == 0) {
                msgBadgeView.setVisibility(View.GONE);
            } else if (num >= 100) {
                msgBadgeView.setVisibility(View.VISIBLE);
                msgBadgeView.setText("99+");
            } else if (num < 100) {
                msgBadgeView.setVisibility(View.VISIBLE);
                msgBadgeView.setText(num + "");
            }
        }
    }

    /**
     * Each menu item maps to a fixed fragment index, and selecting the current tab changes
     * nothing. Every selection, repeated or not, schedules an MQTT service start 200 ms later.
     * Returning true makes the bar mark the item as selected.
     */
    private boolean onTabSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_grab_order:
                if (currentTabIndex != 0) {
                    switchFragment(currentTabIndex, 0);
                    currentTabIndex = 0;
                }
                break;
            case R.id.nav_follow_order:
                if (currentTabIndex != 1) {
                    switchFragment(currentTabIndex, 1);
                    currentTabIndex = 1;
                }
                break;
            case R.id.nav_order:
                if (currentTabIndex != 2) {
                    switchFragment(currentTabIndex, 2);
                    currentTabIndex = 2;
                }
                break;
            case R.id.nav_msg_alert:
                if (currentTabIndex != 3) {
                    switchFragment(currentTabIndex, 3);
                    currentTabIndex = 3;
                }
                break;
            case R.id.nav_mine:
                if (currentTabIndex != 4) {
                    switchFragment(currentTabIndex, 4);
                    currentTabIndex = 4;
                }
                break;
            default:
                break;
        }
        new Handler().postDelayed(() -> {
            reconnectMqtt();
        }, 200);
        return true;
    }

    @Override
    public void onAssignConfirmed(OrderAssignResp resp) {
        // Opens GrabOrderDetailsActivity for the assigned order, carrying the response type, order
        // number, message id and a fixed "toDetail" value.
        Intent intent = new Intent(this, GrabOrderDetailsActivity.class);
        intent.putExtra("isAssignOrder", resp.getType());
        intent.putExtra("orderNo", resp.getExtra().getOrderNo());
        intent.putExtra("messageId", resp.getId());
        intent.putExtra("toDetail", "4");
        startActivity(intent);
    }

    /**
     * Wraps the handler so an exception it throws is caught and logged here instead of reaching
     * the bus; stream errors go to logThrowable. Each disposable is registered under this
     * activity, so clearDisposables on exit releases every subscription made here. rxBus must be
     * assigned before this is called.
     */
    public <T> void subscribeEvent(Class<T> clz, Consumer<T> next) {
        Consumer<T> guardedNext = event -> {
            try {
                next.accept(event);
            } catch (Exception e) {
                logThrowable(e);
            }
        };
        Disposable disposable = rxBus.subscribe2(clz, guardedNext, MainTabActivity::logThrowable);
        rxBus.addDisposable(this, disposable);
    }

    private void selectTabFromIntent() {
        // TABID is read as a menu position, not an item id. If extras are present but TABID is
        // not, getInt gives 0 and the first item is selected.
        if(getIntent().getExtras() != null){
            int tabId = getIntent().getExtras().getInt("TABID");
            int itemId = bottomNavigationView.getMenu().getItem(tabId).getItemId();
            bottomNavigationView.setSelectedItemId(itemId);
        }
    }

    private void switchFragment(int fromIndex, int toIndex) {
        try {
            // An update check runs on a tab switch when XUtil.isUpAppFast allows it; any exception
            // from it is swallowed so the switch still happens.
            if (XUtil.isUpAppFast()) {
                presenter.checkAppUpdate(this);
            }
        } catch (Exception e) {

        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment from = fragments.get(fromIndex);
        Fragment to = fragments.get(toIndex);
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, but the change is then not part of that saved state.
        transaction.hide(from).show(to).commitAllowingStateLoss();
    }

    /**
     * Gives other classes static access to the bar; initTabs must have run first.
     */
    public static void hideBottomNav() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    public static void showBottomNav() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with the last toast at 0, a press at t=10000 ms shows the toast. A second
            // press at t=11500, 1500 ms later, exits; a press exactly 2000 ms later also exits,
            // since the test is strictly greater.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtil.showToast("再次点击返回键，将退出“顺风大运车主”");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The exit path closes the socket, stops the MQTT service (ignoring failures),
                // disposes the bus subscriptions, closes all tracked activities and removes the
                // saved "initOrderItem" key, then ends the process.
                ClientSocketManager.getInstance().close();
                try {
                    zytMqttService.stopService(this);
                } catch (Exception e) {

                }
                if (rxBus != null) {
                    rxBus.clearDisposables(this);
                }
                ActivityUtil.closeAllActivity();
                SpUtil.removeByKey("initOrderItem");
                finish();
                System.exit(0);
            }
            // The back key is always consumed here, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic fixes and releases the client. The client is null if its creation
        // threw inside initLocation.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
