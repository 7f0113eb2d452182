package contract;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.request.JoinCar;

import java.util.List;

/**
 * Callbacks JoinPresenter uses to hand results to the franchise screens.
 */
public interface JoinInfoView extends XBaseView {

    /**
     * opt is 1 after a save or a contract load and 2 after signing.
     */
    void onContractSigned(JoinCar joinCar, int opt);

    void showJoinCars(List<JoinCar> cars);
}
