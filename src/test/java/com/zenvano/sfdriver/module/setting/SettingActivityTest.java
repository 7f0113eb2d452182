/*
 * Exercises SettingActivity as reached from the main tabs: its account summary, its rows that open
 * other screens, and logging out. Every test goes through openSettings, which starts
 * MainTabActivity on the Mine tab and taps the nickname. It then builds SettingActivity from the
 * intent that tap started and waits until the masked phone number has loaded. Later screens are
 * likewise built from each started intent through next.
 */
package com.zenvano.sfdriver.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.login.SplashActivity;
import com.zenvano.sfdriver.module.logout.LogoutActivity;
import com.zenvano.sfdriver.module.setting.password.PasswordActivity;
import com.zenvano.sfdriver.module.setting.update.UpdatePhoneNumActivity;
import com.zenvano.sfdriver.module.setting.user.PersonalInfoActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings as the Mine tab opens it, for the seeded driver. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends OrderScreens {

    private SettingActivity openSettings() throws InterruptedException {
        ((BaseApplication) RuntimeEnvironment.getApplication()).initAgreedSdks();
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 4)).setup().get();
        Taps.tap(home.findViewById(R.id.tv_nickname));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(home)).setup().get();
        TextView phone = settings.findViewById(R.id.tv_phoneNum);
        // The number arrives from the backend and is masked to its first three and last four
        // digits: 13800000001 shows as 138****0001.
        await(() -> "138****0001".contentEquals(phone.getText()));
        return settings;
    }

    @Test
    public void showsTheAccountAndOpensItsRows() throws Exception {
        SettingActivity settings = openSettings();
        // The seeded driver has a pay password, so the row reads as set.
        assertEquals("已设置", ((TextView) settings.findViewById(R.id.tv_is_password)).getText().toString());
        assertEquals("ZS8001", ((TextView) settings.findViewById(R.id.tv_invitation_code)).getText().toString());

        Taps.tap(settings.findViewById(R.id.ll_password));
        assertEquals(PasswordActivity.class.getName(), next(settings).getComponent().getClassName());
        Taps.tap(settings.findViewById(R.id.ll_phoneNum_set));
        Intent phone = next(settings);
        assertEquals(UpdatePhoneNumActivity.class.getName(), phone.getComponent().getClassName());
        // The phone screen receives the full, unmasked number as its extra.
        assertEquals("13800000001", phone.getStringExtra("userPhoneNum"));
        Taps.tap(settings.findViewById(R.id.tv_logout));
        assertEquals(LogoutActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void identityRowShowsTheStoredIdentity() throws Exception {
        SettingActivity settings = openSettings();
        Taps.tap(settings.findViewById(R.id.ll_identity_info));
        PersonalInfoActivity identity = Robolectric.buildActivity(PersonalInfoActivity.class, next(settings)).setup().get();
        EditText name = identity.findViewById(R.id.Et_Name);
        // Identity data loads asynchronously, so the test waits for the seeded name before reading
        // the card number.
        await(() -> "张师傅".contentEquals(name.getText()));
        assertEquals("110101199001011234", ((EditText) identity.findViewById(R.id.Et_CardNum)).getText().toString());
        ImageView front = identity.findViewById(R.id.addIdFront);
        // The front ID image is fetched after the text, so it gets its own wait.
        await(() -> front.getDrawable() != null);
        assertNotNull(front.getDrawable());

        // Tapping the back-side image opens the picture picker.
        Taps.tap(identity.findViewById(R.id.addIdBack));
        assertEquals(ShowPicListActivity.class.getName(), next(identity).getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheSessionAndRestartsAtSplash() throws Exception {
        SettingActivity settings = openSettings();
        Taps.tap(settings.findViewById(R.id.tv_unlogin));
        // Confirms the logout dialog; without it, nothing is cleared.
        tap(R.id.bt_right);
        assertEquals(SplashActivity.class.getName(), next(settings).getComponent().getClassName());
        // Logging out empties the stored token and finishes Settings after starting
        // SplashActivity.
        assertEquals("", SpUtil.getString("token"));
        assertTrue(settings.isFinishing());
    }
}
