/*
 * Opens GrabOrderDetailsActivity for order D2024004 with toDetail 8. It checks that grabbing the
 * order through btn_me and the dialog's tv_gopay starts OrderPayActivity for that order and sets
 * its driverPhone on the backend. It also checks that the back arrow finishes the screen.
 */
package com.zenvano.sfdriver.module.details.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrabOrderDetailsActivityTest extends OrderScreens {

    @Test
    public void grabbingAnOpenOrderMakesItTheDriversAndOpensPayment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailsActivity.class)
                .putExtra("orderNo", "D2024004").putExtra("toDetail", "8");
        GrabOrderDetailsActivity details = Robolectric.buildActivity(GrabOrderDetailsActivity.class, intent).setup().get();
        // The shipment address loads from the backend, so wait for any text before comparing.
        await(() -> details.tv_shipments.getText().length() > 0);
        assertEquals("广东省深圳市南山区科技园1号", details.tv_shipments.getText().toString());

        Taps.tap(details.btn_me); // XUtil.isFastClick: the other test's tap may be under 300 ms ago
        // tv_gopay sits in the dialog the grab opens, and tapping it starts the payment screen.
        tap(R.id.tv_gopay);
        Intent pay = next(details);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2024004", pay.getStringExtra("orderNo"));
        // The grab is confirmed on the backend row, where driverPhone now holds 13800000001.
        assertEquals("13800000001", order("D2024004").get("driverPhone").getAsString());
    }

    @Test
    public void theBackArrowLeavesTheOrder() throws Exception {
        GrabOrderDetailsActivity details = Robolectric.buildActivity(GrabOrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GrabOrderDetailsActivity.class).putExtra("orderNo", "D2024004").putExtra("toDetail", "8")).setup().get();
        Taps.tap(details.ShowBack);
        assertTrue(details.isFinishing());
    }
}
