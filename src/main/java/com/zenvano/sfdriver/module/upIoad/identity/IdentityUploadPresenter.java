/*
 * Presenter for a screen where the driver uploads identity and vehicle certificates: it asks for
 * camera and storage permission, opens an image picker or a preview, compresses a chosen photo and
 * sends it for OCR, and submits the collected files or certificate details through DriverApi. Each
 * network call is registered with addDisposable and handled by an XBaseObserver bound to the
 * CarInfoView. Results come back as view callbacks such as showOcrVerify, showDriverDetail and
 * showCarTypes, or as toasts and screen changes through ActivityUtil. findIndexByType drives the
 * permission flow's choice between preview and picker, and findMissingPictureType blocks a flag 0
 * submission while any picture URL is blank. confirmSubmit picks submitAudit or updateCertificate
 * by its flag, and sends only from a confirmation dialog callback.
 */
package com.zenvano.sfdriver.module.upIoad.identity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.bean.isResult;
import com.zenvano.sfdriver.beans.model.CarrierBean;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.DriverApi;
import cartype.CarInfoView;

/**
 * Holds no state of its own; every request and view update goes through the inherited
 * retrofitService, baseView and addDisposable.
 */
public class IdentityUploadPresenter extends XBasePresenter<CarInfoView> {
    IdentityUploadPresenter(CarInfoView carInfoView) {
        super(carInfoView);
    }

    /**
     * Compresses the chosen images and uploads the first compressed result for OCR; the outcome
     * reaches the view only through showOcrVerify, with true and the parsed OcrBean on success, or
     * false, null and a message on a request or compression failure.
     */
    void compressAndUploadOcr(Context context, List<String> imagePathList, int pictureType) {

        // 记录原始文件大小
        long originalTotalSize = 0;
        for (String path : imagePathList) {
            File originalFile = new File(path);
            originalTotalSize += originalFile.length();
        }

        // 创建压缩配置
        CompressConfig config = CompressConfig.builder()
                .keepSource(true)               // 不删源文件
                .comPressType(2)
                .maxPixel(2048)
                .targetSize(1 * 1000 * 1024)                // 目标1MB
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
                .outputDir(context.getFilesDir().getAbsolutePath() + File.separator + "image_compressed/")
                .build();        // 应用配置
        // 执行批量压缩
        ImageCompressManager.builder()
                .paths(imagePathList)
                .config(config)
                .listener(new ImageCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    // Runs once for the whole batch; only results.get(0) is uploaded, so a batch
                    // of several paths still sends a single file, and an empty results list would
                    // throw IndexOutOfBoundsException at the get.
                    @Override
                    public void onSuccess(List<ImageInstance> results) {
                        // 验证压缩结果
                        for (ImageInstance instance : results) {
                            File compressedFile = new File(instance.getOutPutPath());
                            compressedFile.length();
                        }

                        Map<String, RequestBody> maps = new HashMap<>();
                        {
                            File file = new File(results.get(0).getOutPutPath());
                            try {
                                // The part key carries the filename clause itself, so that when it
                                // is written as the part name the header also reads
                                // filename="..."; the name is URL-encoded first, so for example "a
                                // b.jpg" is sent as "a+b.jpg".
                                maps.put(String.format("file\"; filename=\"%s", URLEncoder.encode(file.getName(), "UTF-8")), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            } catch (Exception e) {
                                // If encoding throws, the raw file name is used in the same key
                                // shape instead, so the upload still goes ahead.
                                maps.put(String.format("file\"; filename=\"" + file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            }
                        }

                        // The phone's stored longitude and latitude are sent as plain text parts
                        // next to the file, read from SpUtil under the keys applon and applat.
                        maps.put("phoneLongitude", toTextBody(SpUtil.getString("applon")));
                        maps.put("phoneLatitude", toTextBody(SpUtil.getString("applat")));
                        // 超过79的类型按0识别
                        int ocrType = pictureType > 79 ? 0 : pictureType;
                        // The type is sent as a string path value, e.g. pictureType 13 goes as
                        // "13" and pictureType 80 goes as "0".
                        addDisposable(retrofitService.createRs(DriverApi.class).recognizeAuditOcr(ocrType + "", maps), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                baseView.showOcrVerify(false, null, errorMessage);

                            }

                            @Override
                            public void onSuccess(XBaseBean<OcrBean> bean) {
                                baseView.showOcrVerify(true, bean.result, "");


                            }
                        });
                    }

                    @Override
                    public void onFail(boolean cancel, List<ImageInstance> results, CompressException e) {
                        baseView.showOcrVerify(false, null, "图片压缩失败，请重新拍照上传");

                    }
                }).compress();


    }

