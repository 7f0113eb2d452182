/*
 * Drives BankCardInfoActivity through the WalletScreens helpers against the backend tables.
 * fillCard enters the number, goes through SearchBankActivity for the bank, fills branch and
 * phone, and reads both ID photos. The own-card test then binds directly, while the other-person
 * test first rewrites the OCR record and must pass the SMS code dialog.
 */
package com.zenvano.sfdriver.module.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.WalletScreens;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Adding a bank card from the card list (J37): card, bank picked from the list, ID photos read, bound. */
@RunWith(RobolectricTestRunner.class)
public class BankCardInfoActivityTest extends WalletScreens {

    private BankCardInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardInfoActivity.class).putExtra("flag", "1");
        return Robolectric.buildActivity(BankCardInfoActivity.class, intent).setup().get();
    }

    @Test
    public void asksForTheCardNumberFirst() throws Exception {
        BankCardInfoActivity screen = open();
        // The hint starts empty and only fills in after the add button accepts a card number.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString());
        Taps.tap(screen.findViewById(R.id.btn_add));
        assertEquals("请输入本人的银行卡号", ShadowToast.getTextOfLatestToast());
    }

    /** Fills in the card with the card's phone, picks its bank and reads the ID photos. */
    private BankCardInfoActivity fillCard(String phone) throws Exception {
        BankCardInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.add_num_edt)).setText("6222020200000099");
        Taps.tap(screen.findViewById(R.id.tv_bk_type));
        Intent search = next(screen);
        SearchBankActivity banks = Robolectric.buildActivity(SearchBankActivity.class, search).setup().get();
        ListView list = banks.findViewById(R.id.recycler_view);
        // Waits for the bank list to load from the backend; three banks are expected.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Picks the third bank, whose name is then checked on the card screen.
        list.performItemClick(null, 2, 2);
        // The bank screen was built on its own, so its result code and intent are handed back to
        // the card screen by hand, as the result of the search intent.
        shadowOf(screen).receiveResult(search, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", ((TextView) screen.findViewById(R.id.tv_bk_type)).getText().toString());
        ((EditText) screen.findViewById(R.id.bankcard_Wd)).setText("深圳南山支行");
        ((EditText) screen.findViewById(R.id.ed_bk_phone)).setText(phone);
        // With the number filled, the add button moves on to the ID step, which the hint text
        // shows.
        Taps.tap(screen.findViewById(R.id.btn_add));
        assertEquals("请确保与银行卡证件保持一致", ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString());

        Taps.pickPhoto(screen, screen.findViewById(R.id.bankcard_id_front));
        // The name field fills only after the front photo has been read, so waiting on it marks
        // that read as done.
        Taps.await(() -> ((EditText) screen.findViewById(R.id.ed_bk_name)).length() > 0);
        Taps.pickPhoto(screen, screen.findViewById(R.id.bankcard_id_back));
        Taps.await(() -> ((EditText) screen.findViewById(R.id.et_bankcard_idcardqfjg)).length() > 0);
        return screen;
    }

    @Test
    public void bindsTheDriversOwnCard() throws Exception {
        BankCardInfoActivity screen = fillCard("13800000001");
        assertEquals("张师傅", ((EditText) screen.findViewById(R.id.ed_bk_name)).getText().toString());
        Taps.tap(screen.findViewById(R.id.btn_save));
        // Advances the main looper clock 200 ms so work posted with a delay after the save tap
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The driver starts with two cards, so three entries means the new one was appended at
        // index 2.
        Taps.await(() -> backend.table("bankCards").getAsJsonArray("13800000001").size() == 3);
        JsonObject card = backend.table("bankCards").getAsJsonArray("13800000001").get(2).getAsJsonObject();
        assertEquals("6222020200000099", card.get("bankCardNumberComplete").getAsString());
        assertEquals("招商银行", card.get("openingBankInfo").getAsString());
        assertEquals("1", card.get("isOwner").getAsString());
        Taps.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bindsAnothersCardWithTheCodeSentToTheCardPhone() throws Exception {
        // Rewrites the driver's first OCR record so the front photo yields a different name and ID
        // number, making the card another person's.
        JsonObject idCard = backend.table("ocrDocuments").getAsJsonObject("13800000001").getAsJsonObject("1");
        idCard.addProperty("idCardName", "王五");
        idCard.addProperty("idCardNumber", "440301198803031234");
        BankCardInfoActivity screen = fillCard("13900000005");
        Taps.tap(screen.findViewById(R.id.addidfront));
        Taps.tap(screen.findViewById(R.id.btn_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_phoneNum) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        String code = backend.table("bindSmsCodes").get("13900000005").getAsString(); // the SMS that came as the dialog opened
        // Builds a wrong code that differs only in the first digit: a leading '0' becomes '1' and
        // anything else becomes '0', so "482913" is typed as "082913".
        typePassword((code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        TextView wrong = sms.findViewById(R.id.tv_errsmscode);
        Taps.await(wrong::isShown);
        assertEquals("验证码错误，请重新输入", wrong.getText().toString());
        ((VerificationCodeView) sms.findViewById(R.id.ed_codemsg)).setEmpty();
        // The boxes are cleared just before this, so the correct code fills them from the first
        // box.
        typePassword(code);
        Taps.await(() -> !sms.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Taps.await(() -> backend.table("bankCards").getAsJsonArray("13800000001").size() == 3);
        // "2" marks a card bound for someone other than the driver.
        assertEquals("2", backend.table("bankCards").getAsJsonArray("13800000001").get(2).getAsJsonObject().get("isOwner").getAsString());
    }
}
