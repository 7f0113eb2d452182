/*
 * Runs the driver identity screen under Robolectric from a first audit (flag "0"), with a
 * BackendServer per test and camera and image-reading permissions granted up front. Each photo
 * slot is filled through pickPhoto, and the test waits until the slot reports itself uploaded. The
 * first test walks the steps: id card, then skipping the vehicle, then the driving licence, then
 * skipping step 4 and confirming. It then checks the hint screen that opens and the user record
 * the backend now holds. The second test edits the recognised name and expects a refusal that
 * keeps the driver on step 1.
 */
package com.zenvano.sfdriver.module.upIoad.identity;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static com.zenvano.sfdriver.module.upIoad.Taps.pickPhoto;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IdentificationActivityTest {

    private BackendServer backend;
    private IdentificationActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        // Granted on the application before the screen is built, so photo picking runs with both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // as the routing after login opens it for a driver who has submitted nothing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentificationActivity.class).putExtra("flag", "0");
        screen = Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /**
     * Waiting on isUploaded keeps a test from reading form fields before the slot's upload has
     * finished.
     */
    private void upload(UploadImageView slot) throws Exception {
        pickPhoto(screen, slot);
        await(slot::isUploaded);
    }

    @Test
    public void firstAuditFillsFormsFromRecognitionSkipsTheVehicleAndSubmits() throws Exception {
        // step 1 shows the id card alone, its fields once the photo is read
        assertFalse(screen.addHeadCarFront.isShown() || screen.Tv_choose_Type.isShown() || screen.addDrivingFront.isShown());
        // The id-card name field stays hidden until a front photo is read.
        assertFalse(screen.Et_idName.isShown());
        upload(screen.addIdFront);
        assertTrue(screen.Et_idName.isShown());
        upload(screen.addIdBack);
        // After both id-card sides are uploaded, the form holds the name and the validity period
        // as dates joined by "-".
        assertEquals("张师傅", screen.Et_idName.getText().toString());
        assertEquals("2020.01.01-2040.01.01", screen.Tv_idNumdate.getText().toString());
        tap(screen.bt_next);
        // bt_next moves to step 2 only after the screen's work completes, hence the wait for
        // lin_step2.
        await(() -> screen.lin_step2.getVisibility() == View.VISIBLE);
        assertTrue(screen.addHeadCarFront.isShown());
        assertFalse(screen.addIdFront.isShown());

        // Skipping step 2 leaves the vehicle unset and goes on to the driving-licence slots.
        tap(screen.bt_skip);
        upload(screen.addDrivingFront);
        upload(screen.addDrivingBack);
        // The licence number field comes filled after the licence sides upload.
        assertEquals("110101199001011234", screen.Et_jszNum.getText().toString());
        tap(screen.bt_next);
        await(() -> screen.lin_step4.getVisibility() == View.VISIBLE);

        tap(screen.bt_skip);
        // Skipping step 4 opens a confirm dialog, and bt_right accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HintDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("flag"));
        // The backend keeps users keyed by phone number.
        JsonObject driver = backend.table("users").getAsJsonObject("13800000001");
        assertEquals("0", driver.get("auditResult").getAsString());
        // With the vehicle step skipped, the plate is stored as an empty string.
        assertEquals("", driver.get("platNumber").getAsString());
        assertTrue(driver.get("driverLicenseFrontUrl").getAsString().startsWith("http://127.0.0.1:18080/files/"));
    }

    @Test
    public void idCardNotMatchingTheRegisteredIdentityIsRefused() throws Exception {
        upload(screen.addIdFront);
        upload(screen.addIdBack);
        // Overwrites the recognised name with a different one while the id number stays as read.
        screen.Et_idName.setText("王师傅");
        tap(screen.bt_next);

        await(() -> "姓名与身份证号码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves step 1 visible.
        assertEquals(View.VISIBLE, screen.lin_step1.getVisibility());
    }
}
