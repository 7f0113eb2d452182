package mvp;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;

/**
 * Callbacks PasswordPresenter uses to hand results to the pay password screen.
 */
public interface PasswordView extends XBaseView {

    /**
     * The SMS code or the old password has been accepted.
     */
    void onStepSuccess(XBaseBean bean);

    void onCodeSent(XBaseBean bean);

    /**
     * A new pay password has been set.
     */
    void onPasswordSetResult(XBaseBean bean);

    /**
     * The pay password has been changed after the old one was verified.
     */
    void onVerifyFailed(XBaseBean bean);

    void showCheckError(String msg);
}
