package contract;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.AdDzBean;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;

/**
 * Callbacks GrabOrderPresenter uses to hand results to the grab order tab.
 */
public interface GrabOrderView extends XBaseView {

    void showAdDialog(AdDzBean ad);

    void onGrabOrdersLoaded(GrabOrderResp response);

    void startFaceVerify(String userName, String idCardNumber);

    /**
     * Called after the user profile has been loaded and stored, whatever route was taken.
     */
    void getUserInfo();

    void onSingleMonthRange();

    void onMultiMonthRange();

    void setCalendarRange(String start, String end);
}
