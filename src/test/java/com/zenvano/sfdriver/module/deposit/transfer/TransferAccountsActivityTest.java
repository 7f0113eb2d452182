/*
 * Runs a transfer to another user through the real screens under Robolectric. A phone lookup
 * dialog opened from the wallet finds the recipient, and its result row starts
 * TransferAccountsActivity with that user's id. The amount field is checked against the
 * transferable balance. After the confirm dialog and the pay password, the test checks the result
 * screen and both users' cashOutAmount in the backend tables.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A transfer to another user (J32): the phone lookup from the wallet, the amount, the pay password. */
@RunWith(RobolectricTestRunner.class)
public class TransferAccountsActivityTest extends WalletScreens {

    @Test
    public void findsTheUserByPhoneAndMovesTheAmount() throws Exception {
        UsersWalletActivity wallet = openWallet();
        // Despite its id, this view opens the lookup dialog that the next line takes as the latest
        // dialog.
        wallet.findViewById(R.id.setPasswordView).performClick();
        Dialog lookup = ShadowDialog.getLatestDialog();
        ((EditText) lookup.findViewById(R.id.met_phone)).setText("13700000003");
        lookup.findViewById(R.id.tv_query).performClick();
        // Tapping the first result row starts the transfer screen, and its intent must carry the
        // found user's id.
        row(lookup.findViewById(R.id.recyclerView), 0).findViewById(R.id.content).performClick();
        Intent intent = next(wallet);
        assertEquals("1002", intent.getStringExtra("userId"));

        TransferAccountsActivity screen = Robolectric.buildActivity(TransferAccountsActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        // The payee name fills in only after the backend answers, so wait for any text before
        // comparing.
        await(() -> name.length() > 0);
        assertEquals("王老板(王五)", name.getText().toString());
        ((EditText) screen.findViewById(R.id.ed_money)).setText("1000");
        TextView over = screen.findViewById(R.id.tv_tips_money);
        // 1000 is more than the driver can transfer, so the tip shows and btn_finish stays
        // disabled.
        assertTrue(over.isShown());
        assertEquals("输入金额超过可转账余额", over.getText().toString());
        assertFalse(screen.findViewById(R.id.btn_finish).isEnabled());
        ((EditText) screen.findViewById(R.id.ed_money)).setText("100");
        // The check runs again on each text change, so typing 100 hides the tip without a submit.
        assertFalse(over.isShown());
        screen.findViewById(R.id.btn_finish).performClick();
        tap(R.id.bt_right);
        typePassword("123456");

        Intent result = next(screen);
        assertEquals(TransferResultActivity.class.getName(), result.getComponent().getClassName());
        TransferResultActivity done = Robolectric.buildActivity(TransferResultActivity.class, result).setup().get();
        assertEquals("100.00", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());
        // This is the same 78800 the withdrawal test expects after taking out 100, while the
        // recipient's balance becomes 15000.
        assertEquals(78800, driver().get("cashOutAmount").getAsLong());
        assertEquals(15000, backend.table("users").getAsJsonObject("13700000003").get("cashOutAmount").getAsLong());
    }
}
