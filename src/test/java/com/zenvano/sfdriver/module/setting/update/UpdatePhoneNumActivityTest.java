/*
 * Checks the change of the bound phone number, started from SettingActivity for a result. The
 * setup keeps the for-result intent so that the screen's result can be delivered back, and then
 * checks the number that Settings saves and shows. A second test checks that the current number is
 * refused before any code is sent.
 */
package com.zenvano.sfdriver.module.setting.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.setting.SettingActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.view.SmsCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneNumActivityTest extends OrderScreens {

    /**
     * Kept so the result can be handed back to it and its phone field read afterwards.
     */
    private SettingActivity settings;
    private TextView shownPhone;
    /**
     * The intent Settings started for a result; receiveResult needs it to match the request.
     */
    private Intent asked;
    private UpdatePhoneNumActivity screen;

    /** As Settings opens it, once it shows the seeded driver's number. */
    @Before
    public void open() throws Exception {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shownPhone = settings.findViewById(R.id.tv_phoneNum);
        // Waits for the masked seeded number so the row is ready before it is tapped.
        await(() -> "138****0001".contentEquals(shownPhone.getText()));
        Taps.tap(settings.findViewById(R.id.ll_phoneNum_set));
        // Settings starts the phone screen for a result, so the intent is taken from the
        // for-result queue.
        asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(UpdatePhoneNumActivity.class, asked).setup().get();
    }

    @Test
    public void movesTheAccountToTheNewNumberWithItsSmsCode() throws Exception {
        screen.et_phonenum.setText("13600000006");
        Taps.tap(screen.btn_get_code);
        // The code request first loads the verification page into smsCodeView; its JavaScript
        // interface only exists once that page has loaded.
        await(() -> "file:///android_asset/aa.html".equals(shadowOf(screen.smsCodeView).getLastLoadedUrl()));
        ((SmsCodeView.JsInterface) shadowOf(screen.smsCodeView).getJavascriptInterface("Android")).retrys("@k3x", "t-198381502-k3x9");
        // The code is stored under the new number once the verification step passes.
        await(() -> backend.table("smsCodes").has("13600000006"));
        screen.et_verification_code.setText(backend.table("smsCodes").get("13600000006").getAsString());

        Taps.tap(screen.findViewById(R.id.btn_submit));
        await(screen::isFinishing);
        // Result code 113 carries the new number back to Settings.
        assertEquals(113, shadowOf(screen).getResultCode());
        assertEquals("13600000006", shadowOf(screen).getResultIntent().getStringExtra("userPhoneNum"));
        // The backend moves the session token and the user record to the new number, so the old
        // key disappears.
        assertEquals("13600000006", backend.table("tokens").get("seed-token").getAsString());
        assertFalse(backend.table("users").has("13800000001"));

        // Delivering the result makes Settings store the new phone and mask it to 136****0006.
        shadowOf(settings).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("13600000006", SpUtil.getString("phone"));
        assertEquals("136****0006", shownPhone.getText().toString());
    }

    @Test
    public void theCurrentNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        screen.et_phonenum.setText("13800000001");
        Taps.tap(screen.btn_get_code);
        assertEquals("13800000001与当前绑定的手机号相同", ShadowToast.getTextOfLatestToast());
        // No smsCodes entry exists, so no send request reached the backend.
        assertEquals(0, backend.table("smsCodes").size());
    }
}
