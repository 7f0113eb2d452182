/*
 * Opens HintDialogActivity with different flag extras and checks which of its views show. Flags
 * "4" and "7" load the certified vehicle and offer it through tv_updateold, which opens
 * CarrierActivity for the order. Flag "2" shows only the submission title.
 */
package com.zenvano.sfdriver.module.boxhint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.upIoad.certificate.CarrierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HintDialogActivityTest extends OrderScreens {

    @Test
    public void afterPayingOffersTheCertifiedVehicleForTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HintDialogActivity.class)
                .putExtra("flag", "4").putExtra("orderNo", "D2024001");
        HintDialogActivity hint = Robolectric.buildActivity(HintDialogActivity.class, intent).setup().get();
        // The vehicle text is filled in after a backend call, so the test waits until the closing
        // quote appears.
        await(() -> hint.tv_updateold.getText().toString().endsWith("\""));
        assertEquals("使用已认证车辆\"粤B12345\"", hint.tv_updateold.getText().toString());
        assertTrue(hint.tv_updateold.isShown());
        // No other action or option view shows alongside the vehicle offer.
        assertFalse(hint.tv_finish.isShown() || hint.tv_passwordfinish.isShown() || hint.orderhiht.isShown() || hint.radioall.isShown());

        hint.tv_updateold.performClick();
        Intent carrier = next(hint);
        // The offer hands the order number on to CarrierActivity, with flag and isPull both set to
        // "1".
        assertEquals(CarrierActivity.class.getName(), carrier.getComponent().getClassName());
        assertEquals("1", carrier.getStringExtra("flag"));
        assertEquals("D2024001", carrier.getStringExtra("orderNo"));
        assertEquals("1", carrier.getStringExtra("isPull"));
    }

    @Test
    public void afterSubmittingTheIdentityOnlyItsMessageShows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HintDialogActivity.class).putExtra("flag", "2");
        HintDialogActivity hint = Robolectric.buildActivity(HintDialogActivity.class, intent).setup().get();
        // isShown needs the view and all its parents to be visible, so this checks that the title
        // is really on screen.
        assertTrue(hint.tv_title.isShown());
        assertEquals("提交成功", hint.tv_title.getText().toString());
        assertFalse(hint.tv_updateold.isShown() || hint.tv_passwordfinish.isShown() || hint.orderhiht.isShown());
    }

    @Test
    public void acceptingAnAssignedOrderOffersTheCertifiedVehicleOfAnAuditedDriver() throws Exception {
        // Sets auditResult to "3" on the driver's backend record before the screen opens, so that
        // state is in place when it loads.
        backend.table("users").getAsJsonObject("13800000001").addProperty("auditResult", "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HintDialogActivity.class)
                .putExtra("flag", "7").putExtra("orderNo", "D2024003");
        HintDialogActivity hint = Robolectric.buildActivity(HintDialogActivity.class, intent).setup().get();
        await(() -> hint.tv_updateold.getText().toString().endsWith("\""));
        // The same offer text as after paying.
        assertEquals("使用已认证车辆\"粤B12345\"", hint.tv_updateold.getText().toString());
    }
}
