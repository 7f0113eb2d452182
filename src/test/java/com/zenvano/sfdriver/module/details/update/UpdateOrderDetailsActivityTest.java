/*
 * Covers UpdateOrderDetailsActivity, opened with an order number and a messageId. Refusing the
 * price change through btn_me and the dialog's bt_right starts OrderDetailsActivity and leaves the
 * backend order with its old totalPrice and no priceChange. The sender row opens a call dialog
 * showing the masked phone. The receiver address opens a dialog holding btn_gd, and the back arrow
 * finishes the screen.
 */
package com.zenvano.sfdriver.module.details.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateOrderDetailsActivityTest extends OrderScreens {

    @Test
    public void refusingAPriceChangeRestoresTheOldPriceAndOpensTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateOrderDetailsActivity.class)
                .putExtra("orderNo", "D2024005").putExtra("messageId", "M2024005");
        UpdateOrderDetailsActivity update = Robolectric.buildActivity(UpdateOrderDetailsActivity.class, intent).setup().get();
        // The change reason arrives with the backend answer, and the old price is checked after
        // it.
        await(() -> update.tv_update_reason.getText().length() > 0);
        assertEquals("3000元", update.tv_money_old.getText().toString());

        Taps.tap(update.btn_me); // XUtil.isFastClick: the other test's tap may be under 300 ms ago
        tap(R.id.bt_right);
        Intent details = next(update);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The screen showed 3000元 while the backend holds 300000, so the price is stored in
        // hundredths. The refusal keeps that value and removes the priceChange entry.
        assertEquals(300000, order("D2024005").get("totalPrice").getAsInt());
        assertFalse(order("D2024005").has("priceChange"));
    }

    @Test
    public void theSendersCallRowOffersToCallTheSender() throws Exception {
        UpdateOrderDetailsActivity update = Robolectric.buildActivity(UpdateOrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateOrderDetailsActivity.class).putExtra("orderNo", "D2024005").putExtra("messageId", "M2024005")).setup().get();
        // The call row appears once the order loads, so its visibility serves as the wait
        // condition.
        await(update.ll_call_deliver_goods::isShown);
        Taps.tap(update.ll_call_deliver_goods);
        TextView call = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone);
        // The expected text is built with StringUtils.phoneNumProtect itself, so it follows
        // whatever masking that method applies.
        assertEquals("呼叫 " + StringUtils.phoneNumProtect("13900000002"), call.getText().toString());
    }

    @Test
    public void theReceiversAddressOffersTheMapsAndTheBackArrowLeaves() throws Exception {
        UpdateOrderDetailsActivity update = Robolectric.buildActivity(UpdateOrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateOrderDetailsActivity.class).putExtra("orderNo", "D2024005").putExtra("messageId", "M2024005")).setup().get();
        Taps.tap(update.tv_shipment_site);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gd));
        Taps.tap(update.ShowBack);
        assertTrue(update.isFinishing());
    }
}
