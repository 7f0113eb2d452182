/*
 * Lets a driver supply three vehicle photos, tagged with picture types 1, 2 and 3, plus an
 * axle-type text, and submit them through UploadPresenter. initView creates fileList and
 * driverFileImg, asks for a storage key and loads earlier files, which showDriverImage copies into
 * the form. The TransferManager is built in showSubmitInfo from temporary credentials, and photo
 * taps only open the picker once it exists. A tap stores the slot in pictureType. The picked image
 * (request 17) is compressed and uploaded, and the callbacks showCarNumber and showDriverInfo use
 * that same pictureType to place the preview and append the returned URL to fileList. An earlier
 * audit result of 2 turns the screen into a read-only preview.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.util.CosServiceFactory;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import detail.DriverDetailView;

/**
 * Implements DriverDetailView so the presenter can call back into it; callbacks this screen does
 * not need are left with empty bodies.
 */
public class UpLoadCarInfoActivity extends XBaseActivity<UploadPresenter> implements DriverDetailView {
    @BindView(R.id.ib_home)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.addCarHead)
    ImageView addCarHead;
    @BindView(R.id.addCarHang)
    ImageView addCarHang;
    @BindView(R.id.addCar1)
    ImageView addCar1;
    @BindView(R.id.choose_zs)
    TextView choose_zs;
    @BindView(R.id.iv_xing1)
    TextView iv_xing1;
    @BindView(R.id.iv_xing2)
    TextView iv_xing2;
    @BindView(R.id.iv_xing3)
    TextView iv_xing3;
    @BindView(R.id.iv_xing4)
    TextView iv_xing4;

    /**
     * Must be set before the picker opens, because the pick, upload and delete callbacks all read
     * it to choose the image view and the file entry's type.
     */
    private int pictureType;//上传照片的类型
    /**
     * Stays 0 until showDriverImage runs; 1, 2 or 3 means earlier files were loaded into the form,
     * and 2 additionally locks editing.
     */
    int auditResult = 0;
    /**
     * Payload for confirmSubmit; its axle type and three URL fields are refilled from fileList and
     * choose_zs on each valid tap of next.
     */
    DriverFileImg driverFileImg;
    /**
     * Photos tagged by picture type, from earlier files or from finished uploads; entries are
     * appended, and submission looks them up by type through findPictureResult.
     */
    List<files> fileList;
    /**
     * Built only when auditResult is 2, in slot order 1 to 3, so the preview indexes 0, 1 and 2
     * used by the photo taps match the right image.
     */
    ArrayList previewUrls;
    /**
     * Null until showSubmitInfo runs; while null, photo taps request the key again instead of
     * opening the picker.
     */
    TransferManager transferManager;
    /**
     * Created and shown when an upload starts, and dismissed in showDriverInfo.
     */
    Loading_view loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_car_info;
    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        presenter.applyLayoutParams(this);
        presenter.loadCosKey();
        // Both are created before loadDriverFiles so that showDriverImage has a list and an object
        // to fill.
        fileList = new ArrayList<>();
        driverFileImg = new DriverFileImg();
        tvTitle.setText("车辆信息");
        presenter.loadDriverFiles();
    }

    /**
     * Only the eighth parameter set is used, applied to all three photo slots so they share one
     * size.
     */
    @Override
    public void applyImageLayout(LinearLayout.LayoutParams imageLayoutParams1, LinearLayout.LayoutParams imageLayoutParams2, LinearLayout.LayoutParams imageLayoutParams3, LinearLayout.LayoutParams imageLayoutParams4, LinearLayout.LayoutParams imageLayoutParams5, LinearLayout.LayoutParams imageLayoutParams6, LinearLayout.LayoutParams imageLayoutParams7, LinearLayout.LayoutParams imageLayoutParams8) {
        addCarHead.setLayoutParams(imageLayoutParams8);
        addCarHang.setLayoutParams(imageLayoutParams8);
        addCar1.setLayoutParams(imageLayoutParams8);
    }

    @Override
    public void showDriverImage(DriverFileImg FileImg) {
        // Any other result, including 0, leaves the slots and the axle type empty for fresh input.
        auditResult = FileImg.carHangAuditResult;
        if (auditResult == 1||auditResult == 2||auditResult == 3) {
            driverFileImg.carAxleType = FileImg.carAxleType;
            driverFileImg.carHangCantUrl = FileImg.carHangCantUrl;
            driverFileImg.carHangPositiveUrl = FileImg.carHangPositiveUrl;
            driverFileImg.carHangTailUrl = FileImg.carHangTailUrl;
            presenter.loadAvatar(this, addCarHead, FileImg.carHangCantUrl);
            presenter.loadAvatar(this, addCarHang, FileImg.carHangPositiveUrl);
            presenter.loadAvatar(this, addCar1, FileImg.carHangTailUrl);
            choose_zs.setText(FileImg.carAxleType);
            // Saved URLs are entered under types 1 to 3 so that a resubmission without new photos
            // still passes the check on next.
            files files1 = new files();
            files files2 = new files();
            files files3 = new files();
            files1.setPictureType(1);
            files1.setUrl(FileImg.carHangCantUrl);
            files2.setPictureType(2);
            files2.setUrl(FileImg.carHangPositiveUrl);
            files3.setPictureType(3);
            files3.setUrl(FileImg.carHangTailUrl);
            fileList.add(files1);
            fileList.add(files2);
            fileList.add(files3);
            // Read-only mode hides next and the four iv_xing labels and builds previewUrls for the
            // photo taps.
            if (auditResult == 2) {
                next.setVisibility(View.GONE);
                previewUrls = new ArrayList<>();
                previewUrls.add(FileImg.carHangCantUrl);
                previewUrls.add(FileImg.carHangPositiveUrl);
                previewUrls.add(FileImg.carHangTailUrl);
                iv_xing1.setVisibility(View.GONE);
                iv_xing2.setVisibility(View.GONE);
                iv_xing3.setVisibility(View.GONE);
                iv_xing4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearInput() {

    }

    /**
     * status must not be null, since equals is called on it. For "error", url carries the message
     * that is toasted; for "ok", it carries the uploaded address, stored under the current
     * pictureType. The dialog closes for any status.
     */
    @Override
    public void showDriverInfo(String status, String url) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (status.equals("error")) {

            ToastUtil.showToast(url);
        }
        if (status.equals("ok")) {
            files files = new files();
            files.setPictureType(pictureType);
            files.setUrl(url);
            fileList.add(files);
        }
    }

    /**
     * code is not used here; pictureType picks the slot, and a value outside 1 to 3 shows nothing.
     */
    @Override
    public void showCarNumber(String code, String imagePath) {
        if (pictureType == 1) {
            presenter.loadCompressedImage(this, addCarHead, imagePath, imagePath);
        } else if (pictureType == 2) {
            presenter.loadCompressedImage(this, addCarHang, imagePath, imagePath);
        } else if (pictureType == 3) {
            presenter.loadCompressedImage(this, addCar1, imagePath, imagePath);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 17 && data != null) {
            // Only the first path is used, so pathList must hold at least one entry.
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // 是否为相机拍摄的照片
            Boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            String imagePath = pathList.get(0);
            // The upload uses the TransferManager built from the temporary credentials, which the
            // photo-tap handlers ensured is non-null.
            presenter.compressAndUpload(transferManager, imagePath, isCameraImage);
            loadingDialog = new Loading_view(this, R.style.Loading);
            loadingDialog.txt("上传中");
            loadingDialog.show();
        }
        // Request 44 carries a picture type under "result", which is passed with fileList to
        // removeImagesByType. The placeholder drawable is chosen by pictureType, not by that
        // returned value.
        if (requestCode == 44 && data != null) {
            Bundle bundle = data.getExtras();
            int i = bundle.getInt("result");
            presenter.removeImagesByType(fileList, i);
            if (pictureType == 1) {
                presenter.loadImageResource(this, addCarHead, R.drawable.addcar);
            } else if (pictureType == 2) {
                presenter.loadImageResource(this, addCarHang, R.drawable.addcar_hang);
            } else if (pictureType == 3) {
                presenter.loadImageResource(this, addCar1, R.drawable.addcar_photo);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 18) {
            // Only grantResults[0] is checked; an empty array, as on an interrupted request, does
            // nothing.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权申请成功了，开启预加载相册到内存
                    ImageSelector.preload(this);
                }
            }
        }
    }

    @OnClick({R.id.ib_home, R.id.next, R.id.addCarHead, R.id.addCarHang, R.id.addCar1, R.id.choose_zs})
    public void onViewClicked(View view) {
        // The whole handler runs only when isFastClick returns true; otherwise the tap is ignored.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ib_home:
                    finish();
                    break;
                case R.id.next:
                    // All three types must report isB() true. getI() is then used as that entry's
                    // index in filesList.
                    if (presenter.findPictureResult(fileList, 1).isB()
                            && presenter.findPictureResult(fileList, 2).isB()
                            && presenter.findPictureResult(fileList, 3).isB()) {
                        String type = choose_zs.getText().toString().trim();
                        // A blank axle type blocks submission with a toast, even when all three
                        // photos are present.
                        if (StringUtils.isNull(type)) {
                            ToastUtil.showToast(getString(R.string.vehicle_speciation));
                        } else {
                            driverFileImg.carAxleType = type;
                            List<files> filesList = fileList;
                            driverFileImg.carHangCantUrl = filesList.get(presenter.findPictureResult(filesList, 1).getI()).getUrl();
                            driverFileImg.carHangPositiveUrl = filesList.get(presenter.findPictureResult(filesList, 2).getI()).getUrl();
                            driverFileImg.carHangTailUrl = filesList.get(presenter.findPictureResult(filesList, 3).getI()).getUrl();
                            presenter.confirmSubmit(this, driverFileImg);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.select_vehicle_photo));
                    }
                    break;
                case R.id.addCarHead:
                    // In read-only mode the tap opens the preview at this slot's index instead of
                    // the picker.
                    if (auditResult == 2) {
                        ShowPicListActivity.openActivity(this, previewUrls, 0, false);
                        return;
                    }
                    pictureType = 1;
                    // transferManager is set only in showSubmitInfo. Until then the tap requests
                    // the key and returns, so the user must tap again.
                    if (transferManager == null) {
                        presenter.loadCosKey();
                        return;
                    }
                    presenter.requestCameraPermission(this, fileList, 1);
                    break;
                case R.id.addCarHang:
                    if (auditResult == 2) {
                        ShowPicListActivity.openActivity(this, previewUrls, 1, false);
                        return;
                    }
                    if (transferManager == null) {
                        presenter.loadCosKey();
                        return;
                    }
                    pictureType = 2;
                    presenter.requestCameraPermission(this, fileList, 2);
                    break;
                case R.id.addCar1:
                    if (auditResult == 2) {
                        ShowPicListActivity.openActivity(this, previewUrls, 2, false);
                        return;
                    }
                    if (transferManager == null) {
                        presenter.loadCosKey();
                        return;
                    }
                    pictureType = 3;
                    presenter.requestCameraPermission(this, fileList, 3);
                    break;
                case R.id.choose_zs:
                    // The axle type can't be changed in read-only mode.
                    if (auditResult == 2) {
                        return;
                    }
                    presenter.loadCarTypes();
                    break;
            }
        }
    }

    @Override
    public void showImageList(ArrayList<String> pathList) {

    }

    @Override
    public void showOtherImages(List<OrderOtherImg> detailInfo) {

    }

    @Override
    public void showReceiptImage(ReceiptImg detailInfo) {

    }

    @Override
    public void showCarTypes(List<carType> data, int i) {

    }

    @Override
    public void showCarTwoTypes(List<carTwoType> data) {
        // The dialog is seeded with the current text, and the first string passed to onPositive
        // becomes the new axle type. onOk does nothing.
        DialogUtils.CarZHNew(this, data, choose_zs.getText().toString(), new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dia, View view, String... data) {
                choose_zs.setText(data[0]);
            }

            @Override
            public void onOk(Dialog dia, View view) {
            }
        });
    }

    @Override
    public void showDriverDetail(DriverDetailBean introduceBean) {

    }

    @Override
    public void showSubmitInfo(String tmpSecretId, String tmpSecretKey, String sessionToken, String expiredTime) {
        // The region is a fixed argument, and the credentials' expiry is passed along with them.
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, "ap-beijing",
                tmpSecretId, tmpSecretKey, sessionToken, true, expiredTime);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // Replacing transferManager here unlocks the photo taps and supplies the client that
        // compressAndUpload uses.
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }
}
