/*
 * Collects and validates a join application covering a party, a tractor and trailer, and bank
 * details, then submits it through JoinPresenter. When an "id" extra is present the presenter
 * loads a record. Its answers arrive in onContractSigned, where flag 1 fills and locks the form
 * and flag 2 opens the contract PDF. Losing focus on the ID card and plate fields triggers
 * presenter checks. The save click validates the fields in a fixed order, builds a JoinCar into
 * the joinCar field and submits it; a return from the PDF screen with data then closes this one.
 */
package com.zenvano.sfdriver.module.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.request.JoinCar;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.List;

import contract.JoinInfoView;

public class JoinInfoActivity extends XBaseActivity<JoinPresenter> implements JoinInfoView {

    /**
     * Made visible in initView; clicking it finishes the screen.
     */
    @BindView(R.id.join_info_back)
    RelativeLayout ShowBack;
    @BindView(R.id.join_info_tvTitle)
    TextView tvTitle;
    @BindView(R.id.join_info_ed_yfname)
    EditText ed_yfname;
    @BindView(R.id.join_info_ed_yfidcard)
    EditText ed_yfidcard;
    @BindView(R.id.join_info_ed_yfphone)
    EditText ed_yfphone;

    @BindView(R.id.join_info_ed_carheadnum)
    EditText ed_carheadnum;
    @BindView(R.id.join_info_ed_carfooternum)
    EditText ed_carfooternum;
    @BindView(R.id.join_info_ed_carfootertype)
    EditText ed_carfootertype;
    @BindView(R.id.join_info_ed_carcompany)
    EditText ed_carcompany;

    @BindView(R.id.join_info_ed_driveridcard)
    EditText ed_driveridcard;
    @BindView(R.id.join_info_ed_driverphone)
    EditText ed_driverphone;

    @BindView(R.id.join_info_ed_bankid)
    EditText ed_bankid;
    @BindView(R.id.join_info_ed_bankyfname)
    EditText ed_bankyfname;
    @BindView(R.id.join_info_ed_banknum)
    EditText ed_banknum;

    @BindView(R.id.join_info_ed_shareid)
    EditText ed_shareid;
    @BindView(R.id.join_info_btn_save)
    Button btn_save;

