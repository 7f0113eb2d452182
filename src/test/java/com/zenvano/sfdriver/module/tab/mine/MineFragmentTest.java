/*
 * Opens MainTabActivity on tab 4 and picks out MineFragment, signed in or out as each test
 * chooses. For a signed-in driver, open waits until the balance shows 888.00 and the nickname
 * matches the backend. Tests edit the seeded user in the backend before open, press views through
 * Taps' tap, and check the screens started, the dialogs and toasts shown and SpUtil values.
 */
package com.zenvano.sfdriver.module.tab.mine;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.login.LoginActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.DriverInfoActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The mine tab, tab 4 of the home shell, for the seeded driver (rejected unless a test approves him). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private BackendServer backend;
    private MainTabActivity home;
    private MineFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        ((BaseApplication) RuntimeEnvironment.getApplication()).initAgreedSdks();
        // isLogin is left to open, which sets it from its argument.
        SpUtil.setString("token", "seed-token");
        SpUtil.setString("role", "1");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private void open(boolean signedIn) throws InterruptedException {
        SpUtil.setBoolean("isLogin", signedIn);
        home = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 4)).setup().get();
        home.getSupportFragmentManager().getFragments().stream().filter(MineFragment.class::isInstance)
                .forEach(fragment -> tab = (MineFragment) fragment);
        if (signedIn) {
            // The expected nickname is read from the backend, so it follows whatever the seed
            // holds.
            String nickName = backend.table("users").getAsJsonObject("13800000001").get("nickName").getAsString();
            await(() -> "888.00".contentEquals(tab.tv_use_money.getText()) && nickName.contentEquals(tab.tv_nickname.getText()));
        }
    }

    @Test
    public void approvedDriverSeesHisBalanceHidesItAndOpensTheWallet() throws Exception {
        // Approves the driver by storing "3" before open.
        backend.table("users").getAsJsonObject("13800000001").addProperty("auditResult", "3");
        open(true);
        // The pending and frozen amounts show with two decimals, like the balance.
        assertEquals("120.00", tab.tv_no_pay_money.getText().toString());
        assertEquals("50.00", tab.tv_frozen_money.getText().toString());

        tap(home.findViewById(R.id.lin_isHide));
        // Hiding masks the balance and stores isHide as true.
        assertEquals("*****", tab.tv_use_money.getText().toString());
        assertTrue(SpUtil.getBoolean("isHide"));

        tap(home.findViewById(R.id.ll_money));
        assertEquals(UsersWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectedDriverIsSentToUploadAndAnActivityWithoutLinkWaits() throws Exception {
        backend.table("users").getAsJsonObject("13800000001").addProperty("rejectContent", "驾驶证照片不清晰");
        open(true);
        await(() -> "驾驶证照片不清晰".equals(SpUtil.getString("rejectContent"))); // kept by the grab tab's profile read
        // For a rejected driver, the car info entry brings up a dialog quoting the rejection
        // reason; its OK button leads to the upload screen.
        tap(home.findViewById(R.id.ll_car_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("驾驶证照片不清晰", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals(DriverInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An activity entry without a link only shows a toast and starts nothing.
        tap(home.findViewById(R.id.iv_sign_in));
        assertEquals("此活动，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutShowsOnlyTheLoginEntry() throws Exception {
        open(false);
        // Signed out, linLogin is GONE; Gologin is the entry that leads to LoginActivity.
        assertEquals(View.GONE, tab.linLogin.getVisibility());
        tap(tab.Gologin);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
