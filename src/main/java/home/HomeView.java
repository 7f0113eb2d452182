package home;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.OrderAssignResp;

/**
 * Receives assigned orders whose status check in HomePresenter returned 1.
 */
public interface HomeView extends XBaseView {
  void onAssignConfirmed(OrderAssignResp bean);
}
