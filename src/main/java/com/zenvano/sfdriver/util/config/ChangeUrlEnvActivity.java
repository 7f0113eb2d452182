/*
 * Screen that shows the environment loaded from the properties file and lets the user switch to
 * another one. initView sets the title, shows the environment name and the URLs read through
 * PropertyUtils, checks the radio button that PropertyUtils.environmentMap points to, and only
 * then installs the change listener. Picking a button stores the matching
 * ConfigManager.EnvironmentType and calls setRestart, which ends the process a second later so
 * that the next launch loads that environment's properties. The back view, bound by the binding
 * class, closes the screen.
 */
package com.zenvano.sfdriver.util.config;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBasePresenter;

public class ChangeUrlEnvActivity extends XBaseActivity {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_env)
    TextView tv_env;
    @BindView(R.id.tv_Env_Show)
    TextView tv_Env_Show;
    @BindView(R.id.rg_first)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_test)
    RadioButton rb_test;

    @Override
    protected int getLayoutId() {
        return R.layout.utils_activity_change_url_env;
    }

    /**
     * 提示后延时 1s 结束进程，重启后新环境生效
     */
    private void setRestart() {
        Toast.makeText(this, "1s后关闭App，重启生效", Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread during a click, so the toast can appear before
        // the process is killed one second later; nothing queued after killProcess runs.
        new Handler().postDelayed(() -> {
           android.os.Process.killProcess(android.os.Process.myPid());
        }, 1000);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black333));
        tvTitle.setText("URL 环境");

        // The name comes from the file that PropertyUtils.init loaded, so it reflects the
        // environment in use since launch, not one just picked here.
        tv_env.setText("当前测试环境："+PropertyUtils.getEnvironmentName());

        tv_Env_Show.setText(" url ： "+PropertyUtils.getApiBaseUrl()+"\n mqtt： "+PropertyUtils.getApiMqttUrl()+"\n\n socket one：\n     "+PropertyUtils.getSocketAddress()
            +"\n\n socket two：\n     "+PropertyUtils.getSocketKey());
        // The button is checked before the listener is set below, so this first selection saves
        // nothing and does not restart the app.
        ConfigManager.EnvironmentType environmentType = PropertyUtils.environmentMap();
        switch (environmentType) {
            case CUSTOM:
                mRadioGroup.check(R.id.rb_test);
                break;
            case DEV:
                mRadioGroup.check(R.id.rb_dev);
                break;
            case PRE:
                mRadioGroup.check(R.id.rb_pre);
                break;
            case PRODUCT:
                mRadioGroup.check(R.id.rb_product);
                break;
            // DEFAULT, which environmentMap returns for a missing or unknown name, is shown as the
            // dev button.
            default:
                mRadioGroup.check(R.id.rb_dev);
        }

        mRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rb_product:{
                    // Saving is skipped when the stored environment already matches, but
                    // setRestart still runs, so every change of selection ends the process.
                    if(ConfigManager.getDefault().getAppEnv()!= ConfigManager.EnvironmentType.PRODUCT){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRODUCT);
                    }
                    setRestart();
                }
                break;
                case R.id.rb_pre:{
                    if(ConfigManager.getDefault().getAppEnv()!= ConfigManager.EnvironmentType.PRE){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRE);
                    }
                    setRestart();
                }
                break;
                case R.id.rb_dev:{
                    if(ConfigManager.getDefault().getAppEnv()!=ConfigManager.EnvironmentType.DEV){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.DEV);
                    }
                    setRestart();
                }
                break;
                // The rb_test button stands for the CUSTOM environment, mirroring the CUSTOM case
                // used for the first selection.
                case R.id.rb_test:{
                    if(ConfigManager.getDefault().getAppEnv()!=ConfigManager.EnvironmentType.CUSTOM){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.CUSTOM);
                    }
                    setRestart();
                }
                break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected XBasePresenter createPresenter() {
        // Returns null; this screen has no presenter.
        return null;
    }

    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ShowBack:{
                // Closing only finishes the screen, so nothing is saved and the app does not
                // restart.
                finish();
            }
            break;
        }
    }
}
