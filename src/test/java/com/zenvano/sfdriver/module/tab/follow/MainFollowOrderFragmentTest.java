/*
 * Opens MainTabActivity on tab 1 through the TABID extra and picks MainFollowOrderFragment out of
 * the fragment manager. Before that, open stores the seeded user's auditResult in the backend.
 * open waits until the profile has reached SpUtil under auditResu and the adapter holds both
 * followed orders. row measures and lays out the list by hand so that view holders exist before
 * their child views are clicked. Tests click rows, answer confirm dialogs, and poll the follows
 * and telConsults tables with Taps' shared await.
 */
package com.zenvano.sfdriver.module.tab.follow;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.FollowOrderAdapter;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The follow tab, tab 1 of the home shell; the seeded driver follows one open and one taken order. */
@RunWith(RobolectricTestRunner.class)
public class MainFollowOrderFragmentTest {

    private BackendServer backend;
    private MainTabActivity home;
    /**
     * Assigned by the stream in open; it stays null if no follow fragment is attached.
     */
    private MainFollowOrderFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        ((BaseApplication) RuntimeEnvironment.getApplication()).initAgreedSdks();
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("token", "seed-token");
        SpUtil.setString("role", "1");
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Opens the shell on the follow tab once the profile says auditState (3 approved, 1 rejected). */
    private void open(String auditState) throws InterruptedException {
        // The profile value is stored as a string on the seeded user, keyed by phone, before the
        // activity reads it.
        backend.table("users").getAsJsonObject("13800000001").addProperty("auditResult", auditState);
        home = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 1)).setup().get();
        // forEach keeps the last match; a single follow fragment is expected.
        home.getSupportFragmentManager().getFragments().stream().filter(MainFollowOrderFragment.class::isInstance)
                .forEach(fragment -> tab = (MainFollowOrderFragment) fragment);
        // auditState is parsed for comparison with the int that SpUtil holds. For "3" the wait
        // ends when auditResu reads 3 and the list has 2 rows.
        await(() -> SpUtil.getInt("auditResu") == Integer.parseInt(auditState) && rows() == 2);
    }

    private int rows() {
        return ((FollowOrderAdapter) tab.mHomeRecyclerView.getAdapter()).getData().size();
    }

    private View row(int position) {
        // With no real window the list is never laid out, so it is measured and laid out by hand
        // on a 1080 by 4000 area. That is tall enough to bind both rows;
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        tab.mHomeRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tab.mHomeRecyclerView.layout(0, 0, 1080, 4000);
        return tab.mHomeRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's question text is checked before its right-hand button is pressed.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.bt_right).performClick();
    }

    @Test
    public void openOrderOpensDetailsAndClearingOverdueThenUnfollowingEmptiesTheFollows() throws Exception {
        open("3");
        row(1).findViewById(R.id.ll_order).performClick(); // a taken order opens nothing
        row(0).findViewById(R.id.ll_order).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(GrabOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G2027102", details.getStringExtra("orderNo"));
        // The open order is started with toDetail 9.
        assertEquals("9", details.getStringExtra("toDetail"));
        // Null here shows that the earlier click on the taken row started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        row(1).findViewById(R.id.tv_order_number).performClick(); // the heading of the taken orders
        confirm("是否清空已关注的失效订单？");
        // Clearing the expired follows removes the taken order both from the list and from the
        // phone's follows array, leaving the open order.
        await(() -> rows() == 1 && backend.table("follows").getAsJsonArray("13800000001").size() == 1);
        // After the clearing, the remaining order sits at position 0.
        row(0).findViewById(R.id.bt_order).performClick();
        confirm("取消关注此订单？");
        await(() -> rows() == 0 && backend.table("follows").getAsJsonArray("13800000001").size() == 0);
    }

    @Test
    public void aRejectedDriverIsSentToUploadInsteadOfCalling() throws Exception {
        open("1");
        // For a rejected driver, tapping call brings up a dialog; its OK button leads to the
        // upload screen instead.
        row(0).findViewById(R.id.ll_tel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        assertEquals(DriverInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // No call is recorded for a rejected driver.
        assertEquals(0, backend.table("telConsults").size());
    }
}
