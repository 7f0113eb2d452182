package com.zenvano.sfdriver.module.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvano.sfdriver.util.config.PropertyUtils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tests' browser (Robolectric's WebView loads nothing): reads a WebView's page from the stand-in,
 * placeholder hosts pointed at this machine through the base URL setting (api.base.url), taps its
 * links through the screen's client and runs its android.* bridge calls.
 */
public final class WebPage {

    private WebPage() {
    }

    /** Loads the WebView's current URL (with the client's page callbacks) and returns its HTML. */
    public static String load(WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        Uri uri = Uri.parse(url);
        String local = PropertyUtils.getApiBaseUrl() + uri.getEncodedPath().substring(1)
                + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
        try (InputStream in = new URL(local).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            client.onPageFinished(view, url);
            return html.replace("&quot;", "\"");
        }
    }

    /** The address of the page's link with the given text. */
    public static String link(String html, String text) {
        Matcher m = Pattern.compile("href=\"([^\"]*)\">" + Pattern.quote(text) + "<").matcher(html);
        assertTrue("no link " + text, m.find());
        return m.group(1);
    }

    /** A tap on a link: the screen's client takes it, or the WebView loads it. */
    @SuppressWarnings("deprecation")
    public static void tap(WebView view, String url) {
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url);
        }
    }

    /** Runs the page's call android.method('arg') on a background thread, as the WebView's bridge does. */
    public static void js(WebView view, String html, String method) throws Exception {
        Matcher m = Pattern.compile("android\\." + method + "\\('([^']*)'\\)").matcher(html);
        assertTrue("no call " + method, m.find());
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        Method call = bridge.getClass().getDeclaredMethod(method, String.class);
        call.setAccessible(true);
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                call.invoke(bridge, m.group(1));
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
