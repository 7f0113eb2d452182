package com.zenvano.sfdriver.module.upIoad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.ActivityUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Steps the screen tests share: waiting on the backend's answers, taps, list and My orders rows, picking a photo, leaving. */
public final class Taps {

    private Taps() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** XUtil.isFastClick drops a tap within 300 ms of the previous one. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(310);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ends a test's screens: runs ButterKnife's re-enabling of clicks and empties the app's activity
     * stack (ActivityUtil), both static, which the next test would otherwise inherit.
     */
    public static void leaveScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityUtil.closeAllActivity();
    }

    /** The row at position of a list, laid out on a phone-sized screen as it is now. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home opened at My orders (tab 2), with the location it asks for granted. */
    public static MainTabActivity openMyOrders() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("TABID", 2);
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    /** The row of a My orders status tab, once loaded and laid out. */
    public static View myOrdersRow(MainTabActivity home, int tab, int position) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.tab_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Thread.sleep(1000); // the row's actions drop a tap within 1 s of the last one (XUtil.isUpFast1), the previous test's too
        return row(list, position);
    }

    /** Taps the photo slot and picks a JPEG in the picker it opens; the screen then uploads it. */
    public static void pickPhoto(Activity screen, View slot) throws InterruptedException, IOException {
        tap(slot);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
    }
}
