/*
 * Callback contract through which order logic hands its outcomes to a view: uploaded driver
 * images, auth results, order status and details, payment process and deposit info, face-code
 * queries, plus plain tips, messages and numeric codes. Implementations get one method per kind of
 * outcome, and onDone carries no data at all.
 */
package order2;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.QueryFaceCodeBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;

public interface OrderView extends XBaseView {

    void onFileUploaded(DriverFileImg t);

    void onAuthResult(AuthData t, String data);

    void onOrderStatus(OrderStatus info);

    void onTip(String t);

    void onPaymentProcess(PaymentProcessResp t);
    void onResultCode(int resultCode, String requestId, String title);

    void onOrderDetails(OrderDetailsResp details);

    void onCodeChanged(int ocode);

    void onShowMessage(String desc);

    void onCodeMessage(int code, String msg);

    void onDepositInfo(DepositInfoResp t, int code);

    void onFaceCodeQueried(QueryFaceCodeBean orderId);

    void onDone();

}
