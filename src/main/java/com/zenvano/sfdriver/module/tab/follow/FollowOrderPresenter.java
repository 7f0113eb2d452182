/*
 * Issues the follow-tab network requests for its view. Each method builds a DriverApi call through
 * retrofitService, pairs it with an XBaseObserver tied to the same view, and registers the
 * subscription with addDisposable. Loaded pages, unfollow results and clean-ups are reported back
 * through FollowOrderView callbacks. Failures go either to showError or straight to a toast. The
 * fragment drives every call, and it reloads page 1 after an unfollow or clean-up succeeds.
 */
package com.zenvano.sfdriver.module.tab.follow;

import api.DriverApi;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.util.ToastUtil;

import contract.FollowOrderView;

public class FollowOrderPresenter extends XBasePresenter<FollowOrderView> {

    public FollowOrderPresenter(FollowOrderView baseView) {
        super(baseView);
    }

    /**
     * Requests one page of followed orders near lon/lat. The GrabOrderResp payload goes to
     * onOrdersLoaded, which uses the fragment's current page index to decide between replacing and
     * appending rows.
     */
    public void loadOrders(int pageIndex, int pageSize, String lon,String lat) {
        addDisposable(retrofitService.createRs(DriverApi.class).listFocusedOrders(pageIndex, pageSize,lon,lat),
                new XBaseObserver<XBaseBean<GrabOrderResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<GrabOrderResp> result) {
                        baseView.onOrdersLoaded(result.result);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        baseView.showError(msg);
                    }
                }
        );
    }

    /**
     * Sends orderId and proprietary to the focusOrder endpoint. The whole response, not just its
     * payload, reaches onOrderDeleted, which checks the code before reloading. An error only shows
     * a toast, so the list stays as it was.
     */
    public void cancelFocus(String orderId, int proprietary) {
        addDisposable(retrofitService.createRs( DriverApi.class).focusOrder(orderId,proprietary),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean result) {
                        baseView.onOrderDeleted(result);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                }
        );
    }

    public void cleanOverdue() {
        addDisposable(retrofitService.createRs( DriverApi.class).cleanOverdueFocus(),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean result) {
                        baseView.onInvalidOrdersCleared();
                    }
                    @Override
                    public void onError(int code, String msg) {
                        baseView.showError(msg);
                    }
                }
        );
    }

    /**
     * Fills a TelBean from the order id, the dialled number and a type that the fragment takes
     * from the order's proprietary flag, plus fixed field values. toDetailSource carries the same
     * "9" the fragment passes as its toDetail extra. Neither handler passes anything back to the
     * view.
     */
    void recordCallPhone(String orderId,int type,String toPhone){
        TelBean telBean = new TelBean();
        telBean.identity = "3";
        telBean.type=type+"";
        telBean.resourceId = orderId;
        telBean.sourceInterface = "1";
        telBean.toDetailSource = "9";
        telBean.toPhone = toPhone;
        addDisposable(retrofitService.createRs( DriverApi.class).consultTel(telBean),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean result) {
                    }
                    @Override
                    public void onError(int code, String msg) {
                    }
                }
        );
    }

    /**
     * Fired for proprietary orders as the detail screen opens. Both handlers are empty, so this
     * response never reaches the fragment.
     */
    void getOrderInfo(String orderNo) {
        addDisposable(retrofitService.createRs( DriverApi.class).getAppOrderInfo(orderNo),
                new XBaseObserver<XBaseBean>(baseView,false) {
                    @Override
                    public void onSuccess(XBaseBean result) {
                    }
                    @Override
                    public void onError(int code, String msg) {
                    }
                }
        );
    }




}
