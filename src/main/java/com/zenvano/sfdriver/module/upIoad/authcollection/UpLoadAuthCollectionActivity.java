/*
 * Collects an identity card for an authorised collector: the user picks or photographs the front
 * and back images, the presenter compresses, uploads and recognises them, and showOcrResult fills
 * the form from the recognised fields. The shared field imageType (1 front, 2 back) is set on each
 * image click and later decides which side a result lands on. Choosing a past collector from the
 * history list refills every field at once. The next button checks the form and calls
 * presenter.submitCollectionInfo, and showOcrPending packs the whole form into an
 * AuthCollctionFileImg and opens AuthCollectionPdfViewActivity with it.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import ocr.OcrAuthView;

public class UpLoadAuthCollectionActivity extends XBaseActivity<AuthCollectionPresenter> implements OcrAuthView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_IdBack)
    TextView tv_IdBack;
    @BindView(R.id.tv_IdFront)
    TextView tv_IdFront;
    @BindView(R.id.lin_step1)
    LinearLayout lin_step1;
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.Et_idName)
    EditText Et_idName;

    @BindView(R.id.Et_idNum)
    EditText Et_idNum;
    @BindView(R.id.Tv_idNumdate)
    TextView Tv_idNumdate;
    @BindView(R.id.addIdFront)
    ImageView addIdFront;
    @BindView(R.id.addIdBack)
    ImageView addIdBack;
    @BindView(R.id.ed_authphone)
    EditText ed_authphone;
    @BindView(R.id.lin_otherauthphone)
    LinearLayout lin_otherauthphone;
    @BindView(R.id.line_otherauthphone)
    View line_otherauthphone;

    private Loading_view loadingDialog;
    /**
     * Side currently being picked, 1 for the front and 2 for the back. It is written on every
     * image click, then read in onActivityResult when the picked file is handed to the presenter
     * and again in showOcrResult, so it must be set before the picker or preview is started.
     */
    private int imageType;

    /**
     * 身份证正面图片
     */
    private String frontImagePath;
    // 身份证反面图片
    private String backImagePath;

    /**
     * Recognised card fields with no on-screen control of their own; filled from OCR or history
     * results, blanked when a side is removed, and copied into the bean in showOcrPending.
     */
    private String address, gender, nation, dayOfBirth, validStartDate, validEndDate, issuedBy;
    /**
     * Read from the launching intent's "orderNo" extra; stays null when the intent carries no
     * extras.
     */
    String orderNo;


    /**
     * Styles the status bar, asks the presenter for past collectors, sizes the two card frames,
     * shows the sample images and prepares the validity date picker before the user touches
     * anything.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色
                .navigationBarDarkIcon(true) //导航栏图标是深色
                .init();

        presenter.loadAuthCollections();

        // Each card frame is 85% of the screen width with a 0.555 height ratio, e.g. a 1080 px
        // screen gives 918 × 509 (0.555 × 918 = 509.49, truncated by the int cast).
        int width = (int) (DensityUtils.getScreenWidth(UpLoadAuthCollectionActivity.this) * 0.85);
        int height = (int) (0.555 * width);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);// 创建布局参数对象
        linearParams.gravity = Gravity.CENTER;
        bg1.setLayoutParams(linearParams); // 使控件按照设置的参数显示
        bg2.setLayoutParams(linearParams);

        // Sample artwork stands in the image views until a real side is chosen; clicks on them
        // still open the picker because the image paths are still empty.
        loadImageResource(UpLoadAuthCollectionActivity.this, addIdFront, R.drawable.ic_idcard_front_sample);
        loadImageResource(UpLoadAuthCollectionActivity.this, addIdBack, R.drawable.ic_idcard_back_sample);
        //step1 身份证信息
        lin_step1.setVisibility(View.VISIBLE);
        // The picker is set up here and set up again on every date click before it is shown.
        presenter.initIdNumDatePicker1(UpLoadAuthCollectionActivity.this, Tv_idNumdate);

        ShowBack.setVisibility(View.VISIBLE);
        ed_authphone.setVisibility(View.VISIBLE);
        lin_otherauthphone.setVisibility(View.VISIBLE);
        line_otherauthphone.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        tvTitle.setText("证件上传");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            orderNo = bundle.getString("orderNo");
        }

        // The history button starts hidden; showAuthImages is what makes it visible.
        tv_right.setVisibility(View.GONE);
        tv_right.setText("历史代收人");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 17 is the one passed to ImageSelector in chooseOrPreviewImage; the chosen file list
        // goes to the presenter together with the side stored in imageType.
        if (requestCode == 17 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            presenter.compressAndUploadImages(this, images, imageType);

            // The loading dialog opens after the upload call and is closed in showOcrResult.
            loadingDialog = new Loading_view(UpLoadAuthCollectionActivity.this, R.style.CustomTheme_LoadingBaseDialog);
            loadingDialog.txt("上传中");
            loadingDialog.show();//设置对画框显示
        }

        // 身份证正反面点击回调
        if (requestCode == 44 && data != null) {
            Bundle bundle = data.getExtras();
            int result = bundle.getInt("result");
            // Result 1 resets the front side and the fields read from it (name, number, address,
            // gender, nation, birth date); result 2 resets the back side and its validity dates
            // and issuer. Clearing the path makes the next click on that side open the picker
            // again.
            if (result == 1) {
                loadImageResource(UpLoadAuthCollectionActivity.this, addIdFront, R.drawable.ic_idcard_front_sample);
                tv_IdFront.setVisibility(View.INVISIBLE);
                frontImagePath = "";
                Et_idName.setText("");
                Et_idNum.setText("");
                address = "";
                gender = "";
                nation = "";
                dayOfBirth = "";
            } else if (result == 2) {
                loadImageResource(UpLoadAuthCollectionActivity.this, addIdBack, R.drawable.ic_idcard_back_sample);
                tv_IdBack.setVisibility(View.INVISIBLE);
                Tv_idNumdate.setText("");
                backImagePath = "";
                validStartDate = "";
                validEndDate = "";
                issuedBy = "";
            }
        }

        // 历史代收人选择回调
        if (requestCode == 101 && data != null) {
            // A collector chosen from the history list: text fields are filled at once, but each
            // image path is only stored once its picture finishes loading, so until then the next
            // button still asks for photos.
            AuthCollctionFileImg bean = (AuthCollctionFileImg) data.getSerializableExtra("result");

            Et_idName.setText(bean.idCardName);
            Et_idNum.setText(bean.idCardNumber);
            Tv_idNumdate.setText(bean.validDateEndStr);
            ed_authphone.setText(bean.phone);
            address = bean.address;
            gender = bean.idCardGender;
            nation = bean.nation;
            dayOfBirth = bean.dayOfBirth;
            validStartDate = bean.validDateStartStr;
            issuedBy = bean.issuedBy;

            //前面
            Glide.with(addIdFront.getContext())
                    .load(bean.idCardFront)
                    .apply(new RequestOptions()
                            //强制裁剪
                            .transforms(new CenterCrop(), new RoundedCorners(10)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            addIdFront.setImageDrawable(resource);
                            tv_IdFront.setVisibility(View.VISIBLE);
                            // Storing the remote URL as the path means a later click on this image
                            // previews it instead of opening the picker.
                            setFrontImagePath(bean.idCardFront);
                        }
                    });
            //反面
            Glide.with(addIdBack.getContext())
                    .load(bean.idCardBack)
                    .apply(new RequestOptions()
                            //强制裁剪
                            .transforms(new CenterCrop(), new RoundedCorners(10)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            addIdBack.setImageDrawable(resource);
                            tv_IdBack.setVisibility(View.VISIBLE);
                            setBackImagePath(bean.idCardBack);
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_auth_collection;
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for all eight bound views; a click is handled only when XUtil.isFastClick()
     * returns true, and the soft keyboard is closed first.
     */
    @OnClick({R.id.ShowBack, R.id.Tv_idNumdate, R.id.tv_right, R.id.tv_IdFront, R.id.tv_IdBack,
            R.id.btn_next, R.id.addIdFront, R.id.addIdBack})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.Tv_idNumdate:
                    presenter.initIdNumDatePicker1(UpLoadAuthCollectionActivity.this, Tv_idNumdate);
                    presenter.pvCustomTime.show();
                    break;
                case R.id.btn_next:
                    // Checks run in a fixed order (both images, name, number, validity date, phone
                    // present, phone format) and the first failure shows its toast and stops.
                    if (StringUtils.isNull(frontImagePath) || StringUtils.isNull(backImagePath)) {
                        ToastUtil.showToast("请上传身份证照片");
                        break;
                    }

                    String strname = Et_idName.getText().toString();
                    String strnum = Et_idNum.getText().toString();
                    String date = Tv_idNumdate.getText().toString();
                    String strauthphone = ed_authphone.getText().toString();
                    if (StringUtils.isNull(strname)) {
                        ToastUtil.showToast("请输入持卡人姓名");
                        break;
                    }
                    if (StringUtils.isNull(strnum)) {
                        ToastUtil.showToast("请输入身份证号码");
                        break;
                    }
                    if (StringUtils.isNull(date)) {
                        ToastUtil.showToast("请选择身份证有效期");
                        break;
                    }
                    if (StringUtils.isNull(strauthphone)) {
                        ToastUtil.showToast("请输入联系电话");
                        break;
                    }
                    if (!StringUtils.isMobileNum(strauthphone)) {
                        ToastUtil.showToast("请输入正确的手机号码");
                        break;
                    }

                    // Only the name and number are passed on; the other checked values are not
                    // part of this call.
                    presenter.submitCollectionInfo(strname, strnum);

                    break;
                case R.id.addIdFront:
                    imageType = 1;
                    // With a stored path this previews the image; with none it opens the picker.
                    chooseOrPreviewImage(UpLoadAuthCollectionActivity.this, frontImagePath, 1);
                    break;
                case R.id.addIdBack:
                    imageType = 2;
                    chooseOrPreviewImage(UpLoadAuthCollectionActivity.this, backImagePath, 2);
                    break;
                case R.id.tv_right:
                    Intent it = new Intent();
                    it.setClass(UpLoadAuthCollectionActivity.this, AuthCollectionListActivity.class);
                    // The chosen collector comes back under request code 101.
                    startActivityForResult(it, 101);

                    break;
                case R.id.tv_IdFront:
                    imageType = 1;
                    // Passing an empty path always opens the picker, so this replaces a side that
                    // is already set.
                    chooseOrPreviewImage(UpLoadAuthCollectionActivity.this, "", 1);
                    break;
                case R.id.tv_IdBack:
                    imageType = 2;
                    chooseOrPreviewImage(UpLoadAuthCollectionActivity.this, "", 2);
                    break;

            }
        }
    }

    @Override
    public void showOcrResult(String code, String message, OcrBean ocrBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (code.equals("error")) {
            ToastUtil.showToast(message);
        }

        if (code.equals("ok")) {
            if (imageType == 1) {
                Glide.with(addIdFront.getContext())
                        .load(ocrBean.cosUrl)
                        .apply(new RequestOptions()
                                //强制裁剪
                                .transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Path and recognised fields are set only inside this success
                                // callback, so a failed image load leaves the side unset.
                                addIdFront.setImageDrawable(resource);
                                Et_idName.setText(ocrBean.idCardName);
                                Et_idNum.setText(ocrBean.idCardNumber);
                                tv_IdFront.setVisibility(View.VISIBLE);
                                setFrontImagePath(ocrBean.cosUrl);
                                setAddress(ocrBean.address);
                                setGender(ocrBean.gender);
                                setNation(ocrBean.nationality);
                                setDayOfBirth(ocrBean.dayOfBirth);
                            }
                        });
            }

            if (imageType == 2) {
                Glide.with(addIdBack.getContext())
                        .load(ocrBean.cosUrl)
                        .apply(new RequestOptions()
                                //强制裁剪
                                .transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                addIdBack.setImageDrawable(resource);
                                tv_IdBack.setVisibility(View.VISIBLE);
                                setBackImagePath(ocrBean.cosUrl);
                                // The back side carries the validity period; its end date becomes
                                // the visible date text and its start date and issuer are kept in
                                // fields.
                                Tv_idNumdate.setText(ocrBean.validDateEndStr);
                                setValidStartDate(ocrBean.validDateStartStr);
                                setIssuedBy(ocrBean.issuedBy);
                            }
                        });
            }
        }
    }

    /**
     * 选择或预览身份证图片
     */
    public void chooseOrPreviewImage(Activity activity, String previewPath, int type) {
        // An empty or null path starts the single-choice picker with camera and preview under
        // request code 17; otherwise ShowPicActivity opens for the path, and only that route uses
        // the type argument.
        if (StringUtils.isNull(previewPath)) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .canPreview(true) //是否可以预览图片
                    .start(activity, 17); // 打开相册
        } else {
            ShowPicActivity.openActivity(activity, previewPath, type);
        }
    }

    /**
     * 加载图片资源
     */
    public void loadImageResource(Context context, ImageView view, int resId) {
        // Clears any request Glide tracks for the view, then loads the drawable resource into it
        // through a plain target.
        Glide.with(view.getContext()).clear(view);
        Glide.with(view.getContext())
                .load(resId)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    @Override
    protected AuthCollectionPresenter createPresenter() {
        return new AuthCollectionPresenter(this);
    }

    @Override
    public void showAuthImages(List<AuthCollctionFileImg> datas) {
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOcrPending() {
        AuthCollctionFileImg bean = new AuthCollctionFileImg();
        bean.idCardName = Et_idName.getText().toString();
        bean.idCardNumber = Et_idNum.getText().toString();
        bean.validDateEndStr = Tv_idNumdate.getText().toString();
        bean.phone = ed_authphone.getText().toString();
        bean.idCardFront = frontImagePath;
        bean.idCardBack = backImagePath;
        bean.address = address;
        bean.idCardGender = gender;
        bean.nation = nation;
        bean.dayOfBirth = dayOfBirth;
        bean.validDateStartStr = validStartDate;
        bean.issuedBy = issuedBy;
        bean.orderNo = orderNo;
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        b.putString("flag", "0");
        ActivityUtil.startActivity(AuthCollectionPdfViewActivity.class, false, b);
    }

    /**
     * These setters are called from Glide callbacks, so the values change only once an image has
     * loaded.
     */
    private void setFrontImagePath(String frontImagePath) {
        this.frontImagePath = frontImagePath;
    }

    private void setBackImagePath(String backImagePath) {
        this.backImagePath = backImagePath;
    }


    private void setAddress(String address) {
        this.address = address;
    }

    private void setGender(String gender) {
        this.gender = gender;
    }

    private void setNation(String nation) {
        this.nation = nation;
    }

    private void setDayOfBirth(String dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    private void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    private void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }
}
