/*
 * Lets a driver photograph and upload receipt photos and other photos for one order, or view and
 * later edit photos already submitted. initView reads picIsUp, picState and orderNo from the
 * launching Intent, then calls presenter.loadCosKey and presenter.loadReceipt. showSubmitInfo
 * turns the returned credentials into a TransferManager, and showReceiptImage chooses upload, view
 * or edit mode. Captured photos arrive in onActivityResult and go to
 * presenter.compressAndUploadMultiple; the resulting strings come back through showImageList into
 * receiptPaths or otherPaths. The shared currentType field decides which list each step touches,
 * and submitting needs a location fix from the permission and location flow.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.UpImageAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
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
 * 上传回单/其他照片页面
 *
 */

public class UpLoadReceiptActivity extends XBaseActivity<UploadPresenter> implements DriverDetailView {

    @BindView(R.id.Show_Back)
    RelativeLayout ShowBack;
    /**
     * Created only in showSubmitInfo. While it is null, every capture tap and every capture result
     * calls presenter.loadCosKey again and stops, so the user has to try again once it exists.
     */
    TransferManager transferManager;
    UpImageAdapter receiptAdapter;
    UpImageAdapter otherAdapter;
    /**
     * Created anew for each upload in onActivityResult and dismissed by showImageList or
     * showDriverInfo.
     */
    Loading_view loadingView;
    /**
     * Filled and sent by the submit branch of onViewClicked. The lists are assigned, not copied,
     * so it holds the same ArrayList objects the adapters display.
     */
    ReceiptImg receiptImg;
    String orderNo;
    /**
     * Intent extra: "1" opens the screen ready for new photos; any other value shows the stored
     * record read-only.
     */
    String picState;
    /**
     * Intent extra choosing the sections: "1" shows receipt and other photos, "2" hides the
     * receipt section and handles other photos only.
     */
    String picIsUp;
    /**
     * Backing lists handed to the two adapters at construction. Every add or remove here is
     * followed by refresh and notifyDataSetChanged on the matching adapter.
     */
    ArrayList<String> receiptPaths = new ArrayList<>();
    ArrayList<String> otherPaths = new ArrayList<>();
    /**
     * Kept so that a running location request is not started twice, and so that it can be stopped
     * in onDestroy.
     */
    private AMapLocationClient locationClient;
    /**
     * Set by the location callbacks. onViewClicked refuses to submit while it is empty, although
     * the submitted position itself is read from SpUtil.
     */
    private String address = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_image1)
    RecyclerView rvImage1;
    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;
    @BindView(R.id.lin_showhd)
    LinearLayout lin_showhd;
    @BindView(R.id.lin_showqt)
    LinearLayout lin_showqt;
    @BindView(R.id.tv_strhd)
    TextView tv_strhd;
    @BindView(R.id.tv_strqt)
    TextView tv_strqt;
    @BindView(R.id.tv_strhdnum)
    TextView tv_strhdnum;
    @BindView(R.id.tv_strqtnum)
    TextView tv_strqtnum;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.next)
    Button next;
    /**
     * Passed to ShowPicListActivity when a photo is opened. True only in upload mode or after the
     * edit button has been pressed.
     */
    boolean otherEditable = false;
    boolean receiptEditable = false;
    /**
     * "hd" means the receipt list and "fj" the other list. Both capture calls use request code
     * 0x11, so this field, set just before launching, routes the capture result, the upload result
     * and a 0x2c removal to the right list.
     */
    String currentType;

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    /**
     * Location callback used after permissions are granted. It stores the client and the address,
     * then shows the address, or a not-found text when the address is empty.
     */
    class LocationClickListener extends MapUtil.OnLocationClickListener {
        @Override
        public void onOk(AmapLocation amapLocation, AMapLocationClient aMapLocationClient) {
            locationClient = aMapLocationClient;
            address = amapLocation.Address;
            tv_locaddress.setText("当前位置：" + (StringUtils.isNull(address) ? "未获取到位置信息" : address));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDriverInfo(String type, String msg) {

        // Status callback from the presenter. Any open upload spinner is always closed, and msg is
        // shown only when type is "error".
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        if (type.equals("error")) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Like the other empty callbacks here, this is required by DriverDetailView but not used by
     * this screen.
     */
    @Override
    public void showCarTwoTypes(List<carTwoType> list) {

    }

    @Override
    public void showCarTypes(List<carType> list, int state) {

    }

    @Override
    public void applyImageLayout(LinearLayout.LayoutParams mImgParams, LinearLayout.LayoutParams massPic, LinearLayout.LayoutParams travelPic, LinearLayout.LayoutParams loadingPic, LinearLayout.LayoutParams unloadPic, LinearLayout.LayoutParams loadingSceneImg, LinearLayout.LayoutParams unloadingSceneImg, LinearLayout.LayoutParams payreceipImg) {

    }

    /**
     * Builds a Tencent COS client for region ap-beijing from the temporary credentials and session
     * token, then wraps it in a TransferManager with default transfer settings.
     */
    @Override
    public void showSubmitInfo(String appId, String secretId, String secretKey, String sessionToken) {
        //2.初始化 COS SDK
        String region = "ap-beijing";
        boolean connectionAtCreation = true;

        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, region, appId, secretId, secretKey, connectionAtCreation, sessionToken);

        //3.初始化传输服务设置
        TransferConfig.Builder transferConfigBuilder = new TransferConfig.Builder();
        TransferConfig transferConfig = transferConfigBuilder.build();

        //4.初始化传输管理类
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadreceipt;
    }

    @Override
    public void clearInput() {

    }

    @Override
    public void showDriverDetail(DriverDetailBean driverDetail) {

    }

    @Override
    public void showDriverImage(DriverFileImg fileImg) {

    }

    @Override
    public void showCarNumber(String carLicence, String licencePic) {

    }

    /**
     * Chooses the screen mode from picIsUp and picState. Upload mode ignores fileImg, resets the
     * counters to (0/3), enables removal and starts the permission and location flow. View mode
     * shows fileImg.currentPosition and appends the stored URLs. Example: picIsUp "1", picState
     * "2" and affirmReceipt "2" give a read-only receipt with the button hidden. Any other
     * affirmReceipt keeps the "修改回单照片" button, so onViewClicked can switch to edit mode.
     */
    @Override
    public void showReceiptImage(ReceiptImg fileImg) {
        if ("1".equals(picIsUp)) {
            if ("1".equals(picState)) {
                tv_hint.setVisibility(View.VISIBLE);
                tvTitle.setText("上传回单");
                tv_strhd.setText("上传回单照片");
                tv_strhdnum.setText("(0/3)");
                tv_strqtnum.setText("(0/3)");
                next.setVisibility(View.VISIBLE);
                next.setText("提交");
                otherEditable = true;
                receiptEditable = true;
                receiptAdapter.SetRemove(true);
                otherAdapter.SetRemove(true);
                tv_locaddress.setText("当前位置：定位中...");
                requestLocationPermissions();

            } else {
                tv_locaddress.setText("当前位置：" + fileImg.currentPosition);
                tvTitle.setText("查看回单");
                next.setText("修改回单照片");
                if ("2".equals(fileImg.affirmReceipt)) {
                    next.setVisibility(View.GONE);
                    otherEditable = false;
                    receiptEditable = false;
                    if (fileImg.receiptUrls != null) {
                        receiptPaths.addAll(fileImg.receiptUrls);
                        receiptAdapter.refresh(receiptPaths);
                        receiptAdapter.SetPicSize(receiptPaths.size());
                        receiptAdapter.notifyDataSetChanged();
                    }
                    if (fileImg.otherUrls != null) {
                        // An empty but non-null otherUrls hides the other-photos section; a null
                        // one leaves it visible.
                        if (fileImg.otherUrls.size() == 0) {
                            lin_showqt.setVisibility(View.GONE);
                        }
                        otherPaths.addAll(fileImg.otherUrls);
                        otherAdapter.refresh(otherPaths);
                        otherAdapter.SetPicSize(otherPaths.size());
                        otherAdapter.notifyDataSetChanged();
                    }
                } else {
                    otherEditable = false;
                    receiptEditable = false;
                    next.setVisibility(View.VISIBLE);
                    if (fileImg.receiptUrls != null) {
                        receiptPaths.addAll(fileImg.receiptUrls);
                        receiptAdapter.refresh(receiptPaths);
                        receiptAdapter.SetPicSize(receiptPaths.size());
                        receiptAdapter.notifyDataSetChanged();
                    }
                    if (fileImg.otherUrls != null) {
                        if (fileImg.otherUrls.size() == 0) {
                            lin_showqt.setVisibility(View.GONE);
                        }
                        otherPaths.addAll(fileImg.otherUrls);
                        otherAdapter.refresh(otherPaths);
                        otherAdapter.SetPicSize(otherPaths.size());
                        otherAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Other-photo-only mode: the receipt section is hidden and never editable, whatever
        // picState is.
        if ("2".equals(picIsUp)) {
            receiptEditable = false;
            lin_showhd.setVisibility(View.GONE);
            if ("1".equals(picState)) {
                tv_locaddress.setText("当前位置：定位中...");
                requestLocationPermissions();
                tvTitle.setText("上传附件");
                tv_strqt.setText("上传其他照片");
                next.setText("提交");
                otherEditable = true;
                tv_strqtnum.setText("(0/3)");
                otherAdapter.SetRemove(true);
                next.setVisibility(View.VISIBLE);

            } else {
                tv_locaddress.setText("当前位置：" + fileImg.currentPosition);
                tvTitle.setText("查看附件");
                // Viewing attachments offers no edit path, so the button stays hidden.
                next.setVisibility(View.GONE);
                otherEditable = false;
                if (fileImg.otherUrls != null) {
                    otherPaths.addAll(fileImg.otherUrls);
                    otherAdapter.refresh(otherPaths);
                    otherAdapter.SetPicSize(otherPaths.size());
                    otherAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void showOtherImages(List<OrderOtherImg> list) {

    }


    @Override
    public void initView() {

        // The status bar uses white with dark icons, to match the white toolbar set just below.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));

        presenter.applyLayoutParams(this);
        receiptImg = new ReceiptImg();
        //透传Key
        presenter.loadCosKey();
        //是否接收回单
        picIsUp = getIntent().getStringExtra("picIsUp");
        //订单编号
        orderNo = getIntent().getStringExtra("orderNo");
        //照片状态-1可以上传回单,2不可以上传回单
        picState = getIntent().getStringExtra("picState");
        //查询出回单
        presenter.loadReceipt(orderNo);


        //回单
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps receiptPaths, so later changes to this list reach the grid after
        // refresh and notify.
        receiptAdapter = new UpImageAdapter(this, receiptPaths);
        receiptAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                // Without a TransferManager a photo could not be uploaded, so the credentials are
                // requested again and this tap is dropped.
                if (transferManager == null) {
                    presenter.loadCosKey();
                    return;
                }

                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);


                // From API 33 on, READ_MEDIA_IMAGES is requested in place of the external-storage
                // read and write pair.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                PermissionX.init(UpLoadReceiptActivity.this)
                        .permissions(permissionList)
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> explainList) {
                                explainScope.showRequestReasonDialog(
                                        explainList,
                                        "上传货物照片需要相机和存储权限才能正常使用",
                                        "确认",
                                        "取消"
                                );
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // Capture starts only when every requested permission was granted;
                                // a partial grant shows only the toast.
                                if (allGranted) {
                                    // 处理拍照逻辑
                                    ImageSelector.preload(UpLoadReceiptActivity.this);
                                    pickReceiptImage();
                                } else {
                                    ToastUtil.showToast("您拒绝了开启相机和存储权限");
                                }
                            }
                        });
            }


            @Override
            public void onItemShowImg(View view, int pos) {
                // Recorded so that a 0x2c result removes from receiptPaths rather than otherPaths.
                currentType = "hd";
                ShowPicListActivity.openActivity(UpLoadReceiptActivity.this, receiptPaths, pos, receiptEditable);
            }

            @Override
            public void onItemRemove(View view, int pos) {
                // Removing a photo immediately launches a new receipt capture after the list is
                // refreshed.
                receiptPaths.remove(pos);
                receiptAdapter.refresh(receiptPaths);
                pickReceiptImage();
                receiptAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(receiptAdapter);

        //其他
        rvImage1.setLayoutManager(new GridLayoutManager(this, 3));
        // Same flow as the receipt grid, routed to otherPaths through currentType "fj".
        otherAdapter = new UpImageAdapter(this, otherPaths);
        otherAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                if (transferManager == null) {
                    presenter.loadCosKey();
                    return;
                }

                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);


                if (Build.VERSION.SDK_INT >= 33) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                PermissionX.init(UpLoadReceiptActivity.this)
                        .permissions(permissionList)
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> explainList) {
                                explainScope.showRequestReasonDialog(
                                        explainList,
                                        "上传货物照片需要相机和存储权限才能正常使用",
                                        "确认",
                                        "取消"
                                );
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    // 处理拍照逻辑
                                    ImageSelector.preload(UpLoadReceiptActivity.this);
                                    pickOtherImage();
                                } else {
                                    ToastUtil.showToast("您拒绝了开启相机和存储权限");
                                }
                            }
                        });
            }


            @Override
            public void onItemShowImg(View view, int pos) {
                currentType = "fj";
                ShowPicListActivity.openActivity(UpLoadReceiptActivity.this, otherPaths, pos, otherEditable);
            }

            @Override
            public void onItemRemove(View view, int pos) {
                otherPaths.remove(pos);
                otherAdapter.refresh(otherPaths);
                pickOtherImage();
                otherAdapter.notifyDataSetChanged();
            }
        });
        rvImage1.setAdapter(otherAdapter);
    }

    private void pickReceiptImage() {
        // Set before launching, because this result comes back under the same request code 0x11 as
        // pickOtherImage.
        currentType = "hd";

        XUtil.closeSoftKeyboard();
        int maxNum = receiptPaths.size();
        ImageSelector.builder()
                // 显示相机 默认false
                .useCamera(true)
                .onlyTakePhoto(true)
                .start(this, 0x11);
    }

    private void pickOtherImage() {
        // Marks the other list as the target of the shared 0x11 result, mirroring
        // pickReceiptImage.
        currentType = "fj";
        XUtil.closeSoftKeyboard();
        int maxNum = otherPaths.size();
        ImageSelector.builder()
                // 显示相机 默认false
                .useCamera(true)
                .onlyTakePhoto(true)
                .start(this, 0x11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x11 && data != null) {
            //获取图片实体
            ArrayList<String> imageList = data.getStringArrayListExtra("select_result");//Get the selected picture
            //判断是否为新照片
            Boolean flag = data.getBooleanExtra("is_camera_image", false);//Is it a new photo from a camera
            //上传
            if (transferManager == null) {
                // Without credentials the returned paths are dropped after a new key request, so
                // the photo must be taken again.
                presenter.loadCosKey();
                return;
            }
            presenter.compressAndUploadMultiple(transferManager, imageList, flag);
            // The spinner is shown after the upload call is made; showImageList or showDriverInfo
            // dismiss it.
            loadingView = new Loading_view(this, R.style.Translucent);
            loadingView.txt("上传中");
            loadingView.show();


        }
        if (requestCode == 0x2c && data != null) {
            Bundle bundle = data.getExtras();
            // pos indexes the list chosen by currentType, which onItemShowImg set when the viewer
            // was opened.
            int pos = bundle.getInt("result");
            if ("hd".equals(currentType)) {
                receiptPaths.remove(pos);
                receiptAdapter.refresh(receiptPaths);
                receiptAdapter.notifyDataSetChanged();
                // The unary plus in "+ +3" leaves 3, so two remaining photos give "(2/3)".
                tv_strhdnum.setText("(" + receiptPaths.size() + "/" + +3 + ")");
            } else if ("fj".equals(currentType)) {
                otherPaths.remove(pos);
                otherAdapter.refresh(otherPaths);
                otherAdapter.notifyDataSetChanged();
                tv_strqtnum.setText("(" + otherPaths.size() + "/" + +3 + ")");
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location request started by the permission flow or by onRestart, if one was
        // ever started.
        if (locationClient != null) {
            MapUtil.stopLoction(locationClient);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // On return to the screen a fresh location request starts unless a client is already
            // running. Any exception from it is swallowed.
            if (null != locationClient && locationClient.isStarted()) {
                return;
            } else {
                MapUtil.getLocationReal(this, new MapUtil.OnLocationClickListener() {
                    @Override
                    public void onOk(AmapLocation aLocation, AMapLocationClient blocationClient) {
                        locationClient = blocationClient;
                        address = aLocation.Address;
                        tv_locaddress.setText("当前位置：" + (StringUtils.isNull(address) ? "未获取到位置信息" : address));
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.Show_Back, R.id.next})
    public void onViewClicked(View view) {
        // The click body runs only when XUtil.isFastClick() returns true.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {

                case R.id.toolbar_left:
                    //关闭页面
                    finish();
                    break;
                case R.id.next:
                    // The button text is the mode flag. "修改回单照片" turns view mode into edit mode:
                    // both grids become editable, removable and sized to 3, and location is
                    // requested again. Any other text means submit.
                    if (next.getText().toString().equals("修改回单照片")) {
                        next.setText("提交");
                        otherEditable = true;
                        receiptEditable = true;
                        tv_strhd.setText("上传回单照片");
                        tv_strqt.setText("上传其他照片");
                        tv_hint.setVisibility(View.VISIBLE);
                        requestLocationPermissions();
                        tv_strqtnum.setText("(" + otherPaths.size() + "/" + +3 + ")");
                        tv_strhdnum.setText("(" + receiptPaths.size() + "/" + +3 + ")");
                        receiptAdapter.SetRemove(true);
                        otherAdapter.SetRemove(true);
                        tv_locaddress.setText("当前位置：" + SpUtil.getString("appaddress"));
                        // Edit mode sets both adapters to 3, matching the /3 counters, where view
                        // mode had set them to the stored photo count.
                        receiptAdapter.SetPicSize(3);
                        receiptAdapter.notifyDataSetChanged();
                        otherAdapter.SetPicSize(3);
                        otherAdapter.notifyDataSetChanged();
                        lin_showhd.setVisibility(View.VISIBLE);
                        lin_showqt.setVisibility(View.VISIBLE);

                    } else if (StringUtils.isNull(address)) {
                        ToastUtil.showToast("未获取到定位信息，请检查权限设置");
                    } else {
                        // Only the list that the mode needs must be non-empty: at least one
                        // receipt photo for "1", at least one other photo for "2".
                        if ("1".equals(picIsUp)) {
                            if (receiptPaths.size() == 0) {
                                ToastUtil.showToast("请上传回单照片");
                                return;
                            }
                        } else if ("2".equals(picIsUp)) {
                            if (otherPaths.size() == 0) {
                                ToastUtil.showToast("请上传其他照片");
                                return;
                            }
                        }

                        // Position and coordinates come from the SpUtil keys appaddress, applat
                        // and applon, not from the address field.
                        receiptImg.currentPosition = SpUtil.getString("appaddress");
                        receiptImg.orderNo = orderNo;
                        receiptImg.receiptUrls = receiptPaths;
                        receiptImg.otherUrls = otherPaths;
                        receiptImg.latitude = SpUtil.getString("applat");
                        receiptImg.longitude = SpUtil.getString("applon");
                        // Both lists are sent in every mode, so in mode "2" receiptUrls is
                        // whatever receiptPaths holds, usually empty.
                        presenter.submitReceipt(receiptImg);
                    }

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Asks for the camera permission, both location permissions and the image permission for the
     * API level. A reason dialog appears before the system prompt, and the result continues in
     * onPermissionsResult.
     */
    private void requestLocationPermissions() {
        // 构建权限列表（与业务相关）
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA); //拍照权限
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= 33) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        // 使用 PermissionX 请求权限
        PermissionX.init(this)
                .permissions(permissionList)
                .explainReasonBeforeRequest()  // 在请求权限前先显示一个关于为什么需要权限的原因对话框
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    explainPermissions(scope, deniedList, beforeRequest);
                })
                .request((allGranted, grantedList, deniedList) -> onPermissionsResult(allGranted, grantedList, deniedList));
    }

    private static void explainPermissions(ExplainScope scope, List deniedList, boolean beforeRequest) {
        // The reason dialog has only a confirm button, no cancel button.
        scope.showRequestReasonDialog(deniedList, "上传照片需要您同意并开启拍照和定位权限", "确定");
    }

    // 权限请求结果回调方法
    private void onPermissionsResult(boolean allGranted, List grantedList, List deniedList) {
        // When every permission is granted, one location request starts unless a client is already
        // running. Otherwise the address label and a toast tell the user to enable the
        // permissions.
        if (allGranted) {
            // 所有权限都被授予, 获取定位信息
            try {
                if (null != locationClient && locationClient.isStarted()) {
                    return;
                } else {
                    MapUtil.getLocationReal(this, new LocationClickListener());
                }
            } catch (Exception e) {
                ToastUtil.showToast("请打开拍照和定位权限，用于实时上传照片");
            }
        } else {
            // 有权限被拒绝
            tv_locaddress.setText("当前位置：请检查权限设置");
            ToastUtil.showToast("请打开拍照和定位权限，用于实时上传照片");
        }
    }

    @Override
    public void showImageList(ArrayList<String> strings) {
        // Appends the strings returned by the upload to the list chosen by currentType. The
        // counter text and notifyDataSetChanged are posted through runOnUiThread, so those view
        // updates run on the main thread whichever thread calls this method.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        if ("hd".equals(currentType)) {
            receiptPaths.addAll(strings);
            receiptAdapter.refresh(receiptPaths);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_strhdnum.setText("(" + receiptPaths.size() + "/" + +3 + ")");
                    receiptAdapter.notifyDataSetChanged();
                }
            });
        } else if ("fj".equals(currentType)) {
            otherPaths.addAll(strings);
            otherAdapter.refresh(otherPaths);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_strqtnum.setText("(" + otherPaths.size() + "/" + +3 + ")");
                    otherAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
