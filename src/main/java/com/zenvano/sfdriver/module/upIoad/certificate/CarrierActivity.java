/*
 * Collects a carrier's identity, vehicle, trailer, driving-licence and qualification documents for
 * one order, checks them, and hands the result to SignFlowsActivity as a DriverFileImg. initView
 * reads the launch extras and asks CarrierPresenter for order details. showOrderDetails sets the
 * mode from uploadFlag, binds every upload tile to its picture-type code, and starts loading data
 * that showDriverFile writes into the form. An image pick goes through onActivityResult to
 * presenter.uploadImages, and showOcrVerify stores the file and fills fields from the recognised
 * text. The next button validates page one (lin_stance), confirms in a dialog, may run an ID or
 * face check, switches to page two (lin_additional), and finally builds the request. fileList,
 * pictureType and the button label are the state shared along this path.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.R2;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.webview.SignFlowsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DateTimeUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.UploadImageView;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.calendarview.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import orderinfo.OrderInfoView;

/**
 * Screen and OrderInfoView callback target for CarrierPresenter. Most values the presenter needs
 * are read straight from the bound views when a step runs, not kept in fields.
 */
public class CarrierActivity extends XBaseActivity<CarrierPresenter> implements OrderInfoView {
    // 证件识别/回填得到的附加信息
    private String driverIssuedBy;
    private String vehicleLength;
    private String headVin;
    private String hangVehicleType;
    private String hangOwner;
    private String hangAddress;
    private String hangModel;
    private String hangVin;
    private String driverAddress;
    /**
     * Driving-licence validity bounds. They are set by OCR of picture type 10 and by
     * showDriverFile, then re-parsed from the Tv_JszNumdate text in validateSubmit, so a date
     * picked by hand replaces the recognised one before buildDriverFileImg sends them.
     */
    private String jszValidStart;
    private String jszValidEnd;
    private String tractionWeight;
    private String authorizedWeight;
    private String driverGender;
    private String clazz;
    /**
     * Also copied from the driving-licence start date. buildDriverFileImg writes it to
     * driverLicenseValidDateStart but later overwrites that field with jszValidStart, so
     * jszValidStart is the value that is sent.
     */
    private String driverValidStart;
    private String useNature;
    private String headIssuedBy;
    private String headIssueDate;
    private String headRegisterDate;
    private String idCardAddress;
    private String idCardGender;
    private String idCardNationality;
    private String idCardBirthday;
    private String idCardIssuer;
    /**
     * ID-card validity bounds. They come from OCR of picture type 2 or from showDriverFile, and
     * validateSubmit re-parses both from the tv_idcardnumdate text when that text contains a '-'.
     */
    private String idCardValidStart;
    private String idCardValidEnd;
    private String headVehicleType;
    private String headOwner;
    private String headAddress;
    private String headModel;

    /**
     * Background of the view currently outlined by highlightView. It is put back when the flash
     * ends or when a new highlight replaces it.
     */
    private Drawable originalBackground;
    /**
     * "0" (also the default when the isPull extra is absent) means leaving just finishes this
     * screen; any other value restarts MainTabActivity and closes every activity.
     */
    String pullFlag = "0";

