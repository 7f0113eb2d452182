/*
 * Drives OrderDetailsActivity against the BackendServer that OrderScreens starts. Each test edits
 * fields on a backend order row and opens the screen through show, which waits until the status
 * button reads the expected step. It then taps through the dialogs, popups and pages the screen
 * opens, and checks either the next started activity or the order row afterwards. The steps pair
 * with statuses: 1 shows 确认承运司机; 4 shows 开始运输 and moves to 5; 7 shows 卸货完成 and moves to 8 on the
 * right receiver code; the default order shows 去装货 and moves to 2 after the carrier auth page.
 */
package com.zenvano.sfdriver.module.details;

import static com.zenvano.sfdriver.module.upIoad.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.discuss.SendDiscussActivity;
import com.zenvano.sfdriver.module.esign.H5Activity;
import com.zenvano.sfdriver.module.upIoad.authcollection.AuthCollectionPdfViewActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.histCarrierActivity;
import com.zenvano.sfdriver.module.webview.WebPage;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends OrderScreens {

    /** Opens the order as a row of My orders does, once its status button reads the step. */
    private static OrderDetailsActivity show(String orderNo, String step) throws InterruptedException {
        // orderItemNo is the order number plus -1, so D2024001 opens item D2024001-1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", orderNo).putExtra("orderItemNo", orderNo + "-1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // await gives up silently after 100 rounds of 50 ms, so a step that never appears shows up
        // only in later assertions.
        await(() -> details.btn_order_status.getText().toString().equals(step));
        Thread.sleep(1000); // XUtil.isUpFast1 drops a tap within 1 s of the last one, the previous test's too
        return details;
    }

    /** The order once unloaded (status 7), at its receiver's code. */
    private OrderDetailsActivity open() throws InterruptedException {
        // The row is edited on the backend before show builds the screen, so the first load
        // already reads status 7.
        order("D2024001").addProperty("status", 7);
        OrderDetailsActivity details = show("D2024001", "卸货完成");
        details.btn_order_status.performClick();
        // The condition needs the tab itself and not just any dialog, so it holds only once the
        // code dialog is on top.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lin_title_msg) != null);
        assertEquals("扫码验证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_qr)).getText().toString());
        assertEquals("短信验证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_msg)).getText().toString());
        tap(R.id.lin_title_msg);
        // Choosing the SMS tab hides the QR code image.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code).isShown());
        return details;
    }

    /**
     * Types one digit into each child of ed_codemsg. The code must not be longer than the number
     * of boxes, or getChildAt returns null.
     */
    private static void enterCode(String code) {
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.ed_codemsg);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void deliveringWithTheReceiversCodeCompletesTheOrder() throws Exception {
        open();
        // No button is tapped, because filling the boxes is enough to send the code.
        enterCode("123456");
        await(() -> order("D2024001").get("status").getAsInt() == 8);
        // The status is asserted again because await ends without failing when the status never
        // reaches 8.
        assertEquals(8, order("D2024001").get("status").getAsInt());
        assertEquals("PAY-D2024001-3000.00", order("D2024001").get("payQrCode").getAsString());
    }

    @Test
    public void departingWithoutACertificateOffersTheVehicleHistory() throws Exception {
        // certificateId 0 leaves the order without a certificate, so the status button's dialog
        // offers 历史证件 in its bt_bottom.
        order("D2024001").addProperty("certificateId", 0);
        OrderDetailsActivity details = show("D2024001", "去装货");
        details.btn_order_status.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_bottom) != null);
        TextView history = ShadowDialog.getLatestDialog().findViewById(R.id.bt_bottom);
        assertEquals("历史证件", history.getText().toString());
        history.performClick();
        assertEquals(histCarrierActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void withItsLoadingPhotoInTheOrderStartsTransport() throws Exception {
        order("D2024001").addProperty("status", 4);
        // With carDirectionUrl set and riskControl's isZhZp at 1, the 开始运输 tap leads to a dialog
        // whose bt_right moves the order from 4 to 5.
        order("D2024001").addProperty("carDirectionUrl", "http://127.0.0.1/head.jpg");
        order("D2024001").getAsJsonObject("riskControl").addProperty("isZhZp", 1);
        show("D2024001", "开始运输").btn_order_status.performClick();
        tap(R.id.bt_right);
        await(() -> order("D2024001").get("status").getAsInt() == 5);
        assertEquals(5, order("D2024001").get("status").getAsInt());
    }

    @Test
    public void theCommentRowOpensTheCommentForm() throws Exception {
        OrderDetailsActivity details = show("D2024001", "去装货");
        // ll_hint_content is the comment row, and tapping it opens the comment form.
        details.findViewById(R.id.ll_hint_content).performClick();
        assertEquals(SendDiscussActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheOrderStaysUnloaded() throws Exception {
        open();
        // 000000 differs from the accepted 123456, so the backend refuses it and the status stays
        // at 7.
        enterCode("000000");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals("验证失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(7, order("D2024001").get("status").getAsInt());
    }

    @Test
    public void theCardChooserShowsTheAgreementForAnotherPersonsCard() throws Exception {
        OrderDetailsActivity details = show("D2024001", "去装货");
        details.findViewById(R.id.tv_order_button_more).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // The menu row is found by its label in the adapter's data, so its position in the menu
        // does not matter.
        row(menu, ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData().indexOf("授权收款")).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_notice) != null);
        // Row 1, the second card, is chosen before the notice icon opens the agreement.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).findViewById(R.id.item_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_notice).performClick();

        AuthCollectionPdfViewActivity agreement = Robolectric.buildActivity(AuthCollectionPdfViewActivity.class, next(details)).create().start().get();
        // Opening the agreement leads the backend to record one payee preview, keyed 1, which must
        // carry the card holder's ID number.
        await(() -> backend.table("payeePreviews").size() == 1);
        assertEquals("110101198505051234", backend.table("payeePreviews").getAsJsonObject("1").get("idCardNumber").getAsString());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void confirmingTheCarrierOfAnAssignedOrderOffersTheCertifiedVehicle() throws Exception {
        // Status 1, together with auditResult 3 on user 13800000001, makes the status button offer
        // the certified vehicle by its plate.
        order("D2024003").addProperty("status", 1);
        backend.table("users").getAsJsonObject("13800000001").addProperty("auditResult", "3");
        show("D2024003", "确认承运司机").btn_order_status.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_right) != null);
        assertEquals("使用已认证车辆\"粤B12345\"", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bt_right)).getText().toString());
    }

    @Test
    public void finishingTheCarrierAuthPageLetsTheOrderGoOn() throws Exception {
        order("D2024001").addProperty("xingMengAuthUrl", PropertyUtils.getApiBaseUrl() + "xingMeng/auth/D2024001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        OrderDetailsActivity details = show("D2024001", "去装货");
        details.btn_order_status.performClick();
        // bt_ok in the dialog starts H5Activity with the auth page set on the order.
        tap(R.id.bt_ok);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, next(details)).setup().get();
        WebView web = page.findViewById(R.id.action_webkit);
        // Taps the 完成授权 link and then 返回 on the loaded page, after which the page activity must be
        // finishing.
        WebPage.tap(web, WebPage.link(WebPage.load(web), "完成授权"));
        WebPage.tap(web, WebPage.link(WebPage.load(web), "返回"));
        assertTrue(page.isFinishing());

        // Waits out the one-second tap throttle described in show before the status button is
        // tapped a second time.
        Thread.sleep(1000);
        details.btn_order_status.performClick();
        tap(R.id.bt_right);
        // This time the dialog's bt_right moves the order to status 2.
        await(() -> order("D2024001").get("status").getAsInt() == 2);
        assertEquals(2, order("D2024001").get("status").getAsInt());
    }
}
