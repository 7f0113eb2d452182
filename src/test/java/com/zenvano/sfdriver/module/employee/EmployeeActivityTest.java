/*
 * Drives the role-and-vehicle screen for a driver who has chosen no role, against a local
 * BackendServer, and checks what a submit tap stores in that user's record. Each test starts the
 * server, puts a token in SpUtil and sets the seeded user's isChooseRole to "0" before building
 * the screen. tearDown closes screens and stops the server. The driver field is read from the
 * server's users table, so the assertions after submit depend on the server writing into that same
 * object.
 */
package com.zenvano.sfdriver.module.employee;

import static com.zenvano.sfdriver.module.upIoad.Taps.await;
import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EmployeeActivityTest {

    private BackendServer backend;
    private JsonObject driver;
    private EmployeeActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // The token is in SpUtil before the screen is built, as it would be after a login.
        SpUtil.setString("token", "seed-token");
        driver = backend.table("users").getAsJsonObject("13800000001");
        // "0" is the unchosen state. The first test expects submit to turn it into "1", and the
        // second expects refused submits to leave it at "0".
        driver.addProperty("isChooseRole", "0");
        // as the routing after login opens it for a driver who has chosen no role
        screen = Robolectric.buildActivity(EmployeeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /** Opens a picker and ticks the options with these labels; the picker's grid is laid out first. */
    private static Dialog pick(View field, String... labels) throws InterruptedException {
        // Idling the main looper first lets work posted by earlier taps, such as a dismissed
        // picker, run before this field is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        field.performClick();
        // getLatestDialog is null until a dialog has been created, so both checks are needed.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.rv_view);
        // The grid is measured 1080 px wide with unspecified height and laid out at 1080x2000.
        // This lets its adapter bind rows as children; with no layout, getChildCount stays 0 and
        // no option is ticked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 2000);
        // Each label is compared against the text of every bound row. A label with no match is
        // skipped without error, and a label given twice clicks its option twice.
        for (String label : labels) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView option = grid.getChildAt(i).findViewById(R.id.radioButton);
                if (label.equals(option.getText().toString())) {
                    option.performClick();
                }
            }
        }
        // The dialog is returned so callers can tap its finish button. The axle picker on the next
        // call gets no such tap, yet the test expects its choice to be saved.
        return dialog;
    }

    @Test
    public void chosenRoleAndVehicleAreSavedThenMainTabOpens() throws Exception {
        screen.radiod1.setChecked(true);
        pick(screen.choose_Type, "平板").findViewById(R.id.tv_finish).performClick();
        pick(screen.choose_zs, "3轴");
        // A height typed as "4.2" is expected to be stored as 420 in "high", which is the typed
        // value times 100.
        screen.EtHigh.setText("4.2");
        pick(screen.choose_ej, "鹅颈").findViewById(R.id.tv_finish).performClick();
        screen.rb_21.setChecked(true);
        screen.rb_30.setChecked(true);
        pick(screen.choose_carfj, "篷布", "绑带").findViewById(R.id.tv_finish).performClick();
        // Chosen accessories are joined with "、" in the order they were ticked in the field. The
        // server receives them as a two-element array.
        assertEquals("篷布、绑带", screen.choose_carfj.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit).performClick();

        // The save goes through the network, so the test polls until an activity start is recorded
        // rather than asserting right away.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", driver.get("isChooseRole").getAsString());
        assertEquals("2", driver.get("userRole").getAsString());
        assertEquals("平板", driver.get("carHangType").getAsString());
        assertEquals("3轴", driver.get("carAxleType").getAsString());
        assertEquals("鹅颈", driver.get("carGooseneckType").getAsString());
        assertEquals(420, driver.get("high").getAsInt());
        assertEquals(1, driver.get("haveLadder").getAsInt());
        assertEquals(0, driver.get("tyreLeakage").getAsInt());
        assertEquals(2, driver.getAsJsonArray("carAccessories").size());
    }

    @Test
    public void submitWithoutRoleAsksForItAndSavesNothing() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit).performClick();

        // With no role radio checked, the first check refuses the submit with the tv_role text.
        assertEquals(screen.getString(R.string.tv_role), ShadowToast.getTextOfLatestToast());
        // untouched pickers hold no choice, so the code's own check asks for the trailer type
        screen.radiod1.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit).performClick();
        // The role is now set but every picker is untouched, so the next check in line refuses the
        // submit with the trailer-type text.
        assertEquals(screen.getString(R.string.tv_cheSelect), ShadowToast.getTextOfLatestToast());
        assertEquals("0", driver.get("isChooseRole").getAsString());
    }
}
