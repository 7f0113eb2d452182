/*
 * Covers the invitation-code, about and URL-environment screens without the OrderScreens base. The
 * class starts its own BackendServer and token before each test, and closes any open screens and
 * then stops the server after each test. The open helper builds a screen with at most one string
 * extra. The invitation test swaps in ShadowImagesMedia so that saving the QR image can go through
 * MediaStore under Robolectric.
 */
package com.zenvano.sfdriver.module.setting.user;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.tab.mine.AboutActivity;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.config.ChangeUrlEnvActivity;
import com.zenvano.sfdriver.util.config.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The invitation code (J50) and about (J51) screens, and the URL environment screen (J52). */
@RunWith(RobolectricTestRunner.class)
public class InvitationAboutTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // The screens' requests need a signed-in token that the stub backend recognises.
        SpUtil.setString("token", "seed-token");
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so that no pending request outlives it.
        leaveScreens();
        backend.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null key means the screen is opened with no extras.
        return Robolectric.buildActivity(screen, key == null ? intent : intent.putExtra(key, value)).setup().get();
    }

    @Test
    @Config(shadows = ShadowImagesMedia.class)
    public void invitationCodeCopiesAndSavesTheDriversQrImage() throws Exception {
        // as SettingActivity's invitation row opens it
        InvitationCodeActivity screen = open(InvitationCodeActivity.class, "inviteCode", "ZS8001");
        tap(screen.tv_invitation_code);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code copies it to the clipboard as plain text.
        assertEquals("ZS8001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The QR image is produced asynchronously; only a BitmapDrawable has pixels to save.
        await(() -> screen.iv_qr_code.getDrawable() instanceof BitmapDrawable);
        tap(screen.findViewById(R.id.btn_save));
        assertEquals("保存成功，请您到 相册/图库 中查看", ShadowToast.getTextOfLatestToast());
        // The saved file's name in the app's Pictures directory must match the display name of the
        // first MediaStore insert, which ties the file to the gallery entry.
        String saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list()[0];
        assertEquals(saved, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() throws Exception {
        AboutActivity screen = open(AboutActivity.class, null, null);
        // The version text is checked only for its prefix, since the number comes from the build.
        assertTrue(((TextView) screen.findViewById(R.id.tv_versionName)).getText().toString().startsWith("当前版本： V"));
        tap(screen.findViewById(R.id.tv_UserProtocol));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("示例货运用户协议", page.getStringExtra("title"));
    }

    @Test
    public void urlEnvironmentPickIsSavedForTheNextStart() throws Exception {
        ChangeUrlEnvActivity screen = open(ChangeUrlEnvActivity.class, null, null);
        // The environment screen starts out on product.
        assertEquals("当前测试环境：product", ((TextView) screen.findViewById(R.id.tv_env)).getText().toString());
        tap(screen.findViewById(R.id.rb_pre));
        // Picking the pre-release button is stored in ConfigManager at once, and the toast says it
        // takes effect after a restart.
        assertEquals(ConfigManager.EnvironmentType.PRE, ConfigManager.getDefault().getAppEnv());
        assertEquals("1s后关闭App，重启生效", ShadowToast.getTextOfLatestToast());
    }
}
