/*
 * Drives the carrier certificate screen and its history list under Robolectric, against a
 * BackendServer started fresh for each test. Each test builds its screen from an Intent carrying
 * an order number and a "flag". It waits until data shows on screen, taps through the confirm
 * dialogs, and then checks the Intent the screen starts or the rows held in the backend's tables.
 * The first two tests follow the flag "1" path to the signing screen: one with order D2024001, and
 * one with order D2024005, where a second page asks for a qualification photo. The third opens a
 * saved carrier from the history with flag "3", closes it and deletes the history row.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static com.zenvano.sfdriver.module.upIoad.Taps.pickPhoto;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.webview.SignFlowsActivity;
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

@RunWith(RobolectricTestRunner.class)
public class CarrierActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server on DEFAULT_PORT, so tearDown must stop it, or the next
        // setUp could not bind the same port.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // Seeded in shared preferences before any screen is built, so the token is already stored
        // when a screen first loads.
        SpUtil.setString("token", "seed-token");
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    private static Intent intent(Class<?> screen) {
        // as the order details open them
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
    }

    @Test
    public void driversOwnCertificatesAreConfirmedForTheOrderAndGoToSigning() throws Exception {
        CarrierActivity carrier = Robolectric.buildActivity(CarrierActivity.class, intent(CarrierActivity.class).putExtra("flag", "1")).setup().get();
        // The test treats the phone field reading 13800000001 as the sign that the screen's first
        // load has landed, before it checks visibility or taps.
        await(() -> "13800000001".equals(carrier.ed_phone.getText().toString()));
        assertTrue(carrier.Et_idcardname.isShown() && carrier.next.isShown());
        // With flag "1", the history buttons and the qualification slot stay hidden on this first
        // page.
        assertFalse(carrier.hisfinish.isShown() || carrier.hisnext.isShown() || carrier.addIdPractice.isShown());
        tap(carrier.next);
        // Tapping next opens a dialog rather than moving on directly. Its bt_right button
        // confirms.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();

        // getNextStartedActivity removes the Intent from the shadow's queue, so it can be read
        // only once.
        Intent signing = shadowOf(carrier).getNextStartedActivity();
        assertEquals(SignFlowsActivity.class.getName(), signing.getComponent().getClassName());
        // The DriverFileImg travels as the serializable "bean" inside a nested Bundle under the
        // key "bundle", not as a top-level extra.
        DriverFileImg file = (DriverFileImg) signing.getBundleExtra("bundle").getSerializable("bean");
        assertEquals("粤B12345", file.plateNumber);
        assertEquals("110101199001011234", file.idCardNumber);
        assertEquals("D2024001", file.orderNo);
        // The order's file list reaches the signing screen with 12 entries.
        assertEquals(12, file.files.size());
    }

    @Test
    public void invoicedOrderAsksForTheQualificationOnASecondPage() throws Exception {
        Intent open = intent(CarrierActivity.class).putExtra("orderNo", "D2024005").putExtra("flag", "1");
        CarrierActivity carrier = Robolectric.buildActivity(CarrierActivity.class, open).setup().get();
        await(() -> "13800000001".equals(carrier.ed_phone.getText().toString()));
        tap(carrier.next);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();

        // Unlike the first test, confirming the dialog keeps the activity open and turns next into
        // the "提交" button of a second page.
        await(() -> "提交".equals(carrier.next.getText().toString()));
        assertTrue(carrier.addIdPractice.isShown() && carrier.Et_zgenum.isShown());
        assertFalse(carrier.addHeadCarFront.isShown() || carrier.Et_idcardname.isShown());

        pickPhoto(carrier, carrier.addIdGroup); // 人车合照: kept with no recognition
        // The picked photo counts only once fileList holds an entry with pictureType 17.
        await(() -> carrier.fileList.stream().anyMatch(file -> file.getPictureType() == 17));
        pickPhoto(carrier, carrier.addIdPractice);
        await(() -> carrier.fileList.stream().anyMatch(file -> file.getPictureType() == 12));
        tap(carrier.next);
        // This time no dialog follows the tap: the started Intent is read straight away.
        DriverFileImg submitted = (DriverFileImg) shadowOf(carrier).getNextStartedActivity().getBundleExtra("bundle").getSerializable("bean");
        // A URL under the local server's /files/ path shows the group photo was uploaded before it
        // was handed on.
        assertTrue(submitted.files.stream().anyMatch(file -> file.getPictureType() == 17 && file.getUrl().startsWith("http://127.0.0.1:18080/files/")));
    }

    @Test
    public void savedCarrierOpensFromTheHistoryAndIsDeleted() throws Exception {
        // The history screen is opened with the same order extras as the carrier screen.
        histCarrierActivity history = Robolectric.buildActivity(histCarrierActivity.class, intent(histCarrierActivity.class)).setup().get();
        await(() -> history.recycler_view.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass, the RecyclerView creates no child views, and
        // getChildAt(0) would find no row. A height spec of 0 is UNSPECIFIED mode with size 0.
        history.recycler_view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        history.recycler_view.layout(0, 0, 1080, 1920);
        View row = history.recycler_view.getChildAt(0);
        tap(row.findViewById(R.id.content));
        Intent open = shadowOf(history).getNextStartedActivity();
        // Opening from the history uses flag "3".
        assertEquals("3", open.getStringExtra("flag"));
        // The carrier screen is built from the exact Intent the history row started.
        CarrierActivity carrier = Robolectric.buildActivity(CarrierActivity.class, open).setup().get();
        await(() -> "李师傅".equals(carrier.Et_jszName.getText().toString()));
        tap(carrier.ShowBack);
        // The back button on a history-opened carrier finishes the screen.
        assertTrue(carrier.isFinishing());

        // The row view found before opening the carrier is reused for the delete tap.
        tap(row.findViewById(R.id.layoutDelete));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        // The adapter still counts one item once its data list is empty, so both checks are needed
        // to see that the deletion landed.
        await(() -> history.recycler_view.getAdapter().getItemCount() == 1 && history.carrierAdapter.getData().isEmpty());
        // The backend's history table keeps carriers in an array keyed by the driver's phone,
        // which ends up empty.
        assertEquals(0, backend.table("carriageHistories").getAsJsonArray("13800000001").size());
    }
}
