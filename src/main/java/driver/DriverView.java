/*
 * Callback contract that DriverPresenter reports to, with one method per request outcome. For
 * example, showStringResult follows submitStringResult, onCodedError receives its codes 9004 and
 * 9005, and onActionDone follows confirmAction.
 */
package driver;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.OrderAssignDetailsResp;
import com.zenvano.sfdriver.beans.model.PriceChangeResp;
import com.zenvano.sfdriver.beans.response.ShareBean;

public interface DriverView extends XBaseView {

    void onCodedError(int errorCode, String errorMessage);

    void showAssignDetailsResult(OrderAssignDetailsResp detailsResp);

    void showOperationResult(XBaseBean operationResult);

    void showStringResult(XBaseBean<String> operationResult);

    void showPriceChange(PriceChangeResp changeResp);

    void showAssignDetails(OrderAssignDetailsResp orderAssignDetailsResp);

    /**
     * from is the value passed to loadDepositInfo, echoed back.
     */
    void showDepositInfo(DepositInfoResp depositInfoResp, int from);

    void onActionDone();

    void onAcceptOrderResult(XBaseBean<Integer> result);

    void showShare(ShareBean shareBean);
}
