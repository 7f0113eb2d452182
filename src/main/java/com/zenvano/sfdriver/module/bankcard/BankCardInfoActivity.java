/*
 * Runs a two-step bank-card binding screen: step 0 collects the card number, bank name, branch and
 * phone, and step 1 collects the holder's ID-card details and photos. Card and ID photos go
 * through image selection to presenter.uploadOcrImage, and onOcrLoaded fills the form according to
 * idPhotoSide. Submitting builds a BankCardResp and asks the presenter for a face/code decision;
 * onFaceCodeLoaded then binds directly, shows an SMS or hint dialog, or launches face
 * verification. Success comes back through onCountLoaded, and what happens then depends on the
 * launch flag. The step, agreed, idPhotoSide, image URL and cachedCard fields carry state between
 * these callbacks.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.upIoad.authcollection.AuthCollectionPdfViewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SoftKeyBoardListener;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import contract.BankCardView;
import common.BankCardNumWatcher;

/**
 * Serves as the BankCardView for SearchNationalPresenter, so the presenter's loaded-data callbacks
 * below drive every form update after the initial layout.
 */
public class BankCardInfoActivity extends XBaseActivity<SearchNationalPresenter>
        implements BankCardView {

    @BindView(R.id.ed_bk_name)
    EditText ed_bk_name;
    @BindView(R.id.ed_bk_phone)
    EditText ed_bk_phone;
    @BindView(R.id.ed_idaddress)
    EditText ed_idaddress;
    @BindView(R.id.et_bankcard_idcardqfjg)
    EditText et_bankcard_idcardqfjg;
    @BindView(R.id.mAddCardNumEdt)
    EditText mAddCardNumEdt;
    @BindView(R.id.mbankcard_Wd)
    EditText mbankcard_Wd;


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;

    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change2)
    TextView iv_change2;

    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.lin_index0)
    LinearLayout lin_index0;
    @BindView(R.id.lin_index1)
    LinearLayout lin_index1;
    @BindView(R.id.lin_actxieyi)
    LinearLayout lin_actxieyi;
    @BindView(R.id.lin_add)
    LinearLayout lin_add;
    @BindView(R.id.lin_info)
    LinearLayout lin_info;

    @BindView(R.id.addIdFront)
    ImageView addIdFront;
    @BindView(R.id.addIdBack)
    ImageView addIdBack;


    @BindView(R.id.ed_idcardnum)
    EditText ed_idcardnum;

    @BindView(R.id.rb_boy)
    RadioButton rb_boy;
    @BindView(R.id.rb_girl)
    RadioButton rb_girl;


    @BindView(R.id.tv_idcardnumdate)
    TextView tv_idcardnumdate;

    @BindView(R.id.tv_bk_type)
    TextView tv_bk_type;

    @BindView(R.id.tv_mingzu)
    TextView tv_mingzu;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_hint)
    TextView tv_hint;


    /**
     * Account holder's name from onUserLoaded; it stays null until that callback runs and is
     * compared with the typed name to decide whether the authorisation strip appears.
     */
    String userName;

    String userIdCard;

    /**
     * Launch mode from the "flag" extra: "2" changes the titles and returns the new bank id with
     * result code 1066, "1" just finishes with a toast, and any other value opens
     * BankCardListActivity on success.
     */
    String flag = "0";
    /**
     * Sent inside every BankCardResp and to presenter.sendVerifyCode in the hint-dialog branch.
     */
    String orderNo = "";

    /**
     * Read from the extra key "Speclified" as spelled, then passed to presenter.loadUser and into
     * each BankCardResp.
     */
    Boolean specified = false;

    /**
     * Filled only by a successful bank-card OCR (side 0); a number typed by hand leaves both
     * values as empty strings in the submitted card.
     */
    String bankImageUrl = "";
    String bankId = "";

    /**
     * 0 shows the card-details section (lin_index0); 1 shows the identity section (lin_index1) and
     * the save row.
     */
    private int step = 0; //步骤

    /**
     * 0 or 1. It is toggled by the check icon and set to 1 when the agreement document returns; it
     * is only enforced while lin_actxieyi is visible.
     */
    private int agreed = 0; //是否同意授权

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_info;
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the bar, labels, card sizes and placeholders, then requests the user so that
     * userName and userIdCard are ready before any name comparison.
     */
    @Override
    public void initView() {

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();


        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.black3));

        // Attaches a watcher that also receives the photo and clear icons beside the card-number
        // field.
        mAddCardNumEdt.addTextChangedListener(new BankCardNumWatcher(mAddCardNumEdt, 4, iv_photo, iv_clear));

        Bundle bundle = getIntent().getExtras();
        // Without extras the defaults stay ("0", "", false) and tv_title keeps its layout text.
        if (bundle != null) {
            flag = bundle.getString("flag", "0");
            orderNo = bundle.getString("orderNo", "");
            specified = bundle.getBoolean("Speclified", false);

            if (flag.equals("2")) {
                btn_save.setText("确认绑定到账银行卡");
                tv_title.setText("添加收款银行卡");
            } else {
                tv_title.setText("添加银行卡");
            }
        }


        // Both ID-card frames share the screen width minus 50dp. For a 1080px screen at density 3
        // this gives 930px, so each frame is 446px wide and 275px tall (48% of the width, with
        // 0.618 as the height ratio).
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 50);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (width * 0.48), (int) (width * 0.48 * 0.618));
        params.gravity = Gravity.LEFT;

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (width * 0.48), (int) (width * 0.48 * 0.618));
        params1.gravity = Gravity.RIGHT;

        bg1.setLayoutParams(params);
        bg2.setLayoutParams(params1);

        // Shows the blank portrait-side and emblem-side artwork until OCR replaces them with the
        // uploaded photos.
        loadRoundedImage(this, addIdFront, R.drawable.bg_id_sygh);
        loadRoundedImage(this, addIdBack, R.drawable.bg_id_gjjg);

        // Answer arrives in onUserLoaded.
        presenter.loadUser(specified);


        // Hiding the keyboard does not always move focus, so the name check is repeated here as
        // well as in the focus listener.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("键盘弹出");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("键盘隐藏");

                if(!ed_bk_name.hasFocus()){
                    if(ed_bk_name.getText().toString().length()>0){
                        if (!ed_bk_name.getText().toString().trim().equals(userName)) {
                            lin_actxieyi.setVisibility(View.VISIBLE);
                        } else {
                            lin_actxieyi.setVisibility(View.GONE);
                        }
                    } else {
                        lin_actxieyi.setVisibility(View.GONE);
                    }
                }else {
                    // Clearing focus fires the focus listener below, which then runs the same name
                    // check.
                    ed_bk_name.clearFocus();
                }

            }
        });

        // The strip shows only when the trimmed name is non-empty and differs from the account
        // name. For example, typing "Li" while the account name is "Wang" shows it, and clearing
        // the field hides it.
        ed_bk_name.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                if(ed_bk_name.getText().toString().length()>0){
                    if (!ed_bk_name.getText().toString().trim().equals(userName)) {
                        lin_actxieyi.setVisibility(View.VISIBLE);
                    } else {
                        lin_actxieyi.setVisibility(View.GONE);
                    }
                } else {
                    lin_actxieyi.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Every click first closes the keyboard. A click is handled only when XUtil.isFastClick()
     * returns true, which filters repeated taps.
     */
    @OnClick({R.id.ShowBack, R.id.btn_save, R.id.lin_photo, R.id.tv_mingzu, R.id.tv_bk_type,
            R.id.tv_idcardnumdate, R.id.btn_add, R.id.iv_change1,
            R.id.iv_change2, R.id.addIdFront, R.id.addIdBack , R.id.tv_wtsq , R.id.ed_choose})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ShowBack:
                    // Back in step 1 restores the step-0 titles, hint, sections and buttons
                    // instead of leaving the screen; in step 0 it finishes.
                    if (step == 0) {
                        finish();
                    } else {
                        btn_add.setText("提交卡号");
                        if (flag.equals("2")) {
                            tv_title.setText("添加收款银行卡");
                        } else {
                            tv_title.setText("添加银行卡");
                        }
                        tv_hint.setText("安途货运全力保护您的信息安全");
                        step = 0;

                        lin_index0.setVisibility(View.VISIBLE);
                        lin_index1.setVisibility(View.GONE);

                        lin_add.setVisibility(View.GONE);

                        btn_add.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.bankcard_id_front: //身份证人像面
                    // Records the side before the picker opens, because onActivityResult and
                    // onOcrLoaded route the OCR result by this field.
                    idPhotoSide = 1;
                    // Passes the current URL, so a side that is already uploaded opens in the
                    // preview instead of the picker.
                    pickOrPreviewImage(this, frontImageUrl, 1);
                    break;
                case R.id.bankcard_id_back: //身份证国徽面
                    idPhotoSide = 2;
                    pickOrPreviewImage(this, backImageUrl, 2);
                    break;
                case R.id.imgsc: //拍照
                    // With a number already present the tap clears it; otherwise it opens the
                    // camera/album selector with side 0, which means bank-card OCR.
                    if (!StringUtils.isNull(mAddCardNumEdt.getText().toString())) {
                        mAddCardNumEdt.setText("");
                    } else {
                        idPhotoSide = 0;
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setSingle(true)  //设置是否单选
                                .canPreview(true) //是否可以预览图片，默认为true
                                .start(this, 17); // 打开相册
                    }
                    break;
                case R.id.btn_add: //下一步
                    // Checks run in field order and stop at the first empty one, so only one toast
                    // shows per tap.
                    if (StringUtils.isNull(mAddCardNumEdt.getText().toString())) {
                        ToastUtil.showToast("请输入本人的银行卡号");
                    } else if (StringUtils.isNull(tv_bk_type.getText().toString())) {
                        ToastUtil.showToast("请选择银行名称");
                    } else if (StringUtils.isNull(mbankcard_Wd.getText().toString())) {
                        ToastUtil.showToast("请输入开户网点");
                    } else if (StringUtils.isNull(ed_bk_phone.getText().toString())) {
                        ToastUtil.showToast("请输入持卡人手机号");
                    } else {
                        // Only a valid mobile number moves to step 1 (identity section visible,
                        // Next button hidden).
                        if(StringUtils.isMobileNum(ed_bk_phone.getText().toString())) {

                                step = 1;

                                lin_info.setVisibility(View.VISIBLE);
                                btn_add.setText("确认绑卡");
                                tv_title.setText("持卡人身份信息验证");
                                tv_hint.setText("请确保与银行卡证件保持一致");

                                lin_index0.setVisibility(View.GONE);
                                lin_index1.setVisibility(View.VISIBLE);

                                lin_add.setVisibility(View.VISIBLE);

                                btn_add.setVisibility(View.GONE);

                        }else {
                            ToastUtil.showToast("请输入正确的手机号码");
                        }

                    }
                    break;
                case R.id.btn_save: //提交
                    // This local userName hides the field of the same name, so within this case it
                    // is the typed holder name and not the account name.
                    String userName = ed_bk_name.getText().toString();
                    String bankAccount = mAddCardNumEdt.getText().toString();
                    String contactPhone = ed_bk_phone.getText().toString();
                    String bankName = tv_bk_type.getText().toString();
                    String idAddress = ed_idaddress.getText().toString();
                    String idNumber = ed_idcardnum.getText().toString();
                    String bankAddress = mbankcard_Wd.getText().toString();

                    String nation = tv_mingzu.getText().toString();

                    String idCardNumberDate = tv_idcardnumdate.getText().toString();

                    String idCardNumderQF = et_bankcard_idcardqfjg.getText().toString();

                    // Both ID photos are required before any text field is checked; the remaining
                    // checks again stop at the first empty field.
                    if (StringUtils.isNull(frontImageUrl) || StringUtils.isNull(backImageUrl)) {
                        ToastUtil.showToast("请上传身份证照片");
                    } else if (StringUtils.isNull(userName)) {
                        ToastUtil.showToast("请输入持卡人姓名");
                    } else if (!rb_boy.isChecked() && !rb_girl.isChecked()) {
                        ToastUtil.showToast("请选择性别");
                    } else if (StringUtils.isNull(nation)) {
                        ToastUtil.showToast("请选择民族");
                    }else if (StringUtils.isNull(idCardNumberDate)) {
                        ToastUtil.showToast("请选择出生日期");
                    } else if (StringUtils.isNull(idNumber)) {
                        ToastUtil.showToast("请输入身份证号码");
                    } else if (StringUtils.isNull(idAddress)) {
                        ToastUtil.showToast("请输入身份证住址");
                    } else if (StringUtils.isNull(idCardNumderQF)) {
                        ToastUtil.showToast("请输入签发机关");
                    } else {
                        // A name that differs from the account makes the strip visible, and
                        // submission then stops here until agreed is set.
                        if(lin_actxieyi.getVisibility() == View.VISIBLE){
                            if(agreed == 0){
                                ToastUtil.showToast(XUtil.getApplication().getString(R.string.account_statement));
                                break;
                            }
                        }
                        Boolean gender;
                        // rb_boy maps to "男" and anything else to "女"; the earlier check ensures
                        // one of the two is checked.
                        if (rb_boy.isChecked()) {
                            gender = true;
                        } else {
                            gender = false;
                        }
                        BankCardResp bankCardResp = new BankCardResp(userName, bankAccount, contactPhone, bankId, bankImageUrl, bankName, "", bankAddress, frontImageUrl, backImageUrl, gender ? "男" : "女", nation, idCardNumderQF, idCardNumberDate, idAddress, idNumber, validStart, validEnd, "", "", "", orderNo,specified);
                        // Submits 200ms later: submitCard calls presenter.getFaceCode, whose
                        // answer comes back in onFaceCodeLoaded.
                        new Handler().postDelayed(() -> this.submitCard(bankCardResp), 200);
                    }

                    break;

                case R.id.tv_bk_type: //银行名称
                    Intent in = new Intent();
                    in.setClass(this, SearchBankActivity.class);
                    // Request 101; onActivityResult copies the "result" extra into tv_bk_type.
                    startActivityForResult(in, 101);
                    break;
                case R.id.tv_mingzu: //民族
                    Intent in2 = new Intent();
                    in2.setClass(this, SearchNationalActivity.class);
                    // Request 102; the result is shown with the 族 character removed.
                    startActivityForResult(in2, 102);
                    break;
                case R.id.tv_idcardnumdate://出生日期
                    // The picker is initialised with the target TextView before pvCustomTime is
                    // shown, so pvCustomTime must exist after this call.
                    presenter.initIdCardNumDatePicker(this, tv_idcardnumdate);

                    presenter.pvCustomTime.show();

                    break;
                case R.id.iv_change1:
                    idPhotoSide = 1;
                    // An empty URL forces the picker, so the side is replaced rather than
                    // previewed.
                    pickOrPreviewImage(this, "", 1);
                    break;
                case R.id.iv_change2:
                    idPhotoSide = 2;
                    pickOrPreviewImage(this, "", 2);
                    break;

                case R.id.tv_touxiang: //授权协议
                    // The agreement document needs both the name and the ID number; the phone is
                    // passed as typed, even if empty.
                    if (StringUtils.isNull(ed_bk_name.getText().toString())) {
                        ToastUtil.showToast("请输入持卡人姓名");
                    } else if (StringUtils.isNull(ed_idcardnum.getText().toString())) {
                        ToastUtil.showToast("请输入身份证号码");
                    } else {
                        AuthCollctionFileImg bean = new AuthCollctionFileImg();
                        bean.idCardName = ed_bk_name.getText().toString();
                        bean.idCardNumber = ed_idcardnum.getText().toString();
                        bean.phone = ed_bk_phone.getText().toString();
                        Intent in4 = new Intent(this, AuthCollectionPdfViewActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("bean", bean);
                        bundle1.putString("flag", "3");
                        // Tells the document screen whether agreement is already given; its return
                        // under request 106 sets agreed.
                        bundle1.putBoolean("isChoose", agreed != 0);
                        in4.putExtra("bundle", bundle1);
                        startActivityForResult(in4, 106);
                    }


                    break;

                case R.id.addidfront:
                    // Flips agreed and swaps the check icon between chose and no_chose.
                    if(agreed == 0){
                        agreed = 1;
                        ivChoose.setBackgroundResource(R.drawable.chose);
                    }else {
                        agreed = 0;
                        ivChoose.setBackgroundResource(R.drawable.no_chose);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty or null URL opens the single-image selector with the camera enabled under request
     * 17; otherwise the image is previewed with side index i.
     */
    public void pickOrPreviewImage(Activity mActivity, String url, int i) {
        if (StringUtils.isNull(url)) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .canPreview(true) //是否可以预览图片，默认为true
                    .start(mActivity, 17); // 打开相册
        } else {
            ShowPicActivity.openActivity(mActivity, url, i);
        }

    }

    @Override
    protected SearchNationalPresenter createPresenter() {
        return new SearchNationalPresenter(this);
    }


    /**
     * Builds the same BankCardResp as the save button but without validation. It is used after
     * face verification when cachedCard has not been set.
     */
    public BankCardResp buildBankCardResp() {
        String userName = ed_bk_name.getText().toString();
        String bankAccount = mAddCardNumEdt.getText().toString();
        String contactPhone = ed_bk_phone.getText().toString();
        String bankName = tv_bk_type.getText().toString();
        String idAddress = ed_idaddress.getText().toString();
        String idNumber = ed_idcardnum.getText().toString();
        String bankAddress = mbankcard_Wd.getText().toString();

        String nation = tv_mingzu.getText().toString();

        String idCardNumberDate = tv_idcardnumdate.getText().toString();

        String idCardNumderQF = et_bankcard_idcardqfjg.getText().toString();

        Boolean gender;
        if (rb_boy.isChecked()) {
            gender = true;
        } else {
            gender = false;
        }
        BankCardResp bankCardResp = new BankCardResp(userName, bankAccount, contactPhone, bankId, bankImageUrl, bankName, "", bankAddress, frontImageUrl, backImageUrl, gender ? "男" : "女", nation, idCardNumderQF, idCardNumberDate, idAddress, idNumber, validStart, validEnd, "", "", "", orderNo, specified);
        return bankCardResp;
    }

    //涉及到数据回传需要Activity重载
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //回调传值
        if (requestCode == 17) {
            if (null != intent) {
                ArrayList<String> images = intent.getStringArrayListExtra("select_result");
                presenter.uploadOcrImage(this, images, idPhotoSide);
                loadingView = new Loading_view(this, R.style.CustomTheme_LoadingBaseDialog);
                loadingView.txt("识别中");
                loadingView.show();
            }
        }

        if (requestCode == 101) {
            if (null != intent) {
                String param = intent.getStringExtra("result");
                tv_bk_type.setText(param);
            }
        }

        if (requestCode == 102) {
            if (null != intent) {
                String param = intent.getStringExtra("result");

                // Removes the 族 character, so for example "汉族" is shown as "汉", matching how the
                // save check reads tv_mingzu.
                tv_mingzu.setText(param.replace("族", ""));

            }
        }
        // Result 1 or 2 in the "result" extra resets that side to its placeholder and clears its
        // URL, so save again asks for ID photos.
        if (requestCode == 44) {
            if (null != intent) {
                int param2 = intent.getExtras().getInt("result");
                if (param2 == 1) {
                    loadRoundedImage(this, addIdFront, R.drawable.bg_id_sygh);
                    iv_change1.setVisibility(View.INVISIBLE);
                    frontImageUrl = "";
                } else if (param2 == 2) {
                    loadRoundedImage(this, addIdBack, R.drawable.bg_id_gjjg);
                    iv_change2.setVisibility(View.INVISIBLE);
                    backImageUrl = "";
                    // The validity dates come only from the emblem-side OCR, so they are cleared
                    // together with that photo.
                    validStart = "";
                    validEnd = "";
                }
            }
        }

        // Any non-null return from the agreement document counts as agreement.
        if(requestCode == 106){
            if (null != intent) {
                agreed = 1;
                ivChoose.setBackgroundResource(R.drawable.chose);
            }
        }


        // A true "result" extra binds the card that was cached when the face decision arrived, or
        // a card rebuilt from the current fields if none was cached.
        if (resultCode == 6002) {
            Boolean data = intent.getBooleanExtra("result", false);
            if (data) {
                BankCardResp resp = this.cachedCard;
                if (resp == null) {
                    resp = this.buildBankCardResp();
                }
                presenter.bindBankCard(resp);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (step != 0) {
                btn_add.setText("提交卡号");
                if (flag.equals("2")) {
                    tv_title.setText("添加收款银行卡");
                } else {
                    tv_title.setText("添加银行卡");
                }
                tv_hint.setText("安途货运全力保护您的信息安全");
                step = 0;

                lin_index0.setVisibility(View.VISIBLE);
                lin_index1.setVisibility(View.GONE);

                lin_add.setVisibility(View.GONE);

                btn_add.setVisibility(View.VISIBLE);

                return true;
            } else {
                finish();
            }

        }
        // In step 0, finish() has already been called and the event still passes on to the
        // superclass.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The context argument is not read; Glide takes its context from the view.
     */
    public void loadRoundedImage(Context context, ImageView imageView, int drawableResId) {
        // 使用Glide加载图片
        Glide.with(imageView.getContext())
                .clear(imageView);
        // Clearing first stops an earlier request, such as an OCR photo load, from overwriting the
        // placeholder. The corner radius is 10 pixels after a center crop.
        Glide.with(imageView.getContext())
                .load(drawableResId)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10))) // 10是圆角的像素值
                .into(imageView);
    }

    /**
     * Created fresh for each selector result and shown as "识别中" until the OCR callback dismisses
     * it.
     */
    Loading_view loadingView;
    /**
     * 0 means the bank card, 1 the ID portrait side and 2 the ID emblem side; the latest value set
     * by a click decides how onOcrLoaded uses the result.
     */
    private int idPhotoSide;

    /**
     * Null until the portrait-side OCR succeeds and set to "" when that photo is removed; save
     * requires both this and backImageUrl.
     */
    private String frontImageUrl;

    private String backImageUrl;

    /**
     * Both come only from the emblem-side OCR and go unvalidated into BankCardResp.
     */
    String validStart;

    String validEnd;

    @Override
    public void onOcrLoaded(String status, String param, OcrBean data) {
        if (loadingView != null) {
            if (loadingView.isShowing()) {
                loadingView.dismiss();
            }
        }
        if (status.equals("error")) {
            ToastUtil.showToast(param);
        }
        if (status.equals("ok")) {
            if (idPhotoSide == 0) {
                // For a bank-card result, an empty number only shows a toast; otherwise the
                // number, bank, image URL and bank id are set together.
                mAddCardNumEdt.clearFocus();

                if (StringUtils.isNull(data.number)) {
                    ToastUtil.showToast("识别失败，请重新识别或手动输入");
                } else {
                    bankId = data.bank;
                    bankImageUrl = data.cosUrl;
                    mAddCardNumEdt.setText(data.number);
                    tv_bk_type.setText(bankId);

                }
            }

            // For the portrait side, the photo, name, ID number, address, gender, nation and birth
            // date are filled, and frontImageUrl is set so save can pass the photo check.
            if (idPhotoSide == 1) {
                //请求赋值

                Glide.with(addIdFront.getContext())
                        .load(data.cosUrl)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(addIdFront);

                ed_bk_name.setText(data.idCardName);

                ed_idcardnum.setText(data.idCardNumber);
                ed_idaddress.setText(data.address);
                iv_change1.setVisibility(View.VISIBLE);
                frontImageUrl = data.cosUrl;
                // A gender other than "男" or "女" leaves both radio buttons as they were.
                if (data.gender.equals("男")) {
                    rb_boy.setChecked(true);
                } else if (data.gender.equals("女")) {
                    rb_girl.setChecked(true);
                }

                tv_mingzu.setText(data.nationality);

                tv_idcardnumdate.setText(data.dayOfBirth);

                // Runs the same name rule as the focus listener. If userName has not arrived yet,
                // equals throws and the catch hides the strip.
                try {
                    if(ed_bk_name.getText().toString().length()>0){
                        if(!userName.equals(ed_bk_name.getText().toString().trim())){
                            lin_actxieyi.setVisibility(View.VISIBLE);
                        }else {
                            lin_actxieyi.setVisibility(View.GONE);
                        }
                    }else {
                        lin_actxieyi.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    lin_actxieyi.setVisibility(View.GONE);
                }

            }
            // For the emblem side, the photo, issuing authority and validity dates are filled, and
            // backImageUrl is set for the save check.
            if (idPhotoSide == 2) {
                Glide.with(addIdBack.getContext())
                        .load(data.cosUrl)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(addIdBack);

                iv_change2.setVisibility(View.VISIBLE);
                backImageUrl = data.cosUrl;

                et_bankcard_idcardqfjg.setText(data.issuedBy);

                validStart = data.validDateStartStr;
                validEnd = data.validDateEndStr;
            }
        }


    }

    @Override
    public void onCountLoaded(Integer bankId) {
        LogUtil.e("flag   " + flag);
        LogUtil.e("bankId   " + bankId);
        if (flag.equals("1")) {
            finish();
            ToastUtil.showToast("添加成功");
        } else if (flag.equals("2")) {
            Intent intent = new Intent();
            intent.putExtra("result", bankId);
            setResult(1066, intent);
            finish();
        } else {
            ToastUtil.showToast("添加成功");
            ActivityUtil.startActivity(BankCardListActivity.class, true);
        }
    }

    @Override
    public void onUserLoaded(XBaseBean<User> user) {
        userName = user.result.userName;
        userIdCard = user.result.idCardNumber;
    }
    
    /**
     * The card from the latest face/code decision, kept so the face-ID result can bind exactly
     * what was submitted.
     */
    private BankCardResp cachedCard;
    
    /**
     * First step after the 200ms delay; binding waits until the presenter's face/code decision
     * arrives.
     */
    private void submitCard(BankCardResp resp) {
        presenter.getFaceCode(resp);
    }
    
    @Override
    public void onFaceCodeLoaded(FaceCodeBean data, BankCardResp resp) {
        cachedCard = resp;
        boolean isFace = data.isFace();
        boolean isCode = data.isCode();
        String message = data.getMessage();
        String phone = data.getPhone();
        String name = data.getName();
        String plateNum = data.getPlateNum();
        String bankName = data.getBankCardName();
        if (!isFace && !isCode) {
            presenter.bindBankCard(resp);
            return;
        }
        if (!isFace && isCode && StringUtils.isNullString(message)) {
            // Code without a message opens the SMS dialog with a masked phone. Its send button
            // requests a code for the phone, plate and bank name, and confirming verifies the
            // first entered text and binds resp.
            DialogUtils.showCertificateSms(this, StringUtils.phoneNumProtect(phone), new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View editText) {
                }
                @Override
                public void onPositive(Dialog dialog, View editText, String... text) {
                    presenter.verifyAndBind(phone, text[0], dialog, resp);
                }
                @Override
                public void onSms(Dialog dialog, View editText, String data) {
                    presenter.sendSms(phone, plateNum, bankName);
                }
            });
            return;
        }
        if (!isFace && isCode && !StringUtils.isNullString(message)) {
            // Code with a message shows the hint. Its cancel action sends a verify code for
            // orderNo, and its OK action closes this screen.
            DialogUtils.showCertificateHint(this, 2, message, name, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onCancel(Dialog dialog, View editText) {
                    presenter.sendVerifyCode(orderNo);
                }
                @Override
                public void onOk(Dialog dialog, View editText) {
                    finish();
                }
            });
            return;
        }
        if (isFace && !isCode) {
            // Face only asks for face verification; the face screen is started under request 6002
            // with authType "3", and binding continues from onActivityResult.
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证", "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View editText) {
                    Intent intent = new Intent();
                    intent.setClass(BankCardInfoActivity.this, FaceIDActivity.class);
                    intent.putExtra("IdName", BankCardInfoActivity.this.userName);
                    intent.putExtra("IdNum", BankCardInfoActivity.this.userIdCard);
                    intent.putExtra("authType", "3");
                    startActivityForResult(intent, 6002);
                }
            });
            return;
        }
    }

    
    @Override
    public void onBankCardsLoaded(List<BankCardResp> cards) {
        // 空实现
    }
    
    @Override
    public void onBankListLoaded(List<BankListResp> banks) {
        // 空实现
    }
    
    @Override
    public void onNationalListLoaded(List<NationalListResp> nationals) {
        // 空实现
    }
}
