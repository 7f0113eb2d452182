/*
 * Covers setting a first pay password after an SMS code, and changing an existing one. Both flows
 * type digits into VerificationCodeView boxes. The result is checked on HintDialogActivity with
 * flag "9", and on the driver's live backend record, which stores the MD5 of the password.
 */
package com.zenvano.sfdriver.module.setting.password;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordActivityTest extends OrderScreens {

    /**
     * Live backend record of the seeded driver; payPassword on it changes when the screen saves.
     */
    private JsonObject driver;

    @Before
    public void signIn() {
        SpUtil.setString("phone", "13800000001");
        driver = backend.table("users").getAsJsonObject("13800000001");
    }

    private static void type(VerificationCodeView boxes, String text) {
        // Puts one character into each child EditText in turn, as a user filling the boxes would;
        // the view must have at least text.length() children.
        for (int i = 0; i < text.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(text.substring(i, i + 1));
        }
    }

    private static void assertPasswordSet(PayPasswordActivity screen) throws InterruptedException {
        Intent done = next(screen);
        assertEquals(HintDialogActivity.class.getName(), done.getComponent().getClassName());
        // Flag "9" is the hint shown once a pay password has been saved.
        assertEquals("9", done.getStringExtra("flag"));
    }

    @Test
    public void setsThePayPasswordAfterTheSmsCode() throws Exception {
        // Removing the stored password puts the driver in the state that type 1 is meant for.
        driver.remove("payPassword");
        // as Settings opens it without a pay password
        PayPasswordActivity screen = Robolectric.buildActivity(PayPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayPasswordActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("设置支付密码", screen.tv_title.getText().toString());
        // Opening the screen requests the code by itself; it lands in the backend's messageCodes
        // table, not in smsCodes.
        await(() -> backend.table("messageCodes").has("13800000001"));
        type(screen.vcv_codemsg, backend.table("messageCodes").get("13800000001").getAsString());
        // The password boxes appear only after the backend accepts the code.
        await(() -> screen.ll_password_info.isShown());

        type(screen.vcv_passwords, "135790");
        // The first full entry is held, and the same boxes are reused for the confirmation.
        assertEquals("请再次输入支付密码", screen.tv_hint_info2.getText().toString());
        type(screen.vcv_passwords, "135790");
        assertPasswordSet(screen);
        assertEquals(MD5Util.makeMD5("135790"), driver.get("payPassword").getAsString());
    }

    @Test
    public void changesThePayPasswordOnceTheOldOneAndTwoMatchingEntriesAreGiven() throws Exception {
        // Reaches the change flow through the password menu, so the screen gets the extras that
        // the menu sets.
        PasswordActivity menu = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        Taps.tap(menu.findViewById(R.id.ll_update_password));
        PayPasswordActivity screen = Robolectric.buildActivity(PayPasswordActivity.class, next(menu)).setup().get();
        assertEquals("修改支付密码", screen.tv_title.getText().toString());

        type(screen.vcv_passwords, "123456");
        // The old password "123456" matches the seeded hash; the prompt changes only after the
        // backend confirms it.
        await(() -> "请输入新的支付密码".contentEquals(screen.tv_hint_info2.getText()));
        type(screen.vcv_passwords, "246810");
        type(screen.vcv_passwords, "111111");
        // A mismatched confirmation keeps the first new entry, and the stored hash stays the old
        // one.
        assertEquals("两次输入的密码不一致，请重新输入", screen.tv_check_info.getText().toString());
        assertEquals(MD5Util.makeMD5("123456"), driver.get("payPassword").getAsString());

        // Only the confirmation is retyped; it is compared with the 246810 entered before the
        // mismatch.
        type(screen.vcv_passwords, "246810");
        assertPasswordSet(screen);
        assertEquals(MD5Util.makeMD5("246810"), driver.get("payPassword").getAsString());
    }
}
