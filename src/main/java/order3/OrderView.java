/*
 * View callbacks that OrderPresenter uses for loaded order details and error text.
 */
package order3;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;

public interface OrderView extends XBaseView {

    void showErrorMessage(String message);

    void showOrderDetails(OrderDetailsResp detailsResp);

}
