/*
 * Issues the DriverApi requests behind the bank-card screens and reports the results to a
 * BankCardView. Each method builds the API through retrofitService, subscribes an XBaseObserver
 * with addDisposable, and on success passes the result to the matching view callback; most
 * failures just show a toast. SearchNationalActivity uses only loadNationalList. uploadOcrImage
 * first compresses a photo and then posts it as multipart parts with the phone location, and
 * verifyAndBind chains an SMS check into bindBankCard. The boolean given to each observer is
 * forwarded to XBaseObserver and is true only for bindBankCard.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.BankCardView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 银行卡、证件识别及民族列表的请求接口
 */

public class SearchNationalPresenter extends XBasePresenter<BankCardView> {

    SearchNationalPresenter(BankCardView view) {
        super(view);
    }

    /**
     * Wraps a plain string as a text/plain part so it can share one part map with the file part.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 压缩图片后上传识别
     *
     * @param type 0 银行卡，1 身份证正面，2 身份证反面
     */
    void uploadOcrImage(Context context, List<String> paths, int type) {
        // Compressed JPEGs are written to image_compressed/ under the app's internal files
        // directory, and the source photos are kept.
        CompressConfig config = CompressConfig.builder()
                .keepSource(true)
                .comPressType(2)
                .maxPixel(2048)
                .targetSize(1024000)
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
                .outputDir(context.getFilesDir().getAbsolutePath() + File.separator + "image_compressed/")
                .build();
        ImageCompressManager.builder().paths(paths).config(config).listener(new ImageCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<ImageInstance> images) {
                // Only the first compressed image is uploaded, even when several paths are given.
                Map<String, RequestBody> map = new HashMap<>();
                File file = new File(images.get(0).getOutPutPath());
                // 文件名拼进 PartMap 的 key 中
                try {
                    // Retrofit puts the map key inside name="..." of the part header. A key of
                    // file"; filename="x.jpg therefore produces name="file"; filename="x.jpg", so
                    // the server sees a file field called file. The name is URL-encoded as UTF-8.
                    map.put(String.format("file\"; filename=\"%s", URLEncoder.encode(file.getName(), "UTF-8")),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (Exception e) {
                    // If the encoding throws, the raw file name is used in the same key shape.
                    map.put(String.format("file\"; filename=\"" + file.getName()),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                // 0 maps to BANK_CARD, 1 to ID_CARD_FRONT and 2 to ID_CARD_BACK; any other value
                // sends an empty type.
                String cardType = type == 2 ? "ID_CARD_BACK" : type == 1 ? "ID_CARD_FRONT" : type == 0 ? "BANK_CARD" : "";
                // The location stored under the SpUtil keys applon and applat is sent as text
                // parts next to the image.
                map.put("phoneLongitude", toTextBody(SpUtil.getString("applon")));
                map.put("phoneLatitude", toTextBody(SpUtil.getString("applat")));
                addDisposable(retrofitService.createRs(DriverApi.class).recognizeCertificate(cardType, map),
                        new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
                            @Override
                            public void onError(int code, String message) {
                                baseView.onOcrLoaded("error", message, null);
                            }

                            @Override
                            public void onSuccess(XBaseBean<OcrBean> bean) {
                                // On success the msg argument carries the compressed file's path
                                // rather than a message; the status "ok" or "error" tells the view
                                // how to read it.
                                baseView.onOcrLoaded("ok", images.get(0).getOutPutPath(), bean.result);
                            }
                        });
            }

            @Override
            public void onFail(boolean allOrSingle, List<ImageInstance> images, CompressException e) {
                // Any compression failure, whether for one image or all of them, reports one fixed
                // error with null info.
                baseView.onOcrLoaded("error", "图片压缩失败，请重新拍照上传", null);
            }
        }).compress();
    }

    /**
     * Posts the card, and on success passes the integer result to onCountLoaded. This is the only
     * observer here created with true.
     */
    public void bindBankCard(BankCardResp card) {
        addDisposable(retrofitService.createRs(DriverApi.class).addBankCard(card),
                new XBaseObserver<XBaseBean<Integer>>(baseView, true) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Integer> bean) {
                        baseView.onCountLoaded(bean.result);
                    }
                });
    }

    /**
     * The same card is passed back with the face code, so the view knows which card the code
     * belongs to.
     */
    public void getFaceCode(BankCardResp card) {
        addDisposable(retrofitService.createRs(DriverApi.class).getFaceCode(card),
                new XBaseObserver<XBaseBean<FaceCodeBean>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<FaceCodeBean> bean) {
                        baseView.onFaceCodeLoaded(bean.result, card);
                    }
                });
    }

    /**
     * Sends the keyword as the middle argument, with empty strings in the other two.
     */
    void loadBankCards(String keyword, int page) {
        addDisposable(retrofitService.createRs(DriverApi.class).listBankCards("", keyword, ""),
                new XBaseObserver<XBaseBean<List<BankCardResp>>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<BankCardResp>> bean) {
                        baseView.onBankCardsLoaded(bean.result);
                    }
                });
    }

    public void loadBankList(String keyword) {
        addDisposable(retrofitService.createRs(DriverApi.class).getBankList(keyword),
                new XBaseObserver<XBaseBean<List<BankListResp>>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<BankListResp>> bean) {
                        baseView.onBankListLoaded(bean.result);
                    }
                });
    }

    /**
     * 获取民族
     *
     * @param national
     */
    public void loadNationalList(String national) {
        // The activity sends "" for the full list and the trimmed search text otherwise. Each call
        // is a separate request whose result goes to onNationalListLoaded.
        addDisposable(retrofitService.createRs(DriverApi.class).getNationalList(national),
                new XBaseObserver<XBaseBean<List<NationalListResp>>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<NationalListResp>> bean) {
                        baseView.onNationalListLoaded(bean.result);
                    }
                });
    }

    public void loadUser(Boolean refresh) {
        // true is sent as "true" and false as ""; a null Boolean would throw at booleanValue. The
        // view is called only when the result is non-null.
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfoWithAppoint(refresh.booleanValue() ? "true" : ""),
                new XBaseObserver<XBaseBean<User>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<User> bean) {
                        if (bean.result != null) {
                            baseView.onUserLoaded(bean);
                        }
                    }
                });
    }

    /**
     * 校验验证码，成功后关闭弹窗并绑定银行卡
     */
    public void verifyAndBind(String phone, String code, Dialog dialog, BankCardResp card) {
        // On error the dialog stays open and its tv_errsmscode view is shown. On success the
        // dialog is dismissed, and bindBankCard runs 200 ms later through a Handler on the looper
        // of the thread that delivers the result.
        addDisposable(retrofitService.createRs(DriverApi.class).checkSmsCode(phone, code),
                new XBaseObserver<XBaseBean<FaceCodeBean>>(baseView, false) {
                    private void addCard(BankCardResp resp) {
                        bindBankCard(resp);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // 显示弹窗中的错误提示
                        dialog.findViewById(R.id.tv_errsmscode).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(XBaseBean<FaceCodeBean> bean) {
                        dialog.dismiss();
                        new Handler().postDelayed(() -> addCard(card), 200L);
                    }
                });
    }

    /**
     * On success it shows a toast and reloads the bank cards with an empty keyword and page 1.
     */
    public void unbindCard(String cardId) {
        addDisposable(retrofitService.createRs(DriverApi.class).unbindCard(cardId),
                new XBaseObserver<XBaseBean<List<NationalListResp>>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<NationalListResp>> bean) {
                        ToastUtil.showToast("解绑成功");
                        loadBankCards("", 1);
                    }
                });
    }

    /**
     * Unlike unbindCard, success finishes whatever activity ActivityUtil reports as current
     * instead of reloading the list.
     */
    public void unbindAndClose(String cardId) {
        addDisposable(retrofitService.createRs(DriverApi.class).unbindCard(cardId),
                new XBaseObserver<XBaseBean<List<NationalListResp>>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<NationalListResp>> bean) {
                        ToastUtil.showToast("解绑成功");
                        ActivityUtil.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Success only shows a toast; nothing is passed to the view.
     */
    public void sendSms(String phone, String cardNo, String name) {
        addDisposable(retrofitService.createRs(DriverApi.class).sendBindSmsCode(phone, 0, cardNo, name),
                new XBaseObserver<XBaseBean<FaceCodeBean>>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<FaceCodeBean> bean) {
                        ToastUtil.showToast("发送成功");
                    }
                });
    }

    /**
     * As with sendSms, success only shows a toast and the view is not called.
     */
    public void sendVerifyCode(String phone) {
        addDisposable(retrofitService.createRs(DriverApi.class).resendNoteByType(phone, "0"),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("发送成功");
                    }
                });
    }
}
