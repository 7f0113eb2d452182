/*
 * Checks the pay-by-another-person flow from the payment screen. OrderPayActivity is reused
 * through OrderPayActivityTest's helpers to start PayOtherActivity, which shows the deposit and
 * the shipping address. Fake time then runs past the payment window, and the test checks that the
 * screen closes itself.
 */
package com.zenvano.sfdriver.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvano.sfdriver.module.details.OrderScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayOtherActivityTest extends OrderScreens {

    @Test
    public void askingAnotherPersonShowsTheDepositUntilTheWindowCloses() throws Exception {
        OrderPayActivity pay = OrderPayActivityTest.open("D2024002");
        OrderPayActivityTest.click(pay.cb_wechat);
        OrderPayActivityTest.click(pay.bt_pay_other);
        Intent intent = next(pay);
        assertEquals(PayOtherActivity.class.getName(), intent.getComponent().getClassName());
        // The acting id is the order number with an A prefix.
        assertEquals("AD2024002", intent.getStringExtra("actingId"));

        PayOtherActivity other = Robolectric.buildActivity(PayOtherActivity.class, intent).setup().get();
        await(() -> other.tv_money.length() > 0);
        assertEquals("500.00", other.tv_money.getText().toString());
        assertEquals("广东省深圳市南山区科技园1号", other.tv_shipments_address.getText().toString());
        // Opening the screen records on the backend order when the request to another person
        // began.
        assertTrue(order("D2024002").has("actingTime"));

        // 901 seconds of fake time on the main looper run the screen's countdown out, after which
        // it finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        assertTrue(other.isFinishing());
    }
}
