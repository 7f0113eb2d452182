/*
 * Tests the payee authorisation flow that collection starts from order D2024001, against a local
 * BackendServer. setUp fills the upload screen: it picks the ID card's front and back photos and
 * waits for the recognised name and expiry. It then types a phone number, taps next, and builds
 * the agreement screen from the intent that next started. It waits until the server holds one
 * payee preview. One test ticks the agreement and signs, and expects HintDialogActivity with flag
 * "13" and a stored payee. The other signs without ticking it and expects a toast and no stored
 * payee.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static com.zenvano.sfdriver.module.upIoad.Taps.pickPhoto;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpLoadAuthCollectionActivityTest {

    private BackendServer backend;
    private AuthCollectionPdfViewActivity agreement;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        // as the order details open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadAuthCollectionActivity.class).putExtra("orderNo", "D2024001");
        UpLoadAuthCollectionActivity upload = Robolectric.buildActivity(UpLoadAuthCollectionActivity.class, intent).setup().get();
        // Each photo is recognised on the server, so the test waits for the field it fills before
        // picking the next one.
        pickPhoto(upload, upload.addIdFront);
        await(() -> "张师傅".equals(upload.Et_idName.getText().toString()));
        pickPhoto(upload, upload.addIdBack);
        await(() -> "2040-01-01".equals(upload.Tv_idNumdate.getText().toString()));
        upload.ed_authphone.setText("13900000005");
        tap(upload.findViewById(R.id.btn_next));
        // Next is asynchronous; the intent is only peeked at, then taken on the following line.
        await(() -> shadowOf(upload).peekNextStartedActivity() != null);
        // left unattached, so the downloaded PDF's pages are not drawn: Robolectric has no PdfRenderer
        agreement = Robolectric.buildActivity(AuthCollectionPdfViewActivity.class, shadowOf(upload).getNextStartedActivity()).create().start().get();
        // The agreement screen asks the server for a preview while it loads, so one entry in
        // payeePreviews shows that it has loaded.
        await(() -> backend.table("payeePreviews").size() == 1);
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    @Test
    public void payeeRecognisedFromTheIdCardSignsTheAuthorisation() throws Exception {
        // Ticks the agreement before mButton signs it.
        tap(agreement.findViewById(R.id.lin_choose));
        tap(agreement.mButton);

        await(() -> shadowOf(agreement).peekNextStartedActivity() != null);
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HintDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("flag"));
        // The payee is stored under the driver's phone number, as the first entry of its list.
        JsonObject payee = backend.table("receivers").getAsJsonArray("13800000001").get(0).getAsJsonObject();
        assertEquals("110101199001011234", payee.get("idCardNumber").getAsString());
        assertEquals("13900000005", payee.get("phone").getAsString());
        assertEquals("D2024001", payee.get("orderNo").getAsString());
    }

    @Test
    public void signingBeforeTickingTheAgreementIsRefused() throws Exception {
        tap(agreement.mButton);

        assertEquals(agreement.getString(R.string.please_agree), ShadowToast.getTextOfLatestToast());
        // The refused signing stores no payee at all.
        assertEquals(0, backend.table("receivers").size());
    }
}
