/*
 * Feeds the wallet screen from DriverApi with the account total, paged money records, and a
 * press-for-money request. It also handles a withdrawal that first fetches an openid. Each method
 * sends one request through addDisposable with an XBaseObserver bound to baseView and passes the
 * result on success. No state is shared between calls.
 */
package wallet;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.PressMoneyInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.module.deposit.withdraw.WithdrawalActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

public class WalletPresenter extends XBasePresenter<WalletView> {
    public WalletPresenter(WalletView baseView) {
        super(baseView);
    }


    public void loadBalance() {
        // Failures are ignored, so showWalletInfo is only called on success.
        addDisposable(retrofitService.createRs(DriverApi.class).getAccountTotal(),
                new XBaseObserver<XBaseBean<WalletInfoResp>>(baseView, false) {
                    @Override
                    public void onError(int type, String str) {

                    }

                    @Override
                    public void onSuccess(XBaseBean<WalletInfoResp> mXBaseBean) {
                        baseView.showWalletInfo(mXBaseBean.result);
                    }


                });


    }

    public void loadMoneyRecords(int currentPage) {
        // Requests 20 money records per page; failures are ignored.
        addDisposable(retrofitService.createRs(DriverApi.class).getUserTypeDetails(currentPage, 20),
                new XBaseObserver<XBaseBean<WalletMoneyResp>>(baseView, false) {
                    @Override
                    public void onError(int type, String str) {

                    }

                    @Override
                    public void onSuccess(XBaseBean<WalletMoneyResp> mXBaseBean) {
                        baseView.showMoneyRecords(mXBaseBean.result);

                    }


                });

    }

    /**
     * Fetches the openid for the user with the fixed role "driver". On success it opens
     * WithdrawalActivity with that openid under the "code" extra; nothing happens on failure.
     */
    public void withdraw(String userId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getOpenId("driver", userId), new XBaseObserver<XBaseBean<WalletInfoResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
            }

            @Override
            public void onSuccess(XBaseBean<WalletInfoResp> mXBaseBean) {
                ActivityUtil.startActivity(WithdrawalActivity.class, true, "code", mXBaseBean.result.getOpenid());
            }
        });
    }

    /**
     * The API takes the order number first and the press count second, the reverse of this
     * method's parameters; failures show a toast.
     */
    public void loadPressMoney(int pressNum, String orderNumber) {
        addDisposable(retrofitService.createRs(DriverApi.class).pressForMoney(orderNumber, pressNum),
                new XBaseObserver<XBaseBean<PressMoneyInfoResp>>(baseView, false) {
                    @Override
                    public void onError(int type, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<PressMoneyInfoResp> data) {
                        baseView.showPressMoneyInfo(data.result);

                    }
                });
    }


}
