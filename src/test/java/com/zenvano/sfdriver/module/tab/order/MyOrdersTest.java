package com.zenvano.sfdriver.module.tab.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.pay.OrderPayActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders, tab 2 of the home screen, on the seeded driver's orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends OrderScreens {

    private MainTabActivity home;

    @Before
    public void openMyOrders() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 2);
        home = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    /** The row of a status tab, once loaded and laid out. */
    private View row(int tab, int position) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.tab_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Thread.sleep(1000); // the row's actions drop a tap within 1 s of the last one (XUtil.isUpFast1), the previous test's too
        return Taps.row(list, position);
    }

    @Test
    public void departingToLoadMovesTheOrderOn() throws Exception {
        View row = row(1, 0);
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
        TextView action = row(0, 0).findViewById(R.id.receipt);
        assertEquals("缴纳定金", action.getText().toString());
        action.performClick();
        Intent pay = next(home);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2024002", pay.getStringExtra("orderNo"));
    }
}
