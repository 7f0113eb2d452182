/*
 * Display callbacks WalletPresenter invokes with the account total, a page of money records and
 * the press-for-money response.
 */
package wallet;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.PressMoneyInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;

public interface WalletView extends XBaseView {

    void showWalletInfo(WalletInfoResp result);

    void showMoneyRecords(WalletMoneyResp moneyRecords);

    void showPressMoneyInfo(PressMoneyInfoResp result);
}