    /**
     * Removes every entry whose picture type equals type, not only the first; going through the
     * Iterator keeps the loop free of ConcurrentModificationException, and the list must be
     * mutable or remove throws UnsupportedOperationException.
     */
    void removeFilesByType(List<files> files, int type) {
        Iterator<files> iterator = files.iterator();
        while (iterator.hasNext()) {
            files file = iterator.next();
            if (file.getPictureType() == type) {
                iterator.remove(); // 删除匹配项
            }
        }
    }

    /**
     * Returns the picture type of the first entry, in list order, whose URL is null or empty, or
     * null when every URL is filled; an empty list also yields null, and a null list throws
     * NullPointerException on iteration.
     */
    public static Integer findMissingPictureType(List<files> files) {
        for (files file : files) {
            if (null == file.getUrl() || file.getUrl().isEmpty()) {
                return file.getPictureType(); // 找到第一个缺失项
            }
        }
        return null; // 所有类型都存在
    }

    /**
     * Scans in order and stops at the first entry with targetType, setting the found flag and its
     * index; when nothing matches, the new isResult comes back with neither setter called.
     */
    public isResult findIndexByType(List<files> files, int targetType) {
        isResult result = new isResult();

        for (int i = 0; i < files.size(); i++) {
            files file = files.get(i);
            if (file.getPictureType() == targetType) {
                result.setB(true);
                result.setI(i);
                return result; // 找到第一个匹配项
            }
        }
        return result; // 未找到匹配项
    }


    /**
     * Uploads the carrier certificate; on success it opens HintDialogActivity with the extra flag
     * "12", and on failure it only toasts the server message.
     */
    public void submitCarrier(CarrierBean carrierBean) {
        addDisposable(retrofitService.createRs(DriverApi.class).uploadCarrierCertificate(carrierBean), new XBaseObserver<XBaseBean<DriverDetailBean>>(baseView, false) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);

            }

