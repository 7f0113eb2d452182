/*
 * Runs the face check screen against a local backend, setting the liveness result through
 * MegLiveManager's static detectCode and detectMessage. runFaceCheck starts the screen with name,
 * ID number and authType extras, waits for it to finish and requires result code 6002. Each test
 * then reads the boolean "result" extra and the server's faceAuths table. The fields are static,
 * so tearDown puts back 1000 and "SUCCESS" after every test; otherwise the failure test's values
 * would carry over into later tests.
 */
package com.zenvano.sfdriver.module.faceid;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.zenvano.sfdriver.module.webview.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FaceIDActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // Camera and image-read permissions are granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
        MegLiveManager.detectCode = 1000;
        MegLiveManager.detectMessage = "SUCCESS";
    }

    /** Runs the face check as the sign-in screen opens it, until the screen closes. */
    private FaceIDActivity runFaceCheck() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceIDActivity.class)
                .putExtra("IdName", "张师傅").putExtra("IdNum", "110101199001011234").putExtra("authType", "0");
        FaceIDActivity screen = Robolectric.buildActivity(FaceIDActivity.class, intent).setup().get();
        // The screen closes itself once the check ends, so the test waits on isFinishing instead
        // of a fixed delay.
        WebPage.await(screen::isFinishing);
        // Both the passing and the failing test require 6002, so the outcome is carried by the
        // "result" extra.
        assertEquals(6002, shadowOf(screen).getResultCode());
        return screen;
    }

    @Test
    public void liveFaceIsCheckedByTheServerAndReturnsTrue() throws Exception {
        FaceIDActivity screen = runFaceCheck();

        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("result", false));
        // The test takes the first entry faceAuths yields and expects it to hold the name and
        // authType sent by runFaceCheck.
        JsonObject stored = backend.table("faceAuths").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("张师傅", stored.get("authName").getAsString());
        assertEquals("0", stored.get("authType").getAsString());
        // a result back within 300 ms leaves no "身份认证中" dialog on the closed screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLivenessToastsAndReturnsFalse() throws Exception {
        // Code 6000 with "LIVENESS_FAILURE" takes the place of the success pair 1000 / "SUCCESS"
        // that tearDown restores.
        MegLiveManager.detectCode = 6000;
        MegLiveManager.detectMessage = "LIVENESS_FAILURE";

        FaceIDActivity screen = runFaceCheck();

        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("result", true));
        assertTrue(ShadowToast.showedToast("身份认证失败，请重试"));
        // Nothing is stored on the server when liveness fails.
        assertEquals(0, backend.table("faceAuths").size());
    }
}
