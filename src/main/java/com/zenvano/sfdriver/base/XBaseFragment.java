/*
 * Gives fragments the same base as activities. onCreateView inflates the layout once and keeps it
 * across view recreations, then binds views, takes the current activity as context, creates a
 * presenter and calls initView. Loading is driven by hidden-state changes: when a fragment is
 * shown, tryLoadData runs its initData and then descends into visible child fragments of this base
 * type. onDestroyView unbinds and detaches the presenter.
 */
package com.zenvano.sfdriver.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

public abstract class XBaseFragment<P extends XBasePresenter> extends Fragment implements XBaseView {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;
    private View rootView;
    private boolean isLoadData;

    /**
     * Only visible children of this base type are reached, and each repeats the dispatch for its
     * own children, so one show event reloads the whole visible subtree, parent first.
     */
    private void dispatchChildLoadData() {
        // 主要处理子Fragment懒加载情况
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment fragment : childFragments) {
                if (fragment instanceof XBaseFragment && fragment.isVisible()) {
                    ((XBaseFragment) fragment).tryLoadData();
                }
            }
        }
    }

    private void tryLoadData(){

        initData();// 当前Fragment的数据初始化方法
        dispatchChildLoadData();

    }

    /***
     * 创建P
     *
     * @return P extends XBasePresenter
     */
    protected abstract P createPresenter();

    /**
     * 获取数据
     */
    protected abstract void initData();

    /**
     * 获取布局的id
     *
     * @return id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    @Override
    public void hideLoading() {
        XUtil.dismissLoading();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView is reused when the view is recreated, so inflation happens at most
        // once per fragment instance, while binding, createPresenter and initView still run on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        mContext = ActivityUtil.getCurrentActivity();
        presenter = createPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
            System.gc();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown triggers loading; hiding does nothing.
        if (!hidden) {
            tryLoadData();
        }
    }

    public View showEmptyLayout(int drawableId,String imageString) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView = inflater.inflate(R.layout.view_empty, null,false);

        ImageView emptyImage =  rootView.findViewById(R.id.empty_image);
        TextView emptyText =  rootView.findViewById(R.id.empty_text);
        emptyImage.setImageResource(drawableId);
        emptyText.setText(imageString);
        return rootView;
    }

    @Override
    public void showLoading() {
        XUtil.showLoading("加载中");
    }
}