    /**
     * Built only by the save click. onContractSigned with flag 2 passes this field, not its own
     * argument, to the PDF screen, so the extra is null if save never ran.
     */
    JoinCar joinCar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_info;
    }

    @Override
    protected JoinPresenter createPresenter() {
        return new JoinPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.Mainbg).statusBarDarkFont(true).init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.Maintxtwhite));
        tvTitle.setText("加盟申请");

        // Only the "id" extra is read; it is held in a variable named json and handed to
        // fetchJoinCar. Without extras the form starts empty.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String json = bundle.getString("id");
            presenter.fetchJoinCar(json);
        }
        // Losing focus on any of these four fields runs a check, and the name and ID card
        // listeners share the same rule.
        ed_yfname.setOnFocusChangeListener((v, hasFocus) -> {
            onYfNameFocusChanged(v, hasFocus);
        });
        ed_yfidcard.setOnFocusChangeListener((v, hasFocus) -> {
            onYfIdCardFocusChanged(v, hasFocus);
        });
        ed_carheadnum.setOnFocusChangeListener((v, hasFocus) -> {
            onCarHeadNumFocusChanged(v, hasFocus);
        });
        ed_carfooternum.setOnFocusChangeListener((v, hasFocus) -> {
            onCarFooterNumFocusChanged(v, hasFocus);
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void showJoinCars(List<JoinCar> carInfos) {

    }

    /**
     * Flag 1 hides save, disables all thirteen inputs and fills them from the given record. Flag 2
     * opens PdfViewActivity with the record's contractUrl under request code 100. Any other flag
     * does nothing.
     */
    @Override
    public void onContractSigned(JoinCar joinCar, int flag){
        if(flag == 1){
            btn_save.setVisibility(View.GONE);
            ed_yfname.setEnabled(false);
            ed_yfidcard.setEnabled(false);
            ed_yfphone.setEnabled(false);
            ed_carheadnum.setEnabled(false);
            ed_carfooternum.setEnabled(false);
            ed_carfootertype.setEnabled(false);
            ed_carcompany.setEnabled(false);
            ed_driveridcard.setEnabled(false);
            ed_driverphone.setEnabled(false);
            ed_bankyfname.setEnabled(false);
            ed_bankid.setEnabled(false);
            ed_banknum.setEnabled(false);
            ed_shareid.setEnabled(false);

            ed_yfname.setText(joinCar.secondPartyIdCardName);
            ed_yfidcard.setText(joinCar.secondPartyIdCardNum);
            ed_yfphone.setText(joinCar.phoneNum);
            ed_carheadnum.setText(joinCar.carHeadLicensePlate);
            ed_carfooternum.setText(joinCar.carHangLicensePlate);
            ed_carfootertype.setText(joinCar.carHangType);
            ed_carcompany.setText(joinCar.affiliatedCompanies);
            ed_driveridcard.setText(joinCar.driverIdCardNum);
            ed_driverphone.setText(joinCar.driverIdCardPhone);
            ed_bankyfname.setText(joinCar.secondPartyOpenAccountName);
            ed_bankid.setText(joinCar.openAccountBank);
            ed_banknum.setText(joinCar.bankNum);
            ed_shareid.setText(joinCar.invitePhoneNum);
        }else if(flag == 2){
            String url = joinCar.contractUrl;
            Intent intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("bean", this.joinCar);
            intent.putExtra("url", url);
            // The "flag" extra is sent as the string "0", not as a number.
            intent.putExtra("flag", "0");
            startActivityForResult(intent, 100);
        }
    }
    //校验乙方姓名和身份证号
    private void onYfNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if(!ed_yfname.getText().toString().equals("") && !ed_yfidcard.getText().toString().equals("")) {
                presenter.verifyIdCard(ed_yfname, ed_yfidcard);
            }
        }
    }

    //校验乙方姓名和身份证号
    private void onYfIdCardFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if(!ed_yfname.getText().toString().equals("") && !ed_yfidcard.getText().toString().equals("")) {
                presenter.verifyIdCard(ed_yfname, ed_yfidcard);
            }
        }
    }
    //检查牵引车车牌是否存在
    private void onCarHeadNumFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if(!ed_carheadnum.getText().toString().equals("")) {
                // The first argument selects the plate kind: "0" here for the tractor plate, "1"
                // in the trailer handler below. An empty field sends nothing.
                presenter.checkCarSigned("0",ed_carheadnum);
            }
        }
    }
    //检查挂车车牌是否存在
    private void onCarFooterNumFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if(!ed_carfooternum.getText().toString().equals("")) {
                presenter.checkCarSigned("1", ed_carfooternum);
            }
        }
    }
    /**
     * Any return for request 100 that carries data counts as success, whatever the resultCode. A
     * null data intent is ignored and the screen stays open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                ToastUtil.showToast("提交成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.join_info_btn_save,R.id.join_info_back})
    public void onViewClicked(View view) {
        // The keyboard closes on every click, even one that the check below then rejects.
        XUtil.closeSoftKeyboard();
        // The body runs only when XUtil.isFastClick() returns true.
        if (XUtil.isFastClick()){
            switch (view.getId()){
                case R.id.join_info_back:
                    finish();
                    break;
                case R.id.join_info_btn_save:
                    String yfname = ed_yfname.getText().toString();
                    String yfidcard = ed_yfidcard.getText().toString();
                    String yfphone = ed_yfphone.getText().toString();
                    String carheadnum = ed_carheadnum.getText().toString();
                    String carfooternum = ed_carfooternum.getText().toString();
                    String carfootertype = ed_carfootertype.getText().toString();
                    String carcompany = ed_carcompany.getText().toString();
                    String driveridcard = ed_driveridcard.getText().toString();
                    String driverphone = ed_driverphone.getText().toString();
                    String bankyfname = ed_bankyfname.getText().toString();
                    String bankid = ed_bankid.getText().toString();
                    String banknum = ed_banknum.getText().toString();
                    String shareid = ed_shareid.getText().toString();
                    // Checks run in order and stop at the first failure with its own toast.
                    // Required fields are the party name, ID card and phone, both plates, the
                    // trailer type, the company and the three bank fields. The driver ID card and
                    // the share field are never checked, and the driver phone is checked for
                    // format only when it is non-empty. For example, an empty name and an empty
                    // phone show only the name toast.
                    if(StringUtils.isNull(yfname)) {
                        ToastUtil.showToast("请输入乙方姓名");
                        return;
                    }if(StringUtils.isNull(yfidcard)) {
                        ToastUtil.showToast("请输入乙方身份证号码");
                        return;
                    }if(StringUtils.isNull(yfphone)){
                        ToastUtil.showToast("请输入乙方电话");
                        return;
                    }if(!StringUtils.isMobileNum(yfphone)){
                        ToastUtil.showToast("请输入正确的乙方电话");
                        return;
                    }if(StringUtils.isNull(carheadnum)){
                        ToastUtil.showToast("请输入牵引车车牌");
                        return;
                    }if(StringUtils.isNull(carfooternum)){
                        ToastUtil.showToast("请输入车挂车牌");
                        return;
                    }if(StringUtils.isNull(carfootertype)){
                        ToastUtil.showToast("请输入车挂类型");
                        return;
                    }if(StringUtils.isNull(carcompany)){
                        ToastUtil.showToast("请输入挂靠公司");
                        return;
                    }if(!StringUtils.isNull(driverphone) && !StringUtils.isMobileNum(driverphone)) {
                        ToastUtil.showToast("请输入正确的司机电话");
                        return;
                    }
                    if(StringUtils.isNull(bankyfname)){
                        ToastUtil.showToast("请输入乙方开户名称");
                        return;
                    }
                    if(StringUtils.isNull(bankid)){
                        ToastUtil.showToast("请输入开户行");
                        return;
                    }if(StringUtils.isNull(banknum)){
                        ToastUtil.showToast("请输入银行账号");
                        return;
                    }
                    // A new JoinCar replaces the field on each valid save, so a later flag 2
                    // contract view carries the latest form data.
                    joinCar = new JoinCar();
                    joinCar.secondPartyIdCardName = yfname;
                    joinCar.secondPartyIdCardNum = yfidcard;
                    joinCar.phoneNum = yfphone;
                    joinCar.carHeadLicensePlate = carheadnum;
                    joinCar.carHangLicensePlate = carfooternum;
                    joinCar.carHangType = carfootertype;
                    joinCar.affiliatedCompanies = carcompany;
                    joinCar.driverIdCardNum = driveridcard;
                    joinCar.driverIdCardPhone = driverphone;
                    joinCar.secondPartyOpenAccountName = bankyfname;
                    joinCar.openAccountBank = bankid;
                    joinCar.bankNum = banknum;
                    joinCar.invitePhoneNum = shareid;
                    presenter.submitJoinCar(joinCar);
                    break;
            }
        }
    }
}