            @Override
            public void onSuccess(XBaseBean<DriverDetailBean> bean) {

                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "12");

            }
        });

    }

    /**
     * Validates the ID number and name with validateIdCardV2; a failure shows a fixed message
     * instead of the server's, and success calls showEmpty on the view.
     */
    public void submitDriverInfo(String cardNo, String cardUserName) {
        addDisposable(retrofitService.createRs(DriverApi.class).validateIdCardV2(cardNo, cardUserName), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast("驾驶证信息有误");

            }

            @Override
            public void onSuccess(XBaseBean bean) {
                baseView.showEmpty();

            }
        });
    }

    /**
     * Makes the same validateIdCardV2 call as submitDriverInfo but toasts the server's own error
     * text and calls clearInput on success.
     */
    public void submitDriverInfoAndFinish(String cardNo, String cardUserName) {
        addDisposable(retrofitService.createRs(DriverApi.class).validateIdCardV2(cardNo, cardUserName), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);

            }

            @Override
            public void onSuccess(XBaseBean bean) {
                baseView.clearInput();

            }
        });
    }

    /**
     * Fetches the stored certificate details and hands bean.result to the view unchanged.
     */
    public void loadDriverDetail() {
        addDisposable(retrofitService.createRs(DriverApi.class).getCertificate(), new XBaseObserver<XBaseBean<DriverDetailBean>>(baseView, false) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);

            }

            @Override
            public void onSuccess(XBaseBean<DriverDetailBean> bean) {
                baseView.showDriverDetail(bean.result);

            }
        });
    }

    /**
     * Shows the reason dialog listing the still-denied permissions with fixed text and a single
     * confirm button; allGranted is not consulted.
     */
    private void showPermissionReason(ExplainScope scope, List<String> deniedList,
                                      boolean allGranted) {
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及访问手机存储权限", "确定");
    }

    /**
     * Requests the photo permissions and, once all are granted, either previews the picture
     * already held for type or opens a single-image picker with camera and preview enabled,
     * started with request code 17.
     */
    void requestPhotoPermission(Activity activity, List<files> files, int type) {
        {
            List<String> permissionList = new ArrayList<>();

            // From Android 13 (TIRAMISU) image access is asked for through READ_MEDIA_IMAGES;
            // older versions ask for both external storage permissions, and the camera is asked
            // for on every version.
            permissionList.add(Manifest.permission.CAMERA);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {// 13
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // The cast requires activity to be a FragmentActivity, otherwise it throws
            // ClassCastException before anything is requested.
            PermissionX.init((FragmentActivity) activity)
                    .permissions(permissionList)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList, allGranted) -> showPermissionReason(scope, deniedList, allGranted))
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            // With no uploaded files at all there is nothing to preview, so the
                            // picker opens directly.
                            if (files == null || files.size() == 0) {
                                ImageSelector.builder()
                                        .useCamera(true) // 设置是否使用拍照
                                        .setSingle(true)  //设置是否单选
                                        .canPreview(true) //是否点击放大图片查看
                                        .start(activity, 17);

                            } else {
                                // findIndexByType is run twice here, once to test for a match and
                                // once to fetch its index; both see the same list, so they agree.
                                if (findIndexByType(files, type).isB()) {
                                    ///预览图片
                                    ShowPicActivity.openActivity(activity, files.get(findIndexByType(files, type).getI()).getUrl(), type);
                                } else {
                                    ImageSelector.builder()
                                            .useCamera(true) // 设置是否使用拍照
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否点击放大图片查看
                                            .start(activity, 17);

                                }
                            }

                        } else {
                            // If any permission is refused, neither picker nor preview opens; only
                            // this toast appears.
                            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");

                        }
                    });
        }
    }

    /**
     * Wraps a string as a text/plain request body for the multipart map.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Sends the collected data after a confirmation dialog; the flag selects which dialog and
     * which request, and nothing happens at all when XUtil.isUpFast3() returns false.
     */
    void confirmSubmit(int flag, IdentityFileImg identityFileImg, DriverDetailBean driverDetailBean, String orderNo) {
        if (!XUtil.isUpFast3())
            return;

        String json = new Gson().toJson(identityFileImg);
        new StringBuilder().append("---------flag--").append(flag).append("------------\n").append("------------------\n");

        // Flag -1 uses the skip-verification dialog; its onOk callback is empty, and submitAudit
        // is sent only from onCancel, after which MainTabActivity is opened.
        if (flag == -1) {
            DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "",
                    "是否跳过身份认证?", "是", "否", false, 0,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                        }

                        @Override
                        public void onCancel(Dialog dialog, View v) {
                            addDisposable(retrofitService.createRs(DriverApi.class).submitAudit(identityFileImg), new XBaseObserver<XBaseBean<String>>(baseView, false) {
                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    ToastUtil.showToast(errorMessage);

                                }

                                @Override
                                public void onSuccess(XBaseBean<String> bean) {

                                    ActivityUtil.startActivity(MainTabActivity.class, true);

                                }
                            });


                        }
                    });
        } else {
            DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "",
                    "确认提交吗？", "取消", "确认", false,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            // Flags 0–3 and 14–17 submit the picture list with submitAudit; flags
                            // 4–10 are handled by the next block, and any other flag sends no
                            // request after confirmation.
                            if (flag == 0 || flag == 1 || flag == 2 || flag == 3 || flag == 14 || flag == 15 || flag == 16 || flag == 17) {

                                // Only flag 0 checks that every picture has a URL first; the other
                                // submitAudit flags send whatever the list holds.
                                if (flag == 0) {
                                    Integer missingPictureType = findMissingPictureType(identityFileImg.files);
                                    if (missingPictureType != null) {
                                        // A missing type with no case here, e.g. 4, shows no toast
                                        // but still blocks the submission, since the request sits
                                        // in the else branch.
                                        switch (missingPictureType) {
                                            case 1:
                                                ToastUtil.showToast("未知错误，请重新上传身份证人像面");
                                                break;
                                            case 2:
                                                ToastUtil.showToast("未知错误，请重新上传身份证国徽面");
                                                break;
                                            case 3:
                                            case 5:
                                                ToastUtil.showToast("未知错误，请重新上传车头行驶证主页、副页");
                                                break;
                                            case 7:
                                            case 9:
                                                ToastUtil.showToast("未知错误，请重新上传车挂行驶证主页、副页");
                                                break;
                                            case 10:
                                                ToastUtil.showToast("未知错误，请重新上传驾驶证主页");
                                                break;
                                            case 11:
                                                ToastUtil.showToast("未知错误，请重新上传驾驶证副页");
                                                break;
                                            case 12:
                                                ToastUtil.showToast("未知错误，请重新上传从业资格证");
                                                break;
                                            case 13:
                                                ToastUtil.showToast("未知错误，请重新上传道路运输证");
                                                break;

                                        }
                                    } else {
                                        addDisposable(retrofitService.createRs(DriverApi.class).submitAudit(identityFileImg), new XBaseObserver<XBaseBean<String>>(baseView, false) {
                                            @Override
                                            public void onError(int errorCode, String errorMessage) {
                                                ToastUtil.showToast(errorMessage);
                                            }

                                            @Override
                                            public void onSuccess(XBaseBean<String> bean) {
                                                // With no order number the hint screen opens with
                                                // flag "2"; otherwise an order details screen that
                                                // is already open is finished first, so a fresh one
                                                // can open for orderNo.
                                                boolean nullString = StringUtils.isNullString(orderNo);
                                                if (nullString) {
                                                    ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "2");

                                                } else {
                                                    if (OrderDetailsActivity.instance != null)
                                                        OrderDetailsActivity.instance.finish();
                                                    ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                                                }
                                            }
                                        });

                                    }
                                } else {
                                    // Same request and success handling as the flag 0 path,
                                    // without the missing-picture check.
                                    addDisposable(retrofitService.createRs(DriverApi.class).submitAudit(identityFileImg), new XBaseObserver<XBaseBean<String>>(baseView, false) {
                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            ToastUtil.showToast(errorMessage);
                                        }

                                        @Override
                                        public void onSuccess(XBaseBean<String> bean) {
                                            boolean nullString = StringUtils.isNullString(orderNo);
                                            if (nullString) {
                                                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "2");

                                            } else {
                                                if (OrderDetailsActivity.instance != null)
                                                    OrderDetailsActivity.instance.finish();
                                                ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                                            }
                                        }
                                    });

                                }
                            }
                            // These flags send driverDetailBean through updateCertificate rather
                            // than the picture list; on success the hint screen opens with flag
                            // "22".
                            if (flag == 4
                                    || flag == 5
                                    || flag == 6
                                    || flag == 7
                                    || flag == 8
                                    || flag == 9
                                    || flag == 10
                            ) {
                                //更新资质认证 根据类型
                                addDisposable(retrofitService.createRs(DriverApi.class).updateCertificate(driverDetailBean), new XBaseObserver<XBaseBean>(baseView, false) {
                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                        ToastUtil.showToast(errorMessage);

                                    }

                                    @Override
                                    public void onSuccess(XBaseBean bean) {

                                        ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "22");

                                    }
                                });

                            }


                        }
                    });
        }

    }

    /**
     * Returns the URL of the first entry with the given type, or "" for a null or empty list or no
     * match; the loop stops at the first match even when its URL is null, so a later entry of the
     * same type is never read.
     */
    String getUrlByType(List<files> imgs, int type) {
        String url = "";
        if (imgs != null && !imgs.isEmpty())
            for (files file : imgs) {
                if (file.getPictureType() == type) {
                    if (null == file.getUrl())
                        break;
                    url = file.getUrl();

                    break;
                }
            }
        return url;
    }

    /**
     * Loads the two-level car type list and opens the picker seeded with the text currently in
     * tvCarType; the chosen value, content[0], is written back to that TextView, so the dialog
     * must pass at least one value.
     */
    public void showCarTypePicker(TextView tvCarType) {
        addDisposable(retrofitService.createRs(DriverApi.class).listTwoCarTypes(), new XBaseObserver<XBaseBean<List<carTwoType>>>(baseView, false) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);

            }

            @Override
            public void onSuccess(XBaseBean<List<carTwoType>> bean) {
                DialogUtils.CarZHNew(ActivityUtil.getCurrentActivity(), bean.result, tvCarType.getText().toString(),
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onPositive(Dialog dialog, View v, String... content) {
                                tvCarType.setText(content[0]);
                            }

                            @Override
                            public void onOk(Dialog dialog, View v) {
                            }
                        });
            }
        });


    }

    /**
     * Chooses the car type list to load by type: 1 gooseneck types, 2 accessories, 3 or 4 hang
     * types, and any other value sends nothing. The branches are exclusive, so at most one request
     * is made, and type is passed back with the result so the view can tell which list arrived.
     */
    public void loadCarTypes(final int type) {
        if (type == 1) {
            addDisposable(retrofitService.createRs(DriverApi.class).listGooseneckCarTypes(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ToastUtil.showToast(errorMessage);

                }

                @Override
                public void onSuccess(XBaseBean<List<carType>> bean) {
                    baseView.showCarTypes(bean.result, type);
                }
            });
        }
        if (type == 2) {
            addDisposable(retrofitService.createRs(DriverApi.class).listCarAccessories(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ToastUtil.showToast(errorMessage);

                }

                @Override
                public void onSuccess(XBaseBean<List<carType>> bean) {
                    baseView.showCarTypes(bean.result, type);
                }
            });
        }
        if (type == 3 || type == 4) {
            addDisposable(retrofitService.createRs(DriverApi.class).listCarHangTypes(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ToastUtil.showToast(errorMessage);

                }

                @Override
                public void onSuccess(XBaseBean<List<carType>> bean) {
                    baseView.showCarTypes(bean.result, type);
                }
            });
        }
    }

}
