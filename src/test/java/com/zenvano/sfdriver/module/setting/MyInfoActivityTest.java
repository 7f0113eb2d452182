/*
 * Checks that the driver's stored role is shown and can be changed. MyInfoActivity is opened once
 * in view mode, and its button starts a second instance in edit mode. Saving there writes the new
 * role to the backend and finishes both instances.
 */
package com.zenvano.sfdriver.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest extends OrderScreens {

    @Test
    public void savedRoleIsShownThenChangedOnTheEditScreen() throws Exception {
        // Seeds role "6", which the view-mode screen shows by checking radiod2.
        backend.table("users").getAsJsonObject("13800000001").addProperty("userRole", "6");
        // as the Mine tab opens it
        MyInfoActivity view = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup().get();
        await(() -> view.radiod2.isChecked());
        assertTrue(view.radiod2.isChecked());
        assertEquals("修改", view.bt_next.getText().toString());

        Taps.tap(view.bt_next);
        // The edit instance is built from the intent the view instance started, so it carries
        // whatever extra switches it into edit mode.
        MyInfoActivity edit = Robolectric.buildActivity(MyInfoActivity.class, next(view)).setup().get();
        Taps.tap(edit.bt_next);
        // Saving with no role picked is refused with a toast.
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());

        edit.radiod4.setChecked(true);
        Taps.tap(edit.bt_next);
        await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Choosing radiod4 is sent as role "3".
        assertEquals("3", backend.table("users").getAsJsonObject("13800000001").get("userRole").getAsString());
        // A successful save also finishes the view-mode screen that opened the editor.
        assertTrue(view.isFinishing());
    }
}
