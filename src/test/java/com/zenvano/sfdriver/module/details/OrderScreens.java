package com.zenvano.sfdriver.module.details;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The backend stand-in with the seeded driver signed in, and waits for what the order screens do. */
public abstract class OrderScreens {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        SpUtil.setBoolean("isLogin", true);
    }

    @After
    public void stopBackend() {
        leaveScreens();
        backend.stop();
    }

    protected JsonObject order(String orderNo) {
        return backend.table("orders").getAsJsonObject(orderNo);
    }

    /** Runs the main looper until done holds (answers from the stand-in arrive on it), 5 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view of the dialog on top once it shows. */
    public static void tap(int id) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The next activity that this one starts. */
    public static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
