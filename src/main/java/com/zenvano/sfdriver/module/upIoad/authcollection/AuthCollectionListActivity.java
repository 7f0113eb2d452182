/*
 * Shows a list of previously used authorization files and lets the user pick exactly one to return
 * to the calling screen. initView starts the load through the presenter, which answers through
 * showAuthImages. That callback refills the backing list and the adapter. Tapping an item's child
 * view replaces the single selection and redraws the list. The confirm button (tvRight) returns
 * the chosen file under the extra "result" with result code 101. The back button just finishes.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.AuthCollectionListAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import ocr.OcrAuthView;

/**
 * 选择委托授权书页面
 */

public class AuthCollectionListActivity extends XBaseActivity<AuthCollectionPresenter> implements OcrAuthView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Built in initView over the same `files` instance; it receives the single-item selection
     * through setType so it can mark the chosen row.
     */
    AuthCollectionListAdapter adapter;
    /**
     * Backing rows for the list; onChildItemClick indexes into it by adapter position, so it must
     * hold the rows currently shown.
     */
    List<AuthCollctionFileImg> files = new ArrayList<>();
    /**
     * Holds zero or one item: onChildItemClick clears it before adding. While it is empty,
     * confirming does nothing.
     */
    List<AuthCollctionFileImg> selectedFiles = new ArrayList<>();

    /**
     * Single selection, for example tapping position 2 leaves selectedFiles = [files[2]]. A full
     * refresh follows so the previously marked row is redrawn unmarked.
     */
    private void onChildItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedFiles.clear();
        selectedFiles.add(files.get(position));
        adapter.setType(selectedFiles);
        baseAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(this.getResources().getColor(R.color.black_333));
        tvTitle.setText("历史代收人");
        // Asynchronous from this screen's point of view; rows arrive later through showAuthImages.
        presenter.loadAuthCollections();


        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthCollectionListAdapter(R.layout.item_collection_list, files);
        rv.setAdapter(adapter);
        // Only child views registered by the adapter trigger selection, not a tap on the whole
        // row. The lambda's `adapter` parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected AuthCollectionPresenter createPresenter() {
        return new AuthCollectionPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ShowBack, R.id.tvRight})
    public void onViewClicked(View view) {
        // Clicks rejected by XUtil.isFastClick are dropped entirely, so the keyboard is not closed
        // for them either.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.tvRight:
                    // Without a selection the screen stays open and no result is set.
                    if (selectedFiles.size() > 0) {
                        Intent intent = new Intent();
                        // The caller reads the chosen file from the "result" extra when the result
                        // code is 101.
                        intent.putExtra("result", selectedFiles.get(0));
                        setResult(101, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void showOcrResult(String word, String result, OcrBean bean) {
    }

    @Override
    public void showOcrPending() {
    }

    /**
     * Copies into this.files in place rather than replacing the reference, so position lookups in
     * onChildItemClick line up with the rows handed to the adapter.
     */
    @Override
    public void showAuthImages(List<AuthCollctionFileImg> files) {
        this.files.clear();
        this.files.addAll(files);
        adapter.setNewData(files);
    }

}
