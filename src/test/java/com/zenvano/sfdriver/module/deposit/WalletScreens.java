package com.zenvano.sfdriver.module.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The wallet screens' steps: the wallet once loaded, a list row, the pay-password dialog. */
public abstract class WalletScreens extends OrderScreens {

    protected JsonObject driver() {
        return backend.table("users").getAsJsonObject("13800000001");
    }

    /** The wallet as the Mine tab opens it, once its totals have loaded. */
    protected static UsersWalletActivity openWallet() throws InterruptedException {
        UsersWalletActivity wallet = Robolectric.buildActivity(UsersWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.tv_money);
        await(() -> money.length() > 0);
        return wallet;
    }

    /** A row of a list, once loaded and laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the pay password into the dialog on top, once it shows. */
    public static void typePassword(String password) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_codemsg) != null);
        VerificationCodeView boxes = ShadowDialog.getLatestDialog().findViewById(R.id.ed_codemsg);
        for (int i = 0; i < password.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(password.substring(i, i + 1));
        }
    }
}
