/*
 * Drives the account-cancellation screen through its numbered panels against the stub backend
 * inherited from OrderScreens. The seeded driver's user record is read live from the backend, so
 * edits made before opening the screen change what the backend answers, and reads afterwards show
 * what the screen sent. Each test first reaches the conditions panel through openAtConditions.
 * From there, one test meets the conditions and walks through reason, SMS code and sign-out. The
 * other leaves the seeded data as it is and checks the blocked path, which lists the driver's
 * orders still under way.
 */
package com.zenvano.sfdriver.module.logout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jalderix.socket.client.SocketConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.login.SplashActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.view.SmsCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends OrderScreens {

    /**
     * The seeded driver's number; it keys the users and smsCodes tables and is stored as the
     * signed-in phone.
     */
    private static final String PHONE = "13800000001";
    /**
     * The backend's own JsonObject for the driver, not a snapshot, so assertions on it see the
     * fields the cancellation request writes.
     */
    private JsonObject me;

    @Before
    public void signIn() {
        SpUtil.setString("phone", PHONE);
        // as MainTabActivity sets it when it starts the push connection
        SocketConfig.instance().setAppContext(RuntimeEnvironment.getApplication());
        // Fetched after the phone is set so that every test works on the same seeded record.
        me = backend.table("users").getAsJsonObject(PHONE);
    }

    /** As SettingActivity's 注销账号 opens it; steps 1 and 2: the agreement, then the conditions. */
    private LogoutActivity openAtConditions() throws Exception {
        // The activity loads its limit list asynchronously, so the first tap must wait until all
        // three condition rows have arrived.
        LogoutActivity screen = Robolectric.buildActivity(LogoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class)).setup().get();
        Taps.await(() -> screen.limitAdapter.getData().size() == 3);
        Taps.tap(screen.tv_save);
        assertEquals(View.VISIBLE, screen.lin_logouy1.getVisibility());
        // Ticks the agreement; without it the second tv_save tap does not advance to the
        // conditions panel.
        Taps.tap(screen.ivChoose);
        Taps.tap(screen.tv_save);
        assertEquals(View.VISIBLE, screen.lin_logouy2.getVisibility());
        return screen;
    }

    @Test
    public void cancellingTheAccountChecksTheReasonSendsTheCodeThenSignsOut() throws Exception {
        // Zero withdrawable and frozen money plus status 8 on every order are what make the
        // conditions pass; any one left at its seed value keeps the screen on step 2.
        me.addProperty("cashOutAmount", 0);
        me.addProperty("frozenAmount", 0);
        for (Map.Entry<String, JsonElement> order : backend.table("orders").entrySet()) {
            order.getValue().getAsJsonObject().addProperty("status", 8);
        }
        LogoutActivity screen = openAtConditions();
        Taps.tap(screen.tv_next);
        assertEquals(View.VISIBLE, screen.lin_logouy3.getVisibility());

        Taps.tap(screen.tv_nextyy);
        // Tapping on with no radio button picked only raises a toast and stays on the reason
        // panel.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        // The reason options are built at runtime, each row wrapping its RadioButton as child 0;
        // row index 2 is the "其他" option, which the backend later stores as reason id 3.
        RadioButton other = (RadioButton) ((ViewGroup) screen.rgDynamicOptions.getChildAt(2)).getChildAt(0);
        assertEquals("其他", other.getText().toString());
        other.performClick();
        screen.etOtherReason.setText("改行去赌博");
        // The first free-text reason is rejected by the backend, so the toast arrives
        // asynchronously and has to be awaited rather than read at once.
        Taps.tap(screen.tv_nextyy);
        Taps.await(() -> "注销原因内容不合规".equals(ShadowToast.getTextOfLatestToast()));
        screen.etOtherReason.setText("改行了");
        Taps.tap(screen.tv_nextyy);
        // Confirms the prompt raised after a valid reason; only then does the code panel
        // lin_logouy4 appear.
        tap(R.id.bt_lift);
        assertEquals(View.VISIBLE, screen.lin_logouy4.getVisibility());

        Taps.tap(screen.tvGetCode);
        ((SmsCodeView.JsInterface) shadowOf(screen.smsCodeView).getJavascriptInterface("Android")).retrys("@k3x", "t-198381502-k3x9");
        // The SMS code exists only once the backend has handled the send request, so the test
        // waits for it before typing it in.
        Taps.await(() -> backend.table("smsCodes").has(PHONE));
        screen.mEtCode.setText(backend.table("smsCodes").get(PHONE).getAsString());
        Taps.tap(screen.tv_yanzheng);
        Taps.await(() -> screen.lin_logouy5.getVisibility() == View.VISIBLE);
        assertEquals("1", me.get("logouting").getAsString());
        assertEquals("改行了", me.get("logoutReason").getAsString());
        assertEquals("3", me.get("logoutReasonId").getAsString());

        // Advances the main looper by four seconds of fake time, enough for the delayed sign-out
        // to clear the token and start SplashActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", SpUtil.getString("token"));
        assertEquals(SplashActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void unmetConditionsHoldTheCancellationAndListTheOrdersUnderWay() throws Exception {
        // With the seeded balances and order statuses untouched, the conditions check fails.
        LogoutActivity screen = openAtConditions();
        Taps.tap(screen.tv_next);
        assertEquals("暂不满足注销条件", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.lin_logouy2.getVisibility());

        // Position 1 of the limit list is the row whose button opens the dialog of unfinished
        // orders.
        Taps.tap(screen.rvLogoutLimit.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_btns));
        Taps.await(() -> screen.orderDialogAdapter != null);
        // Four seeded orders count as under way; the adapter is set only after the backend
        // replies, hence the null wait above.
        assertEquals(4, screen.orderDialogAdapter.getData().size());
        int assigned = 0;
        // Finds D2024003's position instead of assuming the backend's ordering; if that order were
        // absent, the loop would run past the list and throw.
        while (!"D2024003".equals(screen.orderDialogAdapter.getData().get(assigned).getOrderNo())) {
            assigned++;
        }
        // Lets the dialog's RecyclerView lay out so that the view holder at that position exists.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(assigned).itemView.findViewById(R.id.item_layout);
        Taps.tap(row);
        Intent details = next(screen);
        assertEquals(GrabOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M2024003", details.getStringExtra("messageId"));
    }
}
