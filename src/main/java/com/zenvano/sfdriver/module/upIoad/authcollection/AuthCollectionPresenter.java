/*
 * Drives an authorization-collection screen through an OcrAuthView. It compresses a captured ID
 * photo, uploads it with the stored phone coordinates for ID-card recognition, and reports the
 * outcome through showOcrResult. The other methods fetch a signing document preview, submit the
 * signed record, list existing records and validate a name and ID number. Each request is
 * registered through addDisposable, and its XBaseObserver callbacks update the view, show a toast
 * or finish the current activity.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.content.Context;
import android.graphics.Bitmap;

import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.PDFView;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ocr.OcrAuthView;

import api.DriverApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuthCollectionPresenter extends XBasePresenter<OcrAuthView> {

    AuthCollectionPresenter(OcrAuthView baseView) {
        super(baseView);
    }

    /**
     * 图片压缩及识别
     */
    void compressAndUploadImages(Context context, List<String> paths, int side) {
        // The source image is kept, and output goes to an image_compressed folder under the app's
        // private files directory. Images are scaled to at most 2048 pixels, aiming for about 1000
        // KB (1,024,000 bytes).
        CompressConfig config = CompressConfig.builder()
            .keepSource(true)   // 是否保留原图片
            .comPressType(2)
            .maxPixel(2048)  // 支持一般分辨率的缩放
            .targetSize(1000 * 1024) // 设置压缩的目标大小, 配合 maxPixel 使用, 建议配置
            .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888) // 压缩后缀
            .outputDir(context.getFilesDir().getAbsolutePath() + File.separator + "image_compressed/") // 输出目录
            .build(); // 建造配置

        ImageCompressManager.builder()
            .paths(paths)
            .config(config) // 使用配置
            .listener(new ImageCompressListener() { // 监听回调
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<ImageInstance> images) {
                    Map<String, RequestBody> bodyMap = new HashMap<>();
                    // Only the first compressed image is uploaded, even when several paths were
                    // passed in. An empty result list would throw here.
                    File file = new File(images.get(0).getOutPutPath());
                    try {
                        // The key is formatted as file"; filename="name, so wrapping it in
                        // name="…" yields name="file"; filename="name". The name is URL-encoded as
                        // UTF-8 so that non-ASCII characters survive, and if encoding throws, the
                        // raw file name is used instead.
                        bodyMap.put(String.format("file\"; filename=\"%s", URLEncoder.encode(file.getName(), "UTF-8")), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    } catch (Exception e) {
                        bodyMap.put(String.format("file\"; filename=\"" + file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    }
                    // A side of 1 maps to ID_CARD_FRONT and a side of 2 to ID_CARD_BACK. Any other
                    // value leaves the type empty.
                    String ocrType = "";
                    if (side == 2) { // 背面
                        ocrType = "ID_CARD_BACK";
                    } else if (side == 1) { // 正面
                        ocrType = "ID_CARD_FRONT";
                    }
                    // The coordinates are read from preferences stored under applon and applat and
                    // are sent as plain-text parts next to the file.
                    bodyMap.put("phoneLongitude", toRequestBody(SpUtil.getString("applon")));
                    bodyMap.put("phoneLatitude", toRequestBody(SpUtil.getString("applat")));
                    // On success the view receives "ok", the local compressed path and the OcrBean
                    // result. On failure it receives "error", the server message and a null
                    // result.
                    addDisposable(retrofitService.createRs(DriverApi.class).recognizeCertificate(ocrType, bodyMap), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
                        @Override
                        public void onError(int code, String msg) {
                            baseView.showOcrResult("error", msg, null);
                        }

                        @Override
                        public void onSuccess(XBaseBean<OcrBean> data) {
                            baseView.showOcrResult("ok", images.get(0).getOutPutPath(), data.result);
                        }
                    });
                }

                @Override
                public void onFail(boolean isCancel, List<ImageInstance> images, CompressException e) {
                    // Cancellation and compression errors both reach the view as the same "error"
                    // status with a fixed message, so the view handles a single failure path.
                    baseView.showOcrResult("error", "图片压缩失败，请重新拍照上传", null);
                }
            }).compress();
    }

    /**
     * 获取法律文书
     */
    public void loadPdf(AuthCollctionFileImg authCollctionFileImg, PDFView pdfView) {
        //获取pdf
        addDisposable(retrofitService.createRs(DriverApi.class).previewSignPa(authCollctionFileImg), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                // A failed load shows the server message and closes whichever activity is
                // currently in front.
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onSuccess(XBaseBean<String> data) {
                // The returned string is handed to the PDF view as the document location to load.
                pdfView.loadOnlinePDF(data.result);
            }
        });
    }

    /**
     * 签署协议
     */
    public void submitAuthCollection(AuthCollctionFileImg authCollctionFileImg) {
        addDisposable(retrofitService.createRs(DriverApi.class).addReceiverInfo(authCollctionFileImg), new XBaseObserver<XBaseBean<String>>(baseView, true) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onSuccess(XBaseBean<String> data) {
                // After signing, HintDialogActivity opens with flag "13" and the order number, and
                // then the current activity is finished.
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "13", "orderNo", authCollctionFileImg.orderNo);
                ActivityUtil.finishActivity(ActivityUtil.getCurrentActivity());
            }
        });
    }

    /**
     * 获取法律文书
     */
    public void loadAuthCollections() {
        addDisposable(retrofitService.createRs(DriverApi.class).listReceiverInfos(), new XBaseObserver<XBaseBean<List<AuthCollctionFileImg>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<AuthCollctionFileImg>> bean) {
                // A null or empty list leaves the view unchanged.
                if (bean.result != null && bean.result.size() > 0){
                    baseView.showAuthImages(bean.result);
                }
            }

            // Listing errors are ignored, so the view keeps its current state.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 校验身份证信息
     */
    public void submitCollectionInfo(String childName, String idCard) {
        addDisposable(retrofitService.createRs(DriverApi.class).validateIdCardV2(childName, idCard), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean data) {
                // Only success matters here: the response body is unused, and the view simply
                // moves to its pending state.
                baseView.showOcrPending();
            }
        });
    }


    /**
     * Wraps a string as a text/plain request part. It is used for the coordinate fields of the
     * recognition upload.
     */
    private RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
