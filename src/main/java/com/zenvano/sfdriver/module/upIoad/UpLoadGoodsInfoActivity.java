/*
 * Lets a driver attach cargo photos to an order, upload each one to Tencent COS, and submit the
 * resulting URLs together with the current location, in either a loading or an unloading mode.
 * initView reads the order numbers and mode from the Intent, sizes the photo slots, asks the
 * presenter for storage credentials and then requests permissions, which start location updates.
 * showSubmitInfo turns those credentials into the TransferManager that uploads need. A slot tap
 * records pictureType and asks the presenter for a photo; the pick returns to onActivityResult and
 * is uploaded, and the presenter's showCarNumber and showDriverInfo callbacks record the URL in
 * fileList under that pictureType. The next button checks the required slots, fills goodsImg and
 * either submits it directly (unload) or calls presenter.authorize (loading), while clearInput
 * submits the prepared goodsImg with flag 0.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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

import com.amap.api.location.AMapLocationClient;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.GoodsImg;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.util.CosServiceFactory;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.MapUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import detail.DriverDetailView;

/**
 * Acts as the DriverDetailView for UploadPresenter, so it also has to implement callbacks from
 * that shared view interface that this screen gives empty bodies.
 */
public class UpLoadGoodsInfoActivity extends XBaseActivity<UploadPresenter>
        implements DriverDetailView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lin_imgother)
    LinearLayout lin_imgother;

    @BindView(R.id.next)
    Button next;

    @BindView(R.id.addCarHead)
    ImageView addCarHead;
    @BindView(R.id.addCarHang)
    ImageView addCarHang;
    @BindView(R.id.addCar1)
    ImageView addCar1;
    @BindView(R.id.addCar2)
    ImageView addCar2;
    @BindView(R.id.addCar3)
    ImageView addCar3;
    @BindView(R.id.addCar4)
    ImageView addCar4;


    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change2)
    TextView iv_change2;
    @BindView(R.id.iv_change3)
    TextView iv_change3;
    @BindView(R.id.iv_change4)
    TextView iv_change4;
    @BindView(R.id.iv_change5)
    TextView iv_change5;
    @BindView(R.id.iv_change6)
    TextView iv_change6;

    /**
     * Stays null until showSubmitInfo builds it; while null, slot taps, the next button and
     * returned photos call presenter.loadCosKey() again instead of going ahead.
     */
    TransferManager transferManager;
    /**
     * Holds one files entry per uploaded photo, each tagged with its pictureType (1 to 6) and its
     * URL; next looks photos up in it by that type.
     */
    List<files> fileList;
    /**
     * Reused buffer that is cleared before each fill; the loading branch hands it to
     * goodsImg.otherUrl and the unload branch hands it to goodsImg.unloadingUrl.
     */
    List<String> otherUrls;
    /**
     * Created per upload in onActivityResult and dismissed in showDriverInfo when the presenter
     * reports the result.
     */
    Loading_view loadingView;
    /**
     * Slot (1 to 6) that the user last tapped; the later callbacks showCarNumber, showDriverInfo
     * and request 44 read it to decide which ImageView and change button to update.
     */
    private int pictureType;
    String orderNo;
    String orderItemNo;
    GoodsImg goodsImg;
    /**
     * Mode from the Intent: "loading" and "unload" each have a submit branch in next; any other
     * value gets the generic title and next does nothing for it.
     */
    String type;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.rel4)
    RelativeLayout rel4;
    @BindView(R.id.rel5)
    RelativeLayout rel5;
    @BindView(R.id.rel6)
    RelativeLayout rel6;
    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;
    @BindView(R.id.tv_locaddresstime)
    TextView tv_locaddresstime;
    /**
     * Set from the location callback so that a second request is skipped while it runs, and so
     * that onDestroy can stop it.
     */
    private AMapLocationClient locationClient;
    /**
     * Starts empty; next refuses to submit until a location callback has filled it.
     */
    private String currentAddress = "";

    /**
     * Builds the permission list for the running Android version and asks for all of it in one
     * request, showing an explanation dialog first.
     */
    private void requestPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA); // 相机权限
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // From API level 33, READ_MEDIA_IMAGES replaces the broad external-storage permissions for
        // reading photos, so only one of the two sets is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // 读写SD卡
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // explainReasonBeforeRequest makes PermissionX show showRequestReason's dialog before the
        // system prompt; the outcome goes to onPermissionResult.
        PermissionX.init(this)
                .permissions(list)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(UpLoadGoodsInfoActivity::showRequestReason)
                .request(this::onPermissionResult);
    }

    /**
     * Uses the same message and button for every denial, whether or not the permissions were
     * permanently denied.
     */
    private static void showRequestReason(ExplainScope scope, List<String> denied, boolean permanentlyDenied) {
        scope.showRequestReasonDialog(denied, "上传货物照片需要您同意并开启拍照和定位权限", "确定");
    }

    /**
     * Starts location tracking only when every requested permission was granted; a partial grant
     * is handled like a full denial.
     */
    private void onPermissionResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted){
            try {
                // Skips the request when a client already exists and is running, so a repeated
                // grant does not start a second client.
                if (locationClient == null || !locationClient.isStarted()) {
                    MapUtil.getLocationReal(this, new MapUtil.OnLocationClickListener() {
                        @Override
                        public void onOk(AmapLocation amapLocation,AMapLocationClient locationClient) {
                            UpLoadGoodsInfoActivity.this.locationClient = locationClient;
                            currentAddress = amapLocation.Address;
                            tv_locaddress.setText("当前位置："+ (StringUtils.isNull(currentAddress) ? "未获取到位置信息" : currentAddress));
                        }
                    });
                }
            }catch (Exception e){
                // A failure while starting location is reported with the same permission hint as a
                // denial.
                ToastUtil.showToast("请打开拍照和定位权限，用于实时上传货物照片");
            }

        }else {
            // Replaces the "locating..." text set in initView so that the user sees why no address
            // will appear.
            tv_locaddress.setText("当前位置：请检查权限设置");
            ToastUtil.showToast("请打开拍照和定位权限，用于实时上传货物照片");
        }

    }

    /**
     * Sends the goodsImg built by the loading branch of next with flag 0, so goodsImg must already
     * be filled in before this callback fires.
     */
    @Override
    public void clearInput() {
        presenter.confirmSubmitOrder(goodsImg, orderNo, 0);
    }

    @Override
    public void applyImageLayout(LinearLayout.LayoutParams param1,
                                 LinearLayout.LayoutParams param2,
                                 LinearLayout.LayoutParams param3,
                                 LinearLayout.LayoutParams param4,
                                 LinearLayout.LayoutParams param5,
                                 LinearLayout.LayoutParams param6,
                                 LinearLayout.LayoutParams param7, LinearLayout.LayoutParams param8) {
    }

    /**
     * Shows the compressed local file as a preview in the ImageView for the slot that pictureType
     * selects; values outside 1 to 6 change nothing.
     */
    @Override
    public void showCarNumber(String url, String filePath) {
        if (pictureType == 1) {
            presenter.loadCompressedImage(this, addCarHead, filePath, filePath);
        } else if (pictureType == 2) {
            presenter.loadCompressedImage(this, addCarHang, filePath, filePath);
        } else if (pictureType == 3) {
            presenter.loadCompressedImage(this, addCar1, filePath, filePath);
        } else if (pictureType == 4) {
            presenter.loadCompressedImage(this, addCar2, filePath, filePath);
        } else if (pictureType == 5) {
            presenter.loadCompressedImage(this, addCar3, filePath, filePath);
        } else if (pictureType == 6) {
            presenter.loadCompressedImage(this, addCar4, filePath, filePath);
        }
    }

    /**
     * Reads the Intent extras, lays out the six slots, resets the per-screen lists, asks for
     * storage credentials, sets the title and sample images for the mode, and finally asks for
     * permissions.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        orderItemNo = getIntent().getStringExtra("orderItemNo");
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getStringExtra("type");
        // Without an order number nothing can be submitted, so the screen closes after the toast.
        if (StringUtils.isNullString(orderNo)) {
            ToastUtil.showToast("订单信息有误，请重试");
            finish();
        }

        // Each slot is 84% of the screen wide with a height of 0.507 of that width; for a 1080 px
        // screen, 1080 * 0.84 = 907.2 gives 907 px wide and 907.2 * 0.507 = 459.95 gives 459 px
        // high.
        int screenWidth = DensityUtils.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (screenWidth * 0.84), (int) (screenWidth * 0.84 * 0.507));
        params.setMargins(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 13), 0, DensityUtils.dp2px(this, 5));
        // 设置居中对齐
        params.gravity = Gravity.CENTER;
        // All six slots share this one LayoutParams instance, so they get the same size, margins
        // and centring.
        rel1.setLayoutParams(params);
        rel2.setLayoutParams(params);
        rel3.setLayoutParams(params);
        rel4.setLayoutParams(params);
        rel5.setLayoutParams(params);
        rel6.setLayoutParams(params);
        fileList = new ArrayList<>();
        otherUrls = new ArrayList<>();
        goodsImg = new GoodsImg();
        // Requested early so that the TransferManager exists before the user picks a photo; the
        // result comes back to showSubmitInfo.
        presenter.loadCosKey();
        tv_locaddress.setText("当前位置：定位中...");

        // Unload mode shows unload samples in the first four slots and hides slots 5 and 6,
        // because its submit branch reads only types 1 to 4.
        if (type.equals("unload")) {
            tvTitle.setText("上传卸货照片");
            presenter.loadImageResource(this, addCarHead, R.drawable.goods_unload_sample_1);
            presenter.loadImageResource(this, addCarHang, R.drawable.goods_unload_sample_2);
            presenter.loadImageResource(this, addCar1, R.drawable.goods_unload_sample_more);
            presenter.loadImageResource(this, addCar2, R.drawable.goods_unload_sample_more);
            rel5.setVisibility(View.GONE);
            rel6.setVisibility(View.GONE);
        } else {
            tvTitle.setText("上传凭证");
        }

        // Runs last, after the location label has been set to its "locating..." text, so the
        // permission result can overwrite it.
        requestPermissions();
    }

    /**
     * Passes kk, tt, bb and the bucket name unchanged to CosServiceFactory and wraps the resulting
     * CosXmlService in a TransferManager with default settings.
     */
    @Override
    public void showSubmitInfo(String kk, String tt, String bb, String bucketName) {
        // The region is fixed here and is not taken from the arguments.
        String region = "ap-beijing"; //设置一个默认的存储桶地域
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, region, kk, tt, bb, true, bucketName);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * Upload result for the slot in pictureType: type is "ok" with the file URL, or "error" with a
     * message to show.
     */
    @Override
    public void showDriverInfo(String type, String url) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        // After a failed upload the credentials are fetched again, so the next attempt uses a
        // fresh TransferManager.
        if (type.equals("error")) {
            presenter.loadCosKey();
            ToastUtil.showToast(url);
        }
        // removeImagesByType runs before the new entry is appended, and the change button for the
        // slot is shown so that the photo can be retaken.
        if (type.equals("ok")) {
            presenter.removeImagesByType(fileList, pictureType);
            files newImage = new files();
            newImage.setPictureType(pictureType);
            newImage.setUrl(url);
            fileList.add(newImage);
            if (pictureType == 1) {
                iv_change1.setVisibility(View.VISIBLE);
            } else if (pictureType == 2) {
                iv_change2.setVisibility(View.VISIBLE);
            } else if (pictureType == 3) {
                iv_change3.setVisibility(View.VISIBLE);
            } else if (pictureType == 4) {
                iv_change4.setVisibility(View.VISIBLE);
            } else if (pictureType == 5) {
                iv_change5.setVisibility(View.VISIBLE);
            } else if (pictureType == 6) {
                iv_change6.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_goods_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showCarTypes(List<carType> carTypeInfoList, int pictureType) {

    }

    @Override
    public void showCarTwoTypes(List<carTwoType> carTwoTypeInfoList) {

    }

    @Override
    public void showDriverDetail(DriverDetailBean driverDetailBean) {

    }

    @Override
    public void showDriverImage(DriverFileImg driverFileImg) {

    }

    @Override
    public void showImageList(ArrayList<String> images) {

    }


    /**
     * Handles two request codes: 17 returns a picked or captured photo to upload, and 44 returns a
     * slot type whose photo is removed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path in "select_result" is used; "is_camera_image" tells the presenter
        // whether the photo came from the camera.
        if (requestCode == 17 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);

            // 获取选中的图片路径
            String filePath = images.get(0);
            //判断是否有cos实例
            if (transferManager == null) {
                // No upload happens for this pick; credentials are requested and the user has to
                // pick the photo again.
                presenter.loadCosKey();
                return;
            } else {
                // The loading dialog appears after the upload starts and is dismissed in
                // showDriverInfo.
                presenter.compressAndUpload(transferManager, filePath, isCameraImage);
                loadingView = new Loading_view(this, R.style.CustomTheme_LoadingBaseDialog);
                loadingView.txt("上传中");
                loadingView.show();
            }
        }
        // The removed entry's type comes from the "result" extra, but the slot image that is reset
        // is chosen by the pictureType field.
        if (requestCode == 44) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The extras Bundle is read without a null check once data is present.
                int position = bundle.getInt("result");
                presenter.removeImagesByType(fileList, position);
                // Unload mode resets slots 1 to 4 to the unload samples; the other mode resets
                // slots 1 to 6 to the loading samples and hides the slot's change button.
                if (type.equals("unload")) {
                    if (pictureType == 1) {
                        presenter.loadImageResource(this, addCarHead, R.drawable.goods_unload_sample_1);
                        iv_change1.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 2) {
                        presenter.loadImageResource(this, addCarHang, R.drawable.goods_unload_sample_2);
                        iv_change2.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 3) {
                        presenter.loadImageResource(this, addCar1, R.drawable.goods_unload_sample_more);
                        iv_change3.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 4) {
                        presenter.loadImageResource(this, addCar2, R.drawable.goods_unload_sample_more);
                        iv_change4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (pictureType == 1) {
                        presenter.loadImageResource(this, addCarHead, R.drawable.goods_load_sample_1);
                        iv_change1.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 2) {
                        presenter.loadImageResource(this, addCarHang, R.drawable.goods_load_sample_2);
                        iv_change2.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 3) {
                        presenter.loadImageResource(this, addCar1, R.drawable.goods_load_sample_more);
                        iv_change3.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 4) {
                        presenter.loadImageResource(this, addCar2, R.drawable.goods_load_sample_more);
                        iv_change4.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 5) {
                        presenter.loadImageResource(this, addCar3, R.drawable.goods_load_sample_more);
                        iv_change5.setVisibility(View.INVISIBLE);
                    } else if (pictureType == 6) {
                        presenter.loadImageResource(this, addCar4, R.drawable.goods_load_sample_more);
                        iv_change6.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Stops the location client started by the permission or onRestart path so that location
     * updates end with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null){
            MapUtil.stopLoction(locationClient);
        }
    }
    /**
     * Restarts location tracking when the user comes back to the screen, for example after
     * changing permissions in settings; failures are ignored here without a toast.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (locationClient == null || !locationClient.isStarted()) {
                MapUtil.getLocationReal(this, new MapUtil.OnLocationClickListener() {
                    @Override
                    public void onOk(AmapLocation amapLocation,AMapLocationClient locationClient) {
                        UpLoadGoodsInfoActivity.this.locationClient = locationClient;
                        currentAddress = amapLocation.Address;
                        tv_locaddress.setText("当前位置："+ (StringUtils.isNull(currentAddress) ? "未获取到位置信息" : currentAddress));
                    }
                });
            }
        }catch (Exception e){

        }
    }

    /**
     * One handler for the back button, the next button, the six change buttons and the six photo
     * slots.
     */
    @OnClick({R.id.ShowBack, R.id.next, R.id.iv_change1, R.id.iv_change2, R.id.iv_change3, R.id.iv_change4,
            R.id.iv_change5, R.id.iv_change6, R.id.addCarHead, R.id.addCarHang, R.id.addCar1, R.id.addCar2,
            R.id.addCar3, R.id.addCar4})
    public void onViewClicked(View view) {
        // Clicks that XUtil.isFastClick rejects are dropped entirely, so a double tap does not
        // start two picks or two submits.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            // Back is matched against R.id.toolbar_left, which is not among the ids bound above.
            if (view.getId() == R.id.toolbar_left) {
                finish();
                return;
            }
            // Every listed click, next included, waits for the TransferManager and triggers a
            // credential request instead.
            if (transferManager == null) {
                presenter.loadCosKey();
                return;
            }
            switch (view.getId()) {
                case R.id.next:
                    // A location is required before either mode can submit.
                    if (StringUtils.isNull(currentAddress)){
                        ToastUtil.showToast("未获取到定位信息，请检查权限设置");
                        return;
                    }
                    // Loading mode needs photos of types 1 and 2; types 3 to 6 are optional and go
                    // into otherUrl in slot order.
                    if (type.equals("loading")) {
                        if (presenter.findPictureResult(fileList, 1).isB()
                                && presenter.findPictureResult(fileList, 2).isB()) {
                            // findPictureResult's isB() tells whether a photo of the type exists
                            // and getI() is its index in fileList; for example, if type 2 was
                            // uploaded first and type 1 second, getI() for type 1 is 1.
                            goodsImg.carDirectionUrl = fileList.get(presenter.findPictureResult(fileList, 1).getI()).getUrl();
                            goodsImg.hangDirectionUrl = fileList.get(presenter.findPictureResult(fileList, 2).getI()).getUrl();
                            // Cleared so that a repeated next does not keep the URLs from an
                            // earlier attempt.
                            otherUrls.clear();
                            if (presenter.findPictureResult(fileList, 3).isB()) {
                                otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 3).getI()).getUrl());
                            }
                            if (presenter.findPictureResult(fileList, 4).isB()) {
                                otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 4).getI()).getUrl());
                            }
                            if (presenter.findPictureResult(fileList, 5).isB()) {
                                otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 5).getI()).getUrl());
                            }
                            if (presenter.findPictureResult(fileList, 6).isB()) {
                                otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 6).getI()).getUrl());
                            }
                            if (!StringUtils.isNull(currentAddress)){
                                goodsImg.currentPosition = currentAddress;
                            }else {
                                goodsImg.currentPosition = SpUtil.getString("appaddress");
                            }
                            // Uses the order item number from the Intent, or else the one stored
                            // under "initOrderItem".
                            if (!StringUtils.isNull(orderItemNo)) {
                                goodsImg.orderItemNo = orderItemNo;
                            } else {
                                goodsImg.orderItemNo = SpUtil.getString("initOrderItem");
                            }
                            goodsImg.otherUrl = otherUrls;
                            goodsImg.orderNo = orderNo;
                            // The coordinates come from SpUtil storage, not from the location
                            // callback that set currentAddress.
                            goodsImg.latitude = SpUtil.getString("applat");
                            goodsImg.longitude = SpUtil.getString("applon");
                            // In loading mode goodsImg is not sent here; clearInput sends it with
                            // flag 0.
                            presenter.authorize(orderNo);
                        } else {
                            ToastUtil.showToast(getString(R.string.tip_upload_goods_photo));
                        }
                    } else if (type.equals("unload")) {
                        // Unload mode checks type 1 and then type 2 separately so that each
                        // missing photo gets its own message.
                        if (!presenter.findPictureResult(fileList, 1).isB()) {
                            ToastUtil.showToast(getString(R.string.tip_upload_goods_photo));
                        } else if (!presenter.findPictureResult(fileList, 2).isB()) {
                            ToastUtil.showToast(getString(R.string.tip_upload_goods_photo_2));
                        } else {
                            // Types 1 and 2 become the unloading photos, in that order.
                            otherUrls.clear();
                            otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 1).getI()).getUrl());
                            otherUrls.add(fileList.get(presenter.findPictureResult(fileList, 2).getI()).getUrl());
                            goodsImg.unloadingUrl = otherUrls;
                            if (!StringUtils.isNull(currentAddress)){
                                goodsImg.currentPosition = currentAddress;
                            }else {
                                goodsImg.currentPosition = SpUtil.getString("appaddress");
                            }
                            if (!StringUtils.isNull(orderItemNo)) {
                                goodsImg.orderItemNo = orderItemNo;
                            } else {
                                goodsImg.orderItemNo = SpUtil.getString("initOrderItem");
                            }
                            // A new list is used for the optional types 3 and 4 because otherUrls
                            // is already held by goodsImg.unloadingUrl.
                            List<String> list = new ArrayList<>();
                            if (presenter.findPictureResult(fileList, 3).isB()) {
                                list.add(fileList.get(presenter.findPictureResult(fileList, 3).getI()).getUrl());
                            }
                            if (presenter.findPictureResult(fileList, 4).isB()) {
                                list.add(fileList.get(presenter.findPictureResult(fileList, 4).getI()).getUrl());
                            }
                            goodsImg.otherUrl = list;
                            goodsImg.orderNo = orderNo;
                            goodsImg.latitude = SpUtil.getString("applat");
                            goodsImg.longitude = SpUtil.getString("applon");
                            // Unload mode submits right away with flag 1, with no authorize step.
                            presenter.confirmSubmitOrder(goodsImg, orderNo, 1);
                        }
                    }
                    break;
                // The change buttons pass null to requestCameraPhotoPermission, while the photo
                // slots further down pass fileList.
                case R.id.iv_change1:
                    pictureType = 1;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                case R.id.iv_change2:
                    pictureType = 2;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                //其他图片
                case R.id.iv_change3:
                    pictureType = 3;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                //其他图片
                case R.id.iv_change4:
                    pictureType = 4;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                //其他图片
                case R.id.iv_change5:
                    pictureType = 5;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                //其他图片
                case R.id.iv_change6:
                    pictureType = 6;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, null, pictureType);
                    break;
                case R.id.addCarHead:
                    pictureType = 1;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
                case R.id.addCarHang:
                    pictureType = 2;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
                case R.id.addCar1:
                    pictureType = 3;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
                case R.id.addCar2:
                    pictureType = 4;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
                case R.id.addCar3:
                    pictureType = 5;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
                case R.id.addCar4:
                    pictureType = 6;
                    presenter.requestCameraPhotoPermission(UpLoadGoodsInfoActivity.this, fileList, pictureType);
                    break;
            }

        }
    }

    @Override
    public void showReceiptImage(ReceiptImg img) {

    }

    @Override
    public void showOtherImages(List<OrderOtherImg> otherImgs) {

    }
}
