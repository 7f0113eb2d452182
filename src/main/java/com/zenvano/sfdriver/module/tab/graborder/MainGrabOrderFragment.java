package com.zenvano.sfdriver.module.tab.graborder;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.GrabOrderAdapter;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.AdDzBean;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;
import com.zenvano.sfdriver.beans.response.AddressBean;
import com.zenvano.sfdriver.module.city.CityActivity;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.login.LoginActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.calendarview.weiget.CalendarView;
import com.zenvano.sfdriver.util.flowlayout.Flowlayout;

import contract.GrabOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单: the open orders, paged through GrabOrderPresenter, with a sort bar and a filter drawer
 * (load date and time, loading and unloading city with a range around each).
 */
public class MainGrabOrderFragment extends XBaseFragment<GrabOrderPresenter> implements GrabOrderView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.bt_ok)
    TextView tvCloseDrawer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vReset)
    ImageView vReset;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.lastMonth)
    ImageView lastMonth;
    @BindView(R.id.fl_hopeOrderCity_item)
    Flowlayout hopeOrderCitylayout;
    @BindView(R.id.fl_unloadCity_item)
    Flowlayout unloadCitylayout;
    @BindView(R.id.tv_hopecity)
    TextView tvHopeCity;
    @BindView(R.id.tv_unloadcity)
    TextView tvUnloadcity;
    @BindView(R.id.tv_filter_info)
    TextView tv_filter_info;
    @BindView(R.id.nextMonth)
    ImageView nextMonth;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.ivTop)
    LinearLayout ivTop;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.drawer)
    ScrollView drawer;
    @BindView(R.id.cb_time_one)
    CheckBox cb_time_one;
    @BindView(R.id.cb_time_two)
    CheckBox cb_time_two;
    @BindView(R.id.cb_time_three)
    CheckBox cb_time_three;
    @BindView(R.id.cb_time_four)
    CheckBox cb_time_four;
    @BindView(R.id.rg_hopecity_scope)
    RadioGroup rg_hopecity_scope;
    @BindView(R.id.rg_hopecity_scope2)
    RadioGroup rg_hopecity_scope2;
    @BindView(R.id.rb_hopecity_one)
    RadioButton rb_hopecity_one;
    @BindView(R.id.rb_hopecity_two)
    RadioButton rb_hopecity_two;
    @BindView(R.id.rb_hopecity_three)
    RadioButton rb_hopecity_three;
    @BindView(R.id.rb_hopecity_four)
    RadioButton rb_hopecity_four;
    @BindView(R.id.rg_unloadCity_scope)
    RadioGroup rg_unloadCity_scope;
    @BindView(R.id.rg_unloadCity_scope2)
    RadioGroup rg_unloadCity_scope2;
    @BindView(R.id.rb_unloadCity_one)
    RadioButton rb_unloadCity_one;
    @BindView(R.id.rb_unloadCity_two)
    RadioButton rb_unloadCity_two;
    @BindView(R.id.rb_unloadCity_three)
    RadioButton rb_unloadCity_three;
    @BindView(R.id.rb_unloadCity_four)
    RadioButton rb_unloadCity_four;

    /**
     * Same rows as the adapter, so a click position maps to an order.
     */
    private List<GetOrderInfoVos> orders = new ArrayList<>();
    private GrabOrderAdapter adapter;
    private View emptyView;
    private int total = 0;

    /**
     * Pages start at 1. onGrabOrdersLoaded replaces the list on page 1 and appends otherwise.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private String longitude;
    private String latitude;

    /**
     * 1 time, near to far; 3 distance, near to far (GrabOrderListReq.sortType).
     */
    private int sortType = 1;

    /**
     * The filter that is sent. The drawer's views are only copied in here by bt_ok, so a pick
     * that is not confirmed changes nothing.
     */
    private String showDateCe = "";
    private String showDateCeDD = "";
    private String loaderCityCode = "";
    private String unloadCityCode = "";
    private int oldScope = 0;
    private int newScope = 0;

    /**
     * Cities picked in the drawer through CityActivity, not yet confirmed.
     */
    private AddressBean hopeCity;
    private AddressBean unloadCity;

    /**
     * The months (yyyy-MM) the calendar may show, from GrabOrderPresenter.refreshCalendarRange.
     */
    private String rangeStart;
    private String rangeEnd;
    private String currentMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_order;
    }

    @Override
    protected GrabOrderPresenter createPresenter() {
        return new GrabOrderPresenter(this);
    }

    /**
     * Also runs from onResume and when the tab is shown again: the stored audit state and
     * location are read again and the list reloads from page 1 with the confirmed filter.
     */
    @Override
    protected void initData() {
        longitude = SpUtil.getString("applon");
        latitude = SpUtil.getString("applat");
        adapter.setCheck(SpUtil.getInt("auditResu"));
        reloadOrders();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar().titleBar(toolbar)
                .init();

        // Only an approved driver (auditResu 3) gets an enabled grab button.
        adapter = new GrabOrderAdapter(R.layout.item_grab_order, orders, SpUtil.getInt("auditResu"));
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        emptyView = showEmptyLayout(R.mipmap.empty_list, "暂无货源");
        adapter.setEmptyView(emptyView);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(layout -> refreshOrders(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreOrders(layout));

        // The bottom navigation would cover the drawer's buttons, so it is hidden while the
        // drawer is open.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                MainTabActivity.hideBottomNav();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                MainTabActivity.showBottomNav();
            }
        });

        tvHopeCity.setOnClickListener(v -> openCityPicker("addCity"));
        tvUnloadcity.setOnClickListener(v -> openCityPicker("unloadCity"));
        // Each pair of groups is one single choice; tapping the chosen range again clears it.
        DriverUtils.getSingleRadioButton(rg_hopecity_scope, rg_hopecity_scope2,
                rb_hopecity_one, rb_hopecity_two, rb_hopecity_three, rb_hopecity_four);
        DriverUtils.getSingleRadioButton(rg_unloadCity_scope, rg_unloadCity_scope2,
                rb_unloadCity_one, rb_unloadCity_two, rb_unloadCity_three, rb_unloadCity_four);
        showHopeCity(null);
        showUnloadCity(null);

        presenter.refreshCalendarRange();
        presenter.loadUserInfo();
        presenter.loadAd();
        presenter.loadPublicKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @OnClick({R.id.ll_screen, R.id.view_close, R.id.bt_reset, R.id.bt_ok, R.id.vReset, R.id.tvReset,
            R.id.lastMonth, R.id.nextMonth, R.id.ivTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_screen:
                presenter.refreshCalendarRange();
                drawerLayout.openDrawer(drawer);
                break;
            case R.id.view_close:
                drawerLayout.closeDrawer(drawer);
                break;
            case R.id.bt_reset:
                clearDrawer();
                break;
            case R.id.bt_ok:
                applyFilter();
                drawerLayout.closeDrawer(drawer);
                reloadOrders();
                break;
            case R.id.vReset:
            case R.id.tvReset:
                // Drops the whole filter at once, without opening the drawer.
                clearDrawer();
                applyFilter();
                reloadOrders();
                break;
            case R.id.lastMonth:
                if (!currentMonth.equals(rangeStart)) {
                    calendarView.lastMonth();
                    currentMonth = rangeStart;
                    title.setText(currentMonth);
                }
                break;
            case R.id.nextMonth:
                if (!currentMonth.equals(rangeEnd)) {
                    calendarView.nextMonth();
                    currentMonth = rangeEnd;
                    title.setText(currentMonth);
                }
                break;
            case R.id.ivTop:
                mHomeRecyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Sort bar. Only the button that becomes checked reloads.
     */
    @OnCheckedChanged({R.id.radiotime, R.id.radiodistance})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        switch (button.getId()) {
            case R.id.radiotime:
                sortType = 1;
                break;
            case R.id.radiodistance:
                sortType = 3;
                break;
        }
        reloadOrders();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final GetOrderInfoVos order = orders.get(position);
        switch (view.getId()) {
            case R.id.textView_order_grabbed:
                // Expired certificates block grabbing, as on the details screen.
                if (SpUtil.getInt("certificateState") == 2) {
                    DialogUtils.showDialog(getActivity(), SpUtil.getString("overdue"),
                            "去上传", true, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    ActivityUtil.startActivity(DriverInfoActivity.class, false);
                                }
                            });
                } else {
                    confirmCallPhone(order.getContactPhone(), order.getOrderId(), order.isProprietary());
                }
                break;
            case R.id.bt_details:
                if (order.isProprietary() == 1) {
                    presenter.requestWithId(order.getOrderNo());
                }
                // An opened row is greyed from now on.
                order.setClick(1);
                adapter.notifyItemChanged(position);
                Intent intent = new Intent(getActivity(), GrabOrderDetailsActivity.class);
                intent.putExtra("orderNo", order.getOrderNo());
                intent.putExtra("toDetail", "8");
                startActivity(intent);
                break;
        }
    }

    private void openCityPicker(String tag) {
        Intent intent = new Intent(getActivity(), CityActivity.class);
        intent.putExtra("tag", tag);
        startActivityForResult(intent, 100);
    }

    /**
     * CityActivity answers 101 for "addCity" and 102 for "unloadCity", with the AddressBean in
     * "result"; its city and cityId are filled whatever level was picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 101) {
            showHopeCity((AddressBean) data.getSerializableExtra("result"));
        } else if (resultCode == 102) {
            showUnloadCity((AddressBean) data.getSerializableExtra("result"));
        } else if (resultCode == 6002) {
            // A failed face check ends the session, as it does at login.
            if (!data.getBooleanExtra("result", false)) {
                SpUtil.removeAll();
                ActivityUtil.startActivity(LoginActivity.class, true);
            }
        }
    }

    /**
     * The picked city shows as one tag; tapping the tag drops it. The range can only be chosen
     * once there is a city to measure it from.
     */
    private void showHopeCity(AddressBean city) {
        hopeCity = city;
        showCityTag(hopeOrderCitylayout, city, v -> showHopeCity(null));
        setScopeEnabled(city != null, rg_hopecity_scope, rg_hopecity_scope2);
    }

    /**
     * "全国" comes back with an empty cityId: no city to measure a range from.
     */
    private void showUnloadCity(AddressBean city) {
        unloadCity = city;
        showCityTag(unloadCitylayout, city, v -> showUnloadCity(null));
        setScopeEnabled(city != null && !StringUtils.isNullOrEmpty(city.cityId), rg_unloadCity_scope, rg_unloadCity_scope2);
    }

    private void showCityTag(Flowlayout layout, AddressBean city, View.OnClickListener remove) {
        layout.removeAllViews();
        if (city != null) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flowlayout_item_tv, layout, false);
            tv.setText(city.city + " ×");
            tv.setOnClickListener(remove);
            layout.addView(tv);
        }
    }

    private void setScopeEnabled(boolean enabled, RadioGroup group1, RadioGroup group2) {
        if (enabled) {
            DriverUtils.enableRadioGroup(group1);
            DriverUtils.enableRadioGroup(group2);
        } else {
            group1.clearCheck();
            group2.clearCheck();
            DriverUtils.disableRadioGroup(group1);
            DriverUtils.disableRadioGroup(group2);
        }
    }

    /**
     * Empties the drawer's picks. The confirmed filter stays until applyFilter.
     */
    private void clearDrawer() {
        calendarView.clearSelection();
        cb_time_one.setChecked(false);
        cb_time_two.setChecked(false);
        cb_time_three.setChecked(false);
        cb_time_four.setChecked(false);
        showHopeCity(null);
        showUnloadCity(null);
    }

    /**
     * Copies the drawer into the filter that is sent. The date is yyyy-MM-dd, the times are the
     * checked boxes' texts joined by ",", a range is the km value of its button (0 when none).
     */
    private void applyFilter() {
        String date = calendarView.getSelectedDate();
        showDateCe = date == null ? "" : date;
        StringBuilder times = new StringBuilder();
        for (CheckBox cb : new CheckBox[]{cb_time_one, cb_time_two, cb_time_three, cb_time_four}) {
            if (cb.isChecked()) {
                if (times.length() > 0) times.append(",");
                times.append(cb.getText());
            }
        }
        showDateCeDD = times.toString();
        loaderCityCode = hopeCity == null ? "" : hopeCity.cityId;
        unloadCityCode = unloadCity == null ? "" : unloadCity.cityId;
        oldScope = Math.max(0, DriverUtils.getRadioButtonValue(rb_hopecity_one, rb_hopecity_two, rb_hopecity_three, rb_hopecity_four));
        newScope = Math.max(0, DriverUtils.getRadioButtonValue(rb_unloadCity_one, rb_unloadCity_two, rb_unloadCity_three, rb_unloadCity_four));

        StringBuilder info = new StringBuilder();
        if (!showDateCe.isEmpty()) info.append(showDateCe).append(" ");
        if (!showDateCeDD.isEmpty()) info.append(showDateCeDD).append(" ");
        if (hopeCity != null) info.append("装:").append(hopeCity.city).append(oldScope > 0 ? oldScope + "公里 " : " ");
        if (unloadCity != null) info.append("卸:").append(unloadCity.city).append(newScope > 0 ? newScope + "公里" : "");
        tv_filter_info.setText(info.toString().trim());
    }

    /**
     * Pull-to-refresh restarts at page 1 and turns load-more back on.
     */
    private void refreshOrders(RefreshLayout layout) {
        pageIndex = 1;
        loadOrders();
        layout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Stops once the local list holds total rows.
     */
    private void loadMoreOrders(RefreshLayout layout) {
        if (orders.size() >= total) {
            ToastUtil.showToast("没有更多数据了");
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        pageIndex++;
        loadOrders();
        refreshLayout.finishLoadMore();
    }

    public void reloadOrders() {
        pageIndex = 1;
        loadOrders();
        refreshLayout.setEnableLoadMore(true);
    }

    private void loadOrders() {
        presenter.loadGrabOrders(sortType, oldScope, newScope, longitude, latitude,
                showDateCe, showDateCeDD, loaderCityCode, unloadCityCode, pageIndex, pageSize);
    }

    /**
     * Does nothing for an empty number. After confirmation, the call is reported to the server
     * before the dialer opens.
     */
    private void confirmCallPhone(String phone, String orderId, int proprietary) {
        if (!StringUtils.isNullOrEmpty(phone)) {
            DialogUtils.showCallPhoneDialog(getActivity(), phone, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View v) {
                    presenter.callPhone(orderId, proprietary, phone);
                    DriverUtils.callPhone(getActivity(), phone);
                }
            });
        }
    }

    @Override
    public void onGrabOrdersLoaded(GrabOrderResp response) {
        if (response != null && response.getGetOrderInfoVos() != null) {
            total = response.getTotal();
            List<GetOrderInfoVos> batch = response.getGetOrderInfoVos();
            if (pageIndex == 1) {
                orders.clear();
                orders.addAll(batch);
                adapter.setNewData(batch);
            } else {
                if (adapter.getData() != orders) {
                    orders.addAll(batch);
                }
                adapter.addData(batch);
            }
        } else {
            if (emptyView.getParent() != null)
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            orders.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(orders);
        }
    }

    /**
     * The banner's call button dials the number it carries; its other button opens the
     * advance-fund page. Each tap is counted through the ad statistics.
     */
    @Override
    public void showAdDialog(AdDzBean ad) {
        DialogUtils.showAdBanner(getActivity(), ad, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCallPhone1(Dialog dialog, View view, String phone) {
                presenter.fetchStatus("2");
                DriverUtils.callPhone(getActivity(), phone);
            }

            @Override
            public void onOk(Dialog dialog, View view) {
                presenter.fetchStatus("1");
                if (!StringUtils.isNullOrEmpty(ad.getAdvanceFundQs())) {
                    ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", ad.getAdvanceFundQs(),
                            "title", "", "isTitleTransparen", "3");
                }
            }
        });
    }

    @Override
    public void startFaceVerify(String userName, String idCardNumber) {
        Intent intent = new Intent(getActivity(), FaceIDActivity.class);
        intent.putExtra("IdName", userName);
        intent.putExtra("IdNum", idCardNumber);
        intent.putExtra("authType", "0");
        startActivityForResult(intent, 6002);
    }

    /**
     * The profile is stored by now: the grab buttons follow the audit state, a driver whose
     * certificates fall overdue this month ("overdueOfMonth" 2) is told so, then the vehicle
     * profile is checked.
     */
    @Override
    public void getUserInfo() {
        adapter.setCheck(SpUtil.getInt("auditResu"));
        adapter.notifyDataSetChanged();
        if ("2".equals(SpUtil.getString("overdueOfMonth"))) {
            DialogUtils.showDialog(getActivity(), SpUtil.getString("overdue"), "去上传", true,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            ActivityUtil.startActivity(DriverInfoActivity.class, false);
                        }
                    });
        }
        presenter.checkCarInfoComplete();
    }

    /**
     * The 30 days ahead lie in one month: nothing to page to.
     */
    @Override
    public void onSingleMonthRange() {
        lastMonth.setVisibility(View.GONE);
        nextMonth.setVisibility(View.GONE);
    }

    @Override
    public void onMultiMonthRange() {
        lastMonth.setVisibility(View.VISIBLE);
        nextMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCalendarRange(String start, String end) {
        rangeStart = start;
        rangeEnd = end;
        currentMonth = start;
        calendarView.setMonth(start);
        title.setText(start);
    }
}
