package contract;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.response.OrderPay;

/**
 * Callbacks PayPresenter uses to hand results to the pay screens.
 */
public interface PayView extends XBaseView {

    void showPayDetails(PayDetailsResp payDetailsInfo);

    /**
     * Receives the pay password once the server has accepted it.
     */
    void submitPayCode(String paymentPassword);

    void showToast(String msg);

    /**
     * Receives the actingId returned for an order paid by someone else.
     */
    void openPayOther(String actingId);

    void onOrderPayResult(XBaseBean<OrderPay> orderPay);
}
