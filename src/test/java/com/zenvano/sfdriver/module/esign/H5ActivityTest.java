/*
 * Checks the WebView screens that host e-sign pages from the local backend. In one test, a link on
 * the loaded flow page leads to a result toast and the screen closing. In the others, a page's
 * video file chooser is answered with a front-camera recording. recordFaceVideo calls the screen's
 * WebChromeClient directly with the VIDEO params, returns a camera result through receiveResult,
 * then opens a second chooser to show the first callback was answered exactly once. CAMERA is
 * granted before any screen starts, and tearDown closes screens and stops the server.
 */
package com.zenvano.sfdriver.module.esign;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.webview.WebPage;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** The H5 containers of the e-sign flows (EsignH5Activity's auth is run in SignFlowsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /** What a page's input type=file accept=video/* capture hands the chrome client. */
    private static final WebChromeClient.FileChooserParams VIDEO = new WebChromeClient.FileChooserParams() {
        // Only the mode, the accept types and the capture flag carry values; title, filename hint
        // and createIntent are null. The screen under test must therefore build its own capture
        // intent, which the test then inspects.
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"video/*"}; }
        @Override public boolean isCaptureEnabled() { return true; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    };

    private BackendServer backend;
    private String flowPage;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both kinds of screen load this one flow page, which sits under the configured API base
        // URL.
        flowPage = PropertyUtils.getApiBaseUrl() + "esign/flow";
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    @Test
    public void xingMengPageSignedLinkToastsTheResultAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("webPath", flowPage);
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.action_webkit);

        // The test loads the page, finds the link whose text is "签署完成" and taps it. The screen
        // reacts to that navigation with the toast and by finishing.
        WebPage.tap(web, WebPage.link(WebPage.load(web), "签署完成"));

        assertTrue(ShadowToast.showedToast("签署结果：签署成功"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The page asks for a face video: the front camera records it and the page's chooser gets it,
     * once; the page's next chooser must not answer the first one again.
     */
    private void recordFaceVideo(Activity screen) {
        WebView web = screen.findViewById(R.id.action_webkit);
        // The shadow hands back the client the screen installed, so the test can call it as the
        // WebView would when a page opens a chooser.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>();
        // first::add records every value the screen passes to this callback, so the later size
        // check counts deliveries.
        chrome.onShowFileChooser(web, first::add, VIDEO);
        ShadowActivity.IntentForResult record = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        // An extra of 1 requests the front camera. The default of 0 makes a missing extra fail
        // this assertion.
        assertEquals(1, record.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0));

        Uri video = Uri.parse("content://media/external/video/media/7");
        // The recorded video is returned as an OK result for the same intent the screen started.
        shadowOf(screen).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(video));
        // This second chooser's callback ignores what it gets. If the screen answered the earlier
        // callback again at this point, first would hold two entries.
        chrome.onShowFileChooser(web, uris -> { }, VIDEO);

        assertEquals(1, first.size());
        assertArrayEquals(new Uri[]{video}, first.get(0));
    }

    @Test
    public void xingMengPageGetsTheRecordedFaceVideoOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("webPath", flowPage);
        recordFaceVideo(Robolectric.buildActivity(H5Activity.class, intent).setup().get());
    }

    @Test
    public void esignPageGetsTheRecordedFaceVideoOnce() {
        // This screen reads its page from "url" and also takes a flow id and a close flag, where
        // H5Activity reads "webPath".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsignH5Activity.class)
                .putExtra("flowId", "flow1").putExtra("url", flowPage).putExtra("close", false);
        recordFaceVideo(Robolectric.buildActivity(EsignH5Activity.class, intent).setup().get());
    }
}
