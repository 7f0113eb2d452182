/*
 * Opens WithdrawalActivity the way the wallet does after a WeChat sign-in, then checks three
 * cases. A lone decimal point is cleared from the amount. A withdrawal of 100 with pay password
 * 123456 opens HintDialogActivity, lowers cashOutAmount and records a trade. An amount of 600 is
 * refused with a toast. The open helper waits for tv_showtip, so every case starts with the limits
 * loaded.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.standin.WeChatAuthStandIn;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal to WeChat (J31): sign-in from the wallet, the amount checks, the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest extends WalletScreens {

    /** The withdrawal screen the wallet opens once WeChat approves the sign-in, with its limits loaded. */
    private WithdrawalActivity open() throws InterruptedException {
        UsersWalletActivity wallet = openWallet();
        // The code is queued before the tap that starts the sign-in, and the wallet forwards it
        // with a wx- prefix, as the intent check below shows.
        WeChatAuthStandIn.signInNext("code-1");
        wallet.findViewById(R.id.tv_finish).performClick();
        Intent intent = next(wallet);
        assertEquals("wx-code-1", intent.getStringExtra("code"));
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        TextView tip = screen.findViewById(R.id.tv_showtip);
        // tv_showtip fills once the limits arrive from the backend.
        await(() -> tip.length() > 0);
        return screen;
    }

    @Test
    public void aLonePointIsCleared() throws Exception {
        EditText money = open().findViewById(R.id.ed_money);
        money.setText(".");
        assertEquals("", money.getText().toString());
    }

    @Test
    public void withdrawsAfterThePayPasswordAndTakesItOffTheBalance() throws Exception {
        WithdrawalActivity screen = open();
        ((EditText) screen.findViewById(R.id.ed_money)).setText("100");
        screen.findViewById(R.id.tv_finish).performClick();
        typePassword("123456");

        assertEquals(HintDialogActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(78800, driver().get("cashOutAmount").getAsLong());
        // The trades table is keyed by phone, and the first trade under 13800000001 must have
        // businessType 7.
        assertEquals("7", backend.table("trades").getAsJsonArray("13800000001").get(0).getAsJsonObject().get("businessType").getAsString());
    }

    @Test
    public void refusesMoreThanTheSingleCap() throws Exception {
        WithdrawalActivity screen = open();
        ((EditText) screen.findViewById(R.id.ed_money)).setText("600");
        screen.findViewById(R.id.tv_finish).performClick();

        // 600 exceeds the single-withdrawal cap, so a toast names the limit and the screen stays
        // open.
        assertEquals("输入金额超过单笔可提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
