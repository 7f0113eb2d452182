/*
 * Lets a driver view the photo proofs already recorded for an order item, or upload new ones in
 * two groups, switching between a view mode (stepState 2) and an upload mode (stepState 1).
 * initView reads orderItemNo from the intent and asks the presenter for temporary COS credentials
 * and for the existing records. The presenter answers through the view callbacks: showSubmitInfo
 * builds the TransferManager, showOtherImages fills orderImages, and showCarTypes picks the
 * starting mode from orderImages. Picked images come back from ImageSelector under request code
 * 17, are compressed and uploaded by the presenter, and return through showImageList into
 * whichever list pickTarget names. The submit button packs both lists and the stored position into
 * an OrderOtherImgBean, and clearInput resets the screen and reloads the records.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.OrderOtherImgAdapter;
import com.zenvano.sfdriver.adapter.UpImageOtherAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.OrderOtherImgBean;
import com.zenvano.sfdriver.beans.request.OtherBean;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.util.CosServiceFactory;
import com.zenvano.sfdriver.util.MapUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import detail.DriverDetailView;

/**
 * Acts as the DriverDetailView for UploadPresenter. Only the callbacks this screen needs have
 * bodies; the rest are left empty.
 */
public class UpLoadOrderOtherActivity extends XBaseActivity<UploadPresenter> implements DriverDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_strhdnum)
    TextView tv_strhdnum;
    @BindView(R.id.tv_strhdnumSb)
    TextView tv_strhdnumSb;
    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;
    @BindView(R.id.tv_locaddresstime)
    TextView tv_locaddresstime;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;   //添加照片id
    @BindView(R.id.rvImagesb)
    RecyclerView rvImagesb;   //添加设备照片id
    @BindView(R.id.lin_next)
    LinearLayout lin_next;   //隐藏id

    @BindView(R.id.lin_imgother)
    LinearLayout lin_imgother;   //隐藏id
    @BindView(R.id.lin_upshebei)
    LinearLayout lin_upshebei;   //隐藏上传设备id
    @BindView(R.id.lin_upother)
    LinearLayout lin_upother;   //隐藏上传其他id
    @BindView(R.id.lin_upaddress)
    LinearLayout lin_upaddress;   //隐藏上传定位id

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;   //标题返回id
    @BindView(R.id.tvTitle)
    TextView tvTitle;       //标题id
    @BindView(R.id.toolbar)
    Toolbar toolbar;        //标题id
    @BindView(R.id.next)
    Button next;                              //提交按钮

    UpImageOtherAdapter imageAdapter;
    /**
     * Parallel to imageSources: index i of one always describes the same photo as index i of the
     * other, so every add or remove touches both.
     */
    ArrayList<String> imagePaths = new ArrayList<>();   //添加照片数据
    /**
     * Source flag per photo, 1 for a single camera shot and 0 otherwise, sent as picSources on
     * submit.
     */
    ArrayList<Integer> imageSources = new ArrayList<>();
    boolean previewEnabled = true;//是否可以预览照片
    UpImageOtherAdapter equipmentAdapter;
    ArrayList<String> equipmentImagePaths = new ArrayList<>();   //添加设备照片数据
    ArrayList<Integer> equipmentImageSources = new ArrayList<>();
    boolean equipmentPreviewEnabled = true;//是否可以预览照片

    /**
     * Camera flag from the last selector result, read later by showImageList when the uploaded
     * paths come back.
     */
    Boolean isCameraImage;
    Loading_view loadingView;
    /**
     * Records already on file. Besides feeding the list, its size decides the starting mode in
     * showCarTypes and whether back returns to view mode or closes the screen.
     */
    private List<OrderOtherImg> orderImages = new ArrayList<>();
    OrderOtherImgAdapter orderImgAdapter;
    /**
     * Null until showSubmitInfo runs; onActivityResult will not start an upload while it is null.
     */
    TransferManager transferManager;
    /**
     * Set just before a picker is opened so that showImageList knows which list the uploaded paths
     * belong to.
     */
    int pickTarget;//0否 1申请照片2设备照片
    /**
     * Set when a preview is opened so that a deletion returned under request code 44 is applied to
     * the right list.
     */
    int showTarget;//0否 1申请照片2设备照片
    String orderItemNo;
    String orderNo;

    /**
     * Kept so a running location client is not started twice and can be stopped in onDestroy.
     */
    private AMapLocationClient locationClient;   //定位
    /**
     * Stays empty until a location callback arrives; submitting is refused while
     * StringUtils.isNull reports it as empty.
     */
    private String address = "";

    private int stepState; // 1上传凭照 2查看凭照

    /*******************************************************拍照上传照片***********************************************************************/

    private static void explainPhotoPermission(ExplainScope scope, List<String> list, boolean bl) {
        scope.showRequestReasonDialog(list, "上传照片需要相机及访问手机存储权限",
                "确定");
    }

    /**
     * max caps how many images the selector allows. With 2 photos already in the list,
     * requestPicPermission passes 5 - 2 = 3. The result arrives in onActivityResult under request
     * code 17.
     */
    private void handlePhotoPermission(int max, boolean allGranted, List<String> list, List<String> list1) {
        if (allGranted) {
            //全部允许
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)  //设置是否单选
                    .canPreview(true) //是否可以预览图片
                    .setMaxSelectCount(max)//图片的最大选择数量
                    .start(this, 17);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    private static void explainPhotoPermissionAgain(ExplainScope scope, List<String> list, boolean bl) {
        scope.showRequestReasonDialog(list, "上传照片需要相机及访问手机存储权限",
                "确定");
    }

    /**
     * Opens the selector in camera-only mode with no count limit. It uses the same request code
     * 17, so the result takes the same upload path, and pickTarget = 2 sends it to the equipment
     * list.
     */
    private void handleTakePhotoPermission(boolean allGranted, List<String> list, List<String> list1) {
        if (allGranted) {
            //全部允许
            ImageSelector.builder()
                    .useCamera(true)
                    .onlyTakePhoto(true)   //仅拍照
                    .start(this, 17);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    private static void explainCameraLocation(ExplainScope scope, List<String> list, boolean bl) {
        scope.showRequestReasonDialog(list, "上传照片需要您同意并开启拍照和定位权限",
                "确定");
    }

    /**
     * On grant, returns early if a location client is already running; otherwise it starts one
     * through MapUtil. The callback stores the client and the address and shows the address, or a
     * placeholder when it is empty.
     */
    private void handleCameraLocationPermission(boolean allGranted, List<String> list, List<String> list1) {
        if (allGranted) {
            try {
                if (locationClient != null && locationClient.isStarted()) {
                    return;
                }
                MapUtil.getLocationReal(this, new MapUtil.OnLocationClickListener() {
                    @Override
                    public void onOk(AmapLocation amapLocation, AMapLocationClient locationClient1) {
                        locationClient = locationClient1;
                        address = amapLocation.Address;
                        tv_locaddress.setText("当前位置：" + (StringUtils.isNull(address) ? "未获取到位置信息" : address));
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while starting location ends in a toast; address keeps its
                // previous value.
                ToastUtil.showToast("请打开拍照和定位权限，用于实时上传照片");
            }
        } else {
            // On denial only the label and a toast change, so address stays empty and submit keeps
            // refusing.
            tv_locaddress.setText("当前位置：请检查权限设置");
            ToastUtil.showToast("请打开拍照和定位权限，用于实时上传照片");
        }
    }

    /**
     * Fills the first photo list, and may select several images at once.
     */
    private void requestPicPermission() {
        XUtil.closeSoftKeyboard();
        pickTarget = 1;
        // The cap is computed when the request is made. If the list already holds 5, max is 0 and
        // is passed as is.
        int max = 5 - imagePaths.size();
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // From API 33 image access uses READ_MEDIA_IMAGES instead of the two legacy storage
        // permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> explainPhotoPermission(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> handlePhotoPermission(max, allGranted, grantedList, deniedList));
    }

    /**
     * Fills the equipment list; pickTarget is set before the request so the later upload result is
     * routed there.
     */
    private void requestEquipmentPicPermission() {
        XUtil.closeSoftKeyboard();
        pickTarget = 2;
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> explainPhotoPermissionAgain(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> handleTakePhotoPermission(allGranted, grantedList, deniedList));
    }

    /**
     * Changes only the button background. A click still goes through the address and image checks
     * in onViewClicked.
     */
    private void updateNextButton() {
        if (imagePaths.size() == 0 && equipmentImagePaths.size() == 0) {
            next.setBackground(getResources().getDrawable(R.drawable.btn_next_disabled));
        } else {
            next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
        }
    }

/*********************************************************end*****************************************************************/

    private void requestLocationAndPhotoPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> explainCameraLocation(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> handleCameraLocationPermission(allGranted, grantedList, deniedList));
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_order_other;
    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    /**
     * The COS key is requested first so the TransferManager is usually ready before the first
     * pick. The location label reads "locating" until a callback replaces it.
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
        toolbar.setBackgroundColor(0xFFFFFFFF);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));
        presenter.applyLayoutParams(this);
        //获取密钥
        presenter.loadCosKey();
        tv_locaddress.setText("当前位置：定位中...");
        Intent intent = getIntent();
        orderItemNo = intent.getStringExtra("orderItemNo");
        orderNo = intent.getStringExtra("orderNo");
        // The records arrive later through showOtherImages.
        presenter.loadOrderOtherImgs(orderItemNo);
        // 添加照片部分
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new UpImageOtherAdapter(this, imagePaths);
        imageAdapter.setOnItemClickListener(new UpImageOtherAdapter.OnItemClickListener() {
            @Override
            public void onItemRemove(View v, int position) {
                // Removes from both parallel lists at the same index to keep them aligned, then
                // refreshes the counter and the button.
                imagePaths.remove(position);
                imageSources.remove(position);
                imageAdapter.refresh(imagePaths);
                tv_strhdnum.setText("(" + imagePaths.size() + "/5)");
                imageAdapter.notifyDataSetChanged();
                updateNextButton();
            }

            @Override
            public void onItemShowImg(View v, int position) {
                // The preview can return a deletion index under request code 44; showTarget
                // records that this list is the one it applies to.
                showTarget = 1;
                ShowPicListActivity.openActivity(UpLoadOrderOtherActivity.this, imagePaths, position, previewEnabled);
            }

            @Override
            public void onTakePhotoClick() {
                requestPicPermission();
            }
        });
        rvImage.setAdapter(imageAdapter);
        imageAdapter.SetRemove(true);
        // The counter shows the current count out of 5, for example "(0/5)" on an empty list.
        tv_strhdnum.setText("(" + imagePaths.size() + "/5)");

        // 添加设备照片部分
        rvImagesb.setLayoutManager(new GridLayoutManager(this, 3));
        // Same wiring as the first grid, but bound to the equipment lists and to
        // showTarget/pickTarget value 2.
        equipmentAdapter = new UpImageOtherAdapter(this, equipmentImagePaths);
        equipmentAdapter.setOnItemClickListener(new UpImageOtherAdapter.OnItemClickListener() {
            @Override
            public void onItemRemove(View v, int position) {
                equipmentImagePaths.remove(position);
                equipmentImageSources.remove(position);
                equipmentAdapter.refresh(equipmentImagePaths);
                tv_strhdnumSb.setText("(" + equipmentImagePaths.size() + "/5)");
                equipmentAdapter.notifyDataSetChanged();
                updateNextButton();
            }

            @Override
            public void onItemShowImg(View v, int position) {
                showTarget = 2;
                ShowPicListActivity.openActivity(UpLoadOrderOtherActivity.this, equipmentImagePaths, position, equipmentPreviewEnabled);
            }

            @Override
            public void onTakePhotoClick() {
                requestEquipmentPicPermission();
            }
        });
        rvImagesb.setAdapter(equipmentAdapter);
        equipmentAdapter.SetRemove(true);
        tv_strhdnumSb.setText("(" + equipmentImagePaths.size() + "/5)");

        // List of records already on file, shown in view mode.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        orderImgAdapter = new OrderOtherImgAdapter(R.layout.item_order_other_img, orderImages);
        recycler_view.setAdapter(orderImgAdapter);
    }

    /**
     * Keeps its own copy in orderImages because showCarTypes and the back handling read its size
     * later.
     */
    @Override
    public void showOtherImages(List<OrderOtherImg> records) {
        orderImages.clear();
        orderImages.addAll(records);
        orderImgAdapter.setNewData(records);
    }

    /**
     * Dismisses the upload dialog whatever the type, so every presenter result ends the wait; a
     * toast appears only when the type is "error".
     */
    @Override
    public void showDriverInfo(String type, String msg) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        if (type.equals("error")) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void showDriverDetail(DriverDetailBean driverDetailBean) {

    }

    @Override
    public void showDriverImage(DriverFileImg driverFileImg) {

    }

    @Override
    public void showCarNumber(String flag, String info) {

    }


    /**
     * Builds a COS service for region ap-beijing from the temporary credentials and replaces
     * transferManager on every call. Uploads started after this use the new credentials.
     */
    @Override
    public void showSubmitInfo(String tmpSecretID, String tmpSecretKey, String sessionToken, String expiredTime) {
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, "ap-beijing",
                tmpSecretID, tmpSecretKey, sessionToken, true, expiredTime);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * orderOther == 0 gives view-only mode with no action bar. Any other value shows the bar and
     * opens upload mode directly if no records exist; if records exist it opens view mode, with
     * the button offering to switch to upload.
     */
    @Override
    public void showCarTypes(List<carType> list, int orderOther) {
        if (orderOther == 0) {
            stepState = 2;
            lin_upshebei.setVisibility(View.GONE);
            lin_upother.setVisibility(View.GONE);
            lin_upaddress.setVisibility(View.GONE);
            tvTitle.setText("查看凭照");
            lin_imgother.setVisibility(View.VISIBLE);
            lin_next.setVisibility(View.GONE);
        } else {
            lin_next.setVisibility(View.VISIBLE);
            if (orderImages.size() == 0) {
                // Permissions are requested here too, so location starts as soon as the screen
                // lands in upload mode.
                requestLocationAndPhotoPermission();
                lin_upshebei.setVisibility(View.VISIBLE);
                lin_upother.setVisibility(View.VISIBLE);
                lin_upaddress.setVisibility(View.VISIBLE);
                tvTitle.setText("上传凭照");
                next.setText("提交");
                lin_imgother.setVisibility(View.GONE);
                next.setBackground(getResources().getDrawable(R.drawable.btn_next_disabled));
                stepState = 1;
            } else {
                stepState = 2;
                lin_upshebei.setVisibility(View.GONE);
                lin_upother.setVisibility(View.GONE);
                lin_upaddress.setVisibility(View.GONE);
                tvTitle.setText("查看凭照");
                next.setText("上传凭照");
                lin_imgother.setVisibility(View.VISIBLE);
                next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
            }
        }
    }

    @Override
    public void showCarTwoTypes(List<carTwoType> list) {
    }

    @Override
    public void showReceiptImage(ReceiptImg receiptImg) {

    }

    @Override
    public void applyImageLayout(LinearLayout.LayoutParams layoutParams, LinearLayout.LayoutParams layoutParams1, LinearLayout.LayoutParams layoutParams2, LinearLayout.LayoutParams layoutParams3, LinearLayout.LayoutParams layoutParams4, LinearLayout.LayoutParams layoutParams5, LinearLayout.LayoutParams layoutParams6, LinearLayout.LayoutParams layoutParams7) {

    }

    /**
     * Handles two results: request code 17 from ImageSelector and request code 44 from the preview
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // Without a TransferManager the credentials are requested again and this selection is
            // not uploaded; a later pick can upload once showSubmitInfo has built one.
            if (transferManager == null) {
                presenter.loadCosKey();
                return;
            }
            // The loading dialog opened here stays up until showImageList or showDriverInfo
            // dismisses it.
            presenter.compressAndUploadMultiple(transferManager, paths, isCameraImage);
            loadingView = new Loading_view(this, R.style.CustomTheme_LoadingBaseDialog);
            loadingView.txt("上传中");
            loadingView.show();
        }
        if (requestCode == 44 && data != null) {
            // "result" holds the index of the image deleted in the preview; showTarget decides
            // which pair of parallel lists loses that index.
            int index = data.getExtras().getInt("result");
            if (showTarget == 1) {
                imagePaths.remove(index);
                imageSources.remove(index);
                imageAdapter.refresh(imagePaths);
                imageAdapter.notifyDataSetChanged();
                tv_strhdnum.setText("(" + imagePaths.size() + "/5)");
            } else if (showTarget == 2) {
                equipmentImagePaths.remove(index);
                equipmentImageSources.remove(index);
                equipmentAdapter.refresh(equipmentImagePaths);
                equipmentAdapter.notifyDataSetChanged();
                tv_strhdnumSb.setText("(" + equipmentImagePaths.size() + "/5)");
            }
            updateNextButton();
        }
    }

    /**
     * Receives the paths handed back by the presenter after upload and appends them to the list
     * chosen by pickTarget.
     */
    @Override
    public void showImageList(ArrayList<String> paths) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        if (pickTarget == 1) {
            // A single path takes the camera flag: one camera shot adds [1]. Several paths are all
            // marked 0, so picking 3 images adds [0, 0, 0].
            if (paths.size() == 1) {
                imageSources.add(isCameraImage ? 1 : 0);
            } else {
                for (int i = 0; i < paths.size(); i++) {
                    imageSources.add(0);
                }
            }
            imagePaths.addAll(paths);
            imageAdapter.refresh(imagePaths);
            // The view updates are posted through runOnUiThread, so they run on the main thread
            // whichever thread the presenter calls from.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_strhdnum.setText("(" + imagePaths.size() + "/5)");
                    imageAdapter.notifyDataSetChanged();
                    updateNextButton();
                }
            });
        } else if (pickTarget == 2) {
            if (paths.size() == 1) {
                equipmentImageSources.add(isCameraImage ? 1 : 0);
            } else {
                for (int i = 0; i < paths.size(); i++) {
                    equipmentImageSources.add(0);
                }
            }
            equipmentImagePaths.addAll(paths);
            equipmentAdapter.refresh(equipmentImagePaths);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_strhdnumSb.setText("(" + equipmentImagePaths.size() + "/5)");
                    equipmentAdapter.notifyDataSetChanged();
                    updateNextButton();
                }
            });
        }
    }

    /**
     * Empties both pairs of lists, returns to view mode, and reloads the records so the new
     * submission shows up in the list.
     */
    @Override
    public void clearInput() {
        imagePaths.clear();
        equipmentImagePaths.clear();
        imageSources.clear();
        equipmentImageSources.clear();
        imageAdapter.refresh(imagePaths);
        equipmentAdapter.refresh(equipmentImagePaths);
        tv_strhdnum.setText("(" + imagePaths.size() + "/5)");
        tv_strhdnumSb.setText("(" + equipmentImagePaths.size() + "/5)");
        imageAdapter.notifyDataSetChanged();
        equipmentAdapter.notifyDataSetChanged();
        stepState = 2;
        lin_upshebei.setVisibility(View.GONE);
        lin_upother.setVisibility(View.GONE);
        lin_upaddress.setVisibility(View.GONE);
        tvTitle.setText("查看凭照");
        next.setText("上传凭照");
        lin_imgother.setVisibility(View.VISIBLE);
        next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
        presenter.loadOrderOtherImgs(orderItemNo);
    }

    /**
     * Stops the location client if one was ever started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            MapUtil.stopLoction(locationClient);
        }
    }

    //重写onKeyDown方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (stepState == 1 && orderImages.size() != 0) {
                lin_upshebei.setVisibility(View.GONE);
                lin_upother.setVisibility(View.GONE);
                lin_upaddress.setVisibility(View.GONE);
                tvTitle.setText("查看凭照");
                next.setText("上传凭照");
                lin_imgother.setVisibility(View.VISIBLE);
                next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
                stepState = 2;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (locationClient != null && locationClient.isStarted()) {
                return;
            }
            MapUtil.getLocationReal(this, new MapUtil.OnLocationClickListener() {
                @Override
                public void onOk(AmapLocation amapLocation, AMapLocationClient locationClient1) {
                    locationClient = locationClient1;
                    address = amapLocation.Address;
                    tv_locaddress.setText("当前位置：" + (StringUtils.isNull(address) ? "未获取到位置信息" : address));
                }
            });
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.ShowBack, R.id.next})
    public void onViewClicked(View view) {
        // The click is handled only when XUtil.isFastClick returns true, and the keyboard is
        // closed before any branch runs.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                // Mirrors onKeyDown: it falls back to view mode when records exist and the screen
                // is in upload mode, and closes the screen otherwise.
                case R.id.toolbar_left:
                    if (stepState == 1 && orderImages.size() != 0) {
                        lin_upshebei.setVisibility(View.GONE);
                        lin_upother.setVisibility(View.GONE);
                        lin_upaddress.setVisibility(View.GONE);
                        tvTitle.setText("查看凭照");
                        next.setText("上传凭照");
                        lin_imgother.setVisibility(View.VISIBLE);
                        next.setBackground(getResources().getDrawable(R.drawable.btn_next_enabled));
                        stepState = 2;
                    } else {
                        finish();
                    }
                    break;
                case R.id.next:
                    // In view mode the button only switches to upload mode and requests
                    // permissions; nothing is submitted.
                    if (stepState == 2) {
                        requestLocationAndPhotoPermission();
                        stepState = 1;
                        lin_upshebei.setVisibility(View.VISIBLE);
                        lin_upother.setVisibility(View.VISIBLE);
                        lin_upaddress.setVisibility(View.VISIBLE);
                        tvTitle.setText("上传凭照");
                        next.setText("提交");
                        lin_imgother.setVisibility(View.GONE);
                        next.setBackground(getResources().getDrawable(R.drawable.btn_next_disabled));
                        break;
                    }
                    // The checks run in order: a location must exist first, then at least one
                    // photo in either group.
                    if (StringUtils.isNull(address)) {
                        ToastUtil.showToast("未获取到定位信息，请检查权限设置");
                        break;
                    } else if((imagePaths.size() == 0) && (equipmentImagePaths.size() == 0)){
                        ToastUtil.showToast("请上传照片");
                        break;
                    }
                    OrderOtherImgBean orderOtherImgBean = new OrderOtherImgBean();
                    orderOtherImgBean.orderItemNo = orderItemNo;
                    // Position and coordinates come from the SpUtil keys, not from the address
                    // field shown on screen.
                    orderOtherImgBean.currentPosition = SpUtil.getString("appaddress");
                    orderOtherImgBean.latitude = SpUtil.getString("applat");
                    orderOtherImgBean.longitude = SpUtil.getString("applon");
                    orderOtherImgBean.picSources = imageSources;
                    orderOtherImgBean.picUrl = imagePaths;
                    // Equipment photos go out as a single OtherBean of type 1, and only when that
                    // list is non-empty.
                    if (equipmentImagePaths.size() > 0) {
                        List<OtherBean> otherBeans = new ArrayList<>();
                        OtherBean otherBean = new OtherBean();
                        otherBean.picSources = equipmentImageSources;
                        otherBean.type = 1;
                        otherBean.picUrl = equipmentImagePaths;
                        otherBeans.add(otherBean);
                        orderOtherImgBean.otherPicList = otherBeans;
                    }
                    // The result comes back through the presenter callbacks, for example
                    // showDriverInfo or clearInput.
                    presenter.submitOrderOtherImg(orderOtherImgBean);
                    break;
            }
        }
    }
}
