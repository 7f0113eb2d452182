package contract;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;

/**
 * Callbacks FollowOrderPresenter uses to hand results to the followed orders tab.
 */
public interface FollowOrderView extends XBaseView {

    void onOrdersLoaded(GrabOrderResp response);

    void showError(String msg);

    void onOrderDeleted(XBaseBean result);

    void onInvalidOrdersCleared();
}
