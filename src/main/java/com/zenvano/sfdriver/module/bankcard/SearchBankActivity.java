/*
 * Lets the user pick a bank from a list that the presenter loads, filtered by the text typed and
 * sorted by pinyin, with an A–Z side index. initView wires the search box, the list and the side
 * bar, then requests the full list with an empty filter. Every text change requests a filtered
 * list, and onBankListLoaded sorts it, installs a new adapter and rebuilds the side bar's letters.
 * Picking a row returns the bank name under "result" with result code 101 and closes the screen.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.BankListAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.CharacterParser;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.PinyinBankComparator;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import contract.BankCardView;

public class SearchBankActivity extends XBaseActivity<SearchNationalPresenter> implements BankCardView{

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.country_lvcountry)
    ClearEditText mClearEditText;
    @BindView(R.id.recycler_view)
    ListView recycler_view;
    @BindView(R.id.tvNofriends)
    TextView tvNofriends;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;

    List<BankListResp> bankList = new ArrayList<>();
    /**
     * The adapter is replaced on each load. The side bar and row clicks always read the current
     * one.
     */
    BankListAdapter adapter;

    /** 汉字转换成拼音的类 */
    private CharacterParser characterParser;
    /** 根据拼音来排列ListView里面的数据类 */
    private PinyinBankComparator comparator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.greyBackground).statusBarDarkFont
                (true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.blackTitle));
        tvTitle.setText("银行名称");
        Drawable nav_up=getResources().getDrawable(R.drawable.ic_search_gray);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon needs explicit
        // 40×40 pixel bounds to appear.
        nav_up.setBounds(0, 0, 40, 40);
        mClearEditText.setCompoundDrawables(nav_up, null, null, null);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取输入的值
                String newText = s.toString().trim();
                if(newText.equals("")){
                    XUtil.closeSoftKeyboard();
                }
                presenter.loadBankList(newText);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        recycler_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state closes the keyboard and drops focus from the search
                // box.
                XUtil.closeSoftKeyboard();
                mClearEditText.clearFocus();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        recycler_view.setOnItemClickListener((parent, view, position, id) -> onBankSelected(parent, view, position, id));

        presenter.loadBankList("");

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        comparator = new PinyinBankComparator();
        // The side bar shows the letter being touched in this TextView.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recycler_view.setSelection(position);
                    XUtil.closeSoftKeyboard();
                }
            }
        });
    }


    /**
     * The caller receives the chosen bank's name under the key "result" with result code 101.
     */
    private void onBankSelected(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("result", adapter.getItem(position).getBankName());
        setResult(101, intent);
        finish();
    }

    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }


    @OnClick(R.id.ShowBack)
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        // Back only acts when isFastClick returns true.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
            }
        }
    }


    /**
     * These callbacks are empty because this screen only uses the bank list.
     */
    @Override
    public void onUserLoaded(XBaseBean<User> bean) {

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
    //region IView
    //获取银行列表
    @Override
    public void onBankListLoaded(List<BankListResp> list) {
        // Sorting in place first keeps each letter's banks together, which the side bar positions
        // and the first-occurrence check depend on.
        Collections.sort(list, comparator);
        adapter = new BankListAdapter(this, list);
        recycler_view.setAdapter(adapter);
        try {
            //将A-Z列表里的字母放到新集合里
            List<String> bankAZList = new ArrayList<>();
            // A letter is added only at the row where it first appears, so each letter is listed
            // once, in list order. For example, pinyin codes "gs", "gh" and "js" give G at 0, skip
            // 1 because G first appears at 0, and add J at 2, giving ["G", "J"]. Any exception,
            // such as substring on an empty pinyin code, ends the loop and leaves the side bar's
            // letters unchanged.
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i).getPinyinCode().substring(0, 1).toUpperCase();
                char c = s.charAt(0);
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(c);
                if (i == position) {
                    bankAZList.add(s);
                }
            }
            //把右侧索引栏要显示的字母设置进去
            sideBar.setLetters(bankAZList.toArray(new String[bankAZList.size()]));
        } catch (Exception e) {

        }

    }

    //endregion
}
