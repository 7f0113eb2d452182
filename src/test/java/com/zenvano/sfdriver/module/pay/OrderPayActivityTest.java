/*
 * Covers deposit payment on OrderPayActivity, by balance with the pay password and by WeChat, plus
 * the guard for a missing order number. Tests share the helpers open and click, which
 * PayOtherActivityTest also uses. The assertions read back the backend's users, orders and prepays
 * tables. The seeded driver starts with a balance of 88800 cents and order D2024002 at status 0
 * with a 50000-cent deposit.
 */
package com.zenvano.sfdriver.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.standin.WeChatPayStandIn;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.deposit.WalletScreens;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.details.OrderScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest extends OrderScreens {

    /** The payment screen as the grab opens it, once the deposit has loaded. */
    static OrderPayActivity open(String orderNo) throws InterruptedException {
        // The order number is the only extra; without it the screen has nothing to pay, as the
        // last test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", orderNo);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The service fee is filled from the backend's answer, so a non-empty fee marks the screen
        // as ready to take taps.
        await(() -> pay.service_fee.length() > 0);
        return pay;
    }

    /** Taps a view of the screen; ButterKnife takes the next tap once the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long balance() {
        // Reads the seeded driver's withdrawable amount in cents straight from the backend record.
        return backend.table("users").getAsJsonObject("13800000001").get("cashOutAmount").getAsLong();
    }

    @Test
    public void payingByBalanceWithThePayPasswordMovesTheDeposit() throws Exception {
        OrderPayActivity pay = open("D2024002");
        // 50000 cents of deposit is rendered as the 500.00 fee.
        assertEquals("服务费：500.00元", pay.service_fee.getText().toString());
        click(pay.cb_balance);
        click(pay.bt_pay_go);
        // Enters the pay password into the password dialog that bt_pay_go opened; the password
        // that the seeded driver's record holds is "123456".
        WalletScreens.typePassword("123456");

        Intent hint = next(pay);
        assertEquals(HintDialogActivity.class.getName(), hint.getComponent().getClassName());
        // Flag "4" is what both successful payments in this class send to HintDialogActivity.
        assertEquals("4", hint.getStringExtra("flag"));
        // 88800 − 50000 leaves 38800 cents once the deposit is taken from the balance.
        assertEquals(88800 - 50000, balance());
        // A paid deposit moves the order from status 0 to 1.
        assertEquals(1, order("D2024002").get("status").getAsInt());
        Intent details = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", "D2024002").putExtra("orderItemNo", "D2024002-1");
        TextView deposit = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get().findViewById(R.id.tv_deposit);
        await(() -> deposit.length() > 0);
        // The details screen then lists the paid deposit as refundable.
        assertEquals("500元 (退还)", deposit.getText().toString());
    }

    @Test
    public void aWrongPayPasswordIsShownInTheDialogAndNothingIsPaid() throws Exception {
        OrderPayActivity pay = open("D2024002");
        click(pay.cb_balance);
        click(pay.bt_pay_go);
        WalletScreens.typePassword("000000");

        // The error stays inside the password dialog rather than opening the hint screen, and it
        // appears only after the backend rejects the password.
        TextView error = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_hint);
        await(() -> error.length() > 0);
        assertEquals("支付密码错误", error.getText().toString());
        // Neither balance nor order status changes on a rejected password.
        assertEquals(88800, balance());
        assertEquals(0, order("D2024002").get("status").getAsInt());
    }

    @Test
    public void weChatPayIsCancelledUnlessWeChatAnswersPaid() throws Exception {
        OrderPayActivity pay = open("D2024002");
        click(pay.cb_wechat);
        click(pay.bt_pay_go);
        // Without payNext, the WeChat result counts as not paid, and the screen reports a
        // cancellation with flag "3".
        Intent cancelled = next(pay);
        assertEquals("3", cancelled.getStringExtra("flag"));
        assertEquals("您已取消付款", cancelled.getStringExtra("str"));

        // Makes the next WeChat payment answer paid, so the second attempt on a freshly opened
        // screen succeeds.
        WeChatPayStandIn.payNext();
        OrderPayActivity again = open("D2024002");
        click(again.cb_wechat);
        click(again.bt_pay_go);
        assertEquals("4", next(again).getStringExtra("flag"));
        JsonObject prepays = backend.table("prepays");
        // Each attempt creates its own prepay order, even the cancelled one, so two exist, each
        // for the 50000-cent deposit.
        assertEquals(2, prepays.size());
        for (String prepayId : prepays.keySet()) {
            assertEquals(50000, prepays.getAsJsonObject(prepayId).get("amount").getAsLong());
        }
    }

    @Test
    public void withoutAnOrderNumberNothingIsPaid() {
        // Built with no intent extras, so there is no order number.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        click(pay.cb_wechat);
        click(pay.bt_pay_go);
        assertTrue(ShadowToast.showedToast("无法获取支付订单信息"));
    }
}
