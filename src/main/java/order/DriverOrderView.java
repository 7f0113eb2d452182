/*
 * Display contract for driver order flows. It covers order and order-status responses in their
 * XBaseBean wrapper, auth data, image upload results tagged with a type, and generic operation
 * results. It also has message, error, code, status dialog and toast callbacks.
 */
package order;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.OrderResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.request.DriverFileImg;

public interface DriverOrderView extends XBaseView {

    void showOrderResp(XBaseBean<OrderResp> mXBaseBean);

    void showMessage(String message);

    void showError(int type, String message);

    void showOrderStatus(XBaseBean<OrderStatus> mXBaseBean);

    void showAuthData(AuthData authData);


    void showStatusDialog(int color, String string1, String string2);

    void showCodeMessage(int type, String message);


    void showImageUploaded(DriverFileImg data, int type);

    void showOperateResult(XBaseBean xBaseBean);


    void showToast(String string);
}
