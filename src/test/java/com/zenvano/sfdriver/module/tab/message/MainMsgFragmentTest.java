/*
 * Opens MainTabActivity on tab 3 and picks out MainMsgFragment. setUp waits until the tab lists
 * the three seeded messages and the shell's badge shows 2 unread. stored is the live message array
 * from the backend, so assertions see the writes made by the app. row lays the list out by hand to
 * reach a row's views. Tests tap rows, the row popup and the clear button, then check the list,
 * the badge and the stored read flags.
 */
package com.zenvano.sfdriver.module.tab.message;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The messages tab, tab 3 of the home shell; the seeded driver has messages 1 and 2 unread, 3 read. */
@RunWith(RobolectricTestRunner.class)
public class MainMsgFragmentTest {

    private BackendServer backend;
    private MainTabActivity home;
    private MainMsgFragment tab;
    /**
     * The backend's own array for the seeded phone, so deletions and read flags written by the app
     * show up here.
     */
    private JsonArray stored;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        stored = backend.table("messages").getAsJsonArray("13800000001");
        ((BaseApplication) RuntimeEnvironment.getApplication()).initAgreedSdks();
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("token", "seed-token");
        SpUtil.setString("role", "1");
        home = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 3)).setup().get();
        home.getSupportFragmentManager().getFragments().stream().filter(MainMsgFragment.class::isInstance)
                .forEach(fragment -> tab = (MainMsgFragment) fragment);
        // Both conditions are required: the list filled and the unread count reached the badge.
        await(() -> tab.messages.size() == 3 && "2".contentEquals(MainTabActivity.msgBadgeView.getText()));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private View row(int position) {
        // Measured and laid out on a 1080 by 4000 area, so every row is bound before its views are
        // looked up.
        tab.msgRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tab.msgRecyclerView.layout(0, 0, 1080, 4000);
        return tab.msgRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingAnOrderMessageMarksItReadAndOpensTheOrder() throws Exception {
        assertEquals("1", tab.messages.get(2).getMsgId()); // newest first
        // Row 2 is message 1, which is unread, and it refers to order D2024001.
        row(2).findViewById(R.id.tv_title).performClick();

        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("D2024001", order.getStringExtra("orderNo"));
        assertEquals("新订单指派", ((TextView) row(2).findViewById(R.id.tv_time)).getText().toString()); // no unread dot
        // Reading one of the two unread messages leaves 1 on the badge.
        await(() -> "1".contentEquals(MainTabActivity.msgBadgeView.getText()));
        // Message 1 is first in the stored array, the reverse of the list's order.
        assertTrue(stored.get(0).getAsJsonObject().get("readied").getAsBoolean());
    }

    @Test
    public void deletingFromThePopupThenClearingReadsEverything() throws Exception {
        // Row 0 is the newest, message 3; its switch icon opens the row popup.
        row(0).findViewById(R.id.iv_switch).performClick();
        // The popup is reached through the application's shadow, which records the latest popup
        // window shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.deleteButton).performClick();
        // The list drops the message at once; the backend deletion is awaited next.
        assertEquals(2, tab.messages.size());
        // With message 3 deleted, the stored array holds messages 1 and 2, so "2" sits at index 1.
        await(() -> stored.size() == 2 && "2".equals(stored.get(1).getAsJsonObject().get("msgId").getAsString()));

        // Clearing empties the list at once, and once the backend catches up the badge goes GONE
        // and every stored message is flagged read.
        home.findViewById(R.id.clearButton).performClick();
        assertEquals(0, tab.messages.size());
        await(() -> MainTabActivity.msgBadgeView.getVisibility() == View.GONE);
        stored.forEach(message -> assertTrue(message.getAsJsonObject().get("readied").getAsBoolean()));
    }
}
