/*
 * Runs a document upload and review screen for the identity-card, head-car, hang-car,
 * driving-licence, qualification and body-car images. The integer flag extra read in initView
 * picks which step layouts, titles and buttons appear. Each UploadImageView slot has a numeric
 * picture type. Picking a photo records currentUploadType, onActivityResult passes the chosen
 * paths to the presenter for compression and OCR, and showOcrVerify stores the returned URL in
 * fileList and copies recognised fields into the form. checkStep validates one document category,
 * and the fill methods turn the form into IdentityFileImg or DriverDetailBean payloads. Both read
 * the shared state: fileList, the skip flags and the parsed date strings.
 */
package com.zenvano.sfdriver.module.upIoad.identity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.CarrierBean;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DateTimeUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.StepView2;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.UploadImageView;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.calendarview.utils.CalendarUtil;
import com.zenvano.sfdriver.util.view.CilckableLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import cartype.CarInfoView;

/**
 * Implements CarInfoView, so the presenter reports back through showDriverDetail, showEmpty,
 * clearInput, showCarTypes and showOcrVerify. The flow for a flag is split between the click
 * handlers here and those callbacks. For example, several flags only call submitDriverInfo on the
 * last step, and their actual confirmSubmit appears in showEmpty. A change to a flag's flow
 * usually has to touch onNextClicked, onBackClicked, initView and one of the callbacks together.
 */