    @BindView(R2.id.tv_congye_title)
    TextView tv_congye_title;
    @BindView(R2.id.ivChoose)
    ImageView ivChoose;
    @BindView(R2.id.ivChoose1)
    ImageView ivChoose1;
    @BindView(R2.id.scl_view)
    ScrollView scl_view;
    @BindView(R2.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R2.id.tv_bottom_hint)
    TextView tv_bottom_hint;
    @BindView(R2.id.tv_bottom_hint1)
    TextView tv_bottom_hint1;
    @BindView(R2.id.lin_bottom1)
    LinearLayout lin_bottom1;
    @BindView(R2.id.lin_driver_hiht)
    LinearLayout lin_driver_hiht;
    @BindView(R2.id.tv_driver_title)
    TextView tv_driver_title;
    @BindView(R2.id.lin_driver_view)
    LinearLayout lin_driver_view;
    @BindView(R2.id.lin_congye_hiht)
    LinearLayout lin_congye_hiht;
    @BindView(R2.id.lin_congye_view)
    LinearLayout lin_congye_view;
    @BindView(R2.id.Et_idcardname)
    EditText Et_idcardname;
    @BindView(R2.id.Et_idcardnum)
    EditText Et_idcardnum;
    @BindView(R2.id.tv_zgenumdate)
    TextView tv_zgenumdate;
    @BindView(R2.id.Et_zgenum)
    EditText Et_zgenum;
    @BindView(R2.id.edplateNumber)
    EditText edplateNumber;
    @BindView(R2.id.Tv_CarNumdate)
    TextView Tv_CarNumdate;
    @BindView(R2.id.tv_idcardnumdate)
    TextView tv_idcardnumdate;
    @BindView(R2.id.Et_hangcarnum)
    EditText Et_hangcarnum;
    @BindView(R2.id.Et_headcarnum)
    EditText Et_headcarnum;
    @BindView(R2.id.edplateNumberBack)
    EditText edplateNumberBack;
    @BindView(R2.id.Tv_CarHangNumdate)
    TextView Tv_CarHangNumdate;
    @BindView(R2.id.ed_phone)
    EditText ed_phone;
    @BindView(R2.id.Et_jszNum)
    EditText Et_jszNum;
    @BindView(R2.id.Et_jszName)
    EditText Et_jszName;
    @BindView(R2.id.next)
    Button next;
    @BindView(R2.id.hisfinish)
    Button hisfinish;
    @BindView(R2.id.hisnext)
    Button hisnext;
    @BindView(R2.id.tv_car_title)
    TextView tv_car_title;
    @BindView(R2.id.tv_car_title1)
    TextView tv_car_title1;
    @BindView(R2.id.tv_car_hint1)
    TextView tv_car_hint1;
    @BindView(R2.id.tv_bodycar_title)
    TextView tv_bodycar_title;
    @BindView(R2.id.lin_headcar_hiht)
    LinearLayout lin_headcar_hiht;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tv_idcard_title)
    TextView tv_idcard_title;
    @BindView(R2.id.tv_headcarnumdate)
    TextView tv_headcarnumdate;
    @BindView(R2.id.tv_hangcarnumdate)
    TextView tv_hangcarnumdate;
    @BindView(R2.id.Tv_JszNumdate)
    TextView Tv_JszNumdate;
    @BindView(R2.id.lin_headcar_view)
    LinearLayout lin_headcar_view;
    @BindView(R2.id.lin_hangcar_hiht)
    LinearLayout lin_hangcar_hiht;
    @BindView(R2.id.lin_hangcar_view)
    LinearLayout lin_hangcar_view;
    @BindView(R2.id.addIdFront)
    UploadImageView addIdFront;
    @BindView(R2.id.addIdBack)
    UploadImageView addIdBack;
    @BindView(R2.id.addIdGroup)
    UploadImageView addIdGroup;
    @BindView(R2.id.addHeadCarFront)
    UploadImageView addHeadCarFront;
    @BindView(R2.id.lin_stance)
    LinearLayout lin_stance;
    @BindView(R2.id.lin_additional)
    LinearLayout lin_additional;
    @BindView(R2.id.addHeadCarBack)
    UploadImageView addHeadCarBack;
    @BindView(R2.id.addHeadCarSub)
    UploadImageView addHeadCarSub;
    @BindView(R2.id.addHeadCarDL)
    UploadImageView addHeadCarDL;
    @BindView(R2.id.addHangCarDL)
    UploadImageView addHangCarDL;
    @BindView(R2.id.addCarHangFront)
    UploadImageView addCarHangFront;
    @BindView(R2.id.addCarHangBack)
    UploadImageView addCarHangBack;
    @BindView(R2.id.addHangCarSub)
    UploadImageView addHangCarSub;
    @BindView(R2.id.addDrivingFront)
    UploadImageView addDrivingFront;
    @BindView(R2.id.addDrivingBack)
    UploadImageView addDrivingBack;
    @BindView(R2.id.addIdPractice)
    UploadImageView addIdPractice;
    /**
     * Mode of the screen, taken from the "flag" extra. "1" and "3" include the ID-card section and
     * the ID checks, "3" also loads history and shows the hisfinish/hisnext buttons, and "2" hides
     * the ID section. A missing extra leaves it null, so no mode branch runs.
     */
    String uploadFlag;
    String orderNo;
    String orderItemNo;
    @BindView(R2.id.tv_hinttitle)
    TextView tv_hinttitle;
    @BindView(R2.id.lin_isidcard)
    LinearLayout lin_isidcard;
    String hisId;
    /**
     * Uploaded files, each tagged with a picture type. showDriverFile replaces the list,
     * showOcrVerify appends to it after deleting the same type, and removeImage deletes through
     * the presenter. Validation asks presenter.findFileIndex about each required type.
     */
    List<files> fileList;
    /**
     * Created when an upload starts in onActivityResult and dismissed by showOcrVerify.
     */
    Loading_view loadingDialog;
    @BindView(R2.id.btnBack)
    RelativeLayout ShowBack;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    /**
     * Type code of the tile the user last tapped. The upload and OCR callbacks read it rather than
     * receiving a type, so only the most recent pick is tracked.
     */
    private int pictureType;
    RequestOptions requestOptions;

    @BindView(R2.id.ll_congye_date)
    LinearLayout ll_congye_date;//从业资格有效日期
    @BindView(R2.id.ll_HangCar_carnum)
    LinearLayout ll_HangCar_carnum;   //挂车车牌
    @BindView(R2.id.ll_HangCar_cardate)
    LinearLayout ll_HangCar_cardate;   //挂车检验
    @BindView(R2.id.ll_HangCar_roadnum)
    LinearLayout ll_HangCar_roadnum;   //挂车运输证
    @BindView(R2.id.ll_HangCar_roaddate)
    LinearLayout ll_HangCar_roaddate;   //挂车运输证日期
    @BindView(R2.id.ll_HeadCar_carnum)
    LinearLayout ll_HeadCar_carnum;   //车头车牌
    @BindView(R2.id.ll_HeadCar_cardate)
    LinearLayout ll_HeadCar_cardate;   //车头检验
    @BindView(R2.id.ll_HeadCar_roadnum)
    LinearLayout ll_HeadCar_roadnum;   //车头运输证
    @BindView(R2.id.ll_HeadCar_roaddate)
    LinearLayout ll_HeadCar_roaddate;   //车头运输证日期
    @BindView(R2.id.ll_driver_name)
    LinearLayout ll_driver_name;   //驾驶证姓名
    @BindView(R2.id.ll_driver_num)
    LinearLayout ll_driver_num;    //驾驶证号码
    @BindView(R2.id.ll_driver_date)
    LinearLayout ll_driver_date;    //驾驶证有效期
    @BindView(R2.id.ll_driver_phone)
    LinearLayout ll_driver_phone;  //联系方式
    @BindView(R2.id.ll_idcard_date)
    LinearLayout ll_idcard_date;   //身份证有效期
    @BindView(R2.id.ll_idcard_name)
    LinearLayout ll_idcard_name;    //身份证名字
    @BindView(R2.id.ll_idcard_num)
    LinearLayout ll_idcard_num;    //身份证卡号
    @BindView(R2.id.ll_congye_num)
    LinearLayout ll_congye_num;    //从业资格卡号

    /**
     * View whose background is currently replaced by the flashing outline. It is null when no
     * highlight is running.
     */
    private View highlightView;

    /**
     * Running colour animation of the highlight outline. Starting a new highlight cancels it.
     */
    private ValueAnimator animator;
    /**
     * The outline animates from alertColor to this light grey and back.
     */
    private final int fadeColor = 0xFFE5E5E5;
    private final int alertColor = 0xFFFF6B6B;

    String driverId;

    /**
     * Missing-certificate code from showDriverFile. "0" and "3" hide both save-to-vehicle rows,
     * and "3" with picture type 17 under flag "1" reveals lin_bottom. It stays "" for flag "3",
     * because showDriverFile skips it there.
     */
    String missingCertificates = "";
    /**
     * State of the save-to-vehicle checkbox. It is sent as isCheck and shown by ivChoose and
     * ivChoose1 together.
     */
    boolean checked = false;

    /**
     * Baseline for the change test in showEmptyOrder. If the edited name and number still equal
     * these values, the presenter's ID verification is skipped.
     */
    String savedIdCardName;    // 已保存的身份证姓名
    String savedIdCardNumber;
    /**
     * Copy of idCardValidEnd that showDriverFile uses for the displayed validity range. It is
     * refreshed whenever the flow moves to page two.
     */
    String pendingIdValidEnd;

    public CarrierActivity() {
    }

    /**
     * 资质验证
     */
    private boolean validateQualification() {
        // 从业资格证
        if (!presenter.findFileIndex(fileList, 12).isB()) {
            // Page-two check, run before the full request is built. The type-12 file must be
            // present, then the number, its length and its date are checked in turn. The first
            // failure outlines the row, shows a toast and returns false.
            highlightView(addIdPractice.getImageContainer());
            ToastUtil.showToast(getString(R.string.required_person));
            return false;
        }
        if (StringUtils.isNull(Et_zgenum.getText().toString())) {
            highlightView(ll_congye_num);
            Et_zgenum.requestFocus();
            ToastUtil.showToast("请输入从业资格证件号");
            return false;
        }
        // Counts characters after trimming, so 17 characters fail and 18 or more pass. No upper
        // limit or character check is applied here.
        if (Et_zgenum.getText().toString().trim().length() < 18) {
            highlightView(ll_congye_num);
            Et_zgenum.requestFocus();
            ToastUtil.showToast("从业资格证件号格式不正确");
            return false;
        }
        String time = tv_zgenumdate.getText().toString().trim();
        if (StringUtils.isNull(time)) {
            highlightView(ll_congye_date);
            ToastUtil.showToast("请选择从业资格证件号有效期");
            return false;
        }
        // The chosen expiry text must pass CalendarUtil.isOldMon. A false result blocks submission
        // even though a date is present.
        if (!CalendarUtil.isOldMon(time)) {
            highlightView(ll_congye_date);
            ToastUtil.showToast("证件无效，请重新上传");
            return false;
        }
        return true;
    }

    /**
     * The close icon of a tile removes that tile's picture type, using the same codes as
     * getUploadView.
     */
    private void bindCloseClick(UploadImageView view, int type) {
        view.setOnCloseClickListener(() -> onImageClosed(type));
    }

    /**
     * Tapping a tile opens the image picker for its type.
     */
    private void bindUploadClick(UploadImageView view, int type) {
        view.setOnUploadClickListener(() -> openImageSelector(type));
    }

    /**
     * Shared by the close icon and by request 44 in onActivityResult. The tile is reset first,
     * then the entry of that type is dropped from fileList through the presenter. A click inside
     * the fast-click window does nothing.
     */
    private void removeImage(int index) {
        if (!XUtil.isFastClick()) return;
        UploadImageView target = getUploadView(index);
        if (target != null) {
            target.setUploadBeforeState();
        }
        presenter.deleteImage(fileList, index);
    }

    /**
     * Adds each ancestor's top to the target's own top until the given parent is reached, giving
     * the target's y inside the parent's content. For example, a row with top 20 in a LinearLayout
     * at 300, whose parent is scl_view, gives 320. The parent's own top is not added.
     */
    private int getOffsetTop(View target, ViewGroup parent) {
        int offset = target.getTop();
        ViewParent p = target.getParent();
        while (p != null && p != parent && p instanceof View) {
            offset += ((View) p).getTop();
            p = p.getParent();
        }
        return offset;
    }

    /**
     * Maps a picture-type code to its upload tile. Codes 14 to 16 and any other unlisted value
     * return null, and every caller checks for null before use.
     */
    private UploadImageView getUploadView(int index) {
        switch (index) {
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
            case 17:
                return addIdGroup;
            default:
                return null;
        }
    }

    /**
     * Run two seconds after an ID/licence mismatch, so the outline moves from the ID row to the
     * driving-licence row.
     */
    private void focusDriverNum() {
        highlightView(ll_driver_num);
    }

    private void focusDriverName() {
        highlightView(ll_driver_name);
    }

    /**
     * Safe to call when no upload dialog was ever created.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Kept apart so the close lambda and request 44 share one removal path.
     */
    private void onImageClosed(int index) {
        removeImage(index);
    }

    /**
     * pictureType is saved before the picker opens because the later result only carries image
     * paths, not the type.
     */
    private void openImageSelector(int type) {
        if (!XUtil.isFastClick()) return;
        pictureType = type;
        presenter.selectImage(this, fileList, type);
    }

    /**
     * Hides the keyboard when a drag starts or continues. Returning false leaves the event to the
     * ScrollView, so scrolling still works.
     */
    private static boolean handleScrollTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            XUtil.closeSoftKeyboard();
        }
        return false;
    }

    /**
     * Posted after page changes so it runs once the newly shown page has been laid out.
     */
    private void scrollToTop() {
        scl_view.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * The colour comes from an ofArgb animator, so the animated value is an Integer colour.
     * invalidate makes the outline repaint on every frame.
     */
    private static void updateStroke(GradientDrawable bg, int strokeWidth, View targetView, ValueAnimator anim) {
        int color = (int) anim.getAnimatedValue();
        bg.setStroke(strokeWidth, color);
        targetView.invalidate();
    }

    /**
     * Scrolls so the target sits in the middle of the visible area. Example: visible height 1000,
     * target top 1500 and height 100 give 1500 - 450 = 1050. With content 2000 tall the limit is
     * 1000, so it scrolls to 1000. A negative result is clamped to 0.
     */
    private void scrollToView(View target) {
        int visibleHeight = scl_view.getHeight() - scl_view.getPaddingTop() - scl_view.getPaddingBottom();
        // Before the first layout the height is 0, and there is nothing to centre against.
        if (visibleHeight <= 0) return;
        int targetTop = getOffsetTop(target, scl_view);
        int desiredScrollY = Math.max(0, targetTop - (visibleHeight - target.getHeight()) / 2);
        View child = scl_view.getChildAt(0);
        if (child != null) {
            int maxScrollY = Math.max(0, child.getHeight() - visibleHeight);
            desiredScrollY = Math.min(desiredScrollY, maxScrollY);
        }
        scl_view.smoothScrollTo(0, desiredScrollY);
    }

    /**
     * 根据行数切换 Gravity：1 行居中，多行左对齐
     */
    private void updateHintGravity() {
        // getLineCount returns 0 before layout, which counts as one line. The call is therefore
        // posted from showOrderDetails so the real count is known.
        if (tv_hinttitle.getLineCount() <= 1) {
            tv_hinttitle.setGravity(Gravity.CENTER);
        } else {
            tv_hinttitle.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Posted from showOpenState after the page switch.
     */
    private void scrollToTopLater() {

        scl_view.fullScroll(ScrollView.FOCUS_UP);

    }

    /**
     * Draws a flashing red-to-grey outline around one row or image container and scrolls it into
     * view. Only one highlight exists at a time: a newer call cancels the older one and restores
     * that view's background. Any exception is swallowed, so a failed highlight never blocks the
     * toast or return value of the validator that called it.
     */
    private void highlightView(View target) {

        // View 未就绪 → 直接 return
        try {
            // Validators call this before views may be bound; a null target or scroll view is
            // ignored.
            if (target == null || scl_view == null) return;


            // 取消正在进行的动画
            if (animator != null) {
                // cancel also fires the end listener below, which restores the old background and
                // clears the fields. This happens before the new target's background is saved, so
                // the new state is not wiped.
                animator.cancel();
                if (highlightView != null) {
                    highlightView.setBackground(originalBackground);
                }
            }

            // 保存原始 Background
            Drawable bg = target.getBackground();
            // Saved after the cancel so the end listener of this new animation restores the right
            // view and background.
            highlightView = target;
            originalBackground = bg;

            // 每次都创建新的 GradientDrawable
            final GradientDrawable paintDrawable = new GradientDrawable();
            paintDrawable.setColor(Color.TRANSPARENT);
            // Stroke width and corner radius are raw pixels, because GradientDrawable takes pixel
            // values.
            paintDrawable.setStroke(4, alertColor);
            paintDrawable.setCornerRadius(8);
            target.setBackground(paintDrawable);

            int strokeWidth = 4;

            // 启动动画
            animator = ValueAnimator.ofArgb(alertColor, fadeColor);
            animator.setDuration(400);
            animator.setRepeatCount(6);
            animator.setRepeatMode(ValueAnimator.REVERSE);

            animator.addUpdateListener(anim -> {
                updateStroke(paintDrawable, strokeWidth, target, anim);
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (highlightView != null) {
                        highlightView.setBackground(originalBackground);
                    }
                    animator = null;
                    highlightView = null;
                    originalBackground = null;
                }
            });

            animator.start();

            // 布局完成后滚动到目标位置
            target.post(() -> scrollToView(target));

        } catch (Exception ignored) {
        }
    }

    /**
     * The name and number are read when the dialog is built, not when OK is pressed. They go to
     * FaceIDActivity with authType "2" and request code 6002, and the result arrives in
     * onActivityResult.
     */
    private void showFaceVerify() {
        final String idName = Et_idcardname.getText().toString().trim();
        final String idNum = Et_idcardnum.getText().toString().trim();
        //弹窗提示实名认证
        DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true, false,
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog d, View v) {
                        Intent intent = new Intent();
                        intent.setClass(CarrierActivity.this, FaceIDActivity.class);
                        intent.putExtra("IdName", idName);
                        intent.putExtra("IdNum", idNum);
                        intent.putExtra("authType", "2");
                        startActivityForResult(intent, 6002);
                    }
                });
    }

    /**
     * Builds the request from the current view text plus the fields filled by OCR or
     * showDriverFile. ID-card fields are included only for flags "1" and "3". The files field is
     * assigned fileList itself, so callers that change the list must copy it first, as
     * goToSignFlows does.
     */
    public DriverFileImg buildDriverFileImg() {
        //获取到填写的司机信息
        String driverPhone = ed_phone.getText().toString().trim();
        String driverCardNumber = Et_jszNum.getText().toString().trim();
        String driverName = Et_jszName.getText().toString().trim();
        String plateNumber = edplateNumber.getText().toString().trim();
        String headLicenseValidDateEnd = Tv_CarNumdate.getText().toString().trim();
        String hangLicenseValidDateEnd = Tv_CarHangNumdate.getText().toString().trim();
        String driverLicenseValidDateEnd = Tv_JszNumdate.getText().toString().trim();
        String plateNumber1 = edplateNumber.getText().toString().trim();
        String hangPlateNumber = edplateNumberBack.getText().toString().trim();
        // Holds the qualification-certificate number from Et_zgenum and is sent as
        // qualificationNumber.
        String extra_phone = Et_zgenum.getText().toString().trim();

        DriverFileImg data = new DriverFileImg();

        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
            String idCardName = Et_idcardname.getText().toString().trim();
            String idCardNumber = Et_idcardnum.getText().toString().trim();
            data.idCardName = idCardName;
            data.idCardNumber = idCardNumber;
            data.idCardValidDateEndStr = idCardValidEnd;
            data.idCardValidDateStartStr = idCardValidStart;
            data.idCardAddress = idCardAddress;
            data.idCardGender = idCardGender;
            data.idCardNationality = idCardNationality;
            data.idCardDayOfBirth = idCardBirthday;
        }

        data.plateNumber = plateNumber1;
        data.headLicenseValidDateEnd = headLicenseValidDateEnd;
        // Road-transport texts are not trimmed here, unlike the other fields.
        data.roadTransportEndTime = tv_headcarnumdate.getText().toString();
        data.roadTransportNo = Et_headcarnum.getText().toString();
        data.hangPlateNumber = hangPlateNumber;
        data.hangLicenseValidDateEnd = hangLicenseValidDateEnd;
        data.hangRoadTransportEndTime = tv_hangcarnumdate.getText().toString();
        data.hangRoadTransportNo = Et_hangcarnum.getText().toString();

        data.headVehicleType = headVehicleType;
        data.headOwner = headOwner;
        data.headAddress = headAddress;
        data.headModel = headModel;
        data.headVin = headVin;
        data.hangVehicleType = hangVehicleType;
        data.hangOwner = hangOwner;
        data.hangAddress = hangAddress;
        data.hangModel = hangModel;
        data.hangVin = hangVin;
        data.useNature = useNature;
        data.issuedBy = headIssuedBy;
        data.idCardIssueBy = idCardIssuer;
        data.headLicenseRegisterDate = headRegisterDate;
        data.headLicenseIssueDate = headIssueDate;

        //牵引与承载
        data.tractionWeight = tractionWeight;
        data.authorizedWeight = authorizedWeight;
        data.driverIssuedBy = driverIssuedBy;
        data.length = vehicleLength;
        //司机信息
        data.driverAddress = driverAddress;
        data.driverGender = driverGender;
        data.clazz = clazz;
        data.driverLicenseValidDateStart = driverValidStart;
        data.driverName = driverName;
        data.driverPhone = driverPhone;
        data.driverCardNumber = driverCardNumber;
        data.orderItemNo = orderItemNo;
        data.orderNo = orderNo;
        data.driverId = driverId;
        data.files = fileList;
        data.missingCertificates = missingCertificates;
        data.isCheck = checked;
        data.qualificationEndTime = tv_zgenumdate.getText().toString().trim();
        data.qualificationNumber = extra_phone;
        // Overwrites driverValidStart, which was assigned to the same field above.
        data.driverLicenseValidDateStart = jszValidStart;
        data.driverLicenseValidDateEnd = jszValidEnd;
        data.uploadCertificateType = uploadFlag;
        return data;
    }

    /**
     * Used when the flow goes to signing without passing through page two's submit. It sends a
     * copy of the file list with types 12 and 17 removed and blank qualification fields. Copying
     * first keeps fileList intact in case the user returns.
     */
    public void goToSignFlows() {
        LogUtil.d("tt", "去签约页面.不提交==附加信息");
        DriverFileImg data = buildDriverFileImg();

        List<files> filteredFiles = new ArrayList<>();
        filteredFiles.addAll(data.files);

        // 排除类型 12、17 的图片
        filteredFiles = CarrierPresenter.filterFiles(filteredFiles, Arrays.asList(12, 17));
        data.files = filteredFiles;
        data.qualificationNumber="";
        data.qualificationEndTime="";
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        bundle.putString("tag", uploadFlag);
        ActivityUtil.startActivity(SignFlowsActivity.class, false, bundle);
    }

    /**
     * 证件有效，显示再次确认弹框
     */
    @Override
    public void showEmptyOrder() {
        // Reads the summary values at dialog time. OK then branches on uploadFlag and on next's
        // label: "提交" (submit) or "下一步" (next step).
        LogUtil.d("tt", "证件有效，显示再次确认弹框");

        String phone = ed_phone.getText().toString().trim();
        String jszCertNo = Et_jszNum.getText().toString().trim();
        String jszDriverName = Et_jszName.getText().toString().trim();
        String plateNo = edplateNumber.getText().toString().trim();
        String plateBackNo = edplateNumberBack.getText().toString().trim();
        String plateON = Tv_CarNumdate.getText().toString().trim();
        String plateBackON = Tv_CarHangNumdate.getText().toString().trim();
        String driverLicenseValidDateEnd = Tv_JszNumdate.getText().toString().trim();
        String extra_phone = Et_zgenum.getText().toString().trim();
        // Both are compared with the values loaded in showDriverFile.
        String idCardNumber = Et_idcardnum.getText().toString().trim();
        String idCardName = Et_idcardname.getText().toString().trim();

        //弹窗再次确认证件信息
        DialogUtils.DriverCertificate(this, jszDriverName, phone, jszCertNo, plateNo, plateBackNo,
                plateON, plateBackON, driverLicenseValidDateEnd, false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog d, View v) {

                        // Under flags "1" and "3", an unchanged ID goes straight on. A changed ID
                        // is sent to presenter.verifyIdCard instead. If savedIdCardName or
                        // savedIdCardNumber is null, equals is false and the verification path is
                        // taken.
                        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
                            if (next.getText().toString().trim().equals("提交")) {
                                if (idCardName.equals(savedIdCardName) && idCardNumber.equals(savedIdCardNumber)) {
                                    LogUtil.d("tt", "二次弹框去<提交>.未改动身份证");
                                    goToSignFlows();
                                } else{
                                    LogUtil.d("tt", "二次弹框去<提交>.变动了身份证");
                                    presenter.verifyIdCard(Et_idcardnum.getText().toString().trim());
                                }

                            } else if (next.getText().toString().trim().equals("下一步")) {
                                if (idCardName.equals(savedIdCardName) && idCardNumber.equals(savedIdCardNumber)) {
                                    scl_view.post(this::c); // 等布局完成后再滚动到顶部

                                    // Page two is shown by hiding lin_stance and showing
                                    // lin_additional, and the label becomes "提交". onViewClicked,
                                    // onKeyDown and later dialogs all rely on this visibility pair
                                    // and label.
                                    lin_stance.setVisibility(View.GONE);
                                    lin_additional.setVisibility(View.VISIBLE);
                                    LogUtil.d("tt", "二次弹框去<下一页附加信息>.未改动身份证");
                                    next.setText("提交");

                                }else{
                                    LogUtil.d("tt", "二次弹框去<下一页附加信息>.变动了身份证");
                                    presenter.verifyIdCard(Et_idcardnum.getText().toString().trim());
                                }

                            }
                        } else if ("2".equals(uploadFlag)) {
                            if (next.getText().toString().trim().equals("下一步")) {
                                scl_view.post(this::d); // 等布局完成后再滚动到顶部
                                lin_stance.setVisibility(View.GONE);
                                lin_additional.setVisibility(View.VISIBLE);
                                next.setText("提交");
                            }
                            else if (next.getText().toString().trim().equals("提交")) {
                                goToSignFlows();
                            }

                        }

                    }

                    // 抽取 ScrollView 的 post Runnable
                    private void c() {
                        scl_view.fullScroll(View.FOCUS_UP);
                    }

                    private void d() {
                        scl_view.fullScroll(View.FOCUS_UP);
                    }

                    @Override
                    public void onCancel(Dialog d, View v) {
                    }
                });
    }

    /**
     * 按图片类型显示已上传的图片
     */
    public void setUploadResult(int type, String url) {
        // An empty URL or a type with no tile leaves the view unchanged.
        if (StringUtils.isNull(url)) {
            return;
        }
        UploadImageView targetView = getUploadView(type);
        if (targetView == null) {
            return;
        }
        targetView.setUploadAfterState(url);
    }

    @Override
    protected CarrierPresenter createPresenter() {
        // Presenter bound to this view.
        return new CarrierPresenter(this);
    }

    @Override
    public void showOpenState(boolean state) {
        // true means face verification is still required, so the dialog is shown. false proceeds
        // exactly as a successful face check does.
        if (state) { //人脸实名验证
            showFaceVerify();
        } else {

            // The two label tests are separate ifs, and the submit test comes first. The next-step
            // branch sets the label to "提交", so reversing the order would run both branches in a
            // single call.
            if (next.getText().toString().trim().equals("提交")) {
                LogUtil.d("tt", "人脸通过<下一步数据提交>  需要e签宝 暂不人脸");
                goToSignFlows();
            }
            if (next.getText().toString().trim().equals("下一步")) {
                pendingIdValidEnd = idCardValidEnd;
                LogUtil.d("tt", "人脸通过<下一步显示附加信息> 需要e签宝 暂不人脸");
                scl_view.post(this::scrollToTopLater);
                lin_stance.setVisibility(View.GONE);
                lin_additional.setVisibility(View.VISIBLE);
                next.setText("提交");
            }

        }

    }

    @Override
    public void showOrderDetails(OrderDetailsResp bean) {
        // Sets up the screen for the mode given by uploadFlag and starts the matching data load.
        // Flag "3" loads history by hisId and replaces next with the two history buttons.
        orderItemNo = bean.getOrderItemNo();
        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
            //需要确认司机身份证件信息
            tvTitle.setText("信息确认");
            tv_hinttitle.setText("需要确认本次承运人的真实证件，方可承运");
            tv_idcard_title.setText("身份证信息");
            lin_isidcard.setVisibility(View.VISIBLE);
            if (("3").equals(uploadFlag)) {
                //如果是3的话需要查询历史记录
                presenter.loadHistory(hisId);
                hisfinish.setVisibility(View.VISIBLE);
                hisnext.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
            } else {
                presenter.loadData();
            }

        } else if ("2".equals(uploadFlag)) {
            tvTitle.setText("上传信息");
            tv_hinttitle.setText("因被承运方要求您本次需要上传真实承运信息/证件即可承运订单");
            //隐藏个人
            lin_isidcard.setVisibility(View.GONE);
            presenter.loadData();
        }

        // Posted so the hint's line count is known after it is laid out.
        tv_hinttitle.post(this::updateHintGravity);

        // Tile-to-type pairs must match getUploadView. Note that addHeadCarBack is 5 and
        // addHeadCarSub is 4, and likewise the trailer back is 9 and the trailer copy is 8.
        bindUploadClick(addIdFront, 1);
        bindCloseClick(addIdFront, 1);
        bindUploadClick(addIdBack, 2);
        bindCloseClick(addIdBack, 2);
        bindUploadClick(addHeadCarFront, 3);
        bindCloseClick(addHeadCarFront, 3);
        bindUploadClick(addHeadCarBack, 5);
        bindCloseClick(addHeadCarBack, 5);
        bindUploadClick(addHeadCarSub, 4);
        bindCloseClick(addHeadCarSub, 4);
        bindUploadClick(addHeadCarDL, 6);
        bindCloseClick(addHeadCarDL, 6);
        bindUploadClick(addCarHangFront, 7);
        bindCloseClick(addCarHangFront, 7);
        bindUploadClick(addCarHangBack, 9);
        bindCloseClick(addCarHangBack, 9);
        bindUploadClick(addHangCarSub, 8);
        bindCloseClick(addHangCarSub, 8);
        bindUploadClick(addHangCarDL, 13);
        bindCloseClick(addHangCarDL, 13);
        bindUploadClick(addDrivingFront, 10);
        bindCloseClick(addDrivingFront, 10);
        bindUploadClick(addDrivingBack, 11);
        bindCloseClick(addDrivingBack, 11);
        bindUploadClick(addIdPractice, 12);
        bindCloseClick(addIdPractice, 12);
        bindUploadClick(addIdGroup, 17);
        bindCloseClick(addIdGroup, 17);

        // haveInvoice 1 makes the flow two pages, starting with "下一步". Any other value starts at
        // "提交", so the confirm dialog goes straight to signing.
        int haveInvoice = bean.getHaveInvoice();
        if (haveInvoice == 1) {
            next.setText("下一步");
        } else {
            next.setText("提交");
        }
    }

    @Override
    public void initView() {
        // Image options that centre-crop and round corners by 10 px.
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(10));
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorMain)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.gray_333));
        // Created before any callback can read it; showDriverFile may later replace it.
        fileList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            uploadFlag = bundle.getString("flag");
            orderNo = bundle.getString("orderNo");
            orderItemNo = bundle.getString("orderItemNo");
            hisId = bundle.getString("hisId");
            // Without extras nothing is requested, and every uploadFlag branch is skipped.
            pullFlag = bundle.getString("isPull", "0");
            presenter.loadOrderDetails(orderNo);
            lin_stance.setVisibility(View.VISIBLE);
            lin_additional.setVisibility(View.GONE);
        }

        // Binds each date picker to its text view at start-up. onViewClicked binds them again
        // before showing one.
        presenter.initCarNumDatePicker(this, Tv_CarNumdate);
        presenter.initCarHangNumDatePicker(this, Tv_CarHangNumdate);
        presenter.initJszNumDatePicker(this, Tv_JszNumdate);
        presenter.initIdNumDatePicker(this, tv_idcardnumdate);
        presenter.initRoadTransportDatePicker(this, tv_headcarnumdate);
        presenter.initRoadTransportDatePicker1(this, tv_hangcarnumdate);
        presenter.initcongyeDatePicker(this, tv_zgenumdate);
        // Used so that scrolling the form hides the keyboard.
        scl_view.setOnTouchListener(CarrierActivity::handleScrollTouch);

    }


    @Override
    public void showCarrierHistory(List<HisCarrierBean> hisList) {
    }

    @Override
    public void showOcrVerify(boolean state, OcrBean data, String msg) {
        try {
            // The loading dialog closes 500 ms later. new Handler() throws on a thread without a
            // Looper, and the catch keeps that from stopping the result handling below.
            new Handler().postDelayed(this::dismissLoading, 500);
        } catch (Exception ignored) {
        }

        if (state) {  //获取到数据
            //删除相同类型的图片
            ((CarrierPresenter) this.presenter).deleteImage(this.fileList, this.pictureType);
            files car_files = new files();
            car_files.setPictureType(pictureType);
            car_files.setUrl(data.cosUrl);

            UploadImageView targetView = getUploadView(pictureType);
            if (targetView != null) {
                targetView.setUploadAfterState(data.cosUrl);
            }
            // Copies recognised text into fields by picture type. Types 4, 8, 11 and 17 only get
            // their image and change no field.
            switch (pictureType) {
                case 6:
                    tv_headcarnumdate.setText(data.expiryDate);
                    Et_headcarnum.setText(data.licenseNumber);
                    break;
                case 13:
                    tv_hangcarnumdate.setText(data.expiryDate);
                    Et_hangcarnum.setText(data.licenseNumber);
                    break;
                case 1:
                    Et_idcardname.setText(data.idCardName);
                    Et_idcardnum.setText(data.idCardNumber);
                    idCardAddress = data.address;
                    idCardGender = data.gender;
                    idCardNationality = data.nationality;
                    idCardBirthday = data.dayOfBirth;
                    break;
                case 2:
                    // Shown as start, '-', end. validateSubmit later splits this text at its first
                    // '-', so the start part must not itself contain one.
                    tv_idcardnumdate.setText(DateTimeUtils.lineToPoint(data.validDateStartStr) + "-" + DateTimeUtils.lineToPoint(data.validDateEndStr));
                    idCardValidStart = data.validDateStartStr;
                    idCardValidEnd = data.validDateEndStr;
                    idCardIssuer = data.issuedBy;
                    break;
                case 3:
                    edplateNumber.setText(data.plateNo);
                    headVehicleType = data.vehicleType;
                    headOwner = data.owner;
                    headAddress = data.address;
                    headModel = data.model;
                    headVin = data.vin;
                    headIssuedBy = data.issuedBy;
                    headIssueDate = data.issueDateStr;
                    headRegisterDate = data.registerDateStr;
                    useNature = data.useCharacter;
                    break;
                case 5:
                    Tv_CarNumdate.setText(data.checkValidity);
                    break;
                case 7:
                    edplateNumberBack.setText(data.plateNo);
                    hangVehicleType = data.vehicleType;
                    hangOwner = data.owner;
                    hangAddress = data.address;
                    hangModel = data.model;
                    hangVin = data.vin;
                    break;
                case 9:
                    Tv_CarHangNumdate.setText(data.checkValidity);
                    break;
                case 10:
                    Et_jszNum.setText(data.licenseNumber);
                    Et_jszName.setText(data.name);
                    jszValidStart = data.validDateBegin;
                    jszValidEnd = data.validDateEnd;
                    Tv_JszNumdate.setText(DateTimeUtils.lineToPoint(jszValidStart) + "-" + DateTimeUtils.lineToPoint(jszValidEnd));

                    driverAddress = data.address;
                    driverGender = data.gender;
                    clazz = data.clazz;
                    driverValidStart = data.validDateBegin;
                    driverIssuedBy = data.issuedBy;
                    break;
                case 12:
                    Et_zgenum.setText(data.certificateNumber);
                    tv_zgenumdate.setText(data.expiryDate);
                    break;
                default:
                    break;
            }
            // A trailer, tractor or licence upload reveals its section and hides the hint that
            // stood in for it.
            if (pictureType == 7 || pictureType == 8 ||
                    pictureType == 9 || pictureType == 13) {
                lin_hangcar_hiht.setVisibility(View.GONE);
                lin_hangcar_view.setVisibility(View.VISIBLE);
            }
            if (pictureType == 3 || pictureType == 4 ||
                    pictureType == 5 || pictureType == 6) {
                lin_headcar_hiht.setVisibility(View.GONE);
                lin_headcar_view.setVisibility(View.VISIBLE);
            }
            if (pictureType == 10 || pictureType == 11) {
                lin_driver_hiht.setVisibility(View.GONE);
                lin_driver_view.setVisibility(View.VISIBLE);
            }
            if (pictureType == 12) {
                lin_congye_hiht.setVisibility(View.GONE);
                lin_congye_view.setVisibility(View.VISIBLE);
            }
            // Under flag "1" with missing code "3", the group photo brings back the
            // save-to-vehicle row hidden by showDriverFile.
            if (pictureType == 17 && "1".equals(uploadFlag) && missingCertificates.equals("3")) {
                lin_bottom.setVisibility(View.VISIBLE);
            }
            fileList.add(car_files);
        } else {
            ToastUtil.showToast(msg);
        }
    }


    @Override
    public void showDriverFile(DriverFileImg data) {
        // Both save-to-vehicle rows start hidden; only the non-"3" branch below can show one
        // again.
        lin_bottom.setVisibility(View.GONE);
        lin_bottom1.setVisibility(View.GONE);
        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
            tv_car_title.setText("车头行驶证信息");
            tv_car_title1.setText("车挂行驶证信息");
            tv_driver_title.setText("驾驶证信息");
            tv_car_hint1.setVisibility(View.GONE);
            ed_phone.setText(data.driverPhone);
            driverId = data.driverId;
            Et_zgenum.setText(data.qualificationNumber);
            tv_zgenumdate.setText(data.qualificationEndTime);
            // Flag "3" keeps checked false and missingCertificates "" instead of taking them from
            // the data.
            if (!"3".equals(uploadFlag)) {
                checked = data.isCheck;
                missingCertificates = data.missingCertificates;
                if (checked) {
                    ivChoose.setBackgroundResource(R.drawable.device_checked);
                    ivChoose1.setBackgroundResource(R.drawable.device_checked);
                } else {
                    ivChoose.setBackgroundResource(R.drawable.ic_choice);
                    ivChoose1.setBackgroundResource(R.drawable.ic_choice);
                }
                //缺失证件为 0 或 3 时隐藏底部勾选
                if (missingCertificates.equals("0") || missingCertificates.equals("3")) {
                    lin_bottom.setVisibility(View.GONE);
                    lin_bottom1.setVisibility(View.GONE);
                } else {
                    // The row is chosen by next's label at this moment. lin_bottom1 goes with a
                    // single-page "提交" flow, and lin_bottom goes with the first page of a two-page
                    // flow.
                    if (next.getText().toString().equals("提交")) {
                        lin_bottom1.setVisibility(View.VISIBLE);
                        lin_bottom.setVisibility(View.GONE);
                    } else {
                        lin_bottom1.setVisibility(View.GONE);
                        lin_bottom.setVisibility(View.VISIBLE);
                    }
                }
                tv_bottom_hint.setText("以上证件保存到车辆认证,方便下次使用");
                tv_bottom_hint1.setText("以上证件保存到车辆认证,方便下次使用");
            }

            // Empties the previous list and then adopts data.files itself, or a new list when it
            // is null. The loop restores each tile; files whose type has no tile are skipped by
            // setUploadResult.
            fileList.clear();
            fileList = data.files != null ? data.files : new ArrayList<>();
            if (fileList != null && !fileList.isEmpty()) {
                for (files item : data.files) {
                    if (item != null) {
                        setUploadResult(item.getPictureType(), item.getUrl());
                    }
                }
            }
            final String idCardName = data.idCardName;
            // Baseline for showEmptyOrder's change test, taken before the fields are filled below.
            savedIdCardName=idCardName;
            savedIdCardNumber=data.idCardNumber;
            final String idCardValidEnd = data.idCardValidDateEndStr;
            this.idCardValidEnd = idCardValidEnd;
            pendingIdValidEnd = idCardValidEnd;
            idCardValidStart = data.idCardValidDateStartStr;
            idCardAddress = data.idCardAddress;
            idCardGender = data.idCardGender;
            idCardNationality = data.idCardNationality;
            idCardBirthday = data.idCardDayOfBirth;

            Et_idcardname.setText(idCardName);
            Et_idcardnum.setText(data.idCardNumber);
            // Same start-'-'-end text that validateSubmit splits when the user submits.
            tv_idcardnumdate.setText(DateTimeUtils.lineToPoint(idCardValidStart)+"-"+DateTimeUtils.lineToPoint(pendingIdValidEnd));
            idCardIssuer = data.idCardIssueBy;
            edplateNumber.setText(data.plateNumber);
            Tv_CarNumdate.setText(data.headLicenseValidDateEnd);
            headVehicleType = data.headVehicleType;
            headOwner = data.headOwner;
            headAddress = data.headAddress;
            headModel = data.headModel;
            headVin = data.headVin;
            useNature = data.useNature;
            headIssuedBy = data.issuedBy;
            headRegisterDate = data.headLicenseRegisterDate;
            headIssueDate = data.headLicenseIssueDate;
            Et_headcarnum.setText(data.roadTransportNo);
            tv_headcarnumdate.setText(data.roadTransportEndTime);
            Et_hangcarnum.setText(data.hangRoadTransportNo);
            tv_hangcarnumdate.setText(data.hangRoadTransportEndTime);
            edplateNumberBack.setText(data.hangPlateNumber);
            Tv_CarHangNumdate.setText(data.hangLicenseValidDateEnd);
            hangVehicleType = data.hangVehicleType;
            hangOwner = data.hangOwner;
            hangAddress = data.hangAddress;
            hangModel = data.hangModel;
            hangVin = data.hangVin;
            Et_jszNum.setText(data.driverCardNumber);
            Et_jszName.setText(data.driverName);
            jszValidStart = data.driverLicenseValidDateStart;
            jszValidEnd = data.driverLicenseValidDateEnd;
            Tv_JszNumdate.setText(DateTimeUtils.lineToPoint(jszValidStart) + "-" + DateTimeUtils.lineToPoint(jszValidEnd));
            driverAddress = data.driverAddress;
            driverGender = data.driverGender;
            clazz = data.clazz;
            driverValidStart = data.driverLicenseValidDateStart;
            tractionWeight = data.tractionWeight;
            authorizedWeight = data.authorizedWeight;
            driverIssuedBy = data.driverIssuedBy;
            vehicleLength = data.length;
            tv_congye_title.setText("从业资格证信息");
            tv_bodycar_title.setText("人车合照信息");
            // The qualification section opens in its detail state.
            lin_congye_hiht.setVisibility(View.GONE);
        } else if ("2".equals(uploadFlag)) {
            // Flag "2" starts every document section in its hint state; each one opens when a
            // matching OCR result arrives.
            lin_headcar_hiht.setVisibility(View.VISIBLE);
            lin_headcar_view.setVisibility(View.GONE);
            lin_hangcar_hiht.setVisibility(View.VISIBLE);
            lin_hangcar_view.setVisibility(View.GONE);
            lin_driver_hiht.setVisibility(View.VISIBLE);
            lin_driver_view.setVisibility(View.GONE);
            lin_congye_view.setVisibility(View.GONE);
            lin_congye_hiht.setVisibility(View.VISIBLE);
        }
        // The group-photo tile is shown without its required marker.
        addIdGroup.setShowRequiredStar(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 6002 is handled as the face-verification return; its "result" extra
        // decides whether anything happens.
        if (resultCode == 6002) {
            Boolean result = data.getBooleanExtra("result", false);
            if (result) {
                ToastUtil.showToast("人脸验证成功");
                // Same ordering as in showOpenState: the submit test must run before the next-step
                // test, which changes the label.
                if (next.getText().toString().trim().equals("提交")) {
                    LogUtil.d("tt", "人脸通过<下一步数据提交>");
                    goToSignFlows();
                }
                if (next.getText().toString().trim().equals("下一步")) {
                    pendingIdValidEnd = idCardValidEnd;
                    LogUtil.d("tt", "人脸通过<下一步显示附加信息>");
                    scl_view.post(this::scrollToTop);
                    lin_stance.setVisibility(View.GONE);
                    lin_additional.setVisibility(View.VISIBLE);
                    next.setText("提交");
                }

            }
        } else {
            // Request 17 carries the picked image paths under "select_result". They are uploaded
            // as the type saved in pictureType, and the loading dialog stays up until
            // showOcrVerify dismisses it. An empty pick does nothing.
            if (requestCode == 17) { // 选择图片返回
                if (data != null) {
                    final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images == null || images.isEmpty()) return;
                    presenter.uploadImages(this, images, pictureType);
                    loadingDialog = new Loading_view(this, R.style.CustomTheme_LoadingBaseDialog);
                    loadingDialog.txt("上传中");
                    loadingDialog.show();
                }
            } else if (requestCode == 44) { // 返回需要删除的图片类型
                if (data != null) {
                    removeImage(data.getExtras().getInt("result"));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on page two returns to page one and restores the "下一步" label instead of leaving.
        // Otherwise pullFlag decides between finishing and a full restart. Returning true consumes
        // the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (lin_stance.getVisibility() == View.GONE && lin_additional.getVisibility() == View.VISIBLE) {
                lin_stance.setVisibility(View.VISIBLE);
                lin_additional.setVisibility(View.GONE);
                next.setText("下一步");
            } else {
                if ("0".equals(pullFlag)) {
                    finish();
                } else {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R2.id.btnBack, R2.id.tv_zgenumdate, R2.id.hisfinish, R2.id.hisnext, R2.id.tv_idcardnumdate,
            R2.id.tv_headcarnumdate, R2.id.tv_hangcarnumdate, R2.id.ivChoose,
            R2.id.tv_bottom_hint, R2.id.ivChoose1, R2.id.tv_bottom_hint1, R2.id.lin_choose, R2.id.lin_choose1, R2.id.next,
            R2.id.Tv_JszNumdate, R2.id.Tv_CarNumdate, R2.id.Tv_CarHangNumdate
    })
    public void onViewClicked(View view) {
        // Clicks inside the fast-click window are dropped before any other handling.
        if (!XUtil.isFastClick()) {
            return;
        }
        final int id = view.getId();
        XUtil.closeSoftKeyboard();
        if (id == R.id.toolbar_left) {
            if (lin_stance.getVisibility() == View.GONE && lin_additional.getVisibility() == View.VISIBLE) {
                lin_stance.setVisibility(View.VISIBLE);
                lin_additional.setVisibility(View.GONE);
                next.setText("下一步");
            } else {
                next.setText("提交");
                if ("0".equals(pullFlag)) {
                    finish();
                } else {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                }
            }
        } else if (id == R.id.hisfinish) {
            finish();
        } else if (id == R.id.tv_headcarnumdate) {  //车头道路运输证有效期
            // Each date view re-binds its picker to itself before showing it, so the chosen date
            // is written into that view.
            presenter.initRoadTransportDatePicker(this, tv_headcarnumdate);
            presenter.pvCustomRDate.show();
        } else if (id == R.id.tv_hangcarnumdate) {  //车挂道路运输证有效期
            presenter.initRoadTransportDatePicker1(this, tv_hangcarnumdate);
            presenter.pvCustomRDate1.show();
        } else if (id == R.id.tv_carnumdate) {
            presenter.initCarNumDatePicker(this, Tv_CarNumdate);
            presenter.pvCustomDate.show();
        } else if (id == R.id.tv_carhangnumdate) {
            presenter.initCarHangNumDatePicker(this, Tv_CarHangNumdate);
            presenter.pvCustomHDate.show();
        } else if (id == R.id.tv_jsznumdate) {  //驾驶证
            presenter.initJszNumDatePicker(this, Tv_JszNumdate);
            presenter.pvCustomTimeJsz.show();
        } else if (id == R.id.tv_zgenumdate) {
            presenter.initcongyeDatePicker(this, tv_zgenumdate);
            presenter.pvCustomCDate.show();
        } else if (id == R.id.tv_idcardnumdate) { //身份证有效期

            presenter.initIdNumDatePicker(this, tv_idcardnumdate);
            presenter.pvCustomTime.show();
        } else if (id == R.id.iv_choose || id == R.id.iv_choose1 || id == R.id.lin_choose || id == R.id.lin_choose1
                || id == R.id.tv_bottom_hint || id == R.id.tv_bottom_hint1) {
            // Toggles checked and updates both icons, so the two save-to-vehicle rows always
            // agree.
            if (!checked) {
                checked = true;
                ivChoose.setBackgroundResource(R.drawable.device_checked);
                ivChoose1.setBackgroundResource(R.drawable.device_checked);
            } else {
                checked = false;
                ivChoose.setBackgroundResource(R.drawable.ic_choice);
                ivChoose1.setBackgroundResource(R.drawable.ic_choice);
            }
        } else if (id == R.id.hisnext || id == R.id.next) {
            //提交
            if (lin_stance.getVisibility() == View.VISIBLE && lin_additional.getVisibility() == View.GONE) {
                if (validateSubmit()) {
                    LogUtil.d("tt", "第一页底部按钮");
                    String driverPhone = edplateNumber.getText().toString().trim();
                    String driverCardNumber = edplateNumberBack.getText().toString().trim();
                    String driverName = ed_phone.getText().toString().trim();
                    String plateNumber = Et_jszNum.getText().toString().trim();
                    String headLicenseValidDateEnd = Et_jszName.getText().toString().trim();
                    presenter.submitFirstPage(orderNo, driverPhone, driverCardNumber, driverName, headLicenseValidDateEnd, plateNumber);
                }
            }
            if (lin_stance.getVisibility() == View.GONE && lin_additional.getVisibility() == View.VISIBLE) {
                // Page two checks only the qualification section, then sends the complete data.
                // Unlike goToSignFlows, this includes the type 12 and 17 files and the
                // qualification fields.
                if (!validateQualification()) return;
                //去签约页面
                LogUtil.d("tt", "第二页底部按钮,去提交完整数据");
                DriverFileImg data = buildDriverFileImg();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", data);
                bundle.putString("tag", uploadFlag);
                ActivityUtil.startActivity(SignFlowsActivity.class, false, bundle);
            }
        }
    }

    /**
     * Page-one checks in screen order: the ID section (flags "1" and "3" only), tractor, trailer,
     * then driving licence and phone. The first failure outlines its row or tile, shows a toast,
     * focuses the input where there is one, and returns false. It also refreshes the ID and
     * licence validity fields from the displayed text.
     */
    public boolean validateSubmit() {
        String phone = ed_phone.getText().toString().trim();
        String jszCertNo = Et_jszNum.getText().toString().trim();
        String jszDriverName = Et_jszName.getText().toString().trim();
        String plateNo = edplateNumber.getText().toString().trim();
        String plateBackNo = edplateNumberBack.getText().toString().trim();
        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
            //身份证正面
            if (!presenter.findFileIndex(fileList, 1).isB()) {
                highlightView(addIdFront.getImageContainer());
                ToastUtil.showToast(getString(R.string.required_id));
                return false;
            }
            if (!presenter.findFileIndex(fileList, 2).isB()) {
                highlightView(addIdBack.getImageContainer());
                ToastUtil.showToast(getString(R.string.required_id_back));
                return false;
            }

            if (StringUtils.isNullString(Et_idcardname.getText().toString().trim())) {
                highlightView(ll_idcard_name);
                Et_idcardname.requestFocus();
                ToastUtil.showToast("请输入姓名");
                return false;
            }
            if (StringUtils.isNullString(Et_idcardnum.getText().toString().trim())) {
                highlightView(ll_idcard_num);
                Et_idcardnum.requestFocus();
                ToastUtil.showToast("请输入身份证号码");
                return false;
            }
            if (Et_idcardnum.getText().toString().trim().length() < 18) {
                highlightView(ll_idcard_num);
                Et_idcardnum.requestFocus();
                ToastUtil.showToast("身份证号码格式不正确");
                return false;
            }
            final String idCardValidDate = tv_idcardnumdate.getText().toString().trim();
            // Example: "2020.01.01-2040.01.01" gives a start of "2020.01.01" and an end of
            // "2040.01.01", both passed through DateTimeUtils.pointToLine. With an end of "长期"
            // (long-term), the end text is kept as it is. Text without '-' leaves both fields
            // unchanged.
            if (idCardValidDate.contains("-")) {
                String[] parts = idCardValidDate.split("-", 2); // 分割成两部分
                String startPart = parts.length >= 1 ? parts[0].trim() : "";
                String endPart = parts.length >= 2 ? parts[1].trim() : "";
                this.idCardValidStart = DateTimeUtils.pointToLine(startPart);
                if(endPart.equals("长期")||endPart.equals("长期有效")){
                    this.idCardValidEnd = endPart;
                }else {
                    this.idCardValidEnd = DateTimeUtils.pointToLine(endPart);
                }
            }
            // An empty end date skips this test, while a present one must pass
            // CalendarUtil.isOldDay. The start date is required separately below.
            if (!StringUtils.isNull(idCardValidEnd) && !CalendarUtil.isOldDay(idCardValidEnd)) {
                highlightView(ll_idcard_date);
                ToastUtil.showToast("身份证件无效，请重新上传");
                return false;

            }
            if (StringUtils.isNull(idCardValidStart)) {
                highlightView(ll_idcard_date);
                ToastUtil.showToast("请选择身份证件有效期限");
                return false;
            }
        }
        //////验证行驶证信息
        if (!presenter.findFileIndex(fileList, 3).isB()) {///车头行驶证正面
            highlightView(addHeadCarFront.getImageContainer());
            ToastUtil.showToast("请上传车头行驶证主页");
            return false;
        }
        if (!presenter.findFileIndex(fileList, 5).isB()) {///车头行驶证反面
            highlightView(addHeadCarBack.getImageContainer());
            ToastUtil.showToast("请上传车头行驶证副页");
            return false;
        }
        if (!presenter.findFileIndex(fileList, 4).isB()) {///车头行驶证副本
            highlightView(addHeadCarSub.getImageContainer());
            ToastUtil.showToast("请上传车头行驶证副本");
            return false;
        }

        if (!presenter.findFileIndex(fileList, 6).isB()) {// 车头道路运输证
            highlightView(addHeadCarDL.getImageContainer());
            ToastUtil.showToast("请上传车头道路运输证");
            return false;
        }
        if (StringUtils.isNull(plateNo)) {
            highlightView(ll_HeadCar_carnum);
            edplateNumber.requestFocus();
            ToastUtil.showToast("车头车牌号码不能为空");
            return false;
        }
        // Only the tractor plate is format-checked with checkoutPlateNumber; the trailer plate
        // below only has to be non-empty.
        if (!StringUtils.checkoutPlateNumber(plateNo)) {
            highlightView(ll_HeadCar_carnum);
            edplateNumber.requestFocus();
            ToastUtil.showToast("请输入正确的车头车牌号码");
            return false;
        }
        final String mon = Tv_CarNumdate.getText().toString().trim();
        if(StringUtils.isNull(mon)){
            highlightView(ll_HeadCar_cardate);
            ToastUtil.showToast("请选择车头检验有效期");
            return false;
        }
        // Inspection dates are tested with isOldMon, while road-transport dates use isOldDay.
        if (!CalendarUtil.isOldMon(mon)) {
            highlightView(ll_HeadCar_cardate);
            ToastUtil.showToast("车头证件无效");
            return false;
        }

        if (StringUtils.isNull(Et_headcarnum.getText().toString().trim())) {
            highlightView(ll_HeadCar_roadnum);
            Et_headcarnum.requestFocus();
            ToastUtil.showToast("请输入车头道路运输证件号");
            return false;
        }
        final String roadTransportEndTime = tv_headcarnumdate.getText().toString().trim();
        if (StringUtils.isNull(roadTransportEndTime)) {
            highlightView(ll_HeadCar_roaddate);
            ToastUtil.showToast("请选择车头道路运输证有效期");
            return false;
        }

        if (!CalendarUtil.isOldDay(roadTransportEndTime)) {
            highlightView(ll_HeadCar_roaddate);
            ToastUtil.showToast("车头道路运输证无效");
            return false;
        }


        //////验证挂车行驶证信息
        if (!presenter.findFileIndex(fileList, 7).isB()) {///车挂行驶证正面
            highlightView(addCarHangFront.getImageContainer());
            ToastUtil.showToast("请上传车挂行驶证主页");
            return false;
        }
        if (!presenter.findFileIndex(fileList, 9).isB()) {///车挂行驶证反面
            highlightView(addCarHangBack.getImageContainer());
            ToastUtil.showToast("请上传车挂行驶证副页");
            return false;
        }
        if (!presenter.findFileIndex(fileList, 8).isB()) {///车挂行驶证副本
            highlightView(addHangCarSub.getImageContainer());
            ToastUtil.showToast("请上传车挂行驶证副本");
            return false;
        }

        if (!presenter.findFileIndex(fileList, 13).isB()) {///车挂道路运输证
            highlightView(addHangCarDL.getImageContainer());
            ToastUtil.showToast("请上传车挂道路运输证");
            return false;
        }


        if (StringUtils.isNull(plateBackNo)) {
            highlightView(ll_HangCar_carnum);
            edplateNumberBack.requestFocus();
            ToastUtil.showToast("车挂车牌号码不能为空");
            return false;
        }
        final String mon1 = Tv_CarHangNumdate.getText().toString().trim();
        if (StringUtils.isNull(mon1)) {
            highlightView(ll_HangCar_cardate);
            ToastUtil.showToast("请选择车挂检验有效期");
            return false;
        }
        if (!CalendarUtil.isOldMon(mon1)) {
            highlightView(ll_HangCar_cardate);
            ToastUtil.showToast("车挂证件无效");
            return false;
        }

        if (StringUtils.isNull(Et_hangcarnum.getText().toString().trim())) {
            highlightView(ll_HangCar_roadnum);
            Et_hangcarnum.requestFocus();
            ToastUtil.showToast("请输入车挂道路运输证件号");
            return false;
        }
        final String roadTransportEndTime1 = tv_hangcarnumdate.getText().toString().trim();
        if (StringUtils.isNull(roadTransportEndTime1)) {
            highlightView(ll_HangCar_roaddate);
            ToastUtil.showToast("请选择车挂道路运输证有效期");
            return false;
        }

        if (!CalendarUtil.isOldDay(roadTransportEndTime1)) {
            highlightView(ll_HangCar_roaddate);
            ToastUtil.showToast("车挂道路运输证无效");
            return false;
        }


        if (!presenter.findFileIndex(fileList, 10).isB()) {
            highlightView(addDrivingFront.getImageContainer());
            ToastUtil.showToast(getString(R.string.required_driving));
            return false;
        }
        if (!presenter.findFileIndex(fileList, 11).isB()) {
            highlightView(addDrivingBack.getImageContainer());
            ToastUtil.showToast(getString(R.string.required_driving_side));
            return false;
        }


        if (StringUtils.isNullString(jszDriverName)) {
            highlightView(ll_driver_name);
            Et_jszName.requestFocus();
            ToastUtil.showToast(getString(R.string.required_driving_name));
            return false;
        }

        if (StringUtils.isNull(jszCertNo)) {
            highlightView(ll_driver_num);
            Et_jszNum.requestFocus();
            ToastUtil.showToast(getString(R.string.required_driving_code));
            return false;
        }

        // Same 18-character minimum as the ID number, after trimming.
        if (Et_jszNum.getText().toString().trim().length() < 18) {
            highlightView(ll_driver_num);
            Et_jszNum.requestFocus();
            ToastUtil.showToast("驾驶证号码格式不正确");
            return false;
        }
        if (StringUtils.isNull(phone)) {
            highlightView(ll_driver_phone);
            ed_phone.requestFocus();
            ToastUtil.showToast(getString(R.string.required_phone));
            return false;
        }
        // The phone number must be non-empty and then pass StringUtils.isMobileNum.
        if (!StringUtils.isMobileNum(phone)) {
            highlightView(ll_driver_phone);
            ed_phone.requestFocus();
            ToastUtil.showToast(getString(R.string.phone_number_error));
            return false;
        }

        final String jszValidDate = Tv_JszNumdate.getText().toString().trim();
        // Same split as the ID range: at the first '-', with "长期" or "长期有效" kept as is.
        if (jszValidDate.contains("-")) {
            String[] parts = jszValidDate.split("-", 2); // 分割成两部分
            String startPart = parts.length >= 1 ? parts[0].trim() : "";
            String endPart = parts.length >= 2 ? parts[1].trim() : "";
            jszValidStart = DateTimeUtils.pointToLine(startPart);
            if(endPart.equals("长期")||endPart.equals("长期有效")){
                jszValidEnd = endPart;
            }else {
                jszValidEnd = DateTimeUtils.pointToLine(endPart);
            }
        }
        if(!StringUtils.isNull(jszValidEnd)&&!CalendarUtil.isOldDay(jszValidEnd)){
            highlightView(ll_driver_date);
            ToastUtil.showToast("驾驶证件无效，请重新上传");
            return false;
        }

        if (StringUtils.isNull(jszValidStart)) {
            highlightView(ll_driver_date);
            ToastUtil.showToast("请选择驾驶证有效期限");
            return false;
        }


        // The driving-licence number and name must exactly equal the ID number and name. The ID
        // row flashes first, and two seconds later focusDriverNum or focusDriverName outlines the
        // licence row. That cancels the first flash, which would otherwise run about 2.8 s.
        if ("1".equals(uploadFlag) || "3".equals(uploadFlag)) {
            //不一致则提示重新核对身份证
            if (!jszCertNo.equals(Et_idcardnum.getText().toString().trim())) {
                highlightView(ll_idcard_num);
                new Handler().postDelayed(this::focusDriverNum, 2000);
                ToastUtil.showToast("身份证与驾驶证信息不一致");
                return false;
            }
            if (!jszDriverName.equals(Et_idcardname.getText().toString().trim())) {
                highlightView(ll_idcard_name);
                new Handler().postDelayed(this::focusDriverName, 2000);
                ToastUtil.showToast("身份证与驾驶证信息不一致");
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_carrier;
    }

    @Override
    public void initData() {

    }
}
