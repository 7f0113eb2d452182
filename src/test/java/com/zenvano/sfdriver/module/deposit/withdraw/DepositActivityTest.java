/*
 * Follows the wallet's frozen entry into DepositActivity and on to FrozenBillActivity. It checks
 * that the frozen amount travels as the plain string 50.00, that it is shown with a ￥ prefix, and
 * that the second fee row is titled 油卡费用.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The frozen amounts (J35): the wallet's frozen entry, DepositActivity, then the frozen fees. */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest extends WalletScreens {

    @Test
    public void theWalletsFrozenEntryListsTheFrozenFees() throws Exception {
        UsersWalletActivity wallet = openWallet();
        // firstClick is the wallet's frozen entry; it starts DepositActivity, which is built from
        // that intent next.
        wallet.findViewById(R.id.firstClick).performClick();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, next(wallet)).setup().get();
        // Tapping container_root starts FrozenBillActivity with the frozen amount as an extra.
        deposit.findViewById(R.id.container_root).performClick();
        Intent intent = next(deposit);
        assertEquals("50.00", intent.getStringExtra("frozenAmount"));

        FrozenBillActivity frozen = Robolectric.buildActivity(FrozenBillActivity.class, intent).setup().get();
        assertEquals("￥50.00", ((TextView) frozen.findViewById(R.id.tv_frozenAmount)).getText().toString());
        TextView title = row(frozen.findViewById(R.id.recycler_view), 1).findViewById(R.id.tv_order_title);
        assertEquals("油卡费用", title.getText().toString());
    }
}