public class IdentificationActivity extends XBaseActivity<IdentityUploadPresenter>
        implements CarInfoView {
    @BindView(R.id.addIdFront)
    UploadImageView addIdFront;
    @BindView(R.id.addIdBack)
    UploadImageView addIdBack;
    @BindView(R.id.addHeadCarFront)
    UploadImageView addHeadCarFront;
    @BindView(R.id.addHeadCarSub)
    UploadImageView addHeadCarSub;
    @BindView(R.id.addHeadCarBack)
    UploadImageView addHeadCarBack;
    @BindView(R.id.addHeadCarDL)
    UploadImageView addHeadCarDL;
    @BindView(R.id.addCarHangFront)
    UploadImageView addCarHangFront;
    @BindView(R.id.addCarHangBack)
    UploadImageView addCarHangBack;
    @BindView(R.id.addHangCarDL)
    UploadImageView addHangCarDL;
    @BindView(R.id.addHangCarSub)
    UploadImageView addHangCarSub;
    @BindView(R.id.addDrivingFront)
    UploadImageView addDrivingFront;
    @BindView(R.id.addDrivingBack)
    UploadImageView addDrivingBack;
    @BindView(R.id.addIdPractice)
    UploadImageView addIdPractice;
    @BindView(R.id.addBodyCar)
    UploadImageView addBodyCar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.choose_Type)
    TextView Tv_choose_Type;
    @BindView(R.id.Et_idname)
    EditText Et_idName;
    @BindView(R.id.tv_idnumdate)
    TextView Tv_idNumdate;
    @BindView(R.id.Et_idnum)
    EditText Et_idNum;
    @BindView(R.id.tv_carnumdate)
    TextView Tv_CarNumdate;
    @BindView(R.id.Et_carnum)
    EditText Et_carnum;
    @BindView(R.id.Et_carnumback)
    EditText Et_carnumback;
    @BindView(R.id.Et_headcarnum)
    EditText Et_headcarnum;
    @BindView(R.id.tv_headcarnumdate)
    TextView tv_headcarnumdate;
    @BindView(R.id.tv_carhangnumdate)
    TextView Tv_CarHangNumdate;
    @BindView(R.id.tv_hangcarnumdate)
    TextView tv_hangcarnumdate;
    @BindView(R.id.Et_hangcarnum)
    EditText Et_hangcarnum;
    @BindView(R.id.Et_jsznum)
    EditText Et_jszNum;
    @BindView(R.id.tv_jsznumdate)
    TextView Tv_JszNumdate;
    @BindView(R.id.Et_jszname)
    EditText Et_jszName;
    @BindView(R.id.Et_zgenum_cyzg)
    EditText Et_zgenum_cyzg;
    @BindView(R.id.tv_zgenumdate)
    TextView tv_zgenumdate;
    @BindView(R.id.stepView)
    StepView2 mStepView;
    @BindView(R.id.tv_driver_hint)
    TextView tv_driver_hint;
    @BindView(R.id.lin_driver_hiht)
    LinearLayout lin_driver_hiht;
    @BindView(R.id.lin_driver_view)
    LinearLayout lin_driver_view;
    @BindView(R.id.tv_car_hint)
    TextView tv_car_hint;
    @BindView(R.id.lin_headcar_view)
    LinearLayout lin_headcar_view;
    @BindView(R.id.lin_headcar_hiht)
    LinearLayout lin_headcar_hiht;
    @BindView(R.id.lin_hangcar_view)
    LinearLayout lin_hangcar_view;
    @BindView(R.id.lin_hangcar_hiht)
    LinearLayout lin_hangcar_hiht;
    @BindView(R.id.lin_idcard_hiht)
    LinearLayout lin_idcard_hiht;
    @BindView(R.id.lin_idcard_view)
    LinearLayout lin_idcard_view;
    @BindView(R.id.tv_congye_title)
    TextView tv_congye_title;
    @BindView(R.id.lin_congye_view)
    LinearLayout lin_congye_view;
    @BindView(R.id.lin_congye_hiht)
    LinearLayout lin_congye_hiht;
    @BindView(R.id.tv_bodycar_title)
    TextView tv_bodycar_title;
    @BindView(R.id.tv_driver_title)
    TextView tv_driver_title;
    @BindView(R.id.tv_idcard_title)
    TextView tv_idcard_title;
    @BindView(R.id.tv_car_title)
    TextView tv_car_title;
    @BindView(R.id.tv_car_title1)
    TextView tv_car_title1;
    @BindView(R.id.ed_high)
    EditText EtHigh;
    @BindView(R.id.rb_20)
    RadioButton rb_20;
    @BindView(R.id.rb_21)
    RadioButton rb_21;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rb_31)
    RadioButton rb_31;
    @BindView(R.id.choose_zs)
    TextView Tv_choose_zs;
    @BindView(R.id.choose_ej)
    TextView Tv_choose_ej;
    @BindView(R.id.choose_carfj)
    TextView Tv_choose_carfj;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.scl_view)
    CilckableLinearLayout scl_view;
    @BindView(R.id.ed_high1)
    TextView ed_high1;
    @BindView(R.id.tv_rb20)
    TextView tv_rb20;
    @BindView(R.id.tv_rb30)
    TextView tv_rb30;
    @BindView(R.id.lin_step1)
    LinearLayout lin_step1;
    @BindView(R.id.lin_step2)
    LinearLayout lin_step2;
    @BindView(R.id.lin_edithight)
    LinearLayout lin_edithight;
    @BindView(R.id.lin_edithightshow)
    LinearLayout lin_edithightshow;
    @BindView(R.id.lin_step2other)
    LinearLayout lin_step2other;
    @BindView(R.id.lin_step3)
    LinearLayout lin_step3;
    @BindView(R.id.lin_step4)
    LinearLayout lin_step4;
    @BindView(R.id.lin_step5)
    LinearLayout lin_step5;
    @BindView(R.id.toolbar_left)
    RelativeLayout ShowBack;
    @BindView(R.id.bt_skip)
    TextView bt_skip;

    // 页面模式，由 Intent 的 flag 传入
    private int flag = 0;
    /**
     * Read from the orderNO extra in initView, defaulting to an empty string, and passed unchanged
     * to every confirmSubmit call.
     */
    String orderNo = "";

    // 证件有效期（起止日期）
    String idStartDate;
    /**
     * Holds the dates in the form produced by DateTimeUtils.pointToLine, or the literal long-term
     * marker kept as is. It is written by checkStep when the date text contains a dash, by
     * showOcrVerify for picture type 2, and by showDriverDetail. fillIdCardInfo and
     * fillDriverDetail read these fields rather than the TextView, so checkStep must run first to
     * pick up a manual date change.
     */
    String idEndDate;
    /**
     * The driving-licence dates follow the same rules as the identity dates. They are set by
     * checkStep(typeDriver), by OCR of picture type 10, or by the loaded detail, and
     * fillDriverInfo and fillDriverDetail read them.
     */
    String jszStartDate;
    String jszEndDate;

    // 身份认证可跳过选项
    private Boolean idCardSkipped = false;
    /**
     * onSkipClicked sets these to true for the current step. They are reset to false when the user
     * completes that step with next: idCardSkipped in clearInput, carSkipped in checkNextStep4,
     * driverSkipped in showEmpty, qualificationSkipped before the final build.
     * buildIdentityFileImg blanks a section's fields and drops its picture types while its flag is
     * true.
     */
    private Boolean carSkipped = false;
    private Boolean driverSkipped = false;
    private Boolean qualificationSkipped = false;

    /**
     * The selected accessories list. checkStep(typeCarSpec) requires it to be non-empty. It is
     * replaced as a whole by the accessory dialog in showCarTypes or by the server list in
     * showDriverDetail, and fillDriverDetail sends it as is.
     */
    private List<carType> carAccessories = new ArrayList<>();

    /**
     * Starts as an empty bean and is replaced by showDriverDetail once the presenter loads the
     * record. The typeAloneModify branch of fillDriverDetail copies its four state fields, so
     * single-document edits rely on the detail having loaded first.
     */
    DriverDetailBean driverDetail = new DriverDetailBean();

    // 校验与填充时使用的证件分类
    private int typeIdCard = 1;
    /**
     * These category codes are separate from the picture types used by the upload slots.
     * typeHeadCar validates and fills both the head-car and hang-car groups together, while
     * typeCarSpec covers the hang type, axles, height, gooseneck, ladder, tyre and accessory
     * choices. typeAloneModify is used only by fillDriverDetail. typeQualification is used only by
     * checkStep, which treats any other value as valid.
     */
    private int typeHeadCar = 2;
    private int typeCarSpec = 4;
    private int typeDriver = 3;
    private int typeAloneModify = 5;
    private int typeQualification = 6;

    /**
     * Holds one files entry per uploaded picture type, paired with its URL, and is the single
     * source that checkStep, the fill methods and the skip filtering read. showOcrVerify removes
     * an existing entry of the same type before adding, but showUploadedFile appends without
     * removing. The list is created in initView, before any upload or detail callback can run.
     */
    private List<files> fileList;
    /**
     * Created fresh in onActivityResult for each upload and dismissed in showOcrVerify. It stays
     * null until the first upload, which is why the dismiss is guarded.
     */
    private Loading_view loadingView;
    /**
     * Only one upload is tracked at a time. startPhotoSelect sets this before the permission
     * request. onActivityResult and showOcrVerify read it to decide which slot and form fields a
     * result belongs to, so starting another pick before a result returns redirects that result to
     * the newer slot.
     */
    private int currentUploadType; // 当前正在上传的类型

    // ==================== 绑定上传控件事件 ====================

    /**
     * 为上传控件绑定点击上传事件
     */
    private void bindUploadListener(UploadImageView iv, int uploadType) {
        // The lambda captures uploadType, so each slot requests photos for its own picture type no
        // matter which slot was last used.
        iv.setOnUploadClickListener(() -> startPhotoSelect(uploadType));
    }

    /**
     * 为上传控件绑定删除事件
     */
    private void bindCloseListener(UploadImageView iv, int uploadType) {
        // Deleting through the slot's close control goes through onCloseClick to removeFile. That
        // resets the view and drops every fileList entry of this type.
        iv.setOnCloseClickListener(() -> onCloseClick(uploadType));
    }

    /**
     * 绑定查看大图（仅用于查看模式）
     */
    private void bindViewModeListener(UploadImageView iv, int uploadType) {
        iv.setOnViewModeClickListener(() -> onViewModeClick());
    }

    // ==================== 回显上传成功的文件 ====================

    /**
     * 回显上传成功的单个文件
     */
    private void showUploadedFile(int uploadType, String url) {
        // A null or empty URL from the server leaves the slot in its before-upload state and adds
        // nothing to fileList, so checkStep will still ask for that picture.
        if (StringUtils.isNull(url))
            return;

        // An unmapped type returns before touching fileList, which keeps the list and the visible
        // slots in step.
        UploadImageView iv = getUploadView(uploadType);
        if (iv == null)
            return;

        // Appended without removing an earlier entry of the same type. Calling showDriverDetail
        // twice would therefore leave duplicate types in fileList.
        fileList.add(new files(uploadType, url));

        // Flags 11, 12, 13, 18 and 20 are the modes that initView titles as viewing documents and
        // that onNextClicked relaunches in an edit flag. Here the slot gets the view-mode display,
        // and the other flags get the deletable after-upload state.
        if (flag == 11 || flag == 12 || flag == 13 || flag == 18 || flag == 20) {
            // 查看模式：显示大图，可点击查看
            iv.setViewMode(url);
            bindViewModeListener(iv, uploadType);
        } else {
            // 编辑模式：显示上传成功状态，可删除
            iv.setUploadAfterState(url);
        }
    }

    /**
     * 根据上传类型获取对应的UploadImageView
     */
    private UploadImageView getUploadView(int uploadType) {
        // This table must match the ids passed in bindUploadViews, because OCR results and
        // deletions find their slot only by this number. Types 4 and 5 map to addHeadCarSub and
        // addHeadCarBack, and 8 and 9 map to addHangCarSub and addCarHangBack. Any type outside 1
        // to 13 and 80 returns null, and every caller checks for that.
        switch (uploadType) {
            case 1:
                return addIdFront;
            case 2:
                return addIdBack;
            case 3:
                return addHeadCarFront;
            case 4:
                return addHeadCarSub;
            case 5:
                return addHeadCarBack;
            case 6:
                return addHeadCarDL;
            case 7:
                return addCarHangFront;
            case 8:
                return addHangCarSub;
            case 9:
                return addCarHangBack;
            case 10:
                return addDrivingFront;
            case 11:
                return addDrivingBack;
            case 12:
                return addIdPractice;
            case 13:
                return addHangCarDL;
            case 80:
                return addBodyCar;
            default:
                return null;
        }
    }

    // ==================== 底部按钮事件处理 ====================

    /**
     * 点击下一步按钮
     */
    private void onNextClicked() {
        // The target step is one past the current one, capped at getStepCount plus one. With four
        // steps and the current step at 4, nextStep becomes 5, which is the qualification branch
        // in checkNextStep4. Flags that hide the step view still get a value here, and their
        // branches below ignore it.
        int nextStep = mStepView.getCurrentStep();
        nextStep = nextStep + 1;
        if (nextStep > mStepView.getStepCount() + 1) {
            nextStep = mStepView.getStepCount() + 1;
        }

        // Every branch validates with checkStep before any network call. Flags without a case
        // here, such as -1, fall through and do nothing.
        switch (flag) {
            case 1:
                checkNextStep1(nextStep);
                break;
            case 2:
                checkNextStep2();
                break;
            case 3:
                checkNextStep3();
                break;
            case 4:
            case 0:
            case 14:
                checkNextStep4(nextStep);
                break;
            case 5:
            case 17:
                // For flags 5 and 17, only the name and number go to submitDriverInfoAndFinish.
                // The matching confirmSubmit for these two flags is built in clearInput's case 5
                // and case 17.
                if (checkStep(typeIdCard)) {
                    presenter.submitDriverInfoAndFinish(
                            Et_idName.getText().toString().trim(),
                            Et_idNum.getText().toString().trim());
                }
                break;
            case 6:
                // Flag 6 checks both the head and hang documents and the vehicle configuration
                // before the CheckCarData dialog. That dialog receives the two inspection dates
                // and only the onOk callback submits.
                if (checkStep(typeHeadCar) && checkStep(typeCarSpec)) {
                    DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                            Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    // fillDriverDetail returns the same bean it was given, so
                                    // nesting the calls adds groups together. The inner call fills
                                    // head, hang and configuration fields, and the outer call adds
                                    // the stored states with isAloneModify set to true.
                                    presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeHeadCar), typeAloneModify), orderNo);
                                }
                            });
                }
                break;
            case 7:
                if (checkStep(typeDriver)) {
                    presenter.submitDriverInfo(
                            Et_jszName.getText().toString().trim(),
                            Et_jszNum.getText().toString().trim());
                }
                break;
            case 8:
                // Flag 8 runs identity then vehicle. Step 2 uses the identity check, and step 3
                // requires both the vehicle documents and the configuration before the dialog
                // submits identity and vehicle groups together.
                if (nextStep == 2 && checkStep(typeIdCard)) {
                    presenter.submitDriverInfoAndFinish(
                            Et_idName.getText().toString().trim(),
                            Et_idNum.getText().toString().trim());
                } else if (nextStep == 3 && checkStep(typeHeadCar) && checkStep(typeCarSpec)) {
                    DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                            Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeIdCard), typeHeadCar), orderNo);
                                }
                            });
                }
                break;
            case 9:
                // Flag 9 runs identity then driving licence. The second step only calls
                // submitDriverInfo, and the combined identity and driver submission appears in
                // showEmpty's flag 9 branch.
                if (nextStep == 2 && checkStep(typeIdCard)) {
                    presenter.submitDriverInfoAndFinish(
                            Et_idName.getText().toString().trim(),
                            Et_idNum.getText().toString().trim());
                } else if (nextStep == 3 && checkStep(typeDriver)) {
                    presenter.submitDriverInfo(
                            Et_jszName.getText().toString().trim(),
                            Et_jszNum.getText().toString().trim());
                }
                break;
            case 10:
                // Flag 10 starts on the vehicle step, so nextStep 2 is the vehicle page.
                // Confirming the dialog moves to the driver layout locally without a request. Step
                // 3 then calls submitDriverInfo, and showEmpty's flag 10 branch sends vehicle and
                // driver together.
                if (nextStep == 2 && checkStep(typeHeadCar)) {
                    DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                            Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    bt_next.setText("提交");
                                    lin_step2.setVisibility(View.GONE);
                                    lin_step2other.setVisibility(View.GONE);
                                    lin_step3.setVisibility(View.VISIBLE);
                                    mStepView.selectedStep(2);
                                }
                            });
                } else if (nextStep == 3 && checkStep(typeDriver)) {
                    presenter.submitDriverInfo(
                            Et_jszName.getText().toString().trim(),
                            Et_jszNum.getText().toString().trim());
                }
                break;
            case 11:
                // The view-mode flags reopen this activity with an edit flag passed as a string
                // extra: 11 opens 5, 12 opens 7 and 13 opens 6. Later, 18 opens 19 and 20 opens
                // 21.
                ActivityUtil.startActivity(IdentificationActivity.class, true, "flag", "5");
                break;
            case 12:
                ActivityUtil.startActivity(IdentificationActivity.class, true, "flag", "7");
                break;
            case 13:
                ActivityUtil.startActivity(IdentificationActivity.class, true, "flag", "6");
                break;
            case 15:
                // Flag 15 is identity then vehicle without the configuration check. The vehicle
                // step submits an IdentityFileImg carrying the identity fields, the vehicle fields
                // and the whole fileList.
                if (nextStep == 2 && checkStep(typeIdCard)) {
                    presenter.submitDriverInfoAndFinish(
                            Et_idName.getText().toString().trim(),
                            Et_idNum.getText().toString().trim());
                } else if (nextStep == 3 && checkStep(typeHeadCar)) {
                    DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                            Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    IdentityFileImg fileImg = new IdentityFileImg();
                                    fillIdCardInfo(fileImg);
                                    fillCarInfo(fileImg);
                                    fileImg.files = fileList;
                                    presenter.confirmSubmit(flag, fileImg, null, orderNo);
                                }
                            });
                }
                break;
            case 16:
                if (nextStep == 2 && checkStep(typeIdCard)) {
                    presenter.submitDriverInfoAndFinish(
                            Et_idName.getText().toString().trim(),
                            Et_idNum.getText().toString().trim());
                } else if (nextStep == 3 && checkStep(typeDriver)) {
                    presenter.submitDriverInfo(
                            Et_jszName.getText().toString().trim(),
                            Et_jszNum.getText().toString().trim());
                }
                break;
            case 18:
                ActivityUtil.startActivity(IdentificationActivity.class, true, "flag", "19");
                break;
            case 19:
            case 22:
                // Flags 19 and 22 submit only the qualification through submitCarrier. The
                // CarrierBean is built from the type-12 URL, the untrimmed certificate number and
                // the date text, and its other slots are empty strings.
                if (checkStep(typeQualification)) {
                    String congyzlzp = presenter.getUrlByType(fileList, 12);
                    CarrierBean carrierBean = new CarrierBean("", congyzlzp,
                            Et_zgenum_cyzg.getText().toString(),
                            tv_zgenumdate.getText().toString(), "", "");
                    presenter.submitCarrier(carrierBean);
                }
                break;
            case 20:
                ActivityUtil.startActivity(IdentificationActivity.class, true, "flag", "21");
                break;
            case 21:
            case 23:
                // Flags 21 and 23 do not go through checkStep. The only requirement is a fileList
                // entry of type 80, and a missing one shows a toast instead of submitting.
                String carMapPic = presenter.getUrlByType(fileList, 80);
                if (!StringUtils.isNull(carMapPic)) {
                    CarrierBean carrierBean = new CarrierBean(carMapPic, "",
                            "", "", "", "");
                    presenter.submitCarrier(carrierBean);
                } else {
                    ToastUtil.showToast("请上传人车合照照片");
                }
                break;
        }
    }

    /**
     * Handles flag 1, whose steps are vehicle then driver. Passing the vehicle check and
     * confirming the dialog swaps lin_step2 for lin_step3 and selects step 2. The driver step then
     * calls submitDriverInfo, and showEmpty's flag 1 branch sends the car and driver fields with
     * fileList.
     */
    private void checkNextStep1(int nextStep) {
        if (nextStep == 2 && checkStep(typeHeadCar)) {
            DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                    Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            bt_next.setText("提交");
                            lin_step2.setVisibility(View.GONE);
                            lin_step3.setVisibility(View.VISIBLE);
                            mStepView.selectedStep(2);
                        }
                    });
        } else if (nextStep == 3 && checkStep(typeDriver)) {
            presenter.submitDriverInfo(
                    Et_jszName.getText().toString().trim(),
                    Et_jszNum.getText().toString().trim());
        }
    }

    /**
     * Handles flag 2, a single vehicle page. After the dialog it submits only the car fields, but
     * attaches the whole fileList, so any other picture already in the list travels with it.
     */
    private void checkNextStep2() {
        if (checkStep(typeHeadCar)) {
            DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                    Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            IdentityFileImg fileImg = new IdentityFileImg();
                            fillCarInfo(fileImg);
                            fileImg.files = fileList;
                            presenter.confirmSubmit(flag, fileImg, null, orderNo);
                        }
                    });
        }
    }

    /**
     * Handles flag 3, a single driver page. The validated name and number go to submitDriverInfo,
     * and showEmpty's flag 3 branch builds and submits the driver payload.
     */
    private void checkNextStep3() {
        if (checkStep(typeDriver)) {
            presenter.submitDriverInfo(
                    Et_jszName.getText().toString().trim(),
                    Et_jszNum.getText().toString().trim());
        }
    }

    /**
     * Shared by flags 0, 4 and 14, which start on the identity step. nextStep 2 checks identity, 3
     * checks the vehicle, and 4 checks the driving licence and calls submitDriverInfo. nextStep 5
     * can only occur with the four steps of flag 0, because the three-step flags cap nextStep at
     * 4.
     */
    private void checkNextStep4(int nextStep) {
        if (nextStep == 2 && checkStep(typeIdCard)) {
            presenter.submitDriverInfoAndFinish(
                    Et_idName.getText().toString().trim(),
                    Et_idNum.getText().toString().trim());
        } else if (nextStep == 3 && checkStep(typeHeadCar)) {
            // 修改全部证件时还需校验车型配置
            if (flag == 4 && !checkStep(typeCarSpec)) {
                return;
            }
            DialogUtils.CheckCarData(IdentificationActivity.this, Tv_CarNumdate.getText().toString(),
                    Tv_CarHangNumdate.getText().toString(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            lin_step2.setVisibility(View.GONE);
                            lin_step2other.setVisibility(View.GONE);
                            lin_step3.setVisibility(View.VISIBLE);
                            mStepView.selectedStep(3);
                            // Under flag 0 the driver step is followed by a qualification step. So
                            // the skip button returns, carSkipped clears because the vehicle step
                            // was just completed, and the button stays on next. The three-step
                            // flags submit from the driver step.
                            if (flag == 0) {
                                bt_skip.setVisibility(View.VISIBLE);
                                carSkipped = false;
                                bt_next.setText("下一步");
                            } else {
                                bt_next.setText("提交");
                            }
                        }
                    });
        } else if (nextStep == 4 && checkStep(typeDriver)) {
            presenter.submitDriverInfo(
                    Et_jszName.getText().toString().trim(),
                    Et_jszNum.getText().toString().trim());
        } else if (nextStep == 5 && checkStep(typeQualification)) {
            // Cleared first because the qualification was just validated. Otherwise an earlier
            // skip on this step would make buildIdentityFileImg drop the certificate.
            qualificationSkipped = false;
            IdentityFileImg fileImgAll = buildIdentityFileImg();
            presenter.confirmSubmit(flag, fileImgAll, null, orderNo);
        }
    }

    /**
     * 构建完整的身份认证文件参数（考虑跳过项）
     */
    private IdentityFileImg buildIdentityFileImg() {
        // Works on a copy because removeFilesOfTypes deletes from the list it is given. Filtering
        // fileList directly would also remove uploads from the screen's state. For example, with
        // fileList holding types 1, 2, 3 and 10 and carSkipped true, allFiles ends as 1, 2 and 10
        // while fileList keeps all four.
        IdentityFileImg fileImgAll = new IdentityFileImg();
        List<files> allFiles = new ArrayList<>();
        allFiles.addAll(fileList);

        // 处理身份证跳过
        if (idCardSkipped) {
            fileImgAll.idCardName = "";
            fileImgAll.idCardNumber = "";
            fileImgAll.idCardValidDateEndStr = "";
            fileImgAll.idCardValidDateStartStr = "";
            allFiles = removeFilesOfTypes(allFiles, Arrays.asList(1, 2));
        } else {
            fillIdCardInfo(fileImgAll);
        }

        // 处理车辆跳过
        if (carSkipped) {
            fileImgAll.platNumber = "";
            fileImgAll.headLicenseValidDateEnd = "";
            fileImgAll.roadTransportEndTime = "";
            fileImgAll.roadTransportNo = "";
            fileImgAll.hangPlateNumber = "";
            fileImgAll.hangLicenseValidDateEnd = "";
            fileImgAll.hangRoadTransportEndTime = "";
            fileImgAll.hangRoadTransportNo = "";
            // These type groups match the slots in getUploadView: 1 and 2 for identity, 3 to 9
            // plus 13 for head and hang, 10 and 11 for the driving licence, and 12 for the
            // qualification. Type 80 is never filtered here.
            allFiles = removeFilesOfTypes(allFiles, Arrays.asList(3, 4, 5, 6, 7, 8, 9, 13));
        } else {
            fillCarInfo(fileImgAll);
        }

        // 处理驾驶证跳过
        if (driverSkipped) {
            fileImgAll.driverLicenseNumber = "";
            fileImgAll.driverLineceseName = "";
            fileImgAll.driverLicenseValidDateEnd = "";
            fileImgAll.driverLicenseValidDateStart = "";
            allFiles = removeFilesOfTypes(allFiles, Arrays.asList(10, 11));
        } else {
            fillDriverInfo(fileImgAll);
        }

        // 处理资质证件跳过
        if (qualificationSkipped) {
            fileImgAll.qualificationNumber = "";
            fileImgAll.qualificationEndTime = "";
            allFiles = removeFilesOfTypes(allFiles, Arrays.asList(12));
        } else {
            fillQualificationInfo(fileImgAll);
        }

        // The payload's file list is the filtered copy, so skipped sections send neither text
        // fields nor images.
        fileImgAll.files = allFiles;
        return fileImgAll;
    }

    /**
     * 点击跳过按钮
     */
    private void onSkipClicked() {
        // The step number, not the flag, picks the branch, and the numbers follow the four-step
        // flag 0 layout. bt_skip is made visible only in flag 0 paths within this class. Each
        // branch marks its section skipped and moves on, except step 4.
        int skipStep = mStepView.getCurrentStep();
        switch (skipStep) {
            case 1:
                idCardSkipped = true;
                goToStep(lin_step1, lin_step2, 2);
                break;
            case 2:
                carSkipped = true;
                // After skipping the vehicle, flag 0 still has the driver and qualification steps
                // ahead, so the label stays next.
                bt_next.setText(flag == 0 ? "下一步" : "提交");
                goToStep(lin_step2, lin_step3, 3);
                break;
            case 3:
                driverSkipped = true;
                bt_next.setText("提交");
                goToStep(lin_step3, lin_step4, 4);
                break;
            case 4:
                // 检查证件是否全部跳过
                qualificationSkipped = true;
                // If identity, vehicle and driver were all skipped, the submission goes out with
                // flag -1 and an empty IdentityFileImg. That is the same call onBackClicked makes
                // when flag 0 backs out of step 1. Otherwise the filtered payload is built and
                // sent with the real flag.
                if (idCardSkipped && carSkipped && driverSkipped) {
                    presenter.confirmSubmit(-1, new IdentityFileImg(), null, orderNo);
                } else {
                    IdentityFileImg fileImgAll = buildIdentityFileImg();
                    presenter.confirmSubmit(flag, fileImgAll, null, orderNo);

                }
                break;
        }
        bt_skip.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the current block, shows the next and moves the step indicator, without validation or
     * a request.
     */
    private void goToStep(View currentLayout, View nextLayout, int step) {
        currentLayout.setVisibility(View.GONE);
        nextLayout.setVisibility(View.VISIBLE);
        mStepView.selectedStep(step);
    }

    /**
     * 从列表中移除指定类型的文件
     */
    public static List<files> removeFilesOfTypes(List<files> files, List<Integer> types) {
        // Deletes from the given list in place and returns that same list, so the argument must be
        // modifiable: an Arrays.asList list would throw on remove. Types go into a HashSet for
        // constant-time lookups. Removing through the Iterator avoids the
        // ConcurrentModificationException a remove inside a for-each loop would raise.
        Set<Integer> typeSet = new HashSet<>(types);
        // 使用迭代器安全删除
        Iterator<files> iterator = files.iterator();
        while (iterator.hasNext()) {
            files file = iterator.next();
            if (typeSet.contains(file.getPictureType())) {
                iterator.remove();
            }
        }
        return files;
    }

    /**
     * 填充车辆信息到fileImg
     */
    private void fillCarInfo(IdentityFileImg fileImg) {
        // Copies on-screen text without validation. The four date fields take the TextView text as
        // displayed, unlike the identity and driving dates, which come from the parsed fields.
        fileImg.platNumber = Et_carnum.getText().toString().trim();
        fileImg.hangPlateNumber = Et_carnumback.getText().toString().trim();
        fileImg.headLicenseValidDateEnd = Tv_CarNumdate.getText().toString().trim();
        fileImg.hangLicenseValidDateEnd = Tv_CarHangNumdate.getText().toString().trim();
        fileImg.roadTransportEndTime = tv_headcarnumdate.getText().toString().trim();
        fileImg.roadTransportNo = Et_headcarnum.getText().toString().trim();
        fileImg.hangRoadTransportEndTime = tv_hangcarnumdate.getText().toString().trim();
        fileImg.hangRoadTransportNo = Et_hangcarnum.getText().toString().trim();
    }

    /**
     * 填充驾驶证信息到fileImg
     */
    private void fillDriverInfo(IdentityFileImg fileImg) {
        // The dates come from jszStartDate and jszEndDate, not from Tv_JszNumdate. A date changed
        // in the picker reaches the payload only after checkStep(typeDriver) has parsed it.
        fileImg.driverLicenseNumber = Et_jszNum.getText().toString().trim();
        fileImg.driverLineceseName = Et_jszName.getText().toString().trim();
        fileImg.driverLicenseValidDateEnd = jszEndDate;
        fileImg.driverLicenseValidDateStart = jszStartDate;
    }

    /**
     * 填充身份证信息到fileImg
     */
    private void fillIdCardInfo(IdentityFileImg fileImg) {
        // Like fillDriverInfo, the dates come from the fields that checkStep(typeIdCard), OCR or
        // the loaded detail set, so the identity check must run before this fill.
        fileImg.idCardName = Et_idName.getText().toString().trim();
        fileImg.idCardNumber = Et_idNum.getText().toString().trim();
        fileImg.idCardValidDateEndStr = idEndDate;
        fileImg.idCardValidDateStartStr = idStartDate;
    }

    /**
     * 填充资质证件信息到fileImg
     */
    private void fillQualificationInfo(IdentityFileImg fileImg) {
        // Unlike the other fills, these values are not trimmed. checkStep(typeQualification)
        // measures the trimmed number length, but this untrimmed text is what gets sent.
        fileImg.qualificationNumber = Et_zgenum_cyzg.getText().toString();
        fileImg.qualificationEndTime = tv_zgenumdate.getText().toString();
    }

    /**
     * 点击返回按钮
     */
    private void onBackClicked() {
        // Only the multi-step flags step backwards. The step decrements, every block is hidden,
        // and the block for the new step is shown. For example, flag 1 on its driver step goes
        // back to step 1 and shows lin_step2. Flag 4 on step 3 goes to step 2 and shows lin_step2
        // with lin_step2other.
        if (flag == 0 || flag == 1 || flag == 4 || flag == 8 || flag == 9 || flag == 10 || flag == 14 || flag == 15 || flag == 16) {
            int step = mStepView.getCurrentStep();
            step = step - 1;
            mStepView.selectedStep(step);
            bt_next.setText("下一步");
            hideAllSteps();
            switch (step) {
                // Backing out of step 1 under flag 0 sends the same flag -1 submission with an
                // empty IdentityFileImg as skipping everything. Other stepped flags simply close
                // the screen.
                case 0:
                    if (flag == 0) {
                        lin_step1.setVisibility(View.VISIBLE);
                        presenter.confirmSubmit(-1, new IdentityFileImg(), null, orderNo);
                    } else {
                        finish();
                    }
                    break;
                case 1:
                    if (flag == 1 || flag == 10) {
                        lin_step2.setVisibility(View.VISIBLE);
                    }
                    if (flag == 0 || flag == 4 || flag == 8 || flag == 9 || flag == 14 || flag == 15 || flag == 16) {
                        lin_step1.setVisibility(View.VISIBLE);
                    }
                    if (flag == 10) {
                        lin_step2other.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    lin_step2.setVisibility(View.VISIBLE);
                    if (flag == 4) {
                        lin_step2other.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    lin_step3.setVisibility(View.VISIBLE);
                    lin_step4.setVisibility(View.GONE);
                    // Flag 0 still has the qualification step after the driver step, so returning
                    // to step 3 keeps the next label. The three-step flags submit from there.
                    bt_next.setText(flag == 0 ? "下一步" : "提交");
                    break;
            }
        } else {
            // Single-page and view-mode flags have no step history, so back closes the screen.
            finish();
        }
    }

    /**
     * 隐藏所有步骤视图
     */
    private void hideAllSteps() {
        // Hides all six step blocks, including lin_step2other, so a caller can show exactly the
        // blocks of the target step.
        lin_step1.setVisibility(View.GONE);
        lin_step2.setVisibility(View.GONE);
        lin_step2other.setVisibility(View.GONE);
        lin_step3.setVisibility(View.GONE);
        lin_step4.setVisibility(View.GONE);
        lin_step5.setVisibility(View.GONE);
    }

    // ==================== 绑定所有视图 ====================

    private void bindUploadViews() {
        // Each slot is bound with the same picture type that getUploadView returns it for. If the
        // two disagree, uploads and deletions land in the wrong slot or the wrong fileList entry.
        bindUploadListener(addIdFront, 1);
        bindCloseListener(addIdFront, 1);
        bindUploadListener(addIdBack, 2);
        bindCloseListener(addIdBack, 2);
        bindUploadListener(addHeadCarFront, 3);
        bindCloseListener(addHeadCarFront, 3);
        bindUploadListener(addHeadCarBack, 5);
        bindCloseListener(addHeadCarBack, 5);
        bindUploadListener(addHeadCarSub, 4);
        bindCloseListener(addHeadCarSub, 4);
        bindUploadListener(addHeadCarDL, 6);
        bindCloseListener(addHeadCarDL, 6);
        bindUploadListener(addCarHangFront, 7);
        bindCloseListener(addCarHangFront, 7);
        bindUploadListener(addCarHangBack, 9);
        bindCloseListener(addCarHangBack, 9);
        bindUploadListener(addHangCarSub, 8);
        bindCloseListener(addHangCarSub, 8);
        bindUploadListener(addHangCarDL, 13);
        bindCloseListener(addHangCarDL, 13);
        bindUploadListener(addDrivingFront, 10);
        bindCloseListener(addDrivingFront, 10);
        bindUploadListener(addDrivingBack, 11);
        bindCloseListener(addDrivingBack, 11);
        bindUploadListener(addIdPractice, 12);
        bindCloseListener(addIdPractice, 12);
        bindUploadListener(addBodyCar, 80);
        bindCloseListener(addBodyCar, 80);

    }

    /**
     * 查看模式下点击图片（不做处理）
     */
    private static void onViewModeClick() {
    }

    /**
     * 删除图片事件处理
     */
    private void onCloseClick(int pictureType) {
        // Delegates to removeFile, which applies the fast-click guard, so a rapid second tap on
        // close is ignored.
        removeFile(pictureType);
    }

    /**
     * 开始选择图片
     */
    private void startPhotoSelect(int uploadType) {
        // Returns early when XUtil.isFastClick() is false. The type is recorded before the
        // permission request so that onActivityResult and showOcrVerify know which slot the chosen
        // photo belongs to.
        if (!XUtil.isFastClick())
            return;
        currentUploadType = uploadType;
        presenter.requestPhotoPermission(this, fileList, uploadType);
    }

    /**
     * 删除已上传的文件
     */
    private void removeFile(int pictureType) {
        // Shared by the close control and the deletion result with request code 44. The slot goes
        // back to its before-upload state and every fileList entry of this type is removed, so
        // checkStep will ask for it again.
        if (!XUtil.isFastClick())
            return;

        UploadImageView iv = getUploadView(pictureType);
        if (iv != null) {
            iv.setUploadBeforeState();
        }
        presenter.removeFilesByType(fileList, pictureType);
    }

    /**
     * Sets each title to 16sp and skips nulls, so optional titles can be passed without checks.
     */
    private void setTitleSizes(TextView... titles) {
        for (TextView title : titles) {
            if (title != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }

    /**
     * 通用视图切换方法
     *
     * @param hideView 要隐藏的视图（可为 null）
     * @param showView 要显示的视图（可为 null）
     */
    private void switchViews(View hideView, View showView) {
        // Either argument may be null, which lets the same call hide without showing or show
        // without hiding.
        if (hideView != null)
            hideView.setVisibility(View.GONE);
        if (showView != null)
            showView.setVisibility(View.VISIBLE);
    }

    /**
     * 通用隐藏视图方法
     */
    private void hideViews(int... viewIds) {
        // Looks up each id in the current layout and ignores ids that find no view.
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks one category in a fixed order and stops at the first failure with a toast. It returns
     * false for a failure, and true otherwise. A passing identity check reaches the final return
     * true. Any unknown type is also treated as valid.
     */
    private boolean checkStep(int type) {
        if (type == typeIdCard) {
            // 身份证
            // 判断是否上传证件照正面与背面
            if (!presenter.findIndexByType(fileList, 1).isB()) {
                ToastUtil.showToast(getString(R.string.tip_upload_id_front));
                return false;
            } else if (!presenter.findIndexByType(fileList, 2).isB()) {
                ToastUtil.showToast(getString(R.string.tip_upload_id_back));
                return false;
            } else {
                // Reparses the range only when the text contains a dash. The split uses a limit of
                // 2, so only the first dash separates the parts. For a value like 2020.01.01-长期,
                // the start is 2020.01.01 passed through pointToLine, and the end 长期 is kept
                // literally. Text without a dash keeps the dates from OCR or the loaded detail.
                String idTime = Tv_idNumdate.getText().toString().trim();
                if (idTime.contains("-")) {
                    String[] split = idTime.split("-", 2);
                    String startStr = split.length >= 1 ? split[0].trim() : "";
                    String endStr = split.length >= 2 ? split[1].trim() : "";
                    idStartDate = DateTimeUtils.pointToLine(startStr);
                    if (endStr.equals("长期") || endStr.equals("长期有效")) {
                        idEndDate = endStr;
                    } else {
                        idEndDate = DateTimeUtils.pointToLine(endStr);
                    }
                }
                // 判断用户身份证信息
                String idname = this.Et_idName.getText().toString().trim();
                String idnum = this.Et_idNum.getText().toString().trim();
                if (StringUtils.isNull(idname) || StringUtils.isNull(idnum)) {
                    ToastUtil.showToast("姓名与身份证号码不能为空");
                    return false;
                } else if (!StringUtils.isNull(idEndDate) && !CalendarUtil.isOldDay(idEndDate)) {
                    ToastUtil.showToast("证件无效，请重新上传");
                    return false;
                } else if (StringUtils.isNull(idStartDate)) {
                    ToastUtil.showToast("请选择证件有效期限");
                    return false;
                }
            }
        }
        // Head-car images are checked in the order 3, 5, 4, 6 before any head text. Hang-car
        // images are checked in the order 7, 9, 8, 13 after all head fields pass. Only the head
        // plate goes through StringUtils.checkoutPlateNumber, and the hang plate is only checked
        // for emptiness.
        if (type == typeHeadCar) {
            // 车头行驶证
            // 判断是否上传"行驶证主页"、"行驶证副页"、"道路运输证"
            if (!presenter.findIndexByType(fileList, 3).isB()) {
                ToastUtil.showToast("请上传车头行驶证主页");
                return false;
            } else if (!presenter.findIndexByType(fileList, 5).isB()) {
                ToastUtil.showToast("请上传车头行驶证副页");
                return false;
            } else if (!presenter.findIndexByType(fileList, 4).isB()) {
                ToastUtil.showToast("请上传车头行驶证副本");
                return false;
            } else if (!presenter.findIndexByType(fileList, 6).isB()) {
                ToastUtil.showToast("请上传车头道路运输证");
                return false;
            } else {
                //判断车头车牌信息
                //判断车头车牌号码
                String carnum = this.Et_carnum.getText().toString().trim();
                if (StringUtils.isNull(carnum)) {
                    ToastUtil.showToast("车头车牌号码不能为空");
                    return false;
                } else if (!StringUtils.checkoutPlateNumber(carnum)) {
                    ToastUtil.showToast("请输入正确的车头车牌号码");
                    return false;
                } else if (StringUtils.isNull(Tv_CarNumdate.getText().toString().trim())) {
                    ToastUtil.showToast("请选择车头检验有效期");
                    return false;
                } else if (!CalendarUtil.isOldMon(Tv_CarNumdate.getText().toString().trim())) {
                    ToastUtil.showToast("车头证件无效");
                    return false;
                } else if (StringUtils.isNull(Et_headcarnum.getText().toString().trim())) {
                    ToastUtil.showToast("请输入车头道路运输证件号");
                    return false;
                } else if (StringUtils.isNull(tv_headcarnumdate.getText().toString().trim())) {
                    ToastUtil.showToast("请选择车头道路运输证有效期");
                    return false;
                } else if (!CalendarUtil.isOldDay(tv_headcarnumdate.getText().toString().trim())) {
                    ToastUtil.showToast("车头道路运输证无效");
                    return false;
                } else {
                    //判断车挂行驶证
                    // 判断是否上传"行驶证主页"、"行驶证副页"、"道路运输证"
                    if (!presenter.findIndexByType(fileList, 7).isB()) {
                        ToastUtil.showToast("请上传车挂行驶证主页");
                        return false;
                    } else if (!presenter.findIndexByType(fileList, 9).isB()) {
                        ToastUtil.showToast("请上传车挂行驶证副页");
                        return false;
                    } else if (!presenter.findIndexByType(fileList, 8).isB()) {
                        ToastUtil.showToast("请上传车挂行驶证副本");
                        return false;
                    } else if (!presenter.findIndexByType(fileList, 13).isB()) {
                        ToastUtil.showToast("请上传车挂道路运输证");
                        return false;
                    } else {
                        //判断车挂信息
                        //判断车挂车牌号码
                        if (StringUtils.isNull(Et_carnumback.getText().toString().trim())) {
                            ToastUtil.showToast("车挂车牌号码不能为空");
                            return false;
                        } else if (StringUtils.isNull(Tv_CarHangNumdate.getText().toString().trim())) {
                            ToastUtil.showToast("请选择车挂检验有效期");
                            return false;
                        } else if (!CalendarUtil.isOldMon(Tv_CarHangNumdate.getText().toString().trim())) {
                            ToastUtil.showToast("车挂证件无效");
                            return false;
                        } else if (StringUtils.isNull(Et_hangcarnum.getText().toString().trim())) {
                            ToastUtil.showToast("请输入车挂道路运输证件号");
                            return false;
                        } else if (StringUtils.isNull(tv_hangcarnumdate.getText().toString().trim())) {
                            ToastUtil.showToast("请选择车挂道路运输证有效期");
                            return false;
                        } else if (!CalendarUtil.isOldDay(tv_hangcarnumdate.getText().toString().trim())) {
                            ToastUtil.showToast("车挂道路运输证无效");
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
        // The driving-licence dates are reparsed only after the images, number and name pass. An
        // earlier failure leaves jszStartDate and jszEndDate at their previous values.
        if (type == typeDriver) {
            //驾驶员信息
            //判断是否上传"驾驶证正页"、"驾驶证副页"
            if (!presenter.findIndexByType(fileList, 10).isB()) {
                ToastUtil.showToast(getString(R.string.tip_upload_driving_front));
                return false;
            } else if (!presenter.findIndexByType(fileList, 11).isB()) {
                ToastUtil.showToast(getString(R.string.tip_upload_driving_back));
                return false;
            } else {
                //判断驾驶证信息
                String jszNum = this.Et_jszNum.getText().toString().trim();
                String jszName = this.Et_jszName.getText().toString().trim();
                if (StringUtils.isNull(jszNum) || StringUtils.isNull(jszName)) {
                    ToastUtil.showToast("姓名与证件号码不能为空");
                    return false;
                } else {
                    // Uses the same split-once rule as the identity range: text before the first
                    // dash is the start, and the literal long-term markers are kept as the end
                    // without conversion.
                    String jszTime = Tv_JszNumdate.getText().toString().trim();
                    if (jszTime.contains("-")) {
                        String[] split = jszTime.split("-", 2);
                        String startStr = split.length >= 1 ? split[0].trim() : "";
                        String endStr = split.length >= 2 ? split[1].trim() : "";
                        jszStartDate = DateTimeUtils.pointToLine(startStr);
                        if (endStr.equals("长期") || endStr.equals("长期有效")) {
                            jszEndDate = endStr;
                        } else {
                            jszEndDate = DateTimeUtils.pointToLine(endStr);
                        }
                    }
                    if (!StringUtils.isNull(jszEndDate) && !CalendarUtil.isOldDay(jszEndDate)) {
                        ToastUtil.showToast("证件无效，请重新上传");
                        return false;
                    } else if (StringUtils.isNull(jszStartDate)) {
                        ToastUtil.showToast("请选择证件有效期限");
                        return false;
                    }
                }
                return true;
            }
        }
        // Validates the configuration controls in their on-screen order, hang type first. The
        // height's first character is read only after the emptiness check, so a value like .5 gets
        // the height-format toast. Each radio pair, 20/21 and 30/31, must have one button checked,
        // and at least one accessory must be chosen.
        if (type == typeCarSpec) {
            if (StringUtils.isNull(Tv_choose_Type.getText().toString())) {
                ToastUtil.showToast(getString(R.string.tip_select_hang_type));
                return false;
            } else if (StringUtils.isNull(Tv_choose_zs.getText().toString())) {
                ToastUtil.showToast(getString(R.string.tip_select_axle));
                return false;
            } else if (StringUtils.isNull(EtHigh.getText().toString())) {
                ToastUtil.showToast(getString(R.string.tip_input_car_high));
                return false;
            } else if (".".equals(EtHigh.getText().toString().substring(0, 1))) {
                ToastUtil.showToast(getString(R.string.tip_car_high_error));
                return false;
            } else if (StringUtils.isNull(Tv_choose_ej.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.tip_select_gooseneck));
                return false;
            } else if (!rb_20.isChecked() && !rb_21.isChecked()) {
                ToastUtil.showToast(getString(R.string.tip_select_ladder));
                return false;
            } else if (!rb_30.isChecked() && !rb_31.isChecked()) {
                ToastUtil.showToast(getString(R.string.tip_select_tyre));
                return false;
            } else if (carAccessories.size() == 0) {
                ToastUtil.showToast("请选择车辆附件");
                return false;
            } else {
                return true;
            }
        }
        if (type == typeQualification) {
            if (!presenter.findIndexByType(fileList, 12).isB()) {
                ToastUtil.showToast(getString(R.string.tip_upload_qualification));
                return false;
            } else if (StringUtils.isNull(Et_zgenum_cyzg.getText().toString())) {
                ToastUtil.showToast("请输入从业资格证件号");
                return false;
            } else if (Et_zgenum_cyzg.getText().toString().trim().length() < 18) {
                ToastUtil.showToast("从业资格证件号格式不正确");
                return false;
            } else if (StringUtils.isNull(tv_zgenumdate.getText().toString().trim())) {
                ToastUtil.showToast("请选择从业资格证件号有效期");
                return false;
            } else if (!CalendarUtil.isOldDay(tv_zgenumdate.getText().toString().trim())) {
                ToastUtil.showToast("证件无效，请重新上传");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Mutates and returns the bean it receives, which is why callers nest calls to add groups
     * together. For flag 4, the identity, head and driver calls fill one bean. Each branch reads
     * URLs from fileList by picture type and text from the form without validating, so checkStep
     * must come first.
     */
    private DriverDetailBean fillDriverDetail(DriverDetailBean param, int type) {
        if (type == typeIdCard) {
            // 身份实体类
            param.idCardPositiveUrl = presenter.getUrlByType(fileList, 1);
            param.idCardNegativeUrl = presenter.getUrlByType(fileList, 2);
            param.idCardName = Et_idName.getText().toString().trim();
            param.idCardNumber = Et_idNum.getText().toString().trim();
            param.idCardValidDateEndStr = idEndDate;
            param.idCardValidDateStartStr = idStartDate;
        }
        if (type == typeHeadCar) {
            // 车头实体类
            param.carHeadFrontLicenseUrl = presenter.getUrlByType(fileList, 3);
            param.carHeadBackLicenseUrl = presenter.getUrlByType(fileList, 5);
            param.carHeadBackLicense = presenter.getUrlByType(fileList, 4);
            param.roadTransportPermit = presenter.getUrlByType(fileList, 6);
            // 车挂实体类
            param.carHangFrontLicenseUrl = presenter.getUrlByType(fileList, 7);
            param.carHangBackLicenseUrl = presenter.getUrlByType(fileList, 9);
            param.carHangBackLicense = presenter.getUrlByType(fileList, 8);
            param.hangRoadTransportPermit = presenter.getUrlByType(fileList, 13);
            // 车头实体类
            param.platNumber = Et_carnum.getText().toString().trim();
            param.headLicenseValidDateEnd = Tv_CarNumdate.getText().toString().trim();
            param.roadTransportEndTime = tv_headcarnumdate.getText().toString().trim();
            param.roadTransportNo = Et_headcarnum.getText().toString().trim();
            // 车挂实体类
            param.hangPlateNumber = Et_carnumback.getText().toString().trim();
            param.hangLicenseValidDateEnd = Tv_CarHangNumdate.getText().toString().trim();
            param.hangRoadTransportEndTime = tv_hangcarnumdate.getText().toString().trim();
            param.hangRoadTransportNo = Et_hangcarnum.getText().toString().trim();
            //车辆信息类
            param.carHangType = Tv_choose_Type.getText().toString();
            param.carAxleType = Tv_choose_zs.getText().toString();
            // The height text goes through StringUtils.mcmSize before sending. showDriverDetail
            // displays the server value through changecm2m.
            param.high = StringUtils.mcmSize(EtHigh.getText().toString());
            param.carGooseneckType = Tv_choose_ej.getText().toString();
            // A checked rb_30 or rb_20 maps to 0, and the other button of the pair maps to 1.
            // showDriverDetail checks rb_31 and rb_21 for a value of 1 and the first button of
            // each pair otherwise, so a loaded value survives the round trip.
            param.tyreLeakage = rb_30.isChecked() ? 0 : 1;
            param.haveLadder = rb_20.isChecked() ? 0 : 1;
            param.carAccessories = carAccessories;
        }
        if (type == typeDriver) {
            param.driverLicenseNumber = Et_jszNum.getText().toString().trim();
            param.driverLicenseName = Et_jszName.getText().toString().trim();
            param.driverLicenseValidDateEnd = jszEndDate;
            param.driverLicenseValidDateStart = jszStartDate;
            param.driverLicenseFrontUrl = presenter.getUrlByType(fileList, 10);
            param.driverLicenseBackUrl = presenter.getUrlByType(fileList, 11);
        }
        // Carries the four document states from the loaded driverDetail and marks the request as a
        // single-document edit. It never fills URLs or text, so it is always combined with another
        // group.
        if (type == typeAloneModify) {
            // 单独修改证件时带上已有的各证件状态
            param.hangLicenseState = driverDetail.hangLicenseState;
            param.idCardState = driverDetail.idCardState;
            param.headLicenseState = driverDetail.headLicenseState;
            param.driverLicenseState = driverDetail.driverLicenseState;
            param.isAloneModify = true;
        }
        return param;
    }

    // ==================== MVP P ====================

    @Override
    protected IdentityUploadPresenter createPresenter() {
        // Passes this activity as the CarInfoView that the presenter calls back.
        return new IdentityUploadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_identity;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showDriverDetail(DriverDetailBean driverDetail) {
        // Fills every section regardless of flag, even those whose layouts are hidden. Each
        // non-empty URL becomes a fileList entry through showUploadedFile, so later checks on a
        // hidden section can still pass.
        this.driverDetail = driverDetail;
        // ==================== 回显上传成功的图片 ====================
        // 身份证信息
        showUploadedFile(1, driverDetail.idCardPositiveUrl);
        showUploadedFile(2, driverDetail.idCardNegativeUrl);
        Et_idName.setText(driverDetail.idCardName);
        Et_idNum.setText(driverDetail.idCardNumber);
        idEndDate = driverDetail.idCardValidDateEndStr;
        idStartDate = driverDetail.idCardValidDateStartStr;
        // The displayed range is rebuilt from the stored dates with lineToPoint and a single dash.
        // That matches the split-once parsing in checkStep.
        Tv_idNumdate.setText(DateTimeUtils.lineToPoint(idStartDate) + "-" + DateTimeUtils.lineToPoint(idEndDate));

        // 驾驶证信息
        showUploadedFile(10, driverDetail.driverLicenseFrontUrl);
        showUploadedFile(11, driverDetail.driverLicenseBackUrl);
        Et_jszNum.setText(driverDetail.driverLicenseNumber);
        Et_jszName.setText(driverDetail.driverLicenseName);
        jszStartDate = driverDetail.driverLicenseValidDateStart;
        jszEndDate = driverDetail.driverLicenseValidDateEnd;
        Tv_JszNumdate.setText(DateTimeUtils.lineToPoint(jszStartDate) + "-" + DateTimeUtils.lineToPoint(jszEndDate));

        // 资质证件
        showUploadedFile(12, driverDetail.qualificationCertificate);
        Et_zgenum_cyzg.setText(driverDetail.qualificationNumber);
        tv_zgenumdate.setText(driverDetail.qualificationEndTime);

        // 人车合照
        showUploadedFile(80, driverDetail.groupPhoto);

        // 车头与车挂信息
        showUploadedFile(3, driverDetail.carHeadFrontLicenseUrl);
        showUploadedFile(5, driverDetail.carHeadBackLicenseUrl);
        showUploadedFile(4, driverDetail.carHeadBackLicense);
        showUploadedFile(6, driverDetail.roadTransportPermit);
        showUploadedFile(7, driverDetail.carHangFrontLicenseUrl);
        showUploadedFile(9, driverDetail.carHangBackLicenseUrl);
        showUploadedFile(8, driverDetail.carHangBackLicense);
        showUploadedFile(13, driverDetail.hangRoadTransportPermit);
        Et_carnum.setText(driverDetail.platNumber);
        Et_carnumback.setText(driverDetail.hangPlateNumber);
        Tv_CarNumdate.setText(driverDetail.headLicenseValidDateEnd);
        Tv_CarHangNumdate.setText(driverDetail.hangLicenseValidDateEnd);
        Et_headcarnum.setText(driverDetail.roadTransportNo);
        tv_headcarnumdate.setText(driverDetail.roadTransportEndTime);
        Et_hangcarnum.setText(driverDetail.hangRoadTransportNo);
        tv_hangcarnumdate.setText(driverDetail.hangRoadTransportEndTime);

        // 车辆配置信息
        Tv_choose_Type.setText(driverDetail.carHangType);
        Tv_choose_zs.setText(driverDetail.carAxleType);
        // Converts the numeric height to text before changecm2m. The flag 13 read-only text just
        // below uses the same conversion.
        EtHigh.setText(StringUtils.changecm2m(driverDetail.high + ""));

        if (flag == 13) {
            ed_high1.setText(StringUtils.changecm2m(driverDetail.high + ""));
            tv_rb20.setText(driverDetail.haveLadder == 1 ? "否" : "是");
            tv_rb30.setText(driverDetail.tyreLeakage == 1 ? "否" : "是");
        }

        Tv_choose_ej.setText(driverDetail.carGooseneckType);
        // Requests the type-4 list, which showCarTypes uses to check the loaded hang type against
        // the known names.
        presenter.loadCarTypes(4);

        if (driverDetail.haveLadder == 1) {
            rb_21.setChecked(true);
        } else {
            rb_20.setChecked(true);
        }

        if (driverDetail.tyreLeakage == 1) {
            rb_31.setChecked(true);
        } else {
            rb_30.setChecked(true);
        }

        // Replaces the local list with the server's, so the accessory check in checkStep reflects
        // the loaded record until the dialog changes it.
        carAccessories = driverDetail.carAccessories;
        Tv_choose_carfj.setText(StringUtils.List2Strs(carAccessories));

        // For the three view flags, an auditResult of 0 hides the bottom line and the modify
        // button, which leaves the page read-only.
        if ((flag == 11 || flag == 12 || flag == 13) && driverDetail.auditResult == 0) {
            // 审核结果为0时隐藏修改入口
            hideViews(R.id.view_bottomline);
            bt_next.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Runs flag-specific work when the presenter calls it. Flags 10, 9, 7, 3, 1 and 16 each
        // build and send their final payload. 14 and 4 submit the full set, and 0 advances from
        // the driver step to the qualification step.
        if (flag == 10) {
            // 修改车辆和驾驶证
            presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeHeadCar), typeDriver), orderNo);
        }
        if (flag == 9) {
            // 修改身份证和驾驶证
            presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeIdCard), typeDriver), orderNo);

        }
        if (flag == 7) {
            presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeDriver), typeAloneModify), orderNo);

        }
        if (flag == 3) {
            IdentityFileImg fileImg = new IdentityFileImg();
            fillDriverInfo(fileImg);
            fileImg.files = fileList;
            presenter.confirmSubmit(flag, fileImg, null, orderNo);
        }
        if (flag == 1) {
            IdentityFileImg fileImg = new IdentityFileImg();
            fillCarInfo(fileImg);
            fillDriverInfo(fileImg);
            fileImg.files = fileList;
            presenter.confirmSubmit(flag, fileImg, null, orderNo);
        }
        if (flag == 16) {
            IdentityFileImg fileImg = new IdentityFileImg();
            fillIdCardInfo(fileImg);
            fillDriverInfo(fileImg);
            fileImg.files = fileList;
            presenter.confirmSubmit(flag, fileImg, null, orderNo);
        }
        if (flag == 14) {
            IdentityFileImg identityFileImg = buildIdentityFileImg();
            presenter.confirmSubmit(flag, identityFileImg, null, orderNo);
        } else if (flag == 4) {
            presenter.confirmSubmit(flag, null, fillDriverDetail(fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeIdCard), typeHeadCar), typeDriver), orderNo);
        } else if (flag == 0) {
            // Unless identity was skipped, flag 0 requires the ID name and number to equal the
            // licence name and number. For example, matching names with different numbers show the
            // mismatch toast and keep the user on the driver step.
            if (!idCardSkipped) {
                String idName = this.Et_idName.getText().toString().trim();
                String idNumber = this.Et_idNum.getText().toString().trim();
                String jszNum = this.Et_jszNum.getText().toString().trim();
                String jszName = this.Et_jszName.getText().toString().trim();
                if (!idName.equals(jszName) || !idNumber.equals(jszNum)) {
                    ToastUtil.showToast("驾驶证信息和身份证信息不一致");
                    return;
                }
            }
            // The driver step is complete, so any earlier skip of it is cleared before showing the
            // qualification block and selecting step 4.
            driverSkipped = false;
            bt_next.setText("提交");
            lin_step2.setVisibility(View.GONE);
            lin_step2other.setVisibility(View.GONE);
            lin_step3.setVisibility(View.GONE);
            lin_step4.setVisibility(View.VISIBLE);
            mStepView.selectedStep(4);
        }
    }

    @Override
    public void showCarTypes(List<carType> mDatas, int typeCar) {
        // typeCar matches the argument given to presenter.loadCarTypes: 1 is the gooseneck dialog,
        // 2 the accessory multi-select, 3 the hang type list, and 4 a silent check after loading
        // the detail. Each dialog writes its choice straight into the matching TextView or list.
        if (typeCar == 1) {
            DialogUtils.CarZH(this, mDatas, Tv_choose_ej.getText().toString(), 2,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view, String... reasons) {
                            Tv_choose_ej.setText(reasons[0]);
                        }

                        @Override
                        public void onOk(Dialog dialog, View view) {
                        }
                    });
        }
        if (typeCar == 2) {
            DialogUtils.CarFj(this, carAccessories, mDatas,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view, List<carType> reasons) {
                            carAccessories = reasons;
                            Tv_choose_carfj.setText(StringUtils.List2Strs(carAccessories));
                        }

                        @Override
                        public void onOk(Dialog dialog, View view) {
                        }
                    });
        }
        if (typeCar == 3) {
            DialogUtils.CarType(this, mDatas, Tv_choose_Type.getText().toString(),
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view, String... reasons) {
                            Tv_choose_Type.setText(reasons[0]);
                        }

                        @Override
                        public void onOk(Dialog dialog, View view) {
                        }
                    });
        }
        if (typeCar == 4) {
            // Each item that does not match sets the text to 其他 until a later match restores the
            // name and returns. With items A and B and text B, the first pass writes 其他 and the
            // second writes B back. With text C the result is 其他. An empty list leaves the text
            // unchanged.
            String carType = Tv_choose_Type.getText().toString();
            for (int i = 0; i < mDatas.size(); i++) {
                if (carType.equals(mDatas.get(i).name)) {
                    Tv_choose_Type.setText(mDatas.get(i).name);
                    return;
                } else {
                    Tv_choose_Type.setText("其他");
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Sets a white status bar with dark icons and lets the layout fit the system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // fileList must exist before bindUploadViews and before any presenter callback, because
        // every upload, check and fill reads it.
        fileList = new ArrayList<>();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        fileList = new ArrayList<>();
        tvTitle.setTextColor(this.getResources().getColor(R.color.title_text_color));
        // 绑定每个上传控件的上传与删除事件
        bindUploadViews();

        // Stays empty for flags that hide the step view. setSteps below receives it either way.
        List<String> steps = new ArrayList<>();
        // 从Intent中获取flag,默认为0
        Bundle bundle = getIntent().getExtras();
        // All page setup here depends on the intent having extras. The date pickers after this
        // block are prepared in both cases.
        if (bundle != null) {
            String flagStr = bundle.getString("flag", "0");
            orderNo = bundle.getString("orderNO", "");
            // The flag arrives as a string extra, matching the string values
            // ActivityUtil.startActivity passes. Text that is not an integer makes
            // Integer.parseInt throw a NumberFormatException.
            flag = Integer.parseInt(flagStr);
            // Every step block is hidden first, so each branch only needs to show the blocks its
            // mode uses.
            lin_step1.setVisibility(View.GONE);
            lin_step2.setVisibility(View.GONE);
            lin_step3.setVisibility(View.GONE);
            lin_step4.setVisibility(View.GONE);
            lin_step5.setVisibility(View.GONE);
            // Flag 0 is the four-step flow and the only initial mode that shows the skip button.
            if (flag == 0) {
                tvTitle.setText("身份认证");
                steps = Arrays.asList("身份证", "行驶证", "驾驶证", "其他");
                lin_step1.setVisibility(View.VISIBLE);
                bt_skip.setVisibility(View.VISIBLE);
            } else if (flag == 17) {
                tvTitle.setText("证件补充");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step1.setVisibility(View.VISIBLE);
            } else if (flag == 2) {
                tvTitle.setText("证件补充");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
            } else if (flag == 3) {
                tvTitle.setText("证件补充");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step3.setVisibility(View.VISIBLE);
            } else if (flag == 15) {
                tvTitle.setText("证件补充");
                steps = Arrays.asList("身份证", "行驶证");
                lin_step1.setVisibility(View.VISIBLE);
            } else if (flag == 16) {
                tvTitle.setText("证件补充");
                steps = Arrays.asList("身份证", "驾驶证");
                lin_step1.setVisibility(View.VISIBLE);
            } else if (flag == 1) {
                tvTitle.setText("证件补充");
                steps = Arrays.asList("行驶证", "驾驶证");
                lin_step2.setVisibility(View.VISIBLE);
            } else if (flag == 14) {
                tvTitle.setText("证件补充");
                steps = Arrays.asList("身份证", "行驶证", "驾驶证");
                lin_step1.setVisibility(View.VISIBLE);
            } else if (flag == 11) {
                // The view-mode flags 11, 12, 13, 18 and 20 all call loadDriverDetail so that
                // showDriverDetail can fill the page. They swap the hint blocks for the detail
                // blocks and relabel the bottom button, which onNextClicked then turns into a
                // relaunch in an edit flag.
                scl_view.setData(true);
                tvTitle.setText("查看证件");
                bt_next.setText("修改证件");
                mStepView.setVisibility(View.GONE);
                lin_step1.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();

                tv_idcard_title.setText("身份证信息");
                setTitleSizes(tv_idcard_title);
                // 隐藏提示文字
                hideViews(R.id.tv_idcard_hint, R.id.view_idcard_hint1, R.id.view_idcard_hint2, R.id.view_idcard_hint3, R.id.view_idcard_hint4, R.id.view_idcard_hint5);
                switchViews(lin_idcard_hiht, lin_idcard_view);
            } else if (flag == 12) {
                scl_view.setData(true);
                tvTitle.setText("查看证件");
                bt_next.setText("修改证件");
                mStepView.setVisibility(View.GONE);
                lin_step3.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();

                tv_driver_title.setText("驾驶证信息");
                setTitleSizes(tv_driver_title);
                hideViews(R.id.tv_driver_hint, R.id.view_driver_hint1, R.id.view_driver_hint2, R.id.view_driver_hint3, R.id.view_driver_hint4, R.id.view_driver_hint5);
                switchViews(lin_driver_hiht, lin_driver_view);
            } else if (flag == 13) {
                scl_view.setData(true);
                tvTitle.setText("查看证件");
                bt_next.setText("修改证件");

                mStepView.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
                lin_step2other.setVisibility(View.VISIBLE);

                presenter.loadDriverDetail();

                tv_car_title.setText("车头行驶证信息");
                tv_car_title1.setText("车挂行驶证信息");
                setTitleSizes(tv_car_title, tv_car_title1);
                hideViews(R.id.tv_car_hint, R.id.tv_car_hint1, R.id.view_car_hint1, R.id.view_car_hint2, R.id.view_car_hint3, R.id.view_car_hint4, R.id.view_car_hint5,
                        R.id.view_car_hint6, R.id.view_car_hint7, R.id.view_car_hint8, R.id.view_car_hint9, R.id.view_car_hint10, R.id.view_car_hint11, R.id.view_car_hint12,
                        R.id.view_carinfo_hint1, R.id.view_carinfo_hint2, R.id.view_carinfo_hint3, R.id.view_carinfo_hint4, R.id.view_carinfo_hint5, R.id.view_carinfo_hint6, R.id.view_carinfo_hint7,
                        R.id.view_carinfo_hint8, R.id.view_carinfo_hint9, R.id.view_carinfo_hint10, R.id.rg_20, R.id.rg_30);
                switchViews(lin_headcar_hiht, lin_headcar_view);
                switchViews(lin_hangcar_hiht, lin_hangcar_view);
                switchViews(lin_edithight, lin_edithightshow);
                tv_rb20.setVisibility(View.VISIBLE);
                tv_rb30.setVisibility(View.VISIBLE);
            } else if (flag == 18) {
                scl_view.setData(true);
                tvTitle.setText("查看证件");
                bt_next.setText("修改证件");
                mStepView.setVisibility(View.GONE);
                lin_step4.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                // The qualification and body-car slots use a 351 by 213 container and a 0.88
                // hint-image height ratio in every mode that shows them.
                addIdPractice.setHintImageHeightRatio(0.88f);
                addIdPractice.setImageContainerRatio(351f, 213f);
                tv_congye_title.setText("从业资格证");
                setTitleSizes(tv_congye_title);

                // 隐藏提示文字
                hideViews(R.id.view_Practice, R.id.tv_congye_hint, R.id.view_congye_hint, R.id.view_congye_hint1, R.id.view_congye_hint2, R.id.view_congye_hint3);

                switchViews(lin_congye_hiht, lin_congye_view);
            } else if (flag == 20) {
                scl_view.setData(true);
                tvTitle.setText("查看证件");
                bt_next.setText("修改证件");
                mStepView.setVisibility(View.GONE);
                lin_step5.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                addBodyCar.setHintImageHeightRatio(0.88f);
                addBodyCar.setImageContainerRatio(351f, 213f);
                tv_bodycar_title.setText("人车合照信息");
            } else if (flag == 5) {
                tvTitle.setText("修改证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step1.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_idcard_title);
                hideViews(R.id.tv_idcard_hint);
                switchViews(lin_idcard_hiht, lin_idcard_view);
            } else if (flag == 6) {
                tvTitle.setText("修改证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
                lin_step2other.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_car_title, tv_car_title1);
                switchViews(lin_headcar_hiht, lin_headcar_view);
                switchViews(lin_hangcar_hiht, lin_hangcar_view);
                lin_edithight.setVisibility(View.VISIBLE);
                lin_edithightshow.setVisibility(View.GONE);
            } else if (flag == 7) {
                tvTitle.setText("修改证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step3.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_driver_title);
                hideViews(R.id.tv_driver_hint);
                switchViews(lin_driver_hiht, lin_driver_view);
            } else if (flag == 19) {
                tvTitle.setText("修改证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step4.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                addIdPractice.setHintImageHeightRatio(0.88f);
                addIdPractice.setImageContainerRatio(351f, 213f);
                setTitleSizes(tv_congye_title);
                hideViews(R.id.view_Practice, R.id.tv_congye_hint);
                switchViews(lin_congye_hiht, lin_congye_view);
            } else if (flag == 22) {
                tvTitle.setText("添加证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step4.setVisibility(View.VISIBLE);
                addIdPractice.setHintImageHeightRatio(0.88f);
                addIdPractice.setImageContainerRatio(351f, 213f);
                hideViews(R.id.view_Practice);
                // Flag 22 adds a certificate without loading a detail. It swaps the other way from
                // flag 19, showing the hint block and hiding the detail block.
                switchViews(lin_congye_view, lin_congye_hiht);
            } else if (flag == 21) {
                tvTitle.setText("修改证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step5.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                addBodyCar.setHintImageHeightRatio(0.88f);
                addBodyCar.setImageContainerRatio(351f, 213f);
            } else if (flag == 23) {
                tvTitle.setText("添加证件");
                bt_next.setText("提交");
                mStepView.setVisibility(View.GONE);
                lin_step5.setVisibility(View.VISIBLE);
                addBodyCar.setHintImageHeightRatio(0.88f);
                addBodyCar.setImageContainerRatio(351f, 213f);
            } else if (flag == 8) {
                tvTitle.setText("修改证件");
                steps = Arrays.asList("身份证", "行驶证");
                lin_step1.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_idcard_title, tv_car_title, tv_car_title1);
                hideViews(R.id.tv_idcard_hint);
                switchViews(lin_idcard_hiht, lin_idcard_view);
                switchViews(lin_headcar_hiht, lin_headcar_view);
                switchViews(lin_hangcar_hiht, lin_hangcar_view);
                lin_edithight.setVisibility(View.VISIBLE);
                lin_edithightshow.setVisibility(View.GONE);
            } else if (flag == 9) {
                tvTitle.setText("修改证件");
                steps = Arrays.asList("身份证", "驾驶证");
                lin_step1.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_idcard_title, tv_driver_title);
                hideViews(R.id.tv_idcard_hint, R.id.tv_driver_hint);
                switchViews(lin_idcard_hiht, lin_idcard_view);
                switchViews(lin_driver_hiht, lin_driver_view);
            } else if (flag == 10) {
                tvTitle.setText("修改证件");
                steps = Arrays.asList("行驶证", "驾驶证");
                lin_step2.setVisibility(View.VISIBLE);
                lin_step2other.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_car_title, tv_car_title1, tv_driver_title);
                hideViews(R.id.tv_driver_hint);
                switchViews(lin_headcar_hiht, lin_headcar_view);
                switchViews(lin_hangcar_hiht, lin_hangcar_view);
                switchViews(lin_driver_hiht, lin_driver_view);

                lin_edithight.setVisibility(View.VISIBLE);
                lin_edithightshow.setVisibility(View.GONE);
            } else if (flag == 4) {
                tvTitle.setText("修改证件");
                steps = Arrays.asList("身份证", "行驶证", "驾驶证");
                lin_step1.setVisibility(View.VISIBLE);
                presenter.loadDriverDetail();
                setTitleSizes(tv_idcard_title, tv_car_title, tv_car_title1, tv_driver_title);
                hideViews(R.id.tv_idcard_hint, R.id.tv_driver_hint);
                switchViews(lin_idcard_hiht, lin_idcard_view);
                switchViews(lin_headcar_hiht, lin_headcar_view);
                switchViews(lin_hangcar_hiht, lin_hangcar_view);
                switchViews(lin_driver_hiht, lin_driver_view);

                lin_edithight.setVisibility(View.VISIBLE);
                lin_edithightshow.setVisibility(View.GONE);
            }
            // The step count set here is what onNextClicked uses to cap nextStep.
            mStepView.setSteps(steps);
        }

        // 初始化时间选择器
        presenter.initCarNumDatePicker(this, Tv_CarNumdate);
        presenter.initCarHangNumDatePicker(this, Tv_CarHangNumdate);
        presenter.initRoadTransportDatePicker(this, tv_headcarnumdate);
        presenter.initJszNumDatePicker(this, Tv_JszNumdate);
        presenter.initcongyeDatePicker(this, tv_zgenumdate);
        presenter.initIdNumDatePicker(this, Tv_idNumdate);
    }

    @Override
    public void showOcrVerify(boolean success, OcrBean data, String message) {
        // The loading dialog is dismissed whether OCR succeeds or fails.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        // On success the entry for currentUploadType is replaced rather than appended, so
        // re-uploading a slot leaves one URL for that type. The slot then shows the new image and
        // the recognised fields overwrite whatever was typed before.
        if (success) {
            // 先移除旧文件，防止重复添加
            presenter.removeFilesByType(fileList, currentUploadType);

            // 添加新文件到 fileList
            fileList.add(new files(currentUploadType, data.cosUrl));

            // 设置 UploadImageView 状态
            UploadImageView iv = getUploadView(currentUploadType);
            if (iv != null) {
                iv.setUploadAfterState(data.cosUrl);
            }

            // Types 1 and 2 split the identity data: the front supplies name and number, and the
            // back supplies both dates and the display range. Types 4, 8 and 11 only reveal their
            // detail blocks without filling text.
            if (currentUploadType == 1) {
                lin_idcard_hiht.setVisibility(View.GONE);
                lin_idcard_view.setVisibility(View.VISIBLE);
                Et_idName.setText(data.idCardName);
                Et_idNum.setText(data.idCardNumber);
            }
            if (currentUploadType == 2) {
                this.idStartDate = data.idCardValidDateStartStr;
                this.idEndDate = data.idCardValidDateEndStr;
                Tv_idNumdate.setText(
                        DateTimeUtils.lineToPoint(idStartDate) + "-" + DateTimeUtils.lineToPoint(idEndDate));
                lin_idcard_hiht.setVisibility(View.GONE);
                lin_idcard_view.setVisibility(View.VISIBLE);
            }
            // 行驶证信息
            if (currentUploadType == 3) {
                lin_headcar_hiht.setVisibility(View.GONE);
                lin_headcar_view.setVisibility(View.VISIBLE);
                Et_carnum.setText(data.platNumber);
            }
            if (currentUploadType == 4) {
                lin_headcar_hiht.setVisibility(View.GONE);
                lin_headcar_view.setVisibility(View.VISIBLE);
            }
            if (currentUploadType == 5) {
                Tv_CarNumdate.setText(data.checkValidity);
                lin_headcar_hiht.setVisibility(View.GONE);
                lin_headcar_view.setVisibility(View.VISIBLE);
            }
            if (currentUploadType == 6) {
                tv_headcarnumdate.setText(data.expiryDate);
                Et_headcarnum.setText(data.licenseNumber);
                lin_headcar_hiht.setVisibility(View.GONE);
                lin_headcar_view.setVisibility(View.VISIBLE);
            }
            if (currentUploadType == 7) {
                lin_hangcar_hiht.setVisibility(View.GONE);
                lin_hangcar_view.setVisibility(View.VISIBLE);
                Et_carnumback.setText(data.hangPlateNumber);
            }
            if (currentUploadType == 8) {
                lin_hangcar_hiht.setVisibility(View.GONE);
                lin_hangcar_view.setVisibility(View.VISIBLE);
            }
            if (currentUploadType == 9) {
                Tv_CarHangNumdate.setText(data.checkValidity);
                lin_hangcar_hiht.setVisibility(View.GONE);
                lin_hangcar_view.setVisibility(View.VISIBLE);
            }

            if (currentUploadType == 13) {
                tv_hangcarnumdate.setText(data.expiryDate);
                Et_hangcarnum.setText(data.licenseNumber);
                lin_hangcar_hiht.setVisibility(View.GONE);
                lin_hangcar_view.setVisibility(View.VISIBLE);
            }
            // 驾驶证信息
            if (currentUploadType == 10) {
                lin_driver_hiht.setVisibility(View.GONE);
                lin_driver_view.setVisibility(View.VISIBLE);
                Et_jszNum.setText(data.driverLicenseNumber);
                Et_jszName.setText(data.driverLineceseName);
                this.jszStartDate = data.driverLicenseValidDateBegin;
                this.jszEndDate = data.driverLicenseValidDateEnd;
                Tv_JszNumdate.setText(
                        DateTimeUtils.lineToPoint(jszStartDate) + "-" + DateTimeUtils.lineToPoint(jszEndDate));
            }
            if (currentUploadType == 11) {
                lin_driver_hiht.setVisibility(View.GONE);
                lin_driver_view.setVisibility(View.VISIBLE);
            }
            // 从业资格证信息
            if (currentUploadType == 12) {
                lin_congye_hiht.setVisibility(View.GONE);
                lin_congye_view.setVisibility(View.VISIBLE);
                Et_zgenum_cyzg.setText(data.certificateNumber);
                tv_zgenumdate.setText(data.expiryDate);
            }
        } else {
            // A failed OCR shows the presenter's message and leaves fileList and the slot as they
            // were.
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 17 carries the picked paths under select_result, and an empty or missing
        // list is ignored. Request code 44 carries a picture type under result and deletes it
        // through removeFile. resultCode is not examined for either.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理照片选择结果
        if (requestCode == 17 && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null && !pathList.isEmpty()) {
                // 调用 presenter 处理OCR和识别
                presenter.compressAndUploadOcr(this, pathList, currentUploadType);
                // The loading dialog is created per upload and labelled while compression and OCR
                // run, and showOcrVerify dismisses it.
                loadingView = new Loading_view(this, R.style.CustomTheme_LoadingBaseDialog);
                loadingView.txt("上传中");
                loadingView.show();
            }
        }
        // 处理删除图片回调
        if (requestCode == 44 && data != null) {
            Bundle bundelOfImgsActivity = data.getExtras();
            int uploadType = bundelOfImgsActivity.getInt("result");
            removeFile(uploadType);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go through onBackClicked and are consumed, so stepped flags step back
        // instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackClicked();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({
            R.id.choose_Type,
            R.id.choose_zs,
            R.id.choose_ej,
            R.id.choose_carfj,
            R.id.toolbar_left,
            R.id.bt_skip,
            R.id.bt_next,
            R.id.tv_headcarnumdate,
            R.id.tv_idnumdate,
            R.id.tv_hangcarnumdate,
            R.id.tv_zgenumdate,
            R.id.tv_carnumdate,
            R.id.tv_carhangnumdate,
            R.id.tv_jsznumdate,
    })
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are ignored, and the soft keyboard is closed
        // before any picker or dialog opens.
        if (!XUtil.isFastClick())
            return; // 防止重复点击
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.Tv_choose_Type:
                presenter.loadCarTypes(3);
                break;
            case R.id.Tv_choose_zs:
                presenter.showCarTypePicker(Tv_choose_zs);
                break;
            case R.id.Tv_choose_ej:
                presenter.loadCarTypes(1);
                break;
            case R.id.Tv_choose_carfj:
                presenter.loadCarTypes(2);
                break;
            case R.id.ShowBack:
                onBackClicked();
                break;
            case R.id.bt_skip:
                onSkipClicked();
                break;
            case R.id.bt_next:
                onNextClicked();
                break;
            case R.id.Tv_idNumdate:
                // Each date case binds its picker to the TextView again and then shows the
                // presenter's picker field for it, so the chosen date is written into that
                // TextView.
                presenter.initIdNumDatePicker(this, Tv_idNumdate);
                presenter.pvCustomTime.show();
                break;
            case R.id.Tv_CarNumdate:
                presenter.initCarNumDatePicker(this, Tv_CarNumdate);
                presenter.pvCustomDate.show();
                break;
            case R.id.Tv_CarHangNumdate:
                presenter.initCarHangNumDatePicker(this, Tv_CarHangNumdate);
                presenter.pvCustomHDate.show();
                break;
            case R.id.tv_headcarnumdate:
                presenter.initRoadTransportDatePicker(this, tv_headcarnumdate);
                presenter.pvCustomRDate.show();
                break;
            case R.id.tv_hangcarnumdate:
                presenter.initRoadTransportDatePicker1(this, tv_hangcarnumdate);
                presenter.pvCustomRDate1.show();
                break;
            case R.id.Tv_JszNumdate:
                presenter.initJszNumDatePicker(this, Tv_JszNumdate);
                presenter.pvCustomTimeJsz.show();
                break;
            case R.id.tv_zgenumdate:
                presenter.initcongyeDatePicker(this, tv_zgenumdate);
                presenter.pvCustomCDate.show();
                break;
        }
    }

    @Override
    public void clearInput() {
        // Called by the presenter. For some flags it advances the page after the identity step,
        // and for 17 and 5 it builds and sends the identity submission. Flag 8 moves to the
        // vehicle step with the configuration block, flag 15 without it, and flags 9 and 16 go to
        // the driver step.
        switch (flag) {
            case 8:
                bt_next.setText("提交");
                lin_step1.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
                lin_step2other.setVisibility(View.VISIBLE);
                mStepView.selectedStep(2);
                break;
            case 15:
                bt_next.setText("提交");
                lin_step1.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
                mStepView.selectedStep(2);
                break;
            case 9:
            case 16:
                bt_next.setText("提交");
                lin_step1.setVisibility(View.GONE);
                lin_step3.setVisibility(View.VISIBLE);
                mStepView.selectedStep(2);
                break;
            case 17:
                IdentityFileImg fileImg = new IdentityFileImg();
                fillIdCardInfo(fileImg);
                fileImg.files = fileList;
                presenter.confirmSubmit(flag, fileImg, null, orderNo);
                break;
            case 5:
                DriverDetailBean bean = fillDriverDetail(fillDriverDetail(new DriverDetailBean(), typeIdCard), typeAloneModify);
                presenter.confirmSubmit(flag, null, bean, orderNo);
                break;
            default:
                // The default branch covers 0, 4, 14 and any other flag. Flag 0 clears
                // idCardSkipped because the identity step was completed and brings the skip button
                // back. Every default flag then moves to the vehicle step with the next label.
                if (flag == 0) {
                    idCardSkipped = false;
                    bt_skip.setVisibility(View.VISIBLE);
                }
                if (flag == 4) {
                    lin_step2other.setVisibility(View.VISIBLE);
                }
                bt_next.setText("下一步");
                lin_step1.setVisibility(View.GONE);
                lin_step2.setVisibility(View.VISIBLE);
                mStepView.selectedStep(2);
                break;
        }
    }
}
