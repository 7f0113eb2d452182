/*
 * Shows an about screen: a title bar with a back button, the app's version name, and rows that
 * open web pages, a phone-call dialog, or close the screen. Every tap goes through onViewClicked,
 * which switches on the view id. The web rows open WebviewActivity with the page address under
 * "webPath" and a caption under "title".
 */
package com.zenvano.sfdriver.module.tab.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;

public class AboutActivity extends XBaseActivity {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Uses the base presenter, since this screen has no logic of its own; initData is empty
     * because nothing is loaded.
     */
    @Override
    protected XBasePresenter createPresenter() {
        return new XBasePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // fitsSystemWindows keeps the content below the status bar, which is tinted light with
        // dark text so the text stays readable.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.basic_cl_F9F9F9)
                .statusBarDarkFont(true).init();

        ShowBack.setVisibility(View.VISIBLE);
        // The title is recolored and set here because the title bar layout appears to be shared,
        // and its back button is shown explicitly.
        tvTitle.setTextColor(getResources().getColor(R.color.basic_cl_031D33));
        tvTitle.setText("关于我们");
        // The version name is read at runtime through UpdateUtils and prefixed with "V".
        tv_versionName.setText("当前版本： V" + UpdateUtils.getVersionName(this));
    }

    @BindView(R.id.tv_versionName)
    TextView tv_versionName;

    /**
     * Each listed id is wired to call this method with the tapped view, and the switch tells them
     * apart.
     */
    @OnClick({R.id.tv_UserProtocol, R.id.layout_call_phone, R.id.layout_privacy_policy, R.id.ShowBack, R.id.tv_user_rules, R.id.tv_extra_link, R.id.tv_about_link, R.id.tv_third_party_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_UserProtocol:
                //用户协议

                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-platform.example/static/UserServerProtocol.html",
                        "title", "示例货运用户协议");

                break;
            case R.id.layout_call_phone:
                //拨打客服电话
                DialogUtils.callPhone(this, getResources().getString(R.string.company_phone));
                break;
            case R.id.layout_privacy_policy:
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-platform.example/static/PrivacyPolicy.html",
                        "title", "示例货运隐私协议");
                break;
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_user_rules:
//                用户违规行为处理规则
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://files.driver-platform.example/static/user-rules.html",
                        "title", "用户违规行为处理规则");
                break;
            case R.id.tv_about_link:
                // The only link that sends a third extra: an empty title plus "isTitleTransparen"
                // set to "1".
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-platform.example/static/index.html",
                        "title", "", "isTitleTransparen", "1");
                break;
            case R.id.tv_third_party_list:
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-platform.example/static/thirdparty.html", "title", "第三方共享信息清单");
                break;
            default:
                break;
        }
    }
}
