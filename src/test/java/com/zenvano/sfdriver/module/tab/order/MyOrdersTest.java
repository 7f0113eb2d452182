/*
 * Tests the My orders tab of the home screen against the seeded orders. Before each test the home
 * screen is opened fresh at tab 2. A test then takes a row from one status tab through Taps and
 * either taps its action button or changes order fields and reloads the list. It checks the row's
 * buttons, the next screen started, or the order's stored status. The helpers tap, await, next and
 * order come from OrderScreens. set() and pullToRefresh() change records through order() and
 * reload the same list so that rows are rebound.
 */
package com.zenvano.sfdriver.module.tab.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Predicate;

/** My orders, tab 2 of the home screen, on the seeded driver's orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends OrderScreens {

    /**
     * Replaced before every test, so no test sees another's screen.
     */
    private MainTabActivity home;

    @Before
    public void openMyOrders() {
        home = Taps.openMyOrders();
    }

    @Test
    public void departingToLoadMovesTheOrderOn() throws Exception {
        // Row 0 of the status tab at pager index 1. The action button, the off view and the tip
        // are all read from this one row.
        View row = Taps.myOrdersRow(home, 1, 0);
        TextView action = row.findViewById(R.id.receipt);
        assertEquals("去装货", action.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.off).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tipTv).getVisibility());
        // The action opens a prompt; tapping bt_right on it sends the request that moves the order
        // on.
        action.performClick();
        tap(R.id.bt_right);
        // The status changes only after the asynchronous request returns, so the test polls until
        // the order reads 2.
        await(() -> order("D2024001").get("status").getAsInt() == 2);
        assertEquals(2, order("D2024001").get("status").getAsInt());
    }

    @Test
    public void payingTheDepositChecksThePriceGrabsAndOpensPayment() throws Exception {
        TextView action = Taps.myOrdersRow(home, 0, 0).findViewById(R.id.receipt);
        assertEquals("缴纳定金", action.getText().toString());
        action.performClick();
        // next() hands back the intent the action started, which must be the payment screen for
        // the row's order.
        Intent pay = next(home);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2024002", pay.getStringExtra("orderNo"));
    }

    @Test
    public void aRowReusedForAnOrderToGrabOffersItsDeposit() throws Exception {
        set("overdue", 1, "D2024002", "D2024003", "D2024004");
        set("isGrab", 1, "D2024002", "D2024003", "D2024004");
        // The first reload waits until row 0 shows the off view for the now overdue grab orders.
        // The row returned here is the view kept by the list.
        View row = pullToRefresh(Taps.myOrdersRow(home, 0, 0), first -> first.findViewById(R.id.off).getVisibility() == View.VISIBLE);
        set("overdue", 0, "D2024002", "D2024003", "D2024004");
        // Clearing overdue and reloading rebinds that same row view. A visibility left over from
        // the overdue binding would hide the deposit button, and this reload checks it does not.
        View toPay = pullToRefresh(row, first -> ((TextView) first.findViewById(R.id.receipt)).getText().toString().equals("缴纳定金"));
        assertEquals(View.VISIBLE, toPay.findViewById(R.id.receipt).getVisibility());
    }

    @Test
    public void aRowReusedForACompletedOrderDropsTheCancelAndTip() throws Exception {
        set("status", 4, "D2024001", "D2024005");
        // Pager index 4 shows orders of status 4, which offer a cancel button that the later
        // binding must hide.
        View row = Taps.myOrdersRow(home, 4, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel).getVisibility());
        set("status", 8, "D2024001");
        set("isPayFreight", 0, "D2024001");
        set("haveInvoice", 0, "D2024001");
        // The refresh waits until the receipt text shows the completed order's binding. The same
        // row view is then checked for the cancel button and the tip, which must now be gone.
        View completed = pullToRefresh(row, first -> ((TextView) first.findViewById(R.id.receipt)).getText().toString().equals("查看收款码"));
        assertEquals(View.GONE, completed.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, completed.findViewById(R.id.tipTv).getVisibility());
    }

    /**
     * Sets one property to the same value on each listed order; with no orders it changes nothing.
     */
    private void set(String property, int value, String... orders) {
        for (String orderNo : orders) {
            order(orderNo).addProperty(property, value);
        }
    }

    /** Pulls the list of this row down, as a driver reloads it, and gives its first row once reloaded holds. */
    private View pullToRefresh(View row, Predicate<View> reloaded) throws InterruptedException {
        // Expects the row inside a RecyclerView and that list inside a SmartRefreshLayout; any
        // other nesting fails the casts.
        RecyclerView list = (RecyclerView) row.getParent();
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // Moves the main looper's clock forward 2 s, so the refresh's delayed work runs before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Taps.row measures and lays the list out again on each call, so each poll sees the latest
        // binding.
        await(() -> reloaded.test(Taps.row(list, 0)));
        return Taps.row(list, 0);
    }
}
