package mine;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

/**
 * Presenter for the mine tab: the user's profile, the account totals and the advance fund banner.
 */
public class MinePresenter extends XBasePresenter<MineView> {

    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    public void getUserInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserIndexInfo(),
                new XBaseObserver<XBaseBean<UserInfoResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<UserInfoResp> bean) {
                        baseView.onUserInfo(bean.result);
                    }
                });
    }

    public void getWalletInfo() {
        addDisposable(retrofitService.createRs(DriverApi.class).getAccountTotal(),
                new XBaseObserver<XBaseBean<WalletInfoResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(XBaseBean<WalletInfoResp> bean) {
                        baseView.onWalletInfo(bean);
                    }
                });
    }

    /**
     * Records that the advance fund banner was opened, in the same statistics call and for the
     * same activity "2" as the advance fund popup on the grab tab (GrabOrderPresenter). Success
     * and failure are both ignored.
     */
    public void markBannerRead() {
        addDisposable(retrofitService.createRs(DriverApi.class).recordAdStatistics(SpUtil.getString("appaddress"), "2", "2", "1"),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(XBaseBean bean) {
                    }
                });
    }
}
