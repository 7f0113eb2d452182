/*
 * Drives the driver certificate screen against a local BackendServer seeded with driver
 * 13800000001. setUp starts the server, stores a token, grants camera and image permissions, and
 * keeps that driver's user record. It then opens the screen and waits for the driver's name to
 * load. Each test taps a row and opens the certificate page from the captured intent with open().
 * It changes photos or dates on that page and submits. submitted() then checks the
 * HintDialogActivity that follows and its flag, and the test checks the fields in the user record.
 * tearDown closes every activity and stops the server.
 */
package com.zenvano.sfdriver.module.upIoad;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static com.zenvano.sfdriver.module.upIoad.Taps.pickPhoto;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.UploadImageView;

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
public class DriverInfoActivityTest {

    private BackendServer backend;
    /**
     * Never fetched again after submitting. The assertions rely on the server writing its updates
     * into this same object.
     */
    private JsonObject driver;
    private DriverInfoActivity certificates;

    @Before
    public void setUp() throws Exception {
        // A new server on the same port for each test; tearDown stops it again.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        // Granted in advance so permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        driver = backend.table("users").getAsJsonObject("13800000001");
        // as the mine tab opens it
        certificates = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        // The name comes from the backend after the screen opens, so the test waits for it before
        // reading any view.
        await(() -> "张师傅".equals(certificates.tv_drivername.getText().toString()));
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /** Taps the row and opens the certificate page it asks for. */
    private IdentificationActivity open(View row, String flag) throws Exception {
        // tap() waits past the fast-click window before clicking, so the click is not dropped.
        tap(row);
        // getNextStartedActivity removes the intent it returns, so a later call sees only screens
        // started after this one.
        Intent intent = shadowOf(certificates).getNextStartedActivity();
        assertEquals(flag, intent.getStringExtra("flag"));
        // Builds the page from the very intent the row started, so it gets the same flag and
        // extras.
        return Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
    }

    private static void submitted(IdentificationActivity page, String flag) throws Exception {
        // Submitting is asynchronous; peek waits without removing the intent, which the next line
        // then takes.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HintDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flag, next.getStringExtra("flag"));
    }

    @Test
    public void rejectedLicenceIsReplacedFromTheRejectionMessageWithANewExpiry() throws Exception {
        assertTrue(certificates.tvmsg.getText().toString().contains("驾驶证照片不清晰"));
        // The rejection message itself is a tappable row, and it opens the page with flag "7".
        IdentificationActivity page = open(certificates.tvmsg, "7");
        // The licence number filled from the backend shows that the page has loaded its record.
        await(() -> "110101199001011234".equals(text(page, R.id.Et_jszNum)));
        // Kept so the test can show that the rejected photo's URL was replaced.
        String rejected = driver.get("driverLicenseFrontUrl").getAsString();
        UploadImageView front = page.findViewById(R.id.addDrivingFront);
        // Clears the slot's current photo so a new one can be picked.
        tap(front.findViewById(R.id.btnClose));
        pickPhoto(page, front);
        await(front::isUploaded);
        // the validity picker: the end date's tab, its year wheel one row up
        tap(page.findViewById(R.id.Tv_JszNumdate));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.findViewById(R.id.lin_endtime).performClick();
        // An 18 sp row is 43.2 px at Robolectric's default mdpi density. A 50 px move is more than
        // one row and less than two.
        drag(((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0), -50);
        picker.findViewById(R.id.tv_finish).performClick();
        // Only the end date changes; the start date stays as loaded.
        assertEquals("2020.01.01-2031.01.01", text(page, R.id.Tv_JszNumdate));
        tap(page.findViewById(R.id.bt_next));
        // Submitting shows a confirmation dialog, and the data is sent only after its right button
        // is tapped.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();

        submitted(page, "22");
        // The front photo's URL must differ from the rejected one.
        assertNotEquals(rejected, driver.get("driverLicenseFrontUrl").getAsString());
        // The page shows the date as 2031.01.01; the record stores 2031-01-01.
        assertEquals("2031-01-01", driver.get("driverLicenseValidDateEnd").getAsString());
        // After resubmission the audit result must read "0".
        assertEquals("0", driver.get("auditResult").getAsString());
    }

    @Test
    public void qualificationIsAddedFromItsRecognisedPhoto() throws Exception {
        // the driver has a licence and no qualification: the licence offers 更新, the qualification only 添加
        assertTrue(certificates.tv_uJsz.isShown() && certificates.lin_addZgz.isShown());
        assertFalse(certificates.findViewById(R.id.tv_uZgz).isShown() || certificates.lin_addJsz.isShown());
        // The add row opens the qualification page with flag "22", the flag the licence page hands
        // on after submitting.
        IdentificationActivity page = open(certificates.findViewById(R.id.lin_addZgz), "22");
        pickPhoto(page, page.findViewById(R.id.addIdPractice));
        // The date appears only once the uploaded photo has been recognised, so the test waits for
        // it.
        await(() -> "2030-12-31".equals(text(page, R.id.tv_zgenumdate)));
        tap(page.findViewById(R.id.bt_next));

        // This page is followed by HintDialogActivity with flag "12".
        submitted(page, "12");
        assertEquals("2030-12-31", driver.get("qualificationEndTime").getAsString());
        assertEquals("440300199001011234", driver.get("qualificationNumber").getAsString());
        // The certificate URL points at the local server's files path, which shows that the photo
        // went through the upload.
        assertTrue(driver.get("qualificationCertificate").getAsString().startsWith("http://127.0.0.1:18080/files/"));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(IdentificationActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Drags a wheel by dy pixels (a row is 18 sp x 2.4 high). */
    private static void drag(View wheel, float dy) {
        // All three events share one timestamp and x = 10. Only y moves, from 100 to 100 + dy, so
        // a negative dy drags up.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }
}
