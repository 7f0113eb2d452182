/*
 * Opens the wallet once its totals have loaded, checks the balance and the frozen amount, then
 * presses the platform about the first frozen fee. It checks both the dialog and the backend's
 * counter.
 */
package com.zenvano.sfdriver.module.deposit;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenvano.sfdriver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet (J30) on the seeded driver's account. */
@RunWith(RobolectricTestRunner.class)
public class UsersWalletActivityTest extends WalletScreens {

    @Test
    public void showsTotalsAndPressesForAFrozenFee() throws Exception {
        UsersWalletActivity wallet = openWallet();
        assertEquals("888.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("50.00", ((TextView) wallet.findViewById(R.id.tv_frozenAmount)).getText().toString());

        // Pressing the first frozen row's button raises that bill's pressCount, which is 1 after
        // this single press.
        row(wallet.findViewById(R.id.rv_frozen_list), 0).findViewById(R.id.ll_free_acc).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("已提醒平台加快审核，请耐心等待", title.getText().toString());
        assertEquals(1, backend.table("frozenBills").getAsJsonArray("13800000001").get(0).getAsJsonObject().get("pressCount").getAsInt());
    }
}
