package personalinfo;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

/**
 * Presenter for the settings, my info and identity info screens. Each method sends one DriverApi
 * request through addDisposable; errors are toasted.
 */
public class PersonalInfoPresenter extends XBasePresenter<PersonalInfoView> {

    public PersonalInfoPresenter(PersonalInfoView baseView) {
        super(baseView);
    }

    public void loadUserInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserIndexInfo(),
                new XBaseObserver<XBaseBean<UserInfoResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<UserInfoResp> bean) {
                        baseView.showUserInfo(bean.result);
                    }
                });
    }

    public void loadDriverDetail() {
        addDisposable(retrofitService.createRs(DriverApi.class).getCertificate(),
                new XBaseObserver<XBaseBean<DriverDetailBean>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<DriverDetailBean> bean) {
                        baseView.showDriverDetail(bean.result);
                    }
                });
    }

    public void getIdentityInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getIdentityInformation(),
                new XBaseObserver<XBaseBean<IdentityFileImg>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<IdentityFileImg> bean) {
                        baseView.showIdentityFiles(bean);
                    }
                });
    }

    /**
     * On success the edit screen closes, so the role is read again when my info is next opened.
     */
    public void updateUserRole(int userRole) {
        addDisposable(retrofitService.createRs(DriverApi.class).updateUserRole(userRole),
                new XBaseObserver<XBaseBean>(baseView, true) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("修改成功");
                        ActivityUtil.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Tells the server that account cancellation is starting: source "2" is the driver app, as
     * in loginByCode, and type "1" is a cancellation. The caller opens the cancellation screen
     * without waiting, so only an error is shown.
     */
    public void logout() {
        addDisposable(retrofitService.createRs(DriverApi.class).preLogoutOrCancel("2", "1"),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                    }
                });
    }
}
