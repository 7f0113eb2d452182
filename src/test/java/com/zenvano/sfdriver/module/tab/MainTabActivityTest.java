/*
 * Drives MainTabActivity under Robolectric against a local BackendServer, with SpUtil describing a
 * signed-in driver before each test. Each test seeds backend tables or routes, calls open, then
 * feeds the activity events: RxBus posts, a retained MQTT publish, a simulated location fix, a
 * back key or tab clicks. It then polls with await until the backend or the UI shows the result.
 * await mixes real sleeps with advancing the main looper, because replies come in on other threads
 * while the activity's callbacks wait on the paused main looper. The controller is kept in a field
 * so tearDown can drop the activity's RxBus subscriptions and destroy it before the server stops.
 */
package com.zenvano.sfdriver.module.tab;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.OrderAssignResp;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.details.update.UpdateOrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.order.MainOrderFragment;
import com.zenvano.sfdriver.service.zytMqttService;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.XUtil;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import rxbus.RxBus;
import stubserver.BackendServer;

/** The home shell as SplashActivity opens it for a signed-in driver, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * The signed-in driver's phone. It is stored in SpUtil and is the key of this driver's rows in
     * pushUsers, messages, phoneLocations and appointMessages, and part of the MQTT topic.
     */
    private static final String PHONE = "13800000001";

    /**
     * Robolectric's application for this test; setUp casts it to BaseApplication to start the
     * SDKs.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Stays null when a test fails before open; tearDown checks for that.
     */
    private ActivityController<MainTabActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Started before any activity exists, so the first requests made during open find it
        // listening.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // the driver agreed to the privacy terms and signed in
        ((BaseApplication) app).initAgreedSdks();
        // With the location permissions granted, the activity's location requests reach
        // ShadowLocationManager, which the first test waits for.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_MEDIA_IMAGES");
        // These values are stored before open; a test that needs another role or audit result
        // overwrites one of them before calling open.
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("token", "seed-token");
        SpUtil.setString("phone", PHONE);
        SpUtil.setString("role", "1");
        SpUtil.setInt("auditResult", 1);
        SpUtil.setString("isFaceStatus", "1");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // RxBus.getInstance is a process-wide singleton, so the subscriptions are dropped
            // before destroy; otherwise posts from later tests in this process could still reach
            // this activity.
            RxBus.getInstance().clearDisposables(controller.get());
            controller.destroy();
        }
        leaveScreens();
        // Stopped last, after the activity is gone, so its final requests still find the server.
        backend.stop();
    }

    private MainTabActivity open() {
        // The explicit intent carries no TABID extra. setup runs the lifecycle through create,
        // start, resume and visible before returning.
        controller = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)).setup();
        return controller.get();
    }

    /** Waits for the stand-in, the broker and the location SDK's threads, with the clock running. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about 10 s of each. A
        // condition that is already true skips the loop entirely.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idleFor also moves the main looper's clock, so posts delayed by up to 50 ms run as
            // well; a plain idle would run only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more so that a timeout fails the test instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Requires the latest dialog to be showing, because getLatestDialog can still return a
        // dialog dismissed in an earlier step.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void order(int status) {
        // Seeds order SF1 with the given status. fromJson reads the unquoted, single-quoted JSON
        // leniently. Assignment tests pass 0 for an order that opens and 9 for one that is refused
        // as cancelled.
        backend.table("orders").add("SF1", new Gson().fromJson("{orderNo:'SF1',status:" + status + "}", JsonObject.class));
    }

    private static void post(String type, String extra) {
        // Posts an OrderAssignResp with message 'm' and id '8'. extra is spliced in as raw JSON,
        // so callers pass an object literal; tests later expect '8' as the messageId.
        RxBus.getInstance().post(new Gson().fromJson("{type:'" + type + "',message:'m',id:'8',extra:" + extra + "}", OrderAssignResp.class));
    }

    @Test
    public void openingRegistersPushShowsUnreadBadgeAndUploadsTheLocation() throws Exception {
        open();
        // 2 is the seeded driver's count of unread messages.
        await(() -> "2".contentEquals(MainTabActivity.msgBadgeView.getText()));
        // The push client id that the SDK reports for this app must equal the regId the backend
        // stored under PHONE.
        assertEquals(PushManager.getInstance().getClientid(app),
            backend.table("pushUsers").getAsJsonObject(PHONE).get("regId").getAsString());

        // any String on the bus refreshes the badge
        backend.table("messages").getAsJsonArray(PHONE).forEach(m -> m.getAsJsonObject().addProperty("readied", true));
        // Posted only after every stored message is marked read, so the refresh finds none unread
        // and the badge must become GONE.
        RxBus.getInstance().post("read");
        await(() -> MainTabActivity.msgBadgeView.getVisibility() == View.GONE);

        // this machine has no fix: the device's location is set, as on an emulator
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Waits until the activity has asked the network provider for updates; a fix simulated
        // before that request would reach no listener.
        await(() -> !locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // simulateLocation hands the fix at 31.2, 121.5 to the registered listeners; the upload is
        // then compared within 0.01 degrees.
        locations.simulateLocation(fix);
        await(() -> backend.table("phoneLocations").has(PHONE));
        JsonObject saved = backend.table("phoneLocations").getAsJsonObject(PHONE);
        assertEquals(31.2, saved.get("lat").getAsDouble(), 0.01);
        assertEquals(121.5, saved.get("lon").getAsDouble(), 0.01);
    }

    @Test
    public void roleFiveHidesGrabAndFollowAndOpensOnOrders() {
        // Written before open so the value is already stored when the activity starts.
        SpUtil.setString("role", "5");
        MainTabActivity main = open();

        assertFalse(MainTabActivity.bottomNavigationView.getMenu().findItem(R.id.nav_grab_order).isVisible());
        assertFalse(MainTabActivity.bottomNavigationView.getMenu().findItem(R.id.nav_follow_order).isVisible());
        assertEquals(R.id.nav_order, MainTabActivity.bottomNavigationView.getSelectedItemId());
        // For each XBaseFragment tab, being MainOrderFragment must match being shown, so only the
        // order tab is visible. Fragments of other types are skipped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof XBaseFragment) {
                assertEquals(tab instanceof MainOrderFragment, !tab.isHidden());
            }
        }
    }

    @Test
    public void assignmentPushedOverMqttOpensTheOrderWhenAccepted() throws Exception {
        order(0);
        Server broker = new Server();
        Properties config = new Properties();
        config.load(new StringReader("host=127.0.0.1\nport=1883\nallow_anonymous=true\npersistence_enabled=false\ntelemetry_enabled=false"));
        broker.startServer(config);
        // retained, so it reaches the service as soon as it subscribes
        broker.internalPublish(MqttMessageBuilders.publish().topicName("driver/" + PHONE).qos(MqttQoS.AT_LEAST_ONCE).retained(true)
            .payload(Unpooled.copiedBuffer("{\"notify\":\"1\",\"notification\":{\"type\":\"ORDER_SPECIFIED_DRIVER\",\"message\":\"m\",\"id\":\"7\","
                + "\"extra\":{\"orderNo\":\"SF1\",\"userName\":\"Li\"}}}", StandardCharsets.UTF_8)).build(), "backend");
        // Declared outside try so that finally can destroy the service even when an assertion
        // fails after it was built.
        ServiceController<zytMqttService> service = null;
        try {
            MainTabActivity main = open();
            // 200 ms of looper time lets the activity request its service start; Robolectric
            // records that start instead of running the service.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The recorded start intent builds a real zytMqttService, which is created and given
            // one start command with flags 0 and startId 1.
            service = Robolectric.buildService(zytMqttService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

            awaitDialog().findViewById(R.id.bt_ok).performClick();
            // peek leaves the intent in place, so the next line can still consume it.
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(GrabOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            // One string compares four extras: the assignment type, order SF1, message id 7 from
            // the MQTT payload, and toDetail 4.
            assertEquals("ORDER_SPECIFIED_DRIVER SF1 7 4", details.getStringExtra("isAssignOrder") + " " + details.getStringExtra("orderNo")
                + " " + details.getStringExtra("messageId") + " " + details.getStringExtra("toDetail"));
        } finally {
            if (service != null) {
                service.destroy();
            }
            // Stopped even when the test fails, so the broker's port is not left bound for later
            // tests.
            broker.stopServer();
        }
    }

    @Test
    public void assignmentOfACancelledOrderIsRefusedAndDecliningIsAnswered() throws Exception {
        order(9);
        // A one-element array lets the route's lambda hand the request body back; await then polls
        // it.
        JsonObject[] answer = {null};
        backend.route("order/public/driver/operationAssign", request -> {
            answer[0] = request.json.getAsJsonObject();
            // Every call to this route gets 6 as its reply.
            return 6;
        });
        MainTabActivity main = open();

        post("ORDER_SPECIFIED_DRIVER", "{orderNo:'SF1',userName:'Li'}");
        // Accepting an assignment for the status-9 order is expected to end in the toast checked
        // next, not in a details screen.
        awaitDialog().findViewById(R.id.bt_ok).performClick();
        await(() -> "货主已取消此订单".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity consumes the intent; null shows that the refusal started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // A second, identical push. Closing this dialog declines it, and the decline request must
        // carry the post's id 8 as messageId and 6 as operationResult.
        post("ORDER_SPECIFIED_DRIVER", "{orderNo:'SF1',userName:'Li'}");
        awaitDialog().findViewById(R.id.iv_close).performClick();
        await(() -> answer[0] != null);
        assertEquals("8", answer[0].get("messageId").getAsString());
        assertEquals(6, answer[0].get("operationResult").getAsInt());
    }

    @Test
    public void cancelNoticeIsAcknowledgedAndPriceChangeOpensTheOrder() throws Exception {
        MainTabActivity main = open();

        post("ORDER_CANCEL", "{orderNo:'SF1',cancelReason:'货已发走'}");
        Dialog cancel = awaitDialog();
        // The dialog title is the push's message field, 'm', not the cancel reason inside extra.
        assertEquals("m", ((TextView) cancel.findViewById(R.id.tv_title)).getText().toString());
        cancel.findViewById(R.id.bt_ok).performClick();
        // Accepting the notice is recorded in cancelResults under the post's id 8.
        await(() -> backend.table("cancelResults").has("8"));

        post("ORDER_ALTER_PRICE", "{orderNo:'SF1'}");
        awaitDialog().findViewById(R.id.bt_ok).performClick();
        // Read right after the click with no await, so the update screen must start on the main
        // thread without waiting on the server.
        Intent updated = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateOrderDetailsActivity.class.getName(), updated.getComponent().getClassName());
        assertEquals("SF1 8", updated.getStringExtra("orderNo") + " " + updated.getStringExtra("messageId"));
    }

    @Test
    public void unseenAppointmentOpensTheOrderAndIsClosed() throws Exception {
        // Replaces setUp's audit result of 1 with 0 before open.
        SpUtil.setInt("auditResult", 0);
        // Seeds one appointment for PHONE, order SF2 with messageId 9; opening the shell must show
        // it in a dialog.
        backend.table("appointMessages").add(PHONE, new Gson().fromJson("{userName:'Li',mssage:'m',messageId:'9',"
            + "isSpeclifiedDriver:1,orderNo:'SF2'}", JsonObject.class));
        MainTabActivity main = open();

        awaitDialog().findViewById(R.id.bt_ok).performClick();
        // Consumed at once, because opening the order is expected right after the click; the
        // backend removal is awaited afterwards.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GrabOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SF2 9", details.getStringExtra("orderNo") + " " + details.getStringExtra("messageId"));
        // The appointment must also be deleted from the backend; that happens asynchronously,
        // after the details screen has started.
        await(() -> !backend.table("appointMessages").has(PHONE));
    }

    @Test
    public void oneBackPressOnlyWarns() {
        MainTabActivity main = open();

        // onKeyDown returns true, so the first back press is consumed: it shows the warning toast
        // and leaves the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再次点击返回键，将退出“顺风大运车主”", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabSwitchOffersTheUpdateAndHandsTheDownloadToTheInstaller() throws Exception {
        // Advertises version code 2 in the seeded appVersion data. The route returns that same
        // object and counts each check made.
        backend.data.getAsJsonObject("appVersion").addProperty("newVersionCode", 2);
        int[] checks = {0};
        backend.route("user/app/update", request -> {
            checks[0]++;
            return backend.data.get("appVersion");
        });
        // the last update check was over 30 s ago (other tests switch tabs in this process)
        Field lastCheck = XUtil.class.getDeclaredField("lastClickTimeApp");
        // lastClickTimeApp is static, so setLong takes null as the instance; 0 puts the last check
        // far enough back that the next tab switch checks again.
        lastCheck.setAccessible(true);
        lastCheck.setLong(null, 0);
        MainTabActivity main = open();

        // The first tab switch triggers the update check, and the check's answer brings up the
        // dialog.
        main.findViewById(R.id.nav_mine).performClick();
        Dialog update = awaitDialog();
        main.findViewById(R.id.nav_order).performClick();
        // The update is optional, so its ignore button is shown.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_ignore).getVisibility()); // optional: can be skipped

        // Accepting downloads appFiles' driver.apk into the cache's xupdate folder and then starts
        // an install intent.
        update.findViewById(R.id.btn_update).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the path of the data URI is compared, not its scheme or authority.
        assertEquals("/cache/xupdate/driver.apk", install.getData().getPath());
        // The downloaded file must hold exactly the Base64-decoded bytes the backend serves.
        assertArrayEquals(Base64.getDecoder().decode(backend.table("appFiles").get("driver.apk").getAsString()),
            Files.readAllBytes(new File(app.getCacheDir(), "xupdate/driver.apk").toPath()));
        assertEquals(1, checks[0]); // the second tab, within 30 s, checks no more
    }
}
