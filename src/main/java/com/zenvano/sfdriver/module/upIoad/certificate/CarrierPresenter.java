/*
 * Drives the carrier certificate screens: it sends DriverApi requests through retrofitService,
 * registers each one with addDisposable, and reports results to the OrderInfoView held as
 * baseView. Submitting is a chain of calls. submitFirstPage checks the order's cancel status,
 * validateCarAndVerify then checks the vehicle, and verifyIdentity runs last and ends in
 * showEmptyOrder. A failure at any step stops the chain. uploadImages compresses a photo, posts it
 * with the stored phone location for certificate recognition, and returns the outcome through
 * showOcrVerify. The list helpers work on in-memory files keyed by picture type and decide whether
 * an existing photo is shown or a new one is picked.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.isResult;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import orderinfo.OrderInfoView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarrierPresenter extends XBasePresenter<OrderInfoView> {
    /**
     * Package-private constructor; histCarrierActivity builds it in createPresenter and passes
     * itself as the view.
     */
    CarrierPresenter(OrderInfoView view) {
        super(view);
    }

    /**
     * Removes entries from fileList itself, not from a copy: newfileList is only a second
     * reference to the same list, so the caller's list changes and that same object is returned.
     * Each type in TypeList is checked against the list in turn.
     */
    public static  List filterFiles(List<files> fileList, List<Integer> TypeList) {
        for (int j = 0; j < TypeList.size(); j++) {
            List newfileList = fileList;
            for (int i = 0; i < newfileList.size(); i++) {
                if (((files) newfileList.get(i)).getPictureType() == ((Integer) TypeList.get(j)).intValue()) {
                    newfileList.remove(i);
                }
            }
        }
        return fileList;
    }

    /**
     * Wraps a string as a text/plain part body; uploadImages uses it for the longitude and
     * latitude fields.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Fetches the driver's licence files, with the argument "true", and passes the result to
     * showDriverFile. onError is empty, so a failure gives the user no feedback.
     */
    public void loadData() {
        addDisposable(this.retrofitService.createRs(DriverApi.class).getDriverLicenseInfo("true"), new XBaseObserver<XBaseBean<DriverFileImg>>(this.baseView, false) {
            public void onSuccess(XBaseBean<DriverFileImg> xBaseBean) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showDriverFile(xBaseBean.result);
            }

            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Uses the same display path as loadData but loads the files recorded for one order from
     * carriage history, and shows a toast on failure.
     */
    public void loadHistory(String orderNo) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).queryCarriageHistory(orderNo), new XBaseObserver<XBaseBean<DriverFileImg>>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            public void onSuccess(XBaseBean<DriverFileImg> xBaseBean) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showDriverFile(xBaseBean.result);
            }
        });
    }

    /**
     * Last step of the submit chain. On success it logs and calls showEmptyOrder; on failure it
     * shows a toast and the chain ends.
     */
    public void verifyIdentity(String orderNo, String userName, String criteriaNumber, String licenseFileId) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).verifyIdentityInformation(orderNo, userName, criteriaNumber, licenseFileId), new XBaseObserver<XBaseBean>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            public void onSuccess(XBaseBean xBaseBean) {
                LogUtil.d("tt", "三证合一可接单");
                ((OrderInfoView) CarrierPresenter.this.baseView).showEmptyOrder();
            }
        });
    }

    /**
     * Middle step of the submit chain: it asks the server whether the plate can be used for this
     * order. Only on success does it go on to verifyIdentity with the remaining arguments; on
     * error a dialog shows the server message, and its acknowledge handler does nothing.
     */
    public void validateCarAndVerify(String orderNo, String plateNumber, String plateType, String userName, String criteriaNumber, String licenseFileId) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).validateCarAvailable(orderNo, plateNumber, plateType), new XBaseObserver<XBaseBean>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "注意", errMsg, "我知道了", false, true, false, new DialogUtils.OnDialogClickListener() {
                    public void onOk(Dialog d, View v) {
                    }
                });
            }

            public void onSuccess(XBaseBean xBaseBean) {
                LogUtil.d("tt", "不是本企业车牌可接单");
                CarrierPresenter.this.verifyIdentity(orderNo, userName, criteriaNumber, licenseFileId);
            }
        });
    }

    /**
     * Compresses the given paths, then sends one image for recognition. pictureType picks the
     * certificate name through getPictureTypeName; for example, 3 sends
     * CAR_HEAD_DRIVING_CARD_FRONT.
     */
    public void uploadImages(Context context, List<String> path, int pictureType) {
        // Copied into a final local so the nested callbacks can read it.
        final int i = pictureType;
        // Keeps the source files and compresses with maxPixel 2048 and targetSize 1024000. Output
        // is written as JPEG to image_compressed/ under the app's private files directory.
        ImageCompressManager.builder().paths(path).config(CompressConfig.builder().keepSource(true).comPressType(2).maxPixel(2048).targetSize(1024000).format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888).outputDir(context.getFilesDir().getAbsolutePath() + File.separator + "image_compressed/").build()).listener(new ImageCompressListener() {
            public void onSuccess(List<ImageInstance> result) {
                Map params = new HashMap();
                // Only the first compressed result is uploaded; any further paths are compressed
                // but not sent.
                File file = new File(((ImageInstance) result.get(0)).getOutPutPath());
                try {
                    // The map key contains a closing quote and a filename attribute, so inside a
                    // quoted part name it reads as name file plus a filename. URLEncoder turns a
                    // name such as my photo.jpg into my+photo.jpg.
                    params.put(String.format("file\"; filename=\"%s", new Object[]{URLEncoder.encode(file.getName(), "UTF-8")}), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (Exception e) {
                    // Fallback when encoding throws: the raw file name goes into the key instead.
                    params.put(String.format("file\"; filename=\"" + file.getName(), new Object[0]), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                // Longitude and latitude are read from SpUtil under applon and applat and sent as
                // text parts beside the image.
                String applon = SpUtil.getString("applon");
                String applat = SpUtil.getString("applat");
                params.put("phoneLongitude", toRequestBody(applon));
                params.put("phoneLatitude", toRequestBody(applat));
                CarrierPresenter carrierPresenter = CarrierPresenter.this;
                // The answer goes to showOcrVerify: true with the OcrBean and an empty message on
                // success, or false with null and the server message on error.
                carrierPresenter.addDisposable(carrierPresenter.retrofitService.createRs(DriverApi.class).recognizeCertificate(getPictureTypeName(i), params), new XBaseObserver<XBaseBean<OcrBean>>(CarrierPresenter.this.baseView, false) {
                    public void onError(int errCode, String errMsg) {
                        ((OrderInfoView) CarrierPresenter.this.baseView).showOcrVerify(false, null, errMsg);
                    }

                    public void onSuccess(XBaseBean<OcrBean> xBaseBean) {
                        ((OrderInfoView) CarrierPresenter.this.baseView).showOcrVerify(true, (OcrBean) xBaseBean.result, "");
                    }
                });
            }

            // A compression failure is reported through the same showOcrVerify path, with a fixed
            // message asking the user to retake and upload the photo.
            public void onFail(boolean flag, List<ImageInstance> result, CompressException e) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showOcrVerify(false, null, "图片压缩失败，请重新拍照上传");
            }

            public void onStart() {
            }
        }).compress();
    }

    /**
     * Chooses between previewing and capturing for one picture type. If a file of that type
     * exists, ShowPicActivity opens its URL. If none exists, or the list is empty, ImageSelector
     * starts with camera, single choice and preview under request code 17.
     */
    void selectImage(Activity activity, List<files> fileList, int pictureType) {
        // An empty list goes straight to picking and skips the lookup.
        if (fileList.size() == 0) {
            ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, 17);
        } else if (findFileIndex(fileList, pictureType).isB()) {
            // findFileIndex runs a second time here to get the index of the first matching file.
            ShowPicActivity.openActivity(activity, ((files) fileList.get(findFileIndex(fileList, pictureType).getI())).getUrl(), pictureType);
        } else {
            ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, 17);
        }
    }

    /**
     * Removes matching entries from the caller's list in place; fileList2 is the same list, not a
     * copy.
     */
    void deleteImage(List<files> fileList, int pictureType) {
        List<files> fileList2 = fileList;
        int i = 0;
        while (i < fileList.size()) {
            if (((files) fileList2.get(i)).getPictureType() == pictureType) {
                fileList2.remove(i);
            }
            i++;
        }
    }

    /**
     * Loads the saved certificate history and hands the list to showCarrierHistory; a failure only
     * shows a toast.
     */
    public void loadCarrierHistory() {
        addDisposable(this.retrofitService.createRs(DriverApi.class).listCarriageHistory(), new XBaseObserver<XBaseBean<List<HisCarrierBean>>>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            public void onSuccess(XBaseBean<List<HisCarrierBean>> xBaseBean) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showCarrierHistory((List) xBaseBean.result);
            }
        });
    }

    /**
     * On success it reloads the whole history through loadCarrierHistory, so the view refreshes
     * from the server instead of dropping the row locally.
     */
    public void deleteCarrierHistory(String hisId) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).deleteCarriageHistory(hisId), new XBaseObserver<XBaseBean>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            public void onSuccess(XBaseBean xBaseBean) {
                CarrierPresenter.this.loadCarrierHistory();
            }
        });
    }

    /**
     * Loads the base order info for showOrderDetails; errors are dropped without feedback.
     */
    public void loadOrderDetails(String orderNo) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).getOrderBaseInfo(orderNo), new XBaseObserver<XBaseBean<OrderDetailsResp>>(this.baseView, false) {
            public void onSuccess(XBaseBean<OrderDetailsResp> xBaseBean) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showOrderDetails(xBaseBean.result);
            }

            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Queries the face verification status for an ID number and passes isEffective from the result
     * to showOpenState.
     */
    public void verifyIdCard(String idCard) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).getFaceStatusByIdCard(idCard), new XBaseObserver<XBaseBean<isEsignResp>>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            public void onSuccess(XBaseBean<isEsignResp> xBaseBean) {
                ((OrderInfoView) CarrierPresenter.this.baseView).showOpenState(((isEsignResp) xBaseBean.result).isEffective());
            }
        });
    }

    /**
     * Entry point of the submit chain. Only a result of 1 continues to validateCarAndVerify. Any
     * other value shows the shipper-cancelled toast and opens MainTabActivity; for example, a
     * result of 0 leaves the flow there.
     */
    public void submitFirstPage(final String orderNo, final String plateNumber, final String plateType, final String userName, final String criteriaNumber, final String licenseFileId) {
        addDisposable(this.retrofitService.createRs(DriverApi.class).getOrderCancelStatus(orderNo), new XBaseObserver<XBaseBean<Integer>>(this.baseView, false) {
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
                // A failed status check also leaves for MainTabActivity, not just a toast.
                ActivityUtil.startActivity(MainTabActivity.class, true);
            }

            public void onSuccess(XBaseBean<Integer> xBaseBean) {
                if (((Integer) xBaseBean.result).intValue() == 1) {
                    LogUtil.d("tt", "订单未取消可接单");
                    CarrierPresenter.this.validateCarAndVerify(orderNo, plateNumber, plateType, userName, criteriaNumber, licenseFileId);
                    return;
                }
                ToastUtil.showToast("货主已取消此订单");
                ActivityUtil.startActivity(MainTabActivity.class, true);
            }
        });
    }

    /**
     * Linear search that stops at the first file whose picture type equals type and records it
     * with setB(true) and setI(index). If nothing matches, the new isResult comes back untouched,
     * and selectImage uses isB() to tell the two cases apart.
     */
    public isResult findFileIndex(List<files> fileList, int type) {
        isResult re = new isResult();
        for (int i = 0; i < fileList.size(); i++) {
            if (((files) fileList.get(i)).getPictureType() == type) {
                re.setB(true);
                re.setI(i);
                return re;
            }
        }
        return re;
    }

    // Maps a picture type code to the certificate type name sent for recognition.
    public static String getPictureTypeName(int PictureType) {
        // Code 17 is checked before the switch and maps to NOT_DEFINE. Any code outside 1–13 and
        // 17 yields an empty string; for example, 14 returns "".
        if (PictureType == 17) {
            return "NOT_DEFINE";
        }
        switch (PictureType) {
            case 1:
                return "ID_CARD_FRONT";
            case 2:
                return "ID_CARD_BACK";
            case 3:
                return "CAR_HEAD_DRIVING_CARD_FRONT";
            case 4:
                return "CAR_HEAD_DRIVING_CARD_BACK";
            case 5:
                return "CAR_HEAD_DRIVING_CARD_VICE_PAGE";
            case 6:
                return "CAR_HEAD_ROAD_TRANSPORT_PERMIT";
            case 7:
                return "CAR_HANG_DRIVER_CARD_FRONT";
            case 8:
                return "CAR_HANG_DRIVER_CARD_BACK";
            case 9:
                return "CAR_HANG_DRIVER_CARD_VICE_PAGE";
            case 10:
                return "DRIVING_CARD_FRONT";
            case 11:
                return "DRIVING_CARD_BACK";
            case 12:
                return "QUALIFICATION_CERTIFICATE";
            case 13:
                return "CAR_HANG_ROAD_TRANSPORT_PERMIT";
            default:
                return "";
        }
    }
}
