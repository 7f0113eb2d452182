package personalinfo;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;

/**
 * Callbacks PersonalInfoPresenter uses to hand results to the settings and profile screens.
 */
public interface PersonalInfoView extends XBaseView {

    void showUserInfo(UserInfoResp resp);

    void showDriverDetail(DriverDetailBean resp);

    void showIdentityFiles(XBaseBean<IdentityFileImg> resp);
}
