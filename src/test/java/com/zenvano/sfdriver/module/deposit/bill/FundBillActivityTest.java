/*
 * Covers the bill screen's two tabs, each a FundBillFragment told apart by its label argument. The
 * first test filters the trade tab through the status popup and follows a withdrawal into
 * BillDetailsActivity. The second enters from the wallet's unpaid entry and expects the freight
 * tab already filtered.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bills (J34): the two tabs, the filter popup, a withdrawal's progress. */
@RunWith(RobolectricTestRunner.class)
public class FundBillActivityTest extends WalletScreens {

    private static RecyclerView list(FundBillActivity bills, String label) {
        for (Fragment page : bills.getSupportFragmentManager().getFragments()) {
            if (page instanceof FundBillFragment && label.equals(page.getArguments().getString("label"))) {
                return page.getView().findViewById(R.id.recyclerview_tab);
            }
        }
        // No fragment with that label means the tab is missing, so the label becomes the failure
        // message.
        throw new AssertionError(label);
    }

    @Test
    public void filtersWithdrawalsAndShowsTheProgressOfOne() throws Exception {
        FundBillActivity bills = Robolectric.buildActivity(FundBillActivity.class).setup().get();
        RecyclerView trades = list(bills, "收支明细");
        // Waits for at least three trade rows, so the single row left after filtering shows that
        // the filter took effect.
        row(trades, 2);
        bills.findViewById(R.id.ll_filter_status).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The third popup option selects withdrawals, as the status text then confirms.
        row(popup.getContentView().findViewById(R.id.recycler), 2).performClick();
        await(() -> trades.getAdapter().getItemCount() == 1);
        assertEquals("提现", ((TextView) bills.findViewById(R.id.tv_status)).getText().toString());

        // The only remaining row is the withdrawal.
        row(trades, 0).findViewById(R.id.ll_item_freight_money_bg).performClick();
        Intent intent = next(bills);
        // The payment id passes to the detail screen in the intent.
        assertEquals("S1002", intent.getStringExtra("paymentId"));
        BillDetailsActivity detail = Robolectric.buildActivity(BillDetailsActivity.class, intent).setup().get();
        TextView number = detail.findViewById(R.id.tv_num);
        // The detail loads from the backend, so the test waits for the number to appear.
        await(() -> number.length() > 0);
        assertEquals("S1002", number.getText().toString());
        assertEquals("200.00", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void theWalletsUnpaidEntryOpensFreightsTheShipperHasNotPaid() throws Exception {
        UsersWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.withdrawView).performClick();
        // The wallet's entry starts the bill screen, and the test builds it from that intent.
        FundBillActivity bills = Robolectric.buildActivity(FundBillActivity.class, next(wallet)).setup().get();
        RecyclerView freights = list(bills, "运费明细");
        TextView orderNo = row(freights, 0).findViewById(R.id.tv_order);

        assertEquals("D2024002", orderNo.getText().toString());
        assertEquals(1, freights.getAdapter().getItemCount());
        // The status shows the shipper-unpaid filter without any popup tap.
        assertEquals("货主未支付", ((TextView) bills.findViewById(R.id.tv_status)).getText().toString());
    }
}
