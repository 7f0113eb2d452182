/*
 * Launches the splash screen on a fresh install against a local backend and follows the consent
 * dialog's two buttons and the update check that agreeing starts. Agreement is read back from the
 * "app" SharedPreferences, where the boolean "index" records it. Tests seed backend.data before
 * launch: copywritingTip sets the text the intro screen should show, and appVersion sets the
 * version the check offers.
 */
package com.zenvano.sfdriver.module.login;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfdriver.R;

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
public class SplashActivityTest {

    private BackendServer backend;
    private SharedPreferences consent;
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        consent = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /** Launches the launcher on a fresh install: it opens on the consent dialog. */
    private Dialog launchFreshInstall() {
        // With no "index" stored, the screen opens on the consent dialog.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void decliningConsentLeavesFlagUnsetAndGoesNowhere() {
        launchFreshInstall().findViewById(R.id.privacy_no).performClick();

        // Declining stores no key at all and closes the screen without starting another.
        assertFalse(consent.contains("index"));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingSetsFlagStartsUmengAndOpensIntroWithTipFromServer() throws Exception {
        // The driverTip set here is the text the intro screen is later expected to show in
        // tv_title.
        backend.data.getAsJsonObject("copywritingTip").addProperty("driverTip", "tip from the stand-in");
        launchFreshInstall().findViewById(R.id.privacy_yes).performClick();

        assertTrue(consent.getBoolean("index", false));
        await(() -> shadowOf(splash).peekNextStartedActivity() != null); // after the update check: none newer
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());
        // Agreeing starts the SDK initialisation, and its failure toast must not have appeared.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));

        // The intro screen is built from the recorded intent and fetches its tip asynchronously.
        Splash2Activity intro = Robolectric.buildActivity(Splash2Activity.class, next).setup().get();
        await(() -> "tip from the stand-in".equals(intro.tv_title.getText().toString()));
    }

    @Test
    public void launchCheckOffersANewerVersionAndSkippingAnOptionalOneGoesOn() throws Exception {
        // Version code 2 with name "2.0" makes the check offer an update, and the dialog title
        // shows the name.
        backend.data.getAsJsonObject("appVersion").addProperty("newVersionCode", 2);
        backend.data.getAsJsonObject("appVersion").addProperty("newVersionName", "2.0");
        Dialog consentDialog = launchFreshInstall();
        consentDialog.findViewById(R.id.privacy_yes).performClick();

        // The consent dialog was the latest one before, so the test waits until a different dialog
        // is showing.
        await(() -> ShadowDialog.getLatestDialog() != consentDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("是否升级到2.0版本？", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        // No screen starts while the update dialog is up.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        View skip = update.findViewById(R.id.tv_ignore);
        // The skip button is shown for this offer, and tapping it goes straight on to
        // Splash2Activity.
        assertTrue(skip.isShown());
        skip.performClick();
        assertEquals(Splash2Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
