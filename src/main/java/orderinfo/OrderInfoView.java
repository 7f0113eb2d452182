/*
 * Display contract for order details, an open-state flag, an empty-order state, OCR verification
 * with an error flag and message, a driver file image and the carrier history list.
 */
package orderinfo;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.request.DriverFileImg;

import java.util.List;

public interface OrderInfoView extends XBaseView {

    void showOrderDetails(OrderDetailsResp result);

    void showOpenState(boolean result);

    void showEmptyOrder();

    void showOcrVerify(boolean isError, OcrBean result, String message);

    void showDriverFile(DriverFileImg data);

    void showCarrierHistory(List<HisCarrierBean> result);
}
