/*
 * Shows the order tabs screen. initData asks for coarse and fine location through PermissionX and,
 * when both are granted, starts a location request whose client is kept so that onDestroy can stop
 * it. initView builds one tab and one OrderTabFragment per title, serves the fragments to a
 * ViewPager through a FragmentPagerAdapter, and links the TabLayout to the pager after layout.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.Manifest;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.util.MapUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainOrderFragment extends XBaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private AMapLocationClient locationClient;
    private String[] tabTitles = {"待抢单", "待运输", "运输中", "已完成", "全部订单"};
    private List<OrderTabFragment> tabFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        PermissionX.init(this)
                .permissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                .explainReasonBeforeRequest()//提前申明，会在权限申请前先执行弹框
                //提前告知用户申请的权限意义何在
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, "跟踪订单状态需要您同意并开启定位权限才能正常使用", "确定")
                )
                .request((allGranted, grantedList, deniedList) -> {
                    // When either permission is refused, or starting the location request throws,
                    // the same toast is shown and no client is stored.
                    if (allGranted) {
                        try {
                            MapUtil.getLocation(getActivity(), new MapUtil.OnLocationClickListener() {
                                @Override
                                public void onOk(AmapLocation aMapLocation, AMapLocationClient aMapLocationClient) {
                                    // This is the only assignment, so locationClient stays null
                                    // until the first location callback arrives.
                                    locationClient = aMapLocationClient;

                                }
                            });
                        } catch (Exception e) {
                            ToastUtil.showToast("请打开定位权限，用于实时跟踪订单状态");
                        }
                    } else {
                        ToastUtil.showToast("请打开定位权限，用于实时跟踪订单状态");
                    }
                });
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .titleBar(toolbar)
                .init();

        // Tabs and fragments are built in one loop, so tab i, page i and tabTitles[i] always
        // match; with five titles these are positions 0 to 4.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            tabFragments.add(OrderTabFragment.newInstance(tabTitles[i]));
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // neighbouring pages stop at STARTED.
        PagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabFragments == null ? 0 : tabFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; FragmentPagerAdapter asks for an item only when
                // the child manager holds no fragment for that position yet.
                return tabFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }


        };
        viewPager.setAdapter(pagerAdapter);

        // Keeps one page on each side alive, and setCurrentItem(1) opens on the second title
        // rather than the first.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(1);

        // setupWithViewPager replaces the tabs added in the loop with ones built from
        // getPageTitle, which reads the same tabTitles, and selects the current page's tab.
        // Posting runs it after notifyDataSetChanged below.
        tabLayout.post(() -> bindTabsToPager());

        pagerAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MapUtil.stopLoction(locationClient);
    }

    /**
     * 将TabLayout和ViewPager绑定起来
     */
    private void bindTabsToPager() {
        tabLayout.setupWithViewPager(viewPager);
    }

}
