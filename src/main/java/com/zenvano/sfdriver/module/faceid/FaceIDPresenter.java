/*
 * Wraps the three DriverApi requests behind face verification and forwards each result to the
 * view. loadFaceToken fetches the token and sign that start the SDK flow. The two submit methods
 * send the detection output and report true or false through onFaceIdResult.
 */
package com.zenvano.sfdriver.module.faceid;

import api.DriverApi;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import faceview.FaceIDView;

public class FaceIDPresenter extends XBasePresenter<FaceIDView> {

	public FaceIDPresenter(FaceIDView baseView) {
		super(baseView);
	}

	/** 初始化活体检测验证 */
	void loadFaceToken(String IdentityName, String IdentityNumber) {
		// The name and ID number travel in an OcrBean as the request body of getBizToken.
		OcrBean bean = new OcrBean();
		bean.idCardName = IdentityName;
		bean.idCardNumber = IdentityNumber;
		addDisposable(retrofitService.createRs(DriverApi.class).getBizToken(bean), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
			@Override
			public void onError(int code, String message) {
				// On failure the message is toasted and the activity that ActivityUtil reports as
				// current is finished. On success the response's bizToken and sign go to
				// onPreDetectFinish.
				ToastUtil.showToast(message);
				ActivityUtil.getCurrentActivity().finish();
			}

			@Override
			public void onSuccess(XBaseBean<OcrBean> ocrBean) {
				FaceIDPresenter.this.baseView.onPreDetectFinish(ocrBean.result.bizToken, ocrBean.result.sign);
			}
		});
	}
	/**
	 * The type argument is sent in the slot between sign and name. On error, false is reported
	 * before the toast, so the screen closes while the message shows.
	 */
	void submitFaceAuth(String token, String data, String sign, String IdentityName, String IdentityNumber, String type) {
		addDisposable(retrofitService.createRs(DriverApi.class).submitFaceData(token,data,sign, type, IdentityName, IdentityNumber), new XBaseObserver<XBaseBean<String>>(baseView,false) {
			@Override
			public void onError(int code, String message) {
				FaceIDPresenter.this.baseView.onFaceIdResult(false);
				ToastUtil.showToast(message);
			}
			@Override
			public void onSuccess(XBaseBean<String> responseBody) {
				FaceIDPresenter.this.baseView.onFaceIdResult(true);
			}
		});
	}

	/**
	 * Always sends "1" as the type and adds longitude, latitude and address read from the SpUtil
	 * keys "applon", "applat" and "appaddress". The phone argument goes last, and results reach
	 * onFaceIdResult as in submitFaceAuth.
	 */
	void submitIdentity(String token, String data, String sign, String IdentityName, String IdentityNumber, String phone) {
		addDisposable(retrofitService.createRs(DriverApi.class).submitFaceDataWithLocation(token,data,sign,"1",
				 SpUtil.getString("applon"),SpUtil.getString("applat"),SpUtil.getString("appaddress"), IdentityName, IdentityNumber, phone), new XBaseObserver<XBaseBean<String>>(baseView,false) {
			@Override
			public void onError(int code, String message) {
				FaceIDPresenter.this.baseView.onFaceIdResult(false);
				ToastUtil.showToast(message);
			}
			@Override
			public void onSuccess(XBaseBean<String> responseBody) {
				FaceIDPresenter.this.baseView.onFaceIdResult(true);
			}
		});
	}
}
