/*
 * Shows and edits the driver's role as one choice in a radio group of five buttons. The screen
 * runs in two modes picked by the "flag" extra. Without flag "1" it loads the stored role through
 * PersonalInfoPresenter, locks the radios and labels the button 修改; with flag "1" it is an
 * editable form labelled 提交. Pressing 修改 opens another MyInfoActivity with flag "1", and pressing
 * 提交 maps the checked button to a role code and sends it with updateUserRole. The button text is
 * the mode state that onViewClicked reads, so the labels set in initData and showDriverDetail must
 * match the string it compares.
 */
package com.zenvano.sfdriver.module.setting;

import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import personalinfo.PersonalInfoPresenter;
import personalinfo.PersonalInfoView;

public class MyInfoActivity extends XBaseActivity<PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.rg_role)
    RadioGroup rgRole;  //选择类型
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bt_next)
    Button bt_next;

    @BindView(R.id.radiod4)
    RadioButton radiod4;
    @BindView(R.id.radiod3)
    RadioButton radiod3;
    @BindView(R.id.radiod5)
    RadioButton radiod5;

    @BindView(R.id.radiod1)
    RadioButton radiod1;
    @BindView(R.id.radiod2)
    RadioButton radiod2;
    /**
     * Role code chosen for submission; stays 0 until onViewClicked maps a checked button to a
     * code.
     */
    int selectedRole = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initData() {
        BaseBundle bds = getIntent().getExtras();
        // A missing extras bundle counts as view mode, the same as any flag other than "1".
        if (bds == null || !bds.getString("flag", "0").equals("1")) {
            presenter.loadDriverDetail();
            bt_next.setText("修改");

            // Disabling every child of rgRole stops the user changing the loaded role.
            // showDriverDetail re-enables them when no known role comes back.
            for (int i = 0; i < rgRole.getChildCount(); i++) {
                //循环获取单选按钮
                rgRole.getChildAt(i).setEnabled(false);
            }
            bt_next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
        } else {
            // In edit mode the button starts with the disabled background and switches to the
            // enabled one only through the checked-change listener set in initView. Clicks are
            // handled either way.
            bt_next.setBackground(getResources().getDrawable(R.drawable.btn_next_disabled));
            bt_next.setText("提交");
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText("我的信息");
        // Any change of checked button, including setChecked calls from showDriverDetail, gives
        // the button its enabled background.
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                bt_next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
            }
        });
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.bt_next})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.bt_next:
                    // The label decides the branch: 修改 means view mode and reopens the screen as
                    // an edit form; any other text submits.
                    if (bt_next.getText().equals("修改")) {
                        ActivityUtil.startActivity(MyInfoActivity.class, true, "flag", "1");
                    } else {
                        boolean isSubmit = false;

                        // The buttons map to role codes out of layout order: radiod1→2, radiod2→6,
                        // radiod3→5, radiod4→3, radiod5→7. showDriverDetail uses the same pairs in
                        // reverse, so both lists must change together.
                        if (radiod1.isChecked() == true) {
                            isSubmit = true;
                            selectedRole = 2;
                        } else if (radiod2.isChecked() == true) {
                            isSubmit = true;
                            selectedRole = 6;
                        } else if (radiod3.isChecked() == true) {
                            isSubmit = true;
                            selectedRole = 5;
                        } else if (radiod4.isChecked() == true) {
                            isSubmit = true;
                            selectedRole = 3;
                        } else if (radiod5.isChecked() == true) {
                            isSubmit = true;
                            selectedRole = 7;
                        }

                        // With no button checked, nothing is sent and a toast asks for a role.
                        if (isSubmit) {
                            presenter.updateUserRole(selectedRole);
                        } else {
                            ToastUtil.showToast(getString(R.string.tip_select_role));
                        }
                    }
                    break;
                case R.id.ShowBack:
                    finish();
                    break;
            }
        }
    }

    /**
     * This screen does not use user info; only showDriverDetail updates it.
     */
    @Override
    public void showUserInfo(UserInfoResp resp) {
    }

    @Override
    public void showDriverDetail(DriverDetailBean resp) {
        // A null userRole becomes 0, which falls through to the final else below.
        int role = resp.userRole == null ? 0 : resp.userRole;
        String role2 = role + "";
        if (role == 2) {
            radiod1.setChecked(true);
        } else if (role == 6) {
            radiod2.setChecked(true);
        } else if (role == 5) {
            radiod3.setChecked(true);
        } else if (role == 3) {
            radiod4.setChecked(true);
        } else if (role == 7) {
            radiod5.setChecked(true);
        } else {
            // Any code outside 2, 3, 5, 6 and 7, including 0, turns the screen into the edit form
            // in place. The radios are enabled, and the button reads 提交 with the disabled
            // background.
            for (int i = 0; i < rgRole.getChildCount(); i++) {
                //循环获取单选按钮
                rgRole.getChildAt(i).setEnabled(true);
            }
            bt_next.setText("提交");
            bt_next.setBackground(getResources().getDrawable(R.drawable.btn_next_disabled));
        }
    }

    @Override
    public void showIdentityFiles(XBaseBean<IdentityFileImg> resp) {

    }
}
