/*
 * Shows the user's bank cards on two tabs, one for the user's own cards and one for other people's
 * cards, and opens the add-card screen. initView creates one BankCardListFragment per entry of
 * tabTitle and serves them through a FragmentPagerAdapter linked to the TabLayout. Each fragment
 * loads its own cards, so the BankCardView callbacks here do nothing. Clicks on the back and add
 * views arrive through onViewClicked.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import contract.BankCardView;

public class BankCardListActivity extends XBaseActivity<SearchNationalPresenter> implements BankCardView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;//标签
    @BindView(R.id.viewpager)
    ViewPager viewPager; //页面

    /**
     * Holds one fragment per tab, filled in initView in the same order as tabTitle, so a pager
     * position selects both the fragment and its title.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * These strings serve as the tab text and the page titles, and they are passed to each
     * fragment as its label. BankCardListFragment.loadCards matches these exact strings to pick
     * the card type, so editing one changes what that tab loads.
     */
    private String[] tabTitle = {"本人银行卡", "非本人银行卡"} ;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_maintain_bank_card;
    }

    private void setupTabs() {
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab text
        // comes from tabTitle through the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.greyBackground).statusBarDarkFont
                (true).init();

        // Index i pairs tab i, fragment i and title i.
        for (int i = 0; i < tabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle[i]));
            mFragments.add(BankCardListFragment.newInstance(tabTitle[i]));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume. The
        // fragment loads its cards there, so each tab loads when it is shown.
        FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter
                .BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        // There are two pages and a limit of 1, so the page that is not shown stays created while
        // the other is displayed.
        viewPager.setOffscreenPageLimit(1);//初始化缓存界面数量
        viewPager.setCurrentItem(0);//默认显示第一个界面

        // The tab link is posted, so it runs after initView returns and the layout pass is queued.
        tabLayout.post(this::setupTabs);
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }


    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The keyboard is closed on every click. The action only runs when isFastClick returns true.
     * Add-bank starts BankCardInfoActivity with the extra "flag" set to "1".
     */
    @OnClick({R.id.ShowBack, R.id.btn_add_bank})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.btn_add_bank:
                    ActivityUtil.startActivity(BankCardInfoActivity.class, false,"flag","1");
                    break;
            }
        }
    }

    /**
     * The callbacks from here to the end are empty because the fragments handle the card data.
     */
    @Override
    public void onUserLoaded(XBaseBean<User> bean) {

    }

    @Override
    public void onBankListLoaded(List<BankListResp> list) {

    }

    @Override
    public void onNationalListLoaded(List<NationalListResp> list) {

    }

    @Override
    public void onOcrLoaded(String url, String face, OcrBean bean) {

    }

    @Override
    public void onCountLoaded(Integer count) {

    }

    @Override
    public void onBankCardsLoaded(List<BankCardResp> list) {

    }

    @Override
    public void onFaceCodeLoaded(FaceCodeBean faceCodeResp, BankCardResp cardResp) {

    }
}
