/*
 * Drives two pay-password flows against DriverApi. A reset runs sendSmsCode, checkSmsCode and then
 * setPayPassword, with the same phone and code in each. A change runs checkOldPayPassword and then
 * modifyPayPassword. A passed check answers through onStepSuccess so the screen can move on. No
 * state is kept between calls, so the screen must hold the phone, code and old password itself.
 */
package mvp;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

/**
 * Presenter for setting, changing and resetting the pay password. Passwords are sent only as MD5
 * hashes, as PayPresenter and TransferPresenter do when checking one. Every failure goes to
 * showCheckError.
 */
public class PasswordPresenter extends XBasePresenter<PasswordView> {

    public PasswordPresenter(PasswordView baseView) {
        super(baseView);
    }

    /**
     * On success only a toast is shown; the view is not called.
     */
    public void sendSmsCode(String phone) {
        addDisposable(retrofitService.createRs(DriverApi.class).sendMessageCode(phone),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        baseView.showCheckError(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("发送成功");
                    }
                });
    }

    /**
     * Only checks the code; nothing is stored here, so setPayPassword needs the same phone and
     * code passed again.
     */
    public void checkSmsCode(String phone, String code) {
        addDisposable(retrofitService.createRs(DriverApi.class).checkMessageCode(phone, code),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int errorCode, String msg) {
                        baseView.showCheckError(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        baseView.onStepSuccess(bean);
                    }
                });
    }

    /**
     * The SMS code that passed checkSmsCode is sent again with the new password.
     */
    public void setPayPassword(String password, String phone, String code) {
        // Only the password is hashed; the phone and code go as entered.
        addDisposable(retrofitService.createRs(DriverApi.class).setPassword(MD5Util.makeMD5(password), phone, code),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // A rejected code or password also ends here, so every step of the flow
                        // reports through the same showCheckError.
                        baseView.showCheckError(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        baseView.onPasswordSetResult(bean);
                    }
                });
    }

    public void checkOldPayPassword(String oldPassword) {
        // Hashed the same way as in setPayPassword, so the old password is compared in hashed
        // form. A wrong one arrives through onError.
        addDisposable(retrofitService.createRs(DriverApi.class).checkPassword(MD5Util.makeMD5(oldPassword)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        baseView.showCheckError(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        baseView.onStepSuccess(bean);
                    }
                });
    }

    public void modifyPayPassword(String newPassword, String oldPassword) {
        // The argument order is new hash, then old hash. The old password is hashed and sent
        // again, even after checkOldPayPassword has passed.
        addDisposable(retrofitService.createRs(DriverApi.class).updatePassword(MD5Util.makeMD5(newPassword), MD5Util.makeMD5(oldPassword)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        baseView.showCheckError(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        baseView.onVerifyFailed(bean);
                    }
                });
    }
}
