/*
 * Shows a searchable, letter-indexed list of ethnic group names and returns the one the user taps
 * to the calling activity. initView wires the search box, scroll, item-click and side-bar
 * listeners, then asks SearchNationalPresenter for the full list with an empty keyword; each later
 * keystroke requests the list again, filtered by the trimmed text. Every response arrives in
 * onNationalListLoaded, which tags each name with the upper-case first letter of its pinyin (or
 * "#"), sorts the names, replaces the adapter and rebuilds the side-bar letters in adapter order.
 * The other BankCardView callbacks do nothing on this page.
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
import com.zenvano.sfdriver.adapter.NationalListAdapter;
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
import com.zenvano.sfdriver.util.sortedcontact.sortlist.PinyinNationalComparator;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import contract.BankCardView;

/**
 * 选择民族
 */

public class SearchNationalActivity extends XBaseActivity<SearchNationalPresenter> implements BankCardView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.cet_text)
    ClearEditText mClearEditText;
    @BindView(R.id.recycler_view)
    ListView recycler_view;
    @BindView(R.id.tv_nofriends)
    TextView tvNofriends;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;

    /**
     * Turns a name into its pinyin spelling in onNationalListLoaded; the first character of that
     * spelling picks the section key.
     */
    private CharacterParser characterParser;
    /**
     * Orders the tagged entries before they go to the adapter, and that order decides what
     * getPositionForSection returns.
     */
    private PinyinNationalComparator comparator;
    /**
     * Replaced on every list response; the side-bar listener and onNationalSelected always read
     * the current instance.
     */
    NationalListAdapter adapter;
    List<NationalListResp> nationalList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_national;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The status bar uses the page background colour with dark text, and the content is inset
        // so it is not drawn underneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main_bg)
                .statusBarDarkFont(true) // 默认为亮色，设为true为字体暗色
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black_color_common));
        tvTitle.setText("民族");
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to 40x40
        // pixels before it is placed on the left of the search box.
        Drawable drawable = getResources().getDrawable(R.mipmap.cha_blue);
        drawable.setBounds(0, 0, 40, 40);
        mClearEditText.setCompoundDrawables(drawable, null, null,
                null);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming sends text made only of spaces as "", which is the same request as the
                // initial full list.
                String keyword = s.toString().trim();
                if (keyword.equals("")) {
                    XUtil.closeSoftKeyboard();
                }
                // Every change sends a new request, and each response rebuilds the adapter from
                // scratch.
                presenter.loadNationalList(keyword);            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听listview 滑动 分别对软键盘和清除EditText 获取焦点操作。
        recycler_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, including the start of a drag, hides the keyboard
                // and takes focus from the search box so the list stays visible.
                XUtil.closeSoftKeyboard();
                mClearEditText.clearFocus();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        recycler_view.setOnItemClickListener((parent, view, position, id) -> {
            onNationalSelected(parent, view, position, id);
        });
        //获取民族
        presenter.loadNationalList("");

        // onNationalListLoaded reads both of these, so they must be assigned before the first list
        // response is delivered.
        characterParser = CharacterParser.getInstance();
        comparator = new PinyinNationalComparator();

        // The side bar shows the letter being touched in the dialog TextView.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry in the current adapter has that letter, so the list stays
                // where it is.
                if (position != -1) {
                    recycler_view.setSelection(position);
                    XUtil.closeSoftKeyboard();
                }
            }
        });
    }

    /**
     * Returns the tapped name under the extra "result" with result code 101 and closes the page;
     * the caller must check for 101 to read it. position indexes the current adapter, so it refers
     * to the sorted and filtered list.
     */
    private void onNationalSelected(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("result", adapter.getItem(position).getNational());
        setResult(101, intent);
        finish();
    }

    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }

    /**
     * 绑定button的点击事件
     */
    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        // The keyboard is hidden on every click, but the back action runs only when
        // XUtil.isFastClick() returns true.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:// 返回键
                    finish();
                    break;
            }
        }
    }

    /**
     * This page calls only loadNationalList, so this callback and the other BankCardView callbacks
     * below have nothing to handle.
     */
    @Override
    public void onOcrLoaded(String status, String msg, OcrBean info) {
        
    }

    @Override
    public void onNationalListLoaded(List<NationalListResp> list) {
        // New entries are built instead of changing the response. Each one holds the name and a
        // section key; for example, a name whose pinyin starts with "han" gets "H", and a spelling
        // that starts with anything other than A-Z gets "#".
        List<NationalListResp> SourceDateList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String pinyin = characterParser.getSelling(list.get(i).getNational());
            // substring(0, 1) needs the pinyin spelling to be at least one character long.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                SourceDateList.add(new NationalListResp(list.get(i).getNational(), sortString.toUpperCase()));
            } else {
                SourceDateList.add(new NationalListResp(list.get(i).getNational(), "#"));
            }
        }
        // The list must be sorted before the adapter is built, because the side-bar lookup below
        // finds the first position of each letter in this order.
        Collections.sort(SourceDateList, comparator);
        adapter = new NationalListAdapter(this, SourceDateList);
        recycler_view.setAdapter(adapter);
        // The side-bar letters come from each response item's getPinyinCode. Any exception while
        // building them is caught and ignored, and the side bar then keeps its previous letters.
        try {
            List<String> letters = new ArrayList<>();
            TreeMap<Integer, String> sections = new TreeMap<>();
            for (int i = 0; i < list.size(); i++) {
                String string = list.get(i).getPinyinCode().substring(0, 1).toUpperCase();
                char firstleter = string.charAt(0);
                // Example: with sorted entries [A-name, A-name, B-name], A maps to position 0 and
                // B to position 2. A second A returns 0 again, which is already a key, so it is
                // skipped.
                int section = adapter.getPositionForSection(firstleter);
                // Each letter is kept once, keyed by its first position in the sorted adapter,
                // so the side bar follows the adapter order.
                if (section != -1 && !sections.containsKey(section)) {
                    sections.put(section, string);
                }
            }
            // A TreeMap iterates its keys in ascending order, so the letters come out in adapter
            // position order: A, B in the example above.
            letters.addAll(sections.values());
            String[] headerString = new String[letters.size()];
            letters.toArray(headerString);
            sideBar.setLetters(headerString);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUserLoaded(XBaseBean<User> bean) {

    }

    @Override
    public void onCountLoaded(Integer cardId) {

    }

    @Override
    public void onFaceCodeLoaded(FaceCodeBean result, BankCardResp cardItem) {

    }

    @Override
    public void onBankCardsLoaded(List<BankCardResp> result) {

    }

    @Override
    public void onBankListLoaded(List<BankListResp> result) {

    }

}
