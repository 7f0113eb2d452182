/*
 * Runs a driver role-and-vehicle form. Tapping a chooser asks EmployeePresenter to fetch a list,
 * and the presenter calls back one of the show*List methods. Each of those opens a dialog and
 * writes the choice into the matching TextView, or into carAccessories for the multi-select
 * accessories. Submit reads the radio groups, the chooser texts and the height, checks them in a
 * fixed order and then calls submitEmployee. On success the presenter calls navigateAfterAuth,
 * which uses the intent's "flag" extra to pick the next screen. Back and the title-bar back button
 * can offer a confirm that clears SpUtil storage and restarts from SplashActivity.
 */
package com.zenvano.sfdriver.module.employee;

import android.app.Dialog;
import android.os.BaseBundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.module.login.SplashActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import contract.EmployeeView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeActivity extends XBaseActivity<EmployeePresenter> implements EmployeeView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.choose_Type)
    TextView choose_Type;
    @BindView(R.id.choose_zs)
    TextView choose_zs;
    @BindView(R.id.choose_carfj)
    TextView choose_carfj;
    @BindView(R.id.choose_ej)
    TextView choose_ej;
    @BindView(R.id.bt_skip)
    TextView bt_skip;
    @BindView(R.id.et_car)
    EditText et_car;
    @BindView(R.id.EtHigh)
    EditText EtHigh;
    @BindView(R.id.rb_20)
    RadioButton rb_20;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rb_21)
    RadioButton rb_21;
    @BindView(R.id.rb_31)
    RadioButton rb_31;
    /**
     * Role code sent to the server, set on submit from whichever of the five role radio buttons is
     * checked; it stays 0 until then.
     */
    int userRole = 0;
    /**
     * Current accessory selection. It starts empty, is passed to the accessories dialog as the
     * preselection and is replaced by that dialog's result; submit refuses to send while it is
     * empty.
     */
    List<carType> carAccessories = new ArrayList();
    /**
     * haveLadder and tyreLeakage are filled on submit as 0 or 1 from the rb_20/rb_21 and
     * rb_30/rb_31 pairs, then sent as strings.
     */
    int haveLadder;
    int tyreLeakage;
    /**
     * Stays "" when the intent has no extras, and may become null if the extras lack "flag". Every
     * check uses "0".equals(flag), so both cases fall to the non-"0" branch.
     */
    String flag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_while)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("身份认证");
        // createHighInputFilter is static, so Java resolves this call by type and it works even if
        // presenter were still null at this point.
        EtHigh.setFilters(new InputFilter[]{presenter.createHighInputFilter()});
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getString("flag");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected EmployeePresenter createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    public void showCarTypeList(List<carType> list) {
        // The current text is passed as the preselected entry. params[0] in onPositive is the
        // chosen label, and it becomes the new text that submit later validates.
        DialogUtils.CarType(this, list, choose_Type.getText().toString(),
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v, String... params) {
                        choose_Type.setText(params[0]);
                    }

                    @Override
                    public void onOk(Dialog dialog, View v) {

                    }
                });
    }

    @Override
    public void showCarZhNewList(List<carTwoType> list) {
        DialogUtils.CarZHNew(this, list, choose_zs.getText().toString(),
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v, String... params) {
                        choose_zs.setText(params[0]);
                    }

                    @Override
                    public void onOk(Dialog dialog, View v) {

                    }
                });
    }

    @Override
    public void showCarAccessoriesList(List<carType> list) {
        // Unlike the single-choice pickers, this dialog gets the existing carAccessories list so
        // earlier picks stay checked, and it returns a whole List that replaces the field. The
        // label is the list joined by StringUtils.List2Strs.
        DialogUtils.CarFj(this, carAccessories, list, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View v, List params) {
                carAccessories = params;
                choose_carfj.setText(StringUtils.List2Strs(carAccessories));
            }

            @Override
            public void onOk(Dialog dialog, View v) {

            }
        });
    }

    @Override
    public void showCarZhList(List<carType> list) {
        // Fills choose_ej, the gooseneck type. The 2 is passed straight to DialogUtils.CarZH.
        DialogUtils.CarZH(this, list, choose_ej.getText().toString(), 2,
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v, String... params) {
                        choose_ej.setText(params[0]);
                    }

                    @Override
                    public void onOk(Dialog dialog, View v) {

                    }
                });
    }

    @Override
    public void navigateAfterAuth() {
        // Called by the presenter only after the submit request succeeds. With flag "0" it opens
        // IdentificationActivity with flag "0" and keeps this screen (false). Otherwise, including
        // a null flag, it opens MainTabActivity with true.
        if ("0".equals(flag)) {
            ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "0");
        } else {
            ActivityUtil.startActivity(MainTabActivity.class, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down half of a back press is handled, so the confirm dialog opens once per
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您确定要退出登录吗", "取 消",
                    "确 定", false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            SpUtil.removeAll();
                            ActivityUtil.startActivity(SplashActivity.class);
                            ActivityUtil.closeAllActivity();
                        }
                    });
            // Returning true consumes the back press, so this screen does not finish. Leaving
            // happens only through the dialog's OK, which clears SpUtil, starts SplashActivity and
            // closes all activities.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ShowBack, R.id.bt_skip, R.id.submit, R.id.choose_carfj, R.id.choose_zs,
            R.id.choose_Type, R.id.choose_ej})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                // With flag "0" the title-bar back acts like the hardware back key and asks to log
                // out. In any other case it opens MainTabActivity and calls closeAllActivity
                // without a dialog.
                if ("0".equals(flag)) {
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您确定要退出登录吗", "取 消",
                            "确 定", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    SpUtil.removeAll();
                                    ActivityUtil.startActivity(SplashActivity.class);
                                    ActivityUtil.closeAllActivity();
                                }
                            });
                } else {
                    ActivityUtil.startActivity(MainTabActivity.class);
                    ActivityUtil.closeAllActivity();
                }
                break;
            case R.id.choose_Type:
                presenter.loadCarTypes();
                break;
            case R.id.choose_zs:
                presenter.loadTwoCarTypes();
                break;
            case R.id.choose_ej:
                presenter.loadGooseneckCarTypes();
                break;
            case R.id.bt_skip:
                // Skip takes the same two routes as navigateAfterAuth but sends nothing to the
                // server.
                if ("0".equals(flag)) {
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "0");
                } else {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                }
                break;
            case R.id.submit:
                // Role buttons are checked in the order radiod1..radiod5, mapping to 2, 6, 5, 3,
                // 7; for example radiod3 gives userRole 5. If none is checked, a toast shows and
                // nothing is sent.
                if (radiod1.isChecked()) {
                    userRole = 2;
                } else if (radiod2.isChecked()) {
                    userRole = 6;
                } else if (radiod3.isChecked()) {
                    userRole = 5;
                } else if (radiod4.isChecked()) {
                    userRole = 3;
                } else if (radiod5.isChecked()) {
                    userRole = 7;
                } else {
                    ToastUtil.showToast(getString(R.string.tv_role));
                    return;
                }

                String type = choose_Type.getText().toString().trim();
                String zs = choose_zs.getText().toString().trim();
                String ej = choose_ej.getText().toString().trim();
                // Validation stops at the first failure, in this order: hang type, axle type,
                // height, gooseneck type, ladder, tyre leakage, accessories. Each failure shows
                // its own toast and returns.
                if (StringUtils.isNull(type)) {
                    ToastUtil.showToast(getString(R.string.tv_cheSelect));
                    return;
                } else if (StringUtils.isNull(zs)) {
                    ToastUtil.showToast(getString(R.string.tv_cheCarZhSelect));
                    return;
                }
                String string = EtHigh.getText().toString().trim();
                if (StringUtils.isNull(string)) {
                    ToastUtil.showToast(getString(R.string.tv_car_high));
                    return;
                } else if (".".equals(string.substring(0, 1))) {
                    ToastUtil.showToast(getString(R.string.tv_car_high_error));
                    return;
                }
                if (StringUtils.isNull(ej)) {
                    ToastUtil.showToast(getString(R.string.tv_carEjSelect));
                    return;
                }
                // Example: rb_21 and rb_30 checked give haveLadder 1 and tyreLeakage 0, sent as
                // "1" and "0".
                if (rb_20.isChecked()) {
                    haveLadder = 0;
                } else if (rb_21.isChecked()) {
                    haveLadder = 1;
                } else {
                    ToastUtil.showToast(getString(R.string.tv_carDrawbar));
                    return;
                }

                if (rb_30.isChecked()) {
                    tyreLeakage = 0;
                } else if (rb_31.isChecked()) {
                    tyreLeakage = 1;
                } else {
                    ToastUtil.showToast(getString(R.string.tv_carTyreLeakage));
                    return;
                }
                if (carAccessories.size() == 0) {
                    ToastUtil.showToast("请选择车辆附件");
                    return;
                }

                // The height text goes through StringUtils.mcmSize to become the Integer that
                // submitEmployee takes. Nothing else happens here; the screen changes only when
                // the presenter reports success.
                presenter.submitEmployee(userRole, type, StringUtils.mcmSize(string), zs, ej,
                        haveLadder + "", tyreLeakage + "", carAccessories);
                break;
            case R.id.choose_carfj:
                presenter.loadCarAccessories();
                break;
        }
    }
}
