/*
 * Backs the grab-order tab. Most methods send one DriverApi request through retrofitService and
 * register it with addDisposable. Results go one of three ways: back to the GrabOrderView (ad,
 * order list, user info, calendar range), into SpUtil preferences (public key, role, audit state),
 * or into dialogs and activity launches on ActivityUtil's current activity. Several requests
 * ignore their outcome entirely. loadGrabOrders is the only call that signs its request, using an
 * MD5 hash over its sorted parameters.
 */
package com.zenvano.sfdriver.module.tab.graborder;

import android.app.Dialog;
import android.view.View;

import api.DriverApi;
import contract.GrabOrderView;

import com.google.gson.Gson;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.bean.isResult;
import com.zenvano.sfdriver.beans.model.AdDzBean;
import com.zenvano.sfdriver.beans.model.CiperIsUp;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;
import com.zenvano.sfdriver.beans.request.GrabOrderListReq;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.module.upIoad.UpLoadCarInfoActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.calendarview.utils.CalendarUtil;

import java.util.Map;
import java.util.TreeMap;

public class GrabOrderPresenter extends XBasePresenter<GrabOrderView> {

    public GrabOrderPresenter(GrabOrderView view) {
        super(view);
    }

    /**
     * Records an ad statistic for id, sending the stored "appaddress" preference and fixed codes.
     * Success and error are both ignored, so the caller gets no feedback.
     */
    public void fetchStatus(String id){
       addDisposable(retrofitService.createRs(DriverApi.class).recordAdStatistics(SpUtil.getString("appaddress"),"2",id,"1"), new XBaseObserver<XBaseBean>(baseView, false) {
           @Override
           public void onSuccess(XBaseBean result) {

           }

           @Override
           public void onError(int code, String msg) {

           }
       });
    }

