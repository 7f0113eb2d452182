/*
 * Opens AiQieActivity with a webPath extra and checks that its WebView loads that address. It then
 * plays a page's camera request through the WebView's WebChromeClient. The activity first asks
 * Android for CAMERA and holds back the page's request; only after the permission result reports
 * CAMERA granted does it grant the page the video-capture resource.
 */
package com.zenvano.sfdriver.module.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Nothing in the app opens AiQieActivity: it is opened here with the extra it reads. */
@RunWith(RobolectricTestRunner.class)
public class AiQieActivityTest {

    @Test
    public void pageAskingForTheCameraGetsItOnceTheAppHoldsIt() {
        // The page address sits under the configured API base URL.
        String page = PropertyUtils.getApiBaseUrl() + "h5/camera";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiQieActivity.class).putExtra("webPath", page);
        AiQieActivity screen = Robolectric.buildActivity(AiQieActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.action_webkit);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // A one-element array lets the anonymous PermissionRequest record the grant, since a
        // captured local must be effectively final.
        String[][] granted = new String[1][];
        // the page's getUserMedia({video: true})
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(page); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { granted[0] = resources; }
            @Override public void deny() { }
        });
        // The page's request turns into an Android permission request for CAMERA alone.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Nothing is granted to the page while the Android permission is still pending.
        assertNull(granted[0]);

        // Granted on the application first, so that a permission check run while handling the
        // result also sees CAMERA held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the result with the same requestCode the activity used, so it is matched to the
        // pending page request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, granted[0]);
    }
}
