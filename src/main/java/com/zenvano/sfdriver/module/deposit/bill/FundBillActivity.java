/*
 * Hosts two FundBillFragment pages in a ViewPager with matching tabs, and lets the user filter the
 * current page through a popup list. Tapping the filter bar asks BillPresenter for filter options
 * for the current page index; the presenter answers through showBills (page 0) or
 * showFilteredBills (page 1), each of which puts an "all" entry with an empty type in front of the
 * list and opens the popup. The chosen index is remembered per page in typeSelected or
 * businessSelected, and picking an entry updates the status text and calls loadBills on the
 * current fragment. Intent extras choose the starting page and an optional business type that is
 * preselected once.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.MyPopBillAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.util.DensityUtil;
import com.zenvano.sfdriver.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import bill.BillPresenter;
import bill.BillView;

/**
 * The fragments list, the selection indexes and the popup are all shared between the popup code
 * and the public helpers refreshStatusText and showUnpaidStatus.
 */
public class FundBillActivity extends XBaseActivity<BillPresenter> implements BillView {

    @BindView(R.id.showBack)
    RelativeLayout ShowBack;
    @BindView(R.id.ll_filter_status)
    LinearLayout ll_filter_status;//筛选
    @BindView(R.id.lin_bg)
    View lin_bg;//背景图

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_name)
    ImageView iv_name;//选择的图标
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_strstatusid)
    TextView tv_strstatusid;


    /**
     * The tab count, page count and fragment count all come from this array, and its order is the
     * page index that the filter code switches on.
     */
    private String[] titles = new String[]{"收支明细", "运费明细"};
    /**
     * Starts with the instances made by newInstance, and instantiateItem replaces each entry with
     * the instance the pager actually attached.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Filter lists for page 1 and page 0; index 0 of each is always the "all" entry with an empty
     * business type.
     */
    private List<FilterBillResp> businessBills = new ArrayList<>();
    private List<FilterBillResp> typeBills = new ArrayList<>();
    /**
     * Indexes into businessBills and typeBills; they persist across popup openings, so reopening
     * the popup shows the last choice.
     */
    private int businessSelected = 0;
    private int typeSelected = 0;

    /**
     * Replaced by a new PopupWindow on each showFilterPopup call; it is null until the first one.
     */
    private PopupWindow popupWindow;
    /**
     * -1 means no preselection is pending; the value 2 from the Intent triggers a one-time
     * preselection in showFilteredBills.
     */
    public int businessType = -1;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_F9F8F8)
                .statusBarDarkFont(true)
                .init();


        /**
         * TabLayout
         */
        for (int i = 0; i < titles.length; i++) {
            // Each title gets a tab and a fragment at the same index, so tab position, page index
            // and list index stay aligned.
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
            fragments.add(FundBillFragment.newInstance(titles[i]));
        }

        // With this behavior only the visible fragment reaches the resumed state, so the
        // off-screen page is not resumed.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Page count always equals the number of fragments.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Storing the instance the pager returns makes filterFragment reach the fragment
                // that is on screen, even when the pager reuses a fragment it already had.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public Parcelable saveState() {
                // Returning null means the adapter saves no fragment state of its own.
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        viewPager.setAdapter(adapter);
        // One page on each side is kept, so with two pages both stay alive.
        viewPager.setOffscreenPageLimit(1);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an Intent with extras but no "label"
            // opens page 0, and no "businessType" leaves 0 instead of -1.
            int label = bundle.getInt("label");
            businessType = bundle.getInt("businessType");
            viewPager.setCurrentItem(label);
        } else {
            viewPager.setCurrentItem(0);
        }

        // The tabs are linked to the pager after layout, on the next pass of the message queue,
        // rather than during initView.
        tabLayout.post(() -> setupTabs());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBillPage(WalletMoneyResp walletMoneyResp) {
    }

    @Override
    public void showRecentBills(WalletMoneyResp billsResp) {
    }

    @Override
    public void showPaymentProcess(PaymentProcessResp resp) {

    }

    /**
     * Opens the popup with the page-0 list; an empty response does nothing, leaving typeBills
     * unchanged.
     */
    @Override
    public void showBills(List<FilterBillResp> filterBills) {
        if (filterBills.size() > 0) {
            typeBills.clear();
            typeBills.add(new FilterBillResp("全部", ""));
            typeBills.addAll(filterBills);
            showFilterPopup(typeBills, viewPager.getCurrentItem());
        }
    }

    /**
     * Opens the popup with the page-1 list after rebuilding businessBills; an empty response does
     * nothing.
     */
    @Override
    public void showFilteredBills(List<FilterBillResp> filterBills) {
        if (filterBills.size() > 0) {
            businessBills.clear();
            businessBills.add(new FilterBillResp("全部", ""));
            businessBills.addAll(filterBills);

            // preselect the entry matching the business type passed in, once
            if (businessType == 2) {
                // Matches the business type as text. For example, with entries "" and "1" and "2",
                // businessType 2 gives businessSelected 2, and resetting businessType to -1 stops
                // later calls from overriding the user's choice.
                for (int i = 0; i < businessBills.size(); i++) {
                    if (businessBills.get(i).getBusinessType().equalsIgnoreCase(businessType + "")) {
                        businessSelected = i;
                        businessType = -1;
                        break;
                    }
                }
            }

            // The popup uses the page index current at response time, which decides which
            // selection index it reads and writes.
            showFilterPopup(businessBills, viewPager.getCurrentItem());
        }
    }

    @Override
    public void showError(String err) { }



    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
    }

    //顶部筛选   popwindow显示
    private void showFilterPopup(List<FilterBillResp> list, int label) {
        // The dim background is shown with the popup and hidden again by resetFilterBackground
        // when it is dismissed.
        lin_bg.setVisibility(View.VISIBLE);

        // A new popup and adapter are built on every call, so no state is carried in the popup
        // itself, only in the selection fields.
        View popupWindowView = View.inflate(this, R.layout.layout_pop_window_bill, null);

        popupWindow = new PopupWindow(popupWindowView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Drops down below the filter bar, 10 dp lower, converted to pixels for the screen
        // density.
        popupWindow.showAsDropDown(ll_filter_status, 0, DensityUtil.dip2px(this, 10));

        RecyclerView recyclerView = popupWindowView.findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        MyPopBillAdapter myPopWindowAdapter = new MyPopBillAdapter(R.layout.layout_pop_filtrate_item, list);
        recyclerView.setAdapter(myPopWindowAdapter);

        // Page 0 reads typeSelected and page 1 reads businessSelected; any other label marks no
        // row.
        switch (label) {
            case 0:       //收支明细
                myPopWindowAdapter.setSelected(typeSelected);
                break;
            case 1: //运费明细
                myPopWindowAdapter.setSelected(businessSelected);
                break;
        }
        myPopWindowAdapter.notifyDataSetChanged();

        // The lambda keeps the list and label it was opened with, so a tap updates the matching
        // index even if the page changed meanwhile.
        myPopWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtil.e("pop label===" + label + "  BusinessType===" + list.get(position).getBusinessType());
            switch (label) {
                case 0:
                    if (typeSelected != position) {
                        myPopWindowAdapter.setSelected(position);
                        myPopWindowAdapter.notifyDataSetChanged();
                        typeSelected = position;
                    }
                    break;
                case 1:
                    if (businessSelected != position) {
                        myPopWindowAdapter.setSelected(position);
                        myPopWindowAdapter.notifyDataSetChanged();
                        businessSelected = position;
                    }
                    break;
            }

            tv_status.setTextColor(getColor(R.color.color_FFBD59));
            tv_status.setText(list.get(position).getBusinessName());
            // Reloads the current fragment with the chosen type; the "all" row passes an empty
            // string.
            filterFragment(list.get(position).getBusinessType());
            popupWindow.dismiss();
        });

        // Runs on every dismiss, whether from a tap on a row or outside the popup, and puts the
        // arrow icon back.
        popupWindow.setOnDismissListener(this::resetFilterBackground);
    }

    private void resetFilterBackground() {
        iv_name.setBackgroundResource(R.mipmap.ic_xiala_gray);
        lin_bg.setVisibility(View.GONE);
    }

    /**
     * Depends on instantiateItem having replaced the list entry and on every page being a
     * FundBillFragment, since the cast is unchecked.
     */
    private void filterFragment(String businessId) {
        FundBillFragment fragment = (FundBillFragment) fragments.get(viewPager.getCurrentItem());
        fragment.loadBills(businessId);
    }

    @OnClick({R.id.showBack, R.id.ll_filter_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showBack:
                finish();
                break;
            case R.id.ll_filter_status:
                // The arrow flips to the up icon only when no popup is open.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    iv_name.setBackgroundResource(R.mipmap.ic_shangla_gray);
                }
                // The popup is not opened here; it opens only from showBills or showFilteredBills
                // once the presenter answers.
                presenter.loadBills(viewPager.getCurrentItem());
                break;
        }
    }


    /**
     * Shows the remembered choice for the given page, falling back to "全部" while that page's list
     * is still empty.
     */
    public void refreshStatusText(int label) {
        LogUtil.e(" FilterName==" + viewPager.getCurrentItem() + "  label===" + label);
        switch (label) {
            case 0:
                String tv_statusName_1 = "全部";
                if (typeBills.size() > 0) {
                    tv_statusName_1 = typeBills.get(typeSelected).getBusinessName();
                }
                tv_status.setText(tv_statusName_1);

                break;
            case 1:
                 String tv_statusName_2 = "全部";
                if (businessBills.size() > 0) {
                    tv_statusName_2 = businessBills.get(businessSelected).getBusinessName();
                }
                tv_status.setText(tv_statusName_2);

                break;
        }
    }

    /**
     * Passes businessType as text, so after the one-time preselection has reset it this sends
     * "-1", and with no Intent extras it sends "-1" as well.
     */
    public void showUnpaidStatus() {
        tv_status.setTextColor(getColor(R.color.color_FFBD59));
        tv_status.setText("货主未支付");
        filterFragment("" + businessType);
    }
}
