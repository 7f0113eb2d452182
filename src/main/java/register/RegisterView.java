package register;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.IsRegisterPhoneResp;

/**
 * RegisterPresenter's callbacks: the phone-check result and the full response of the code
 * submission.
 */
public interface RegisterView extends XBaseView {
  void onRegisterResult(XBaseBean bean);

  void onPhoneChecked(IsRegisterPhoneResp bean);
}
