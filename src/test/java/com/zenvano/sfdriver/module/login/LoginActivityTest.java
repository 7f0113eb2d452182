/*
 * Drives the phone-code login screen against a local backend, from fetching a code through the
 * captcha bridge to the screen the login leads to for each seeded user state. requestCode types
 * the phone, taps get-code, waits for the captcha page in smsCodeView, answers through its
 * "Android" JavaScript interface and reads the code the server stored in smsCodes. submit fills
 * the code and invite, taps ivChoose, then taps login. Every tap goes through tap, and every wait
 * through await, which idles the looper between polls. ButterKnife's click flag and SpUtil's store
 * are static, so setUp re-enables the flag and tearDown clears the store.
 */
package com.zenvano.sfdriver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.employee.EmployeeActivity;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.view.SmsCodeView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer backend;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // ButterKnife drops every tap while its static flag waits for a post that an earlier test's looper reset dropped
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target object.
        enabled.setBoolean(null, true);
        // as Splash2Activity opens it
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        // Idling before destroy lets posted work run while the screen is still alive.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        // SpUtil's store outlives the test's application
        SpUtil.removeAll();
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The test polls at most 100 times with a 50 ms sleep each time, about 5 s in all. The
        // final assert turns a timeout into a test failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** XUtil.isFastClick drops a tap within 300 ms of the previous one; ButterKnife's one until the looper runs. */
    private static void tap(View view) throws InterruptedException {
        // A sleep of 310 ms clears the 300 ms fast-click window with 10 ms to spare. Idling then
        // runs the post that re-enables ButterKnife's listener.
        Thread.sleep(310);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The get-code tap, then the captcha page's answer through the bridge; returns the code issued. */
    private String requestCode(String phone) throws InterruptedException {
        login.mEtUserPhone.setText(phone);
        tap(login.tvGetCode);
        // The captcha page must be loaded into smsCodeView before its bridge is called, or the
        // answer has nothing to go to.
        await(() -> "file:///android_asset/aa.html".equals(shadowOf(login.smsCodeView).getLastLoadedUrl()));
        ((SmsCodeView.JsInterface) shadowOf(login.smsCodeView).getJavascriptInterface("Android")).retrys("@k3x", "t-198381502-k3x9");
        // The server stores the issued code under the phone, and that code is what this method
        // returns.
        await(() -> backend.table("smsCodes").has(phone));
        return backend.table("smsCodes").get(phone).getAsString();
    }

    private void submit(String code, String invite) throws InterruptedException {
        login.mEtCode.setText(code);
        login.mEt_Invite.setText(invite);
        tap(login.ivChoose);
        tap(login.tv_login);
    }

    @Test
    public void newPhoneRegistersWithInviteCodeAndIsSentToIdentification() throws Exception {
        // The new-user tip appears asynchronously after start, so the test waits for it.
        await(() -> login.lin_tip.getVisibility() == View.VISIBLE);
        assertEquals("新用户获取验证码后请填写邀请码完成注册", login.tv_login_tipbody.getText().toString());

        String code = requestCode("13900000009");
        // The invite row is VISIBLE for a phone the server does not know yet. For the seeded
        // number it stays GONE.
        assertEquals(View.VISIBLE, login.Lin_Invite.getVisibility());
        submit(code, "YARD01");

        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IdentificationActivity.class.getName(), next.getComponent().getClassName());
        // New users go to identification with flag "0", and the invite code is stored on their new
        // record.
        assertEquals("0", next.getStringExtra("flag"));
        assertEquals("YARD01", backend.table("users").getAsJsonObject("13900000009").get("invitedYard").getAsString());
        // The token saved in SpUtil maps on the server to the phone that just registered.
        assertEquals("13900000009", backend.table("tokens").get(SpUtil.getString("token")).getAsString());
    }

    @Test
    public void wrongCodeIsRefusedWithToast() throws Exception {
        String code = requestCode("13800000001");
        assertEquals(View.GONE, login.Lin_Invite.getVisibility());
        // Appending "1" makes the code one digit too long, so the server rejects it.
        submit(code + "1", "");

        await(() -> "请输入正确验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // tokens still holds its one starting entry, so the refused login issued no token.
        assertEquals(1, backend.table("tokens").size());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        submit("123456", "");

        // An empty phone is refused by the screen itself, so no token is created.
        assertEquals(login.getString(R.string.phone_number_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.table("tokens").size());
    }

    @Test
    public void aDriverWhoHasNotChosenARoleIsSentToChooseOne() throws Exception {
        JsonObject driver = backend.table("users").getAsJsonObject("13800000001");
        driver.addProperty("isChooseRole", "0");
        // An auditResult of "3" with isChooseRole "0" is the state for which this test expects the
        // role screen.
        driver.addProperty("auditResult", "3");
        submit(requestCode("13800000001"), "");

        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(EmployeeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pendingCancellationIsWithdrawnThenFaceReverificationLeadsToMainTab() throws Exception {
        JsonObject driver = backend.table("users").getAsJsonObject("13800000001");
        driver.addProperty("logouting", "1");
        driver.addProperty("auditResult", "3");
        driver.addProperty("isFaceStatus", "0");
        submit(requestCode("13800000001"), "");

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的账号正在注销中，继续登录将撤销注销申请",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // bt_right accepts continuing, and the server then sets logouting back to "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        await(() -> "0".equals(driver.get("logouting").getAsString()));
        // A second dialog for face reverification follows, because isFaceStatus is "0".
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog face = ShadowDialog.getLatestDialog();
        face.findViewById(R.id.bt_ok).performClick();

        Intent faceId = shadowOf(login).getNextStartedActivity();
        assertEquals(FaceIDActivity.class.getName(), faceId.getComponent().getClassName());
        assertEquals("张师傅", faceId.getStringExtra("IdName"));
        assertEquals("110101199001011234", faceId.getStringExtra("IdNum"));
        assertEquals("0", faceId.getStringExtra("authType"));
        // isLogin is already true before the face check returns.
        assertTrue(SpUtil.getBoolean("isLogin"));

        // This fakes FaceIDActivity returning 6002 with result true. The login screen then opens
        // MainTabActivity and closes the face dialog.
        shadowOf(login).receiveResult(faceId, 6002, new Intent().putExtra("result", true));
        assertEquals(MainTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(face.isShowing());
    }
}
