package contract;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.LogoutInfoResponse;

/**
 * Callbacks LogoutPresenter uses to hand results to the account cancellation screen.
 */
public interface LogoutView extends XBaseView {

    /**
     * Called once the reason text has passed the sensitive word check.
     */
    void showLogoutConfirm(String reason, Integer reasonId);

    void showLogoutSuccess();

    void showLogoutInfo(LogoutInfoResponse logoutInfoResponse);
}
