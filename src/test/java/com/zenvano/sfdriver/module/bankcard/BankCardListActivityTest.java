/*
 * Opens BankCardListActivity, finds the own-card tab's list, checks its single card's masked
 * number, opens the card's detail and unbinds it. The bankCards table then holds one entry, and
 * that entry must be the card with id 2.
 */
package com.zenvano.sfdriver.module.bankcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.deposit.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver's bank cards (J36): the own-card tab, a card's detail, unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest extends WalletScreens {

    @Test
    public void showsTheOwnCardItsDetailAndUnbindsIt() throws Exception {
        BankCardListActivity screen = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        RecyclerView own = null;
        // Tabs are told apart by the label argument each BankCardListFragment carries.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof BankCardListFragment && "本人银行卡".equals(page.getArguments().getString("label"))) {
                own = page.getView().findViewById(R.id.recyclerview_tab);
            }
        }
        View card = row(own, 0);
        assertEquals(1, own.getAdapter().getItemCount());
        // The list shows only the first and last four digits; the detail screen shows the full
        // number.
        assertEquals("6222 **** **** 0001", ((TextView) card.findViewById(R.id.collection_id)).getText().toString());

        card.findViewById(R.id.bank_card_layout).performClick();
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class, next(screen)).setup().get();
        assertEquals("6222020200000001", ((TextView) detail.findViewById(R.id.tv_banknum)).getText().toString());

        card.findViewById(R.id.unbind).performClick();
        // Confirms the unbind with the dialog's right button.
        tap(R.id.bt_right);
        // One card left means exactly one entry was removed.
        await(() -> backend.table("bankCards").getAsJsonArray("13800000001").size() == 1);
        assertEquals("2", backend.table("bankCards").getAsJsonArray("13800000001").get(0).getAsJsonObject().get("id").getAsString());
    }
}
