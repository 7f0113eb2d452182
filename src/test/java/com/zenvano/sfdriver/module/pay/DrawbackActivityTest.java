/*
 * Checks that a refunded order's deposit row leads to the refund-progress screen and that this
 * screen shows the refund. The test edits one seeded order so that it reads as refunded, then
 * opens its details. It clicks the deposit row and builds DrawbackActivity from the intent that
 * the click started.
 */
package com.zenvano.sfdriver.module.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.details.OrderScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawbackActivityTest extends OrderScreens {

    @Test
    public void theDepositRowOfARefundedOrderOpensItsRefundProgress() throws Exception {
        JsonObject order = order("D2024001");
        // Status 8 together with isPayRefund 1 is what makes the details screen show the deposit
        // row as refunded.
        order.addProperty("status", 8);
        // Amounts are kept in cents: 50000 is shown as "500.00" on the progress screen.
        order.addProperty("amount", 50000);
        order.addProperty("isPayRefund", 1);
        order.addProperty("refundEndTime", "2024-06-05 10:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        View deposit = details.findViewById(R.id.ll_deposit);
        // The deposit row becomes visible only after the details request returns.
        await(() -> deposit.getVisibility() == View.VISIBLE);
        deposit.performClick();

        Intent progress = next(details);
        assertEquals(DrawbackActivity.class.getName(), progress.getComponent().getClassName());
        DrawbackActivity drawback = Robolectric.buildActivity(DrawbackActivity.class, progress).setup().get();
        // The progress data also loads asynchronously; an empty money field means it has not
        // arrived yet.
        await(() -> drawback.tv_drawmoney.length() > 0);
        assertEquals("定金已返还", drawback.tv_drwatitle.getText().toString());
        assertEquals("500.00", drawback.tv_drawmoney.getText().toString());
        assertEquals("2024-06-05 10:00:00", drawback.tv_time3.getText().toString());
    }
}
