/*
 * Backs the order detail screen. It records outgoing calls, loads an order's details and submits
 * order operations through DriverApi, reporting to OrderView. Failures go to showErrorMessage; a
 * failed detail load also closes the current activity. The integer result of operateOrder decides
 * whether the details screen is reopened or the current screen is closed.
 */
package order3;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

public class OrderPresenter extends XBasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * 提交拨打电话信息
     */
    public void requestOrderAction(String orderNo, String toPhone, int status) {
        // Same consultTel report as DriverPresenter.requestCall, but with type "1", toDetailSource
        // "5" and the order status as text. Responses and errors are ignored.
        TelBean telBean = new TelBean();
        telBean.identity = "3";
        telBean.type = "1";
        telBean.resourceId = orderNo;
        telBean.toPhone = toPhone;
        telBean.status = status + "";
        telBean.sourceInterface = "2";
        telBean.toDetailSource = "5";

        addDisposable(retrofitService.createRs(DriverApi.class).consultTel(telBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    public void loadOrderDetails(String orderNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).getOrderDetails(orderNo), new XBaseObserver<XBaseBean<OrderDetailsResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderDetailsResp> orderDetailsRespXBaseBean) {
                baseView.showOrderDetails(orderDetailsRespXBaseBean.result);
            }

            @Override
            public void onError(int code, String error) {
                baseView.showErrorMessage(error);
                // After the error is shown, the current activity is finished, since there are no
                // details to display.
                ActivityUtil.getCurrentActivity().finish();
            }
        });
    }

    /**
     * 根据不同的结果码
     */
    public void handleOperationCode(String orderNo, String messageId, int operationCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).operateOrder(orderNo, messageId, operationCode), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> integerXBaseBean) {
                // result is unboxed to int, so the response must carry a non-null result. A value
                // of 21 reopens OrderDetailsActivity for the same orderNo, 22 finishes the current
                // activity, and any other value changes no screen. The server message is toasted
                // in every case.
                int result = integerXBaseBean.result;
                switch (result) {
                    case 21:
                        ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderNo);
                        break;
                    case 22:
                        ActivityUtil.finishActivity(ActivityUtil.getCurrentActivity());
                        break;
                }
                ToastUtil.showToast(integerXBaseBean.message);
            }

            @Override
            public void onError(int code, String error) {
                baseView.showErrorMessage(error);
            }
        });
    }
}
