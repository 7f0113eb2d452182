/*
 * Display callbacks BillPresenter drives: filter type lists, paged and recent bill results,
 * payment status, and error text.
 */
package bill;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;

import java.util.List;

public interface BillView extends XBaseView {


    void showBillPage(WalletMoneyResp result);

    void showBills(List<FilterBillResp> result);

    /**
     * Receives the server message when a bill page or recent-bill request fails.
     */
    void showError(String msg);

    void showRecentBills(WalletMoneyResp result);

    void showPaymentProcess(PaymentProcessResp result);

    void showFilteredBills(List<FilterBillResp> result);
}
