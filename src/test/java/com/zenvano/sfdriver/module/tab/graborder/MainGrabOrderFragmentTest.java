/*
 * Opens MainTabActivity with no extras, so the shell starts on the grab list, and checks filtering
 * by loading city, calling a shipper, the ad popup and the incomplete-vehicle prompt. setUp
 * approves the seeded user in the backend and keeps that user's JSON object, so a test can edit
 * the profile before open. rows polls the adapter until the expected number of orders is listed.
 * This file has its own await, which idles the looper without moving its clock. tearDown drains
 * the looper, clears the activity's RxBus subscriptions and destroys it before the server stops.
 */
package com.zenvano.sfdriver.module.tab.graborder;

import static com.zenvano.sfdriver.module.upIoad.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.GrabOrderAdapter;
import com.zenvano.sfdriver.adapter.SearchCityAdapter;
import com.zenvano.sfdriver.module.city.CityActivity;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadCarInfoActivity;
import com.zenvano.sfdriver.util.SpUtil;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rxbus.RxBus;
import stubserver.BackendServer;

/** The grab tab, tab 0 of the home shell, for a signed-in approved driver. */
@RunWith(RobolectricTestRunner.class)
public class MainGrabOrderFragmentTest {

    private BackendServer backend;
    /**
     * This is the very object held by the users table, not a copy, so edits made before open
     * change the profile the app fetches.
     */
    private JsonObject driver;
    private ActivityController<MainTabActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        driver = backend.table("users").getAsJsonObject("13800000001");
        driver.addProperty("auditResult", "3");
        ((BaseApplication) RuntimeEnvironment.getApplication()).initAgreedSdks();
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("token", "seed-token");
        SpUtil.setString("role", "1");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounced clicks through again
        RxBus.getInstance().clearDisposables(controller.get());
        controller.destroy();
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms; idle runs only tasks already due and leaves the clock where
        // it is.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private MainTabActivity open() {
        // No TABID extra, so the shell opens on its default tab.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        return controller.get();
    }

    /** The orders listed, once count rows are there. */
    private static RecyclerView rows(MainTabActivity home, int count) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.home_recycler_view);
        // Waits for an exact count, so a longer or shorter list keeps waiting until the timeout
        // fails the test.
        await(() -> ((GrabOrderAdapter) list.getAdapter()).getData().size() == count);
        return list;
    }

    private static String orderNo(RecyclerView list, int position) {
        return ((GrabOrderAdapter) list.getAdapter()).getData().get(position).getOrderNo();
    }

    @Test
    public void loadingCityPickedInThePickerFiltersTheSignedList() throws Exception {
        MainTabActivity home = open();
        RecyclerView list = rows(home, 3);
        assertEquals("D2024004", orderNo(list, 0)); // by load time

        home.findViewById(R.id.tv_hopecity).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened with the tag addCity, marking the pick as a loading city.
        assertEquals("addCity", pick.getStringExtra("tag"));
        // Robolectric only records started activities, so the picker is built from the captured
        // intent and driven directly.
        CityActivity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        ((EditText) city.findViewById(R.id.filter_edit)).setText("广州");
        RecyclerView hits = city.findViewById(R.id.sortListView);
        // Typing the city name narrows the picker's search results to exactly one.
        await(() -> ((SearchCityAdapter) hits.getAdapter()).getData().size() == 1);
        row(hits, 0).findViewById(R.id.title).performClick();
        assertEquals(101, shadowOf(city).getResultCode());
        // The picker's result code 101 and result intent are handed back to the shell against the
        // original request intent.
        shadowOf(home).receiveResult(pick, 101, shadowOf(city).getResultIntent());

        // Applying the filter shows the chosen province and city in the summary and reloads the
        // list.
        home.findViewById(R.id.bt_ok).performClick();
        assertTrue(((TextView) home.findViewById(R.id.tv_filter_info)).getText().toString().contains("装:广东省广州市"));
        // Only order G2027102 matches that loading city.
        list = rows(home, 1);
        assertEquals("G2027102", orderNo(list, 0));
    }

    @Test
    public void callingTheShipperIsRecordedAndDetailsOpen() throws Exception {
        MainTabActivity home = open();
        RecyclerView list = rows(home, 3);
        await(() -> SpUtil.getInt("auditResu") == 3); // the profile is read: the buttons are on

        // On row 1, the grabbed label opens a dialog that offers the call.
        row(list, 1).findViewById(R.id.textView_order_grabbed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_call).performClick();
        // Calling dials the shipper through a tel: intent.
        assertEquals("tel:13900000011", shadowOf(home).getNextStartedActivity().getDataString());
        await(() -> backend.table("telConsults").has("13800000001"));
        JsonObject call = backend.table("telConsults").getAsJsonArray("13800000001").get(0).getAsJsonObject();
        // resourceId is row 1's order number, G2027101, without its letter prefix; toDetailSource
        // is 8.
        assertEquals("2027101", call.get("resourceId").getAsString());
        assertEquals("8", call.get("toDetailSource").getAsString());

        row(list, 1).findViewById(R.id.bt_details).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(GrabOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G2027101", details.getStringExtra("orderNo"));
    }

    @Test
    public void adPopupCountsTapsAndAnIncompleteVehicleIsSentToComplete() throws Exception {
        // Shows the ad popup keyed "2", and removing carHangTailUrl leaves the vehicle incomplete,
        // so two dialogs must be shown on open.
        backend.table("advPopups").getAsJsonObject("2").addProperty("isShow", true);
        driver.remove("carHangTailUrl");
        MainTabActivity home = open();
        await(() -> ShadowDialog.getShownDialogs().size() == 2);

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.tv_info);
            // The ad dialog has no tv_info view, which is how the loop tells the two dialogs
            // apart.
            if (content == null) {
                dialog.findViewById(R.id.bt_left).performClick(); // the ad's call button
            } else {
                assertEquals("您的车辆信息不完整，请补全挂车信息", content.getText().toString());
                dialog.findViewById(R.id.bt_right).performClick();
            }
        }
        // Tapping the ad's call button records a statistic of type "2".
        await(() -> backend.data.has("advStatistics"));
        assertEquals("2", backend.data.getAsJsonArray("advStatistics").get(0).getAsJsonObject().get("type").getAsString());
        String started = "";
        // Drains every started activity, because the ad call may start one as well; the test does
        // not rely on their order.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            started += next.getComponent() + " ";
        }
        assertTrue(started.contains(UpLoadCarInfoActivity.class.getName()));
    }
}
