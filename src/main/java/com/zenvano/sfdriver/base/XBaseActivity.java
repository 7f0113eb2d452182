/*
 * Provides a base for screens that pair a layout with a presenter of type P. attachBaseContext
 * fixes the font scale before the activity gets its context. onCreate then locks portrait except
 * on API 26, runs the screenshot hook, inflates getLayoutId, binds views, creates the presenter
 * and calls initView, in that order, so initView can use both bound views and the presenter.
 * onResume reports to the analytics agent and calls initData on every resume, so data reloads
 * whenever the screen returns to the foreground. onDestroy detaches the presenter.
 */
package com.zenvano.sfdriver.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.XUtil;

public abstract class XBaseActivity<P extends XBasePresenter> extends FragmentActivity implements XBaseView {

    public P presenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The configuration is changed before super.attachBaseContext, so resources resolved
        // through the new context, including sp text sizes, ignore the system font size setting.
        Configuration config = newBase.getResources().getConfiguration();
        // 防止系统字体大小修改影响UI显示
        config.fontScale = 1.0f;
        // 使新配置生效
        Context context = newBase.createConfigurationContext(config);
        super.attachBaseContext(context);
    }


    @Override
    public void hideLoading() {
        XUtil.dismissLoading();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        DisableScreenshots();

        // Inflating with a null parent drops the root element's layout attributes; setContentView
        // then sizes the root to fill the content area.
        View rootView = LayoutInflater.from(this).inflate(getLayoutId(),null);
        //依赖注入butterknife
        setContentView(rootView);
        // Binding runs after setContentView so the annotated fields can be looked up in the
        // attached hierarchy.
        ButterKnife.bind(this);
        //创建P
        presenter = createPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so detaching is guarded.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        initData();
    }

    /**
     * 创建Presenter
     *
     * @return P extends XBasePresenter
     */
    protected abstract P createPresenter();

    /**
     * 获取数据
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 禁用截屏的钩子，默认不做处理
     */
    public void DisableScreenshots() {
    }


    /**
     * Builds a detached empty-state view from view_empty with the given image resource and text;
     * the caller must add it to a hierarchy.
     */
    public View showEmptyLayout(int drawableId,String imageString) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.view_empty, null,false);

        ImageView emptyImage =  rootView.findViewById(R.id.empty_image);
        TextView emptyText =  rootView.findViewById(R.id.empty_text);
        emptyImage.setImageResource(drawableId);
        emptyText.setText(imageString);
        return rootView;
    }


    @Override
    public void showLoading() {
        // Skips the dialog for a finishing or destroyed activity, such as when a request starts
        // after the user has left the screen.
        if(!isFinishing() && !isDestroyed()) {
            XUtil.showLoading(this,"加载中");
        }

    }
}
