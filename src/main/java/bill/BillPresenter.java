/*
 * Fetches bill data through DriverApi and hands each result to a BillView. Every method builds the
 * API with retrofitService.createRs, passes the request to addDisposable with an XBaseObserver
 * bound to baseView, and on success forwards the response's result field to one view callback. No
 * state is kept between calls, so the methods can run in any order. Paging depends only on the
 * page number the caller passes in.
 */
package bill;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

import java.util.List;

public class BillPresenter extends XBasePresenter<BillView> {
    public BillPresenter(BillView baseView) {
        super(baseView);
    }


    /**
     * Chooses the filter list by operation type. A value of 0 loads account business types into
     * showBills, 1 loads order business types into showFilteredBills, and any other value sends no
     * request.
     */
    public void loadBills(int opetationType) {
        switch (opetationType) {
            case 0:
                addDisposable(retrofitService.createRs(DriverApi.class).listAccountBusinessTypes(), new XBaseObserver<XBaseBean<List<FilterBillResp>>>(baseView, false) {
                    // Failures here are dropped, so the view receives no callback.
                    @Override
                    public void onError(int type, String msg) {

                    }

                    @Override
                    public void onSuccess(XBaseBean<List<FilterBillResp>> mXBaseBean) {
                        baseView.showBills(mXBaseBean.result);
                    }
                });
                break;
            case 1:
                addDisposable(retrofitService.createRs(DriverApi.class).listOrderBusinessTypes(), new XBaseObserver<XBaseBean<List<FilterBillResp>>>(baseView, false) {
                    @Override
                    public void onError(int type, String msg) {

                    }

                    @Override
                    public void onSuccess(XBaseBean<List<FilterBillResp>> mXBaseBean) {
                        baseView.showFilteredBills(mXBaseBean.result);
                    }

                });
                break;
        }
    }

    public void loadBillPage(String filterType, int currentPage) {
        // Requests a page of 20 trade-detail rows for the given filter; failures go to showError
        // with the server message.
        addDisposable(retrofitService.createRs(DriverApi.class).getTradeDetails(filterType, currentPage, 20), new XBaseObserver<XBaseBean<WalletMoneyResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                baseView.showError(msg);
            }

            @Override
            public void onSuccess(XBaseBean<WalletMoneyResp> data) {
                baseView.showBillPage(data.result);

            }

        });

    }

    public void loadRecentBills(String filterType, int currentPage) {
        // Same shape as loadBillPage, but against the freight-detail endpoint with a page size of
        // 6, and it feeds showRecentBills.
        addDisposable(retrofitService.createRs(DriverApi.class).getFreightDetails(filterType, currentPage, 6), new XBaseObserver<XBaseBean<WalletMoneyResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                baseView.showError(msg);

            }

            @Override
            public void onSuccess(XBaseBean<WalletMoneyResp> data) {
                baseView.showRecentBills(data.result);

            }

        });
    }

    /**
     * 获取提现/转账 的动态
     */
    public void loadPaymentProcess(String id) {
        // Looks up the status for the given id; failures appear as a toast instead of going
        // through the view.
        addDisposable(retrofitService.createRs(DriverApi.class).getWithdrawalStatus(id), new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<PaymentProcessResp> data) {
                baseView.showPaymentProcess(data.result);

            }
        });
    }


}
