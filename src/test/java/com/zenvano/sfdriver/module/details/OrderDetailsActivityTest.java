package com.zenvano.sfdriver.module.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.discuss.SendDiscussActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.histCarrierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends OrderScreens {

    /** Opens the order as a row of My orders does, once unloaded (status 7). */
    private OrderDetailsActivity open() throws InterruptedException {
        order("D2024001").addProperty("status", 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        await(() -> details.btn_order_status.getText().toString().equals("卸货完成"));
        Thread.sleep(1000); // XUtil.isUpFast1 drops a tap within 1 s of the last one, the previous test's too
        details.btn_order_status.performClick();
        tap(R.id.lin_title_msg);
        return details;
    }

    private static void enterCode(String code) {
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.ed_codemsg);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void deliveringWithTheReceiversCodeCompletesTheOrder() throws Exception {
        open();
        enterCode("123456");
        await(() -> order("D2024001").get("status").getAsInt() == 8);
        assertEquals(8, order("D2024001").get("status").getAsInt());
        assertEquals("PAY-D2024001-3000.00", order("D2024001").get("payQrCode").getAsString());
    }

    @Test
    public void departingWithoutACertificateOffersTheVehicleHistory() throws Exception {
        order("D2024001").addProperty("certificateId", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        await(() -> details.btn_order_status.getText().length() > 0);
        Thread.sleep(1000); // XUtil.isUpFast1
        details.btn_order_status.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_bottom) != null);
        TextView history = ShadowDialog.getLatestDialog().findViewById(R.id.bt_bottom);
        assertEquals("历史证件", history.getText().toString());
        history.performClick();
        assertEquals(histCarrierActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void theCommentRowOpensTheCommentForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", "D2024001").putExtra("orderItemNo", "D2024001-1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Thread.sleep(1000); // XUtil.isUpFast1
        details.findViewById(R.id.ll_hint_content).performClick();
        assertEquals(SendDiscussActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheOrderStaysUnloaded() throws Exception {
        open();
        enterCode("000000");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals("验证失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(7, order("D2024001").get("status").getAsInt());
    }
}
