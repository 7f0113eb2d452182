/*
 * Shows the driver's certificate screen. On start it asks the presenter for driver details, and
 * showDriverDetail fills in names, masked numbers, an added or missing panel per document, review
 * tags and an audit banner. The audit result and the certificate type to jump to are kept in
 * fields so that later clicks can pick which IdentificationActivity page to open, each chosen by a
 * string "flag" extra. Only showDriverDetail among the DriverDetailView callbacks has a body.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import detail.DriverDetailView;

public class DriverInfoActivity extends XBaseActivity<UploadPresenter> implements DriverDetailView {

    @BindView(R.id.toolbar_left)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_drivername)
    TextView tv_drivername;//身份证名称
    @BindView(R.id.tv_drivercarnum)
    TextView tv_drivercarnum;//车牌

    /**
     * Each uc panel pairs with an add panel of the same suffix, and setDocumentStates shows one of
     * each pair for the licence, vehicle licence, group photo and qualification documents; the ID
     * card and Xkz pairs are not toggled there.
     */
    @BindView(R.id.lin_ucSfz)
    LinearLayout lin_ucSfz;//身份证上传完成页面

    @BindView(R.id.lin_ucJsz)
    LinearLayout lin_ucJsz;//驾驶证上传完成页面

    @BindView(R.id.lin_ucXsz)
    LinearLayout lin_ucXsz;//行驶证上传完成页面

    @BindView(R.id.lin_ucRchz)
    LinearLayout lin_ucRchz;//人车合照上传完成页面

    @BindView(R.id.lin_ucZgz)
    LinearLayout lin_ucZgz;//职业资格证上传完成页面

    @BindView(R.id.lin_ucXkz)
    LinearLayout lin_ucXkz;

    /**
     * Background and tag views are shown together by setLicenseStates when a document's state is 1
     * or 2, and hidden together when it is 0.
     */
    @BindView(R.id.bg_Sfz)
    View bg_Sfz;//身份证背景

    @BindView(R.id.bg_Jsz)
    View bg_Jsz;//驾驶证背景

    @BindView(R.id.bg_Xsz)
    View bg_Xsz;//行驶证背景


    @BindView(R.id.hint_Sfz)
    ImageView hint_Sfz;//身份证提示

    @BindView(R.id.hint_Jsz)
    ImageView hint_Jsz;//驾驶证提示

    @BindView(R.id.hint_Xsz)
    ImageView hint_Xsz;//行驶证提示

    @BindView(R.id.tv_uSfz)
    TextView tv_uSfz;//身份证上传

    @BindView(R.id.tv_uJsz)
    TextView tv_uJsz;//驾驶证上传

    @BindView(R.id.tv_uXsz)
    TextView tv_uXsz;//行驶证上传

    @BindView(R.id.tv_cSfz)
    TextView tv_cSfz;//身份证查看

    @BindView(R.id.tv_cXsz)
    TextView tv_cXsz;//行驶证查看

    @BindView(R.id.tv_cJsz)
    TextView tv_cJsz;//驾驶证查看

    @BindView(R.id.lin_addSfz)
    LinearLayout lin_addSfz;//身份证添加页面

    @BindView(R.id.lin_addJsz)
    LinearLayout lin_addJsz;//驾驶证添加页面

    @BindView(R.id.tv_addJsz)
    TextView tv_addJsz;//驾驶证添加证件

    @BindView(R.id.tv_addSfz)
    TextView tv_addSfz;//身份证添加证件

    @BindView(R.id.lin_addXsz)
    LinearLayout lin_addXsz;//行驶证添加页面

    @BindView(R.id.lin_addRchz)
    LinearLayout lin_addRchz;//人车合证添加页面

    @BindView(R.id.lin_addZgz)
    LinearLayout lin_addZgz;

    @BindView(R.id.lin_addXkz)
    LinearLayout lin_addXkz;

    @BindView(R.id.tv_sfzid)
    TextView tv_sfzid;//身份证号码

    @BindView(R.id.tv_sfzname)
    TextView tv_sfzname;//身份证姓名

    @BindView(R.id.tv_jszid)
    TextView tv_jszid;//驾驶证号码

    @BindView(R.id.tv_jszname)
    TextView tv_jszname;//驾驶证姓名

    @BindView(R.id.tv_xszid)
    TextView tv_xszid;//行驶证号码

    @BindView(R.id.tv_xkzid)
    TextView tv_xkzid;

    @BindView(R.id.tv_rchzid)
    TextView tv_rchzid;

    @BindView(R.id.tv_zgzid)
    TextView tv_zgzid;

    /**
     * Banner whose colours, text and visibility follow auditResult; it is also the tv_hint click
     * target that jumps to an upload page.
     */
    @BindView(R.id.tv_hint)
    TextView tvmsg;//驳回提示


    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Copied from the detail bean and -1 until showDriverDetail runs. A value of 0 blocks the ID,
     * licence and vehicle licence upload clicks; 1 or 3 enables the banner jump.
     */
    int auditResult = -1;
    /**
     * Picks the flag used when the banner is clicked: values 1 to 7 each map to a flag, and any
     * other value, including the starting -1, opens nothing.
     */
    int jumpCertificateType = -1;

    @Override
    protected void initData() {
        // Starts the detail load; until showDriverDetail is called the screen keeps its layout
        // defaults.
        presenter.loadDriverDetail();
    }
    //初始化状态栏颜色
    @Override
    protected void initView() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the status
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The toolbar back area is made visible here and wired to finish() in onViewClicked.
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText("我的证件");
    }

    @Override
    protected UploadPresenter createPresenter() {
        // Passes this activity as the view the presenter reports to.
        return new UploadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    /**
     * Ids listed here without a case below (tv_uXkz, tv_cXkz) are accepted but do nothing.
     */
    @OnClick({R.id.tv_hint, R.id.tv_uZgz, R.id.tv_uRchz, R.id.tv_cRchz, R.id.tv_cZgz, R.id.lin_addZgz, R.id.lin_addRchz, R.id.lin_addXkz,
            R.id.toolbar_left, R.id.tv_uSfz, R.id.tv_uXkz, R.id.tv_cXkz, R.id.tv_uJsz, R.id.tv_cXsz, R.id.tv_uXsz, R.id.tv_cSfz, R.id.tv_cJsz})
    public void onViewClicked(View view) {
        // Every action below, back included, runs only when isFastClick returns true.
        if(XUtil.isFastClick()){
            switch (view.getId()) {
                case R.id.lin_addRchz:
                    // The add-group-photo panel and the group-photo upload text both open flag 21.
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "21");
                    break;

                case R.id.lin_addZgz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "22");
                    break;

                case R.id.toolbar_left:
                    // Back in the toolbar just closes this screen.
                    finish();
                    break;

                case R.id.tv_cJsz:
                    // The view texts (tv_c*) open flags 11, 12, 13, 18 and 20, separate from the
                    // flags used by the upload texts.
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "12");
                    break;

                case R.id.tv_cRchz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "20");
                    break;

                case R.id.tv_cSfz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "11");
                    break;

                case R.id.tv_cXsz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "13");
                    break;

                case R.id.tv_cZgz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "18");
                    break;

                case R.id.tv_hint:
                        // 仅在驳回或逾期时跳转到对应证件上传
                        if(auditResult==3||auditResult==1){
                            // Example: auditResult 1 with jumpCertificateType 2 opens flag 7, the
                            // same page tv_uJsz opens; types 1 and 3 match tv_uSfz (flag 5) and
                            // tv_uXsz (flag 6) in the same way.
                            switch (jumpCertificateType){
                                case 1:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "5");
                                    break;
                                case 2:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "7");
                                    break;
                                case 3:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "6");
                                    break;
                                case 4:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "9");
                                    break;
                                case 5:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "8");
                                    break;
                                case 6:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "10");
                                    break;
                                case 7:
                                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "4");
                                    break;
                            }
                        }
                    break;

                case R.id.tv_uJsz:
                    // Blocked only while auditResult is 0. Before the details arrive the value is
                    // -1, so this click still opens the page.
                    if(auditResult!=0)
                      ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "7");
                    break;

                case R.id.tv_uRchz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "21");
                    break;

                case R.id.tv_uSfz:
                    if(auditResult!=0)
                      ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "5");
                    break;

                case R.id.tv_uXsz:
                    if(auditResult!=0)
                      ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "6");
                    break;

                case R.id.tv_uZgz:
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "19");
                    break;

            }
        }
    }


    /**
     * Empty bodies: this screen does nothing with these DriverDetailView callbacks.
     */
    @Override
    public void showDriverInfo(String name, String idNumber) {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public void showSubmitInfo(String img1, String img2, String number, String captach) {

    }

    @Override
    public void showDriverImage(DriverFileImg img) {

    }

    @Override
    public void showReceiptImage(ReceiptImg img) {

    }

    @Override
    public void showCarTypes(List<carType> types, int type) {

    }

    @Override
    public void showCarNumber(String cType, String DType) {

    }

    @Override
    public void showCarTwoTypes(List<carTwoType> types) {

    }

    @Override
    public void showImageList(ArrayList<String> paths) {

    }

    @Override
    public void showOtherImages(List<OrderOtherImg> Images) {

    }

    @Override
    public void DisableScreenshots() {

    }

    @Override
    public void applyImageLayout(LinearLayout.LayoutParams rlParams, LinearLayout.LayoutParams imgParams, LinearLayout.LayoutParams addParams, LinearLayout.LayoutParams centralParams, LinearLayout.LayoutParams tvParams, LinearLayout.LayoutParams lParams, LinearLayout.LayoutParams bParams, LinearLayout.LayoutParams tParams) {

    }

    @Override
    public void showDriverDetail(DriverDetailBean driverDetailBean) {
        // Stored before any UI work so onViewClicked acts on the values from the latest load.
        auditResult=driverDetailBean.auditResult;
        jumpCertificateType=driverDetailBean.jumpCertificateType;
        tv_drivername.setText(driverDetailBean.idCardName);
        tv_drivercarnum.setText(driverDetailBean.platNumber);//拉取车牌号

        // Order matters: setDocumentStates may write 未添加 into tv_zgzid, and the qualification
        // number set below overwrites it when that number is non-empty.
        setDocumentStates(driverDetailBean);//设置证件添加或上传
        setLicenseStates(driverDetailBean);//设置证件状态提示

        // Numbers are masked through StringUtils.hiddenId with arguments 1,1, except the plate
        // number, which uses 2,1.
        tv_sfzid.setText(StringUtils.hiddenId(driverDetailBean.idCardNumber,1,1));//身份证号码
        tv_sfzname.setText(StringUtils.hiddenName(driverDetailBean.idCardName));//身份证姓名
        tv_jszid.setText(StringUtils.hiddenId(driverDetailBean.driverLicenseNumber,1,1));//驾驶证号码
        tv_jszname.setText(StringUtils.hiddenName(driverDetailBean.driverLicenseName));//驾驶证姓名
        tv_xszid.setText(StringUtils.hiddenId(driverDetailBean.platNumber,2,1));//行驶证号码
        // Skipped when the number is empty, so the 未添加 written by setDocumentStates can stay.
        if(!driverDetailBean.qualificationNumber.equals("")){
            tv_zgzid.setText(StringUtils.hiddenId(driverDetailBean.qualificationNumber,1,1));//职业资格证号码
        }
        // Pending audit: the ID, licence and vehicle licence upload texts are disabled and greyed,
        // and the masked values written above are replaced with 已添加 and empty names.
        if(driverDetailBean.auditResult==0){
            tvmsg.setVisibility(View.VISIBLE);
            tvmsg.setTextColor(getResources().getColor(R.color.audit_pending_text));
            tvmsg.setBackgroundColor(getResources().getColor(R.color.audit_pending_bg));
            tvmsg.setText(R.string.audit_pending_msg);
            tv_uSfz.setEnabled(false);
            tv_uSfz.setTextColor(getResources().getColor(R.color.text_hint_gray));
            tv_sfzid.setText("已添加");
            tv_sfzname.setText("");
            tv_jszid.setText("已添加");
            tv_jszname.setText("");
            tv_xszid.setText("已添加");
            tv_uJsz.setEnabled(false);
            tv_uJsz.setTextColor(getResources().getColor(R.color.text_hint_gray));
            tv_uXsz.setEnabled(false);
            tv_uXsz.setTextColor(getResources().getColor(R.color.text_hint_gray));

        }else if(driverDetailBean.auditResult==1){
            // Rejected: the banner is built as prefix, red reject message, suffix and a red
            // underlined bold call to upload; clicking it then follows jumpCertificateType.
            tvmsg.setVisibility(View.VISIBLE);
            tvmsg.setTextColor(getResources().getColor(R.color.audit_reject_text));
            tvmsg.setBackgroundColor(getResources().getColor(R.color.audit_reject_bg));
            tvmsg.setText(Html.fromHtml(driverDetailBean.rejectAppendPrefix +"<font color=\"#C00B17\">" +driverDetailBean.rejectMessage+"</font>"
                    +driverDetailBean.rejectAppendSuffix+"<font color=\"#C00B17\"><u><strong>点击去上传 ></strong></u></font>"));
        }else if(driverDetailBean.auditResult==3){
            // For auditResult 3 the banner shows the overdue text only when certificateState is
            // non-zero and is hidden otherwise. Any auditResult other than 0, 1 or 3 leaves the
            // banner as it was.
            if(driverDetailBean.certificateState!=0){
                tvmsg.setText(Html.fromHtml(driverDetailBean.overdueAppendPrefix +"<font color=\"#C00B17\">" +driverDetailBean.overdueMessage+"</font>"
                         +driverDetailBean.overdueAppendSuffix+"<font color=\"#C00B17\"><u><strong>点击去上传 ></strong></u></font>"));
                tvmsg.setVisibility(View.VISIBLE);
                tvmsg.setTextColor(getResources().getColor(R.color.audit_reject_text));
                tvmsg.setBackgroundColor(getResources().getColor(R.color.audit_reject_bg));
            }else
                tvmsg.setVisibility(View.GONE);
        }

    }

    /*设置证件添加或上传状态*/
    private void setDocumentStates(DriverDetailBean driverDetailBean){
        // A document counts as added when its image URL is non-empty by StringUtils.isEmpty; for
        // the vehicle licence only carHeadFrontLicenseUrl is checked.
        if (StringUtils.isEmpty(driverDetailBean.driverLicenseFrontUrl)) {//判断是否添加驾驶证
            lin_ucJsz.setVisibility(View.GONE);
            lin_addJsz.setVisibility(View.VISIBLE);
        } else {
            lin_addJsz.setVisibility(View.GONE);
            lin_ucJsz.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(driverDetailBean.carHeadFrontLicenseUrl)) {
            lin_ucXsz.setVisibility(View.GONE);
            lin_addXsz.setVisibility(View.VISIBLE);
        } else {
            lin_addXsz.setVisibility(View.GONE);
            lin_ucXsz.setVisibility(View.VISIBLE);
        }
        // The group photo also writes 已添加 or 未添加 into tv_rchzid, since showDriverDetail sets no
        // number for it.
        if(StringUtils.isEmpty(driverDetailBean.groupPhoto)){
            lin_ucRchz.setVisibility(View.GONE);
            lin_addRchz.setVisibility(View.VISIBLE);
            tv_rchzid.setText("未添加");
        }else {
            lin_addRchz.setVisibility(View.GONE);
            lin_ucRchz.setVisibility(View.VISIBLE);
            tv_rchzid.setText("已添加");
        }
        // Only the missing case writes tv_zgzid; when the certificate is present the number is
        // left to showDriverDetail.
        if(StringUtils.isEmpty(driverDetailBean.qualificationCertificate)){
            lin_ucZgz.setVisibility(View.GONE);
            lin_addZgz.setVisibility(View.VISIBLE);
            tv_zgzid.setText("未添加");
        }else {
            lin_addZgz.setVisibility(View.GONE);
            lin_ucZgz.setVisibility(View.VISIBLE);
        }

    }

    /*设置证件状态提示*/
    private void setLicenseStates(DriverDetailBean driverDetailBean){
        //身份证
        if(driverDetailBean.idCardState==0){
            // State 0 hides tag and background, 1 shows the pending tag, 2 shows the reject tag,
            // and any other value leaves both views as they were.
            bg_Sfz.setVisibility(View.GONE);
            hint_Sfz.setVisibility(View.GONE);
        }else if(driverDetailBean.idCardState==1){
            bg_Sfz.setVisibility(View.VISIBLE);
            hint_Sfz.setVisibility(View.VISIBLE);
            hint_Sfz.setBackgroundResource(R.drawable.ic_audit_pending_tag);
        }else if(driverDetailBean.idCardState==2){
            bg_Sfz.setVisibility(View.VISIBLE);
            hint_Sfz.setVisibility(View.VISIBLE);
            hint_Sfz.setBackgroundResource(R.drawable.ic_audit_reject_tag);
        }
        //驾驶证
        if(driverDetailBean.driverLicenseState==0){
            bg_Jsz.setVisibility(View.GONE);
            hint_Jsz.setVisibility(View.GONE);
        }else if(driverDetailBean.driverLicenseState==1){
            bg_Jsz.setVisibility(View.VISIBLE);
            hint_Jsz.setVisibility(View.VISIBLE);
            hint_Jsz.setBackgroundResource(R.drawable.ic_audit_pending_tag);
        }else if(driverDetailBean.driverLicenseState==2){
            bg_Jsz.setVisibility(View.VISIBLE);
            hint_Jsz.setVisibility(View.VISIBLE);
            hint_Jsz.setBackgroundResource(R.drawable.ic_audit_reject_tag);
        }
        //行驶证
        if((driverDetailBean.headLicenseState==0)&&(driverDetailBean.hangLicenseState==0)){
            bg_Xsz.setVisibility(View.GONE);
            hint_Xsz.setVisibility(View.GONE);
        }else if((driverDetailBean.headLicenseState==1)||(driverDetailBean.hangLicenseState==1)){
            bg_Xsz.setVisibility(View.VISIBLE);
            hint_Xsz.setVisibility(View.VISIBLE);
            hint_Xsz.setBackgroundResource(R.drawable.ic_audit_pending_tag);
        }else if((driverDetailBean.headLicenseState==2)||(driverDetailBean.hangLicenseState==2)){
            bg_Xsz.setVisibility(View.VISIBLE);
            hint_Xsz.setVisibility(View.VISIBLE);
            hint_Xsz.setBackgroundResource(R.drawable.ic_audit_reject_tag);
        }
    }
}
