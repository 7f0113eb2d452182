/*
 * Opens WebviewActivity as a banner would: with a blank title and isTitleTransparen "3". It reads
 * the page through WebPage and taps two of its links through the screen's client. The title and
 * divider change when the WebView moves to the apply link. A JsToShare bridge call opens the share
 * dialog.
 */
package com.zenvano.sfdriver.module.webview;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.config.PropertyUtils;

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
public class WebviewActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The page is fetched from this server, so it must be running before WebPage.load.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /** The advance-fund page as the order hall's banner opens it (transparent title, mode "3"). */
    @Test
    public void advanceFundPageRestylesForPartnerPagesAndShares() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("webPath", PropertyUtils.getApiBaseUrl() + "h5/advanceFund")
                .putExtra("title", "").putExtra("isTitleTransparen", "3");
        // setup() runs the full lifecycle, so the WebView has its clients and first URL before
        // load reads them.
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.action_webkit);
        TextView title = screen.findViewById(R.id.tvTitle);
        // The HTML is kept, since both links and the share call are read from this first page.
        String page = WebPage.load(web);

        WebPage.tap(web, WebPage.link(page, "垫资规则"));
        // After the rules link, the title stays empty and the divider stays hidden.
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_line).getVisibility());

        String partner = WebPage.link(page, "立即申请");
        WebPage.tap(web, partner);
        // The apply link ends up as the WebView's loaded URL.
        assertEquals(partner, shadowOf(web).getLastLoadedUrl());
        // Once that page loads, the title switches to "承运商项目垫资" and the divider shows.
        assertEquals("承运商项目垫资", title.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_line).getVisibility());

        // The share call is taken from the first page's HTML, not from the page now loaded.
        WebPage.js(web, page, "JsToShare");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The dialog holds the wxhy share option.
        assertNotNull(share.findViewById(R.id.wxhy));
    }
}
