package com.zenvano.sfdriver.module.tab.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders, tab 2 of the home screen, on the seeded driver's orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends OrderScreens {

    private MainTabActivity home;

    @Before
    public void openMyOrders() {
        home = Taps.openMyOrders();
    }

    @Test
    public void departingToLoadMovesTheOrderOn() throws Exception {
        View row = Taps.myOrdersRow(home, 1, 0);
        TextView action = row.findViewById(R.id.receipt);
        assertEquals("去装货", action.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.off).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tipTv).getVisibility());
        action.performClick();
        tap(R.id.bt_right);
        await(() -> order("D2024001").get("status").getAsInt() == 2);
        assertEquals(2, order("D2024001").get("status").getAsInt());
    }

    @Test
    public void payingTheDepositChecksThePriceGrabsAndOpensPayment() throws Exception {
        TextView action = Taps.myOrdersRow(home, 0, 0).findViewById(R.id.receipt);
        assertEquals("缴纳定金", action.getText().toString());
        action.performClick();
        Intent pay = next(home);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2024002", pay.getStringExtra("orderNo"));
    }
}
