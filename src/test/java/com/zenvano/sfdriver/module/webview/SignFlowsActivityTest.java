/*
 * Tests the agreement signing screen under Robolectric, with a BackendServer per test and
 * PdfRenderer shadowed. setUp hands the screen a DriverFileImg under tag "2" and waits for the
 * agreement preview the backend records for order SF1001. One test signs without ticking the
 * agreement and gets a reminder. The other ticks it, confirms the e-sign dialog, and catches the
 * EsignH5Activity started for result. It drives that page through WebPage, returns its result to
 * the signing screen, and follows it to the stored agreement and the hint screen.
 */
package com.zenvano.sfdriver.module.webview;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.esign.EsignH5Activity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * The shadow makes PdfRenderer's constructor throw IOException, so the screen meets an unreadable
 * file instead of a crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class SignFlowsActivityTest {

    private BackendServer backend;
    private SignFlowsActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // the carrier file that the order screen hands on (tag "2")
        DriverFileImg file = new DriverFileImg();
        file.orderNo = "SF1001";
        file.driverName = "张师傅";
        file.driverPhone = "13800000001";
        file.driverCardNumber = "110101199001011234";
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", file);
        bundle.putString("tag", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignFlowsActivity.class).putExtra("bundle", bundle);
        screen = Robolectric.buildActivity(SignFlowsActivity.class, intent).setup().get();
        // The screen requests an agreement preview as soon as it opens, and the backend stores it
        // under key "1".
        WebPage.await(() -> backend.table("agreementPreviews").size() == 1);
        assertEquals("SF1001", backend.table("agreementPreviews").getAsJsonObject("1").get("orderNo").getAsString());
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /**
     * Taps a view past the app's one-second guard against double taps; idling afterwards lets
     * butterknife's click debouncer enable clicks again.
     */
    static void tap(View view) throws InterruptedException {
        // 1100 ms clears the one-second guard with a 100 ms margin.
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signingBeforeTickingTheAgreementAsksToReadIt() throws Exception {
        tap(screen.findViewById(R.id.e_sign_btn));

        assertTrue(ShadowToast.showedToast(screen.getString(R.string.read_agree_tip)));
        // No agreement reaches the backend when signing is refused.
        assertEquals(0, backend.table("carriageAgreements").size());
    }

    @Test
    public void signingRunsTheEsignAuthThenSubmitsTheAgreement() throws Exception {
        tap(screen.findViewById(R.id.agree_choose));
        tap(screen.findViewById(R.id.e_sign_btn));
        // The dialog appears only after an HTTP answer, so the wait idles the looper until it
        // holds bt_ok.
        WebPage.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok) != null);
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok);
        assertEquals("签约认证", ok.getText().toString());
        tap(ok);

        ShadowActivity shadow = shadowOf(screen);
        // peek leaves the request queued for getNextStartedActivityForResult on the next line.
        WebPage.await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult flow = shadow.getNextStartedActivityForResult();
        // The e-sign page is started for a result with request code 6001.
        assertEquals(6001, flow.requestCode);
        assertEquals(EsignH5Activity.class.getName(), flow.intent.getComponent().getClassName());

        // the e-sign page: its face check passes, the provider's result page answers through the bridge
        ActivityController<EsignH5Activity> page = Robolectric.buildActivity(EsignH5Activity.class, flow.intent).setup();
        EsignH5Activity esign = page.get();
        WebView web = esign.findViewById(R.id.action_webkit);
        // load fetches the page the e-sign screen opened, and link finds the href of its "刷脸认证通过"
        // link, which is then tapped.
        WebPage.tap(web, WebPage.link(WebPage.load(web), "刷脸认证通过"));
        // load runs again to fetch the page the WebView now shows, and its JsToApp bridge call is
        // run.
        WebPage.js(web, WebPage.load(web), "JsToApp");
        assertTrue(esign.isFinishing());
        // The backend records the e-sign auth under the driver's id-card number.
        assertTrue(backend.table("esignAuths").has("110101199001011234"));

        // The e-sign page is taken through the rest of its lifecycle before its result is passed
        // back, as when a finished activity returns.
        page.pause().stop().destroy();
        // Hands the e-sign page's result code and data to the signing screen's onActivityResult
        // for request 6001.
        shadow.receiveResult(flow.intent, shadowOf(esign).getResultCode(), shadowOf(esign).getResultIntent());
        WebPage.await(() -> backend.table("carriageAgreements").has("SF1001"));
        Intent hint;
        // Activities may be started before the hint screen, so started Intents are drained until
        // the HintDialogActivity one.
        do {
            hint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!HintDialogActivity.class.getName().equals(hint.getComponent().getClassName()));
        // The hint screen opens with flag "5" after signing.
        assertEquals("5", hint.getStringExtra("flag"));
    }
}
