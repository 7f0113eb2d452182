/*
 * Display callbacks TransferPresenter uses for balance, transfer records, recipient details and
 * password-check success; showTransferSuccess's second argument receives the entered password.
 */
package transfer;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;

import java.util.List;

public interface TransferView extends XBaseView {


    void showBalance(WalletInfoResp result);

    void showTransferRecords(List<WalletInfoResp> data);

    void showTransferSuccess(Double amount, String phone);

    void showUserDetail(ListUserDetail result);

}
