/*
 * Sends the phone registration steps to the driver API: checking whether a phone is registered,
 * requesting an SMS code with a signed request, and submitting the phone with that code. Each step
 * first closes the soft keyboard, shows server errors as toasts, and passes results to
 * RegisterView.
 */
package register;

import android.widget.EditText;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.IsRegisterPhoneResp;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import api.DriverApi;

public class RegisterPresenter extends XBasePresenter<RegisterView> {
  public RegisterPresenter(RegisterView baseView) {
    super(baseView);
  }

  public void checkPhoneRegistered (String phone) {
    XUtil.closeSoftKeyboard();
    addDisposable(retrofitService.createRs(DriverApi.class).checkPhoneRegistered(phone, 2), new XBaseObserver<XBaseBean<IsRegisterPhoneResp>>(baseView, false) {
      @Override
      public void onError(int code, String message) {
        ToastUtil.showToast(message);
      }

      @Override
      public void onSuccess(XBaseBean<IsRegisterPhoneResp> bean) {
        RegisterPresenter.this.baseView.onPhoneChecked(bean.result);
      }
    });
  }

  public void sendVerifyCode (String userPhoneNo, String deviceId, String timeStamp) {
    XUtil.closeSoftKeyboard();
    // Request signature: MD5 of phone + timestamp + device id + salt
    String value = userPhoneNo + timeStamp + deviceId + "YOUR_SMS_SIGN_SALT";
    // The timestamp and device id are also sent as plain parameters next to the digest. The
    // concatenation order must stay as above, since any change gives a different MD5.
    addDisposable(retrofitService.createRs(DriverApi.class).requestVerificationCode(timeStamp, deviceId, MD5Util.makeMD5(value), userPhoneNo, "0"), new XBaseObserver<XBaseBean>(baseView, false) {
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

  public void submitRegister (String phone, String code, EditText etCode) {
    XUtil.closeSoftKeyboard();
    addDisposable(retrofitService.createRs(DriverApi.class).updatePhoneByCode(phone, code, 2), new XBaseObserver<XBaseBean>(baseView, false) {
      @Override
      public void onError(int code, String message) {
        ToastUtil.showToast(message);
        // Only error 300019 clears the code field; other errors leave the typed code in place.
        if (code == 300019) {
          etCode.setText("");
        }
      }

      @Override
      public void onSuccess(XBaseBean bean) {
        // The whole response, not just its result, goes to the view.
        RegisterPresenter.this.baseView.onRegisterResult(bean);
      }
    });
  }
}
