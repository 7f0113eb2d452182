/*
 * Opens TransferDetailActivity directly with paymentId S1004 and waits for the backend answer to
 * fill the amount. It checks the signed amount and the payee, then checks that btn_finish starts a
 * new transfer for user 1002, the same id the transfer test reaches through the phone lookup.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail of a transfer the driver sent (J33), and "再转一笔" to the same user. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailActivityTest extends WalletScreens {

    @Test
    public void showsTheSentTransferAndOffersAnotherToTheSameUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferDetailActivity.class).putExtra("paymentId", "S1004");
        TransferDetailActivity screen = Robolectric.buildActivity(TransferDetailActivity.class, intent).setup().get();
        TextView money = screen.findViewById(R.id.tv_money);
        // tv_money stays empty until the detail arrives, and its minus sign marks money sent out.
        await(() -> money.length() > 0);
        assertEquals("-50.00", money.getText().toString());
        assertEquals("王老板(王五)", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        screen.findViewById(R.id.btn_finish).performClick();
        // Only the userId extra is checked, not which screen gets started.
        assertEquals("1002", next(screen).getStringExtra("userId"));
    }
}
