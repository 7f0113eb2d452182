/*
 * Tests the photo upload screens: trailer photos, loading and unloading goods photos, receipts and
 * other order photos. It runs them against a local BackendServer seeded with order D2024001 and
 * driver 13800000001. setUp starts the server, stores a token, grants camera, image and location
 * permissions, and runs the SDK setup. Each test opens a screen and waits for its transferManager.
 * It taps a photo slot, and pick() answers the ImageSelectorActivity request with fresh JPEG
 * files. The test waits for fileList or the counter to change, submits (through the confirm dialog
 * where the screen shows one), and checks the orders or users record. waitFor and tap are local
 * versions with a longer timeout and gap than Taps'.
 */
package com.zenvano.sfdriver.module.upIoad;

import static com.zenvano.sfdriver.module.upIoad.Taps.leaveScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;
import com.zenvano.sfdriver.BaseApplication;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** J7, J20, J21, J22: photos taken, compressed, stored by the stand-in's storage, and submitted. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts a server on the same port, and tearDown stops it again.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        app = RuntimeEnvironment.getApplication();
        SpUtil.setString("token", "seed-token");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((BaseApplication) app).initAgreedSdks(); // the driver agreed at the splash
    }

    @After
    public void tearDown() {
        leaveScreens();
        backend.stop();
    }

    /**
     * Writes a 64×48 image filled with one colour as a JPEG at quality 90 in the app's files
     * directory. A second call with the same name overwrites the file.
     */
    private String photo(String name, int color) throws Exception {
        File file = new File(app.getFilesDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 s. The sleep lets network threads run, and idle()
        // then runs what they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition that never held fails here.
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) throws Exception {
        Thread.sleep(350); // taps closer than 300 ms are dropped
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RecyclerView grid, int position) {
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives the grid 1000×1000 px.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // getChildAt counts laid-out children, which match adapter positions only while the grid
        // starts at its first item.
        return grid.getChildAt(position);
    }

    /** Answers the picker that the screen opened, as the picker returns taken photos. */
    private void pick(Activity screen, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // OR-ing in 0xFF000000 makes the colour fully opaque, and the hash gives each name its
            // own colour.
            paths.add(photo(name, name.hashCode() | 0xFF000000));
        }
        // Takes the pending request (a later call returns the next one) and checks that the screen
        // asked the image selector.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The result lists the file paths under select_result and marks them as camera photos.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", paths).putExtra("is_camera_image", true));
    }

    /** Taps 确认 on "确认提交吗？". */
    private static void confirm() throws Exception {
        // Waiting for bt_right as well skips any earlier dialog that has no confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject order() {
        // The live record in the server's orders table, so it shows what the server has stored.
        return backend.table("orders").getAsJsonObject("D2024001");
    }

    /** The trailer screen of the seeded driver, made one who has sent no trailer photos yet. */
    private UpLoadCarInfoActivity openTrailerScreen(JsonObject user) throws Exception {
        // Removing these fields makes the driver look as if no trailer photos were sent.
        for (String field : Arrays.asList("carHangAuditResult", "carAxleType", "carHangCantUrl", "carHangPositiveUrl", "carHangTailUrl")) {
            user.remove(field);
        }
        UpLoadCarInfoActivity screen = Robolectric.buildActivity(UpLoadCarInfoActivity.class).setup().get();
        // transferManager is set only once loading finishes, and uploads need it.
        waitFor(() -> screen.transferManager != null);
        return screen;
    }

    @Test
    public void trailerPhotosAndAxleTypeAreStoredOnSubmit() throws Exception {
        JsonObject user = backend.table("users").getAsJsonObject("13800000001");
        UpLoadCarInfoActivity screen = openTrailerScreen(user);
        tap(screen.next);
        // Submitting with no photos shows only a toast.
        assertEquals(app.getString(R.string.select_vehicle_photo), toast());

        View[] slots = {screen.addCarHead, screen.addCarHang, screen.addCar1};
        for (int i = 0; i < 3; i++) {
            tap(slots[i]);
            pick(screen, "trailer" + i);
            // Copied into an effectively final local so the lambda can use it: the slot at index i
            // raises fileList to i + 1.
            int uploaded = i + 1;
            waitFor(() -> screen.fileList.size() == uploaded);
        }
        tap(screen.next);
        // With all three photos stored, the missing axle type is the next thing refused.
        assertEquals(app.getString(R.string.vehicle_speciation), toast());
        tap(screen.choose_zs);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_view) != null);
        Dialog axles = ShadowDialog.getLatestDialog();
        ((ViewGroup) cell(axles.findViewById(R.id.rv_view), 1)).getChildAt(0).performClick();
        assertEquals("3轴", screen.choose_zs.getText().toString());
        tap(screen.next);
        confirm();
        waitFor(screen::isFinishing);

        assertEquals("3轴", user.get("carAxleType").getAsString());
        assertEquals(1, user.get("carHangAuditResult").getAsInt());
        // Reads the stored file back from its URL. The first two bytes must be 0xFF 0xD8, the JPEG
        // start-of-image marker.
        try (InputStream stored = new URL(user.get("carHangTailUrl").getAsString()).openStream()) {
            assertEquals(0xFFD8, stored.read() << 8 | stored.read()); // the JPEG the compressor wrote
        }
    }

    @Test
    public void refusedUploadShowsTheFailure() throws Exception {
        UpLoadCarInfoActivity screen = openTrailerScreen(backend.table("users").getAsJsonObject("13800000001"));
        // Sets expireTime to "1" on every stored credential. The upload is then refused, with
        // ExpiredToken in the toast text.
        backend.table("cosSecrets").entrySet().forEach(key -> key.getValue().getAsJsonObject().addProperty("expireTime", "1"));
        tap(screen.addCarHead);
        pick(screen, "expired");
        // String.valueOf guards against the null returned before any toast has been shown.
        waitFor(() -> String.valueOf(toast()).startsWith("上传失败，请重试") && toast().contains("ExpiredToken"));
        // A refused upload adds nothing to fileList.
        assertTrue(screen.fileList.isEmpty());
    }

    /** The goods photo screen of order D2024001 for loading or unloading ("type"), as its details open it. */
    private UpLoadGoodsInfoActivity openGoodsScreen(String type) throws Exception {
        Intent intent = new Intent(app, UpLoadGoodsInfoActivity.class)
                .putExtra("orderItemNo", "D2024001-1").putExtra("orderNo", "D2024001").putExtra("type", type);
        UpLoadGoodsInfoActivity screen = Robolectric.buildActivity(UpLoadGoodsInfoActivity.class, intent).setup().get();
        waitFor(() -> screen.transferManager != null);
        return screen;
    }

    /** Picks the front and rear photos and submits them with 确认; returns what the screen opens next. */
    private Intent submitGoodsPhotos(UpLoadGoodsInfoActivity screen) throws Exception {
        tap(screen.addCarHead);
        pick(screen, "front");
        waitFor(() -> screen.fileList.size() == 1);
        tap(screen.addCarHang);
        pick(screen, "rear");
        waitFor(() -> screen.fileList.size() == 2);
        // Removes every intent started so far (the pickers). The later peek then sees only what
        // submitting opens; the loop relies on getNextStartedActivity removing each intent it
        // returns.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pickers opened so far
        }
        tap(screen.next);
        confirm();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loadingPhotosAreSubmittedAfterTheCarrierCheck() throws Exception {
        order().addProperty("status", 2); // set off to load, under loading-photo control
        // Turns on loading-photo control for this order.
        order().getAsJsonObject("riskControl").addProperty("isZhZp", 1);
        UpLoadGoodsInfoActivity screen = openGoodsScreen("loading");
        tap(screen.next);
        // Submitting before any photo only shows the goods-photo toast.
        assertEquals(app.getString(R.string.tip_upload_goods_photo), toast());

        Intent hint = submitGoodsPhotos(screen);
        assertEquals(HintDialogActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals("6", hint.getStringExtra("flag"));
        // The second photo picked ("rear") is stored as hangDirectionUrl.
        assertEquals(screen.fileList.get(1).getUrl(), order().get("hangDirectionUrl").getAsString());
        // Submitting also stores the reported position on the order.
        assertTrue(order().get("currentPosition").getAsString().startsWith("广东省深圳市"));

        // my orders' row on the way no longer asks for the loading photos and offers to start transport
        assertEquals("开始运输", ((TextView) Taps.myOrdersRow(Taps.openMyOrders(), 2, 0).findViewById(R.id.receipt)).getText().toString());
    }

    @Test
    public void unloadingPhotosAreSubmittedAndNoLongerAskedFor() throws Exception {
        order().addProperty("status", 7);
        // Turns on unloading-photo control, with the order at status 7.
        order().getAsJsonObject("riskControl").addProperty("isXhZp", 1);
        assertEquals("6", submitGoodsPhotos(openGoodsScreen("unload")).getStringExtra("flag"));

        Intent details = new Intent(app, OrderDetailsActivity.class).putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
        TextView step = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get().findViewById(R.id.btn_order_status);
        // The details screen loads the order again, and its step button must show "卸货完成".
        waitFor(() -> "卸货完成".equals(step.getText().toString()));
    }

    @Test
    public void receiptPhotoIsUploadedAndSubmitted() throws Exception {
        Intent intent = new Intent(app, UpLoadReceiptActivity.class)
                .putExtra("orderNo", "D2024001").putExtra("picState", "1").putExtra("picIsUp", "1");
        UpLoadReceiptActivity screen = Robolectric.buildActivity(UpLoadReceiptActivity.class, intent).setup().get();
        // The title must read "上传回单" before the test taps anything.
        waitFor(() -> screen.transferManager != null && "上传回单".equals(screen.tvTitle.getText().toString()));
        tap(screen.next);
        assertEquals("请上传回单照片", toast());

        // The first grid cell's image opens the picker.
        tap(cell(screen.rvImage, 0).findViewById(R.id.iv_image));
        pick(screen, "receipt");
        // The counter shows photos picked out of the limit, here (1/3).
        waitFor(() -> "(1/3)".equals(screen.tv_strhdnum.getText().toString()));
        tap(screen.next);
        waitFor(screen::isFinishing);

        // The first local receipt path must equal the first URL stored on the order.
        assertEquals(screen.receiptPaths.get(0), order().getAsJsonObject("receipt").getAsJsonArray("receiptUrls").get(0).getAsString());
    }

    @Test
    public void otherOrderPhotosAreSubmittedAndListed() throws Exception {
        Intent intent = new Intent(app, UpLoadOrderOtherActivity.class)
                .putExtra("orderItemNo", "D2024001-1").putExtra("orderNo", "D2024001");
        UpLoadOrderOtherActivity screen = Robolectric.buildActivity(UpLoadOrderOtherActivity.class, intent).setup().get();
        waitFor(() -> screen.transferManager != null && "上传凭照".equals(screen.tvTitle.getText().toString()));
        tap(screen.next);
        assertEquals("请上传照片", toast());

        tap(cell(screen.rvImage, 0).findViewById(R.id.iv_image));
        // Two photos in one pick, so the counter must read (2/5).
        pick(screen, "seal", "load");
        waitFor(() -> "(2/5)".equals(screen.tv_strhdnum.getText().toString()));
        tap(screen.next);
        // After submitting, the screen lists the upload as one entry.
        waitFor(() -> screen.orderImgAdapter.getData().size() == 1);

        assertEquals("查看凭照", screen.tvTitle.getText().toString());
        // The first upload log entry holds both pictures, in the order they were picked.
        JsonObject upload = order().getAsJsonArray("uploadLog").get(0).getAsJsonObject();
        assertEquals(2, upload.getAsJsonArray("picList").size());
        assertEquals(upload.getAsJsonArray("picList").get(1).getAsString(), screen.orderImgAdapter.getData().get(0).getPicList().get(1));
        // ShowBack finishes the screen.
        tap(screen.ShowBack);
        assertTrue(screen.isFinishing());
    }
}
