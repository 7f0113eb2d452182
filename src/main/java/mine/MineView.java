package mine;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;

/**
 * Callbacks MinePresenter uses to hand results to the mine tab.
 */
public interface MineView extends XBaseView {

    void onWalletInfo(XBaseBean<WalletInfoResp> result);

    void onUserInfo(UserInfoResp result);
}