    /**
     * Requests order info for orderId. Both callbacks discard the outcome, so nothing reaches the
     * view.
     */
    void requestWithId(String orderId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getAppOrderInfo(orderId), new XBaseObserver<XBaseBean>(baseView, false) {

            @Override
            public void onSuccess(XBaseBean result) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    /**
     * The int type becomes text by concatenation (2 becomes "2"). id and number are copied
     * through, and the other TelBean fields are fixed codes. The response is ignored.
     */
    public void callPhone(String id, int type, String number) {
        TelBean telBean = new TelBean();
        telBean.identity = "3";
        telBean.type = type + "";
        telBean.resourceId = id;
        telBean.sourceInterface = "0";
        telBean.toDetailSource = "8";
        telBean.toPhone = number;
        addDisposable(retrofitService.createRs(DriverApi.class).consultTel(telBean), new XBaseObserver<XBaseBean>(baseView, false) {

            @Override
            public void onSuccess(XBaseBean result) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    public void loadAd() {
        addDisposable(retrofitService.createRs(DriverApi.class).getAdPopup("2", "1"), new XBaseObserver<XBaseBean<AdDzBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<AdDzBean> result) {
                // Only an ad whose isShow() is true reaches the view. Errors are swallowed, so a
                // failed request simply shows no dialog.
                if (result.result.isShow()){
                    GrabOrderPresenter.this.baseView.showAdDialog(result.result);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void checkCarInfoComplete(){
        addDisposable(retrofitService.createRs(DriverApi.class).checkCarInfoCompleted(), new XBaseObserver<XBaseBean<isResult>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<isResult> result) {
                // Only display "0" shows the untitled two-button dialog, with the server's prompt
                // as its message. Only the confirm handler is supplied, and it opens
                // UpLoadCarInfoActivity. Any other value shows nothing.
                if (result.result.display.equals("0")){
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(),
                            null,result.result.prompt,"跳过","去补全", Boolean.FALSE, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View v) {
                                    ActivityUtil.startActivity(UpLoadCarInfoActivity.class);
                                }
                            });
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Parameters map one-to-one onto GrabOrderListReq: oldScope goes to orderCityScope and
     * newScope to unloaderCityScope, and isBatch is always "1". Success hands the GrabOrderResp to
     * the view, and failure toasts the server message.
     */
    public void loadGrabOrders(int sortType, int oldScope, int newScope,
                               String longitude, String latitude,
                               String showDateCe, String showDateCeDD,
                               String loaderCityCode, String unloadCityCode,
                               int page, int pageSize) {
        GrabOrderListReq req = new GrabOrderListReq();
        req.sortType = sortType;
        req.currentPage = page;
        req.pageSize = pageSize;
        req.phoneLatitude = latitude;
        req.phoneLongitude = longitude;
        req.orderDate = showDateCe;
        req.orderTime = showDateCeDD;
        req.loaderAdCode = loaderCityCode;
        req.unloaderAdCode = unloadCityCode;
        req.orderCityScope = oldScope;
        req.unloaderCityScope = newScope;
        req.isBatch = "1";

        // Sorted parameters, serialized and salted, form the request signature
        Map<String, String> reqMap = new TreeMap<>();
        // TreeMap iterates keys alphabetically and Gson writes a map in iteration order. The same
        // inputs therefore always give the same JSON text, whatever order the puts happen in.
        reqMap.put("sortType", sortType + "");
        reqMap.put("currentPage", page + "");
        reqMap.put("pageSize", pageSize + "");
        // Coordinates are signed truncated toward zero: "31.78" is signed as "31" and "-0.5" as
        // "0", while req still carries the full strings. When KisNumeric rejects a value, that key
        // is absent from the signed map.
        if(StringUtils.KisNumeric(latitude)) reqMap.put("phoneLatitude", ((int)Double.parseDouble(latitude)) + "");
        if(StringUtils.KisNumeric(longitude)) reqMap.put("phoneLongitude", ((int)Double.parseDouble(longitude)) + "");
        // Concatenating with "" turns a null argument into the text "null", so null dates or codes
        // are signed as that literal instead of failing.
        reqMap.put("orderDate", showDateCe + "");
        reqMap.put("orderTime", showDateCeDD + "");
        reqMap.put("loaderAdCode", loaderCityCode + "");
        reqMap.put("unloaderAdCode", unloadCityCode + "");
        reqMap.put("orderCityScope", oldScope + "");
        reqMap.put("unloaderCityScope", newScope + "");
        reqMap.put("isBatch", "1");
        String json = new Gson().toJson(reqMap);
        // The salt goes after the JSON, and the MD5 of the whole text is listGrabOrders' first
        // argument. Any change to key names, value formatting or the salt changes the hash.
        String sign = json + "YOUR_SIGN_SALT";

        addDisposable(retrofitService.createRs(DriverApi.class).listGrabOrders(MD5Util.makeMD5(sign), req), new XBaseObserver<XBaseBean<GrabOrderResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<GrabOrderResp> result) {
                GrabOrderPresenter.this.baseView.onGrabOrdersLoaded(result.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Caches the key and its upload flag under "publicKey" and "ISPUBLICUp". On error the stored
     * values stay as they were.
     */
    public void loadPublicKey() {
        addDisposable(retrofitService.createRs(DriverApi.class).getPublicCipher(), new XBaseObserver<XBaseBean<CiperIsUp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<CiperIsUp> result) {
                SpUtil.setString("publicKey",result.result.getPublicKey());
                SpUtil.setBoolean("ISPUBLICUp",result.result.isUpload());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    void loadUserInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfo(), new XBaseObserver<XBaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<User> result) {
                SpUtil.setString("role", result.result.userRole);

                String submitAuditStatus = result.result.submitAuditStatus;
                String auditResult = result.result.auditResult;
                String isChooseRole = result.result.isChooseRole;
                // An empty face status is stored as "1", so only an explicit "0" from the server
                // can lead to the face dialog below.
                String isFaceStatus = StringUtils.isEmpty(result.result.isFaceStatus) ? "1" : result.result.isFaceStatus;
                SpUtil.setString("isFaceStatus", isFaceStatus);
                SpUtil.setString("username", result.result.name);
                SpUtil.setString("phone", result.result.phone);
                // "3" is stored as flag 1 under "auditResult" and any other value as 0, while the
                // raw number goes to "auditResu". parseInt needs auditResult to be numeric text.
                if (auditResult.equals("3")) {
                    SpUtil.setInt("auditResult", 1);
                } else {
                    SpUtil.setInt("auditResult", 0);
                }
                SpUtil.setInt("auditResu", Integer.parseInt(auditResult));
                SpUtil.setString("rejectContent", result.result.rejectContent);
                SpUtil.setString("overdueOfMonth", result.result.overdueOfMonth);
                // Missing status and message are only written for auditResult "2"; otherwise
                // earlier stored values remain.
                if (auditResult.equals("2")) {
                    SpUtil.setInt("missingStatus", result.result.missingStatus);
                    SpUtil.setString("missingMessage", result.result.missingMessage);
                }
                SpUtil.setInt("certificateState", result.result.certificateState);
                if (!StringUtils.isNull(result.result.overdueContent)) {
                    SpUtil.setString("overdue", result.result.overdueContent);
                }

                // Users with userSrc "14" skip all routing. Otherwise submitAuditStatus "0" opens
                // IdentificationActivity with extra flag "0". Failing that, the dialog needs
                // auditResult "3", isChooseRole "1" and isFaceStatus "0". Example: "3", "1", "0"
                // shows it, while an empty face status becomes "1" and shows nothing.
                if (!result.result.userSrc.equals("14")) {
                    if (submitAuditStatus.equals("0")) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "0");
                    } else {
                        if (!auditResult.equals("1") && isChooseRole.equals("1")) {
                            if (auditResult.equals("3") && isFaceStatus.equals("0")) {
                                DialogUtils.showDialog(ActivityUtil.getCurrentActivity(),
                                        "尊敬的用户，本次登录需要进行人脸实名认证", "去认证", false, new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onOk(Dialog dialog, View v) {
                                                // OK passes the profile's userName and idCardNumber
                                                // to the view to start face verification.
                                                GrabOrderPresenter.this.baseView.startFaceVerify(result.result.userName, result.result.idCardNumber);
                                            }
                                        });
                            }
                        }
                    }
                }

                // Runs last on every successful response, after all preferences are written and
                // whichever routing branch ran.
                GrabOrderPresenter.this.baseView.getUserInfo();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void refreshCalendarRange() {
        // The strings for offsets 0 and 30 are compared: equal picks onSingleMonthRange, different
        // picks onMultiMonthRange. setCalendarRange follows in both cases, so the mode is set
        // before the values.
        String showDateCe = CalendarUtil.getOldDatCeYM(0);
        String showDateCeDD = CalendarUtil.getOldDatCeYM(30);
        if (showDateCe.equals(showDateCeDD)) {
            baseView.onSingleMonthRange();
        } else {
            baseView.onMultiMonthRange();
        }
        baseView.setCalendarRange(showDateCe, showDateCeDD);
    }
}
