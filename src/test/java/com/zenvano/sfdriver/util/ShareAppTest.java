/*
 * Checks sharing with WeChat absent under Robolectric, using the base class OrderScreens. The
 * order's share sheet is reached from a GrabOrderDetailsActivity once its shipment text has
 * loaded. Tapping the moments option with no WeChat gives the not-installed toast. The WeCom
 * option stays hidden until the shadow PackageManager has the WeCom package installed before the
 * sheet opens. The pay screen's mini program share gives the same toast.
 */
package com.zenvano.sfdriver.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.pay.PayOtherActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J57: the share sheet and the mini program share without WeChat; the sheet offers WeCom once it is installed. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest extends OrderScreens {

    /** The share sheet of an open order, as its details screen's share button opens it. */
    private static void openShareSheet() throws InterruptedException {
        // Order D2024004, opened with toDetail "8".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailsActivity.class)
                .putExtra("orderNo", "D2024004").putExtra("toDetail", "8");
        GrabOrderDetailsActivity details = Robolectric.buildActivity(GrabOrderDetailsActivity.class, intent).setup().get();
        // The share button is tapped only once tv_shipments shows text, meaning the order details
        // have loaded.
        Taps.await(() -> ((TextView) details.findViewById(R.id.tv_shipments)).getText().length() > 0);
        Taps.tap(details.findViewById(R.id.iv_right));
        // The sheet counts as open once the latest dialog holds the wxhy option.
        Taps.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wxhy) != null);
    }

    @Test
    public void sharingAnOrderWithoutWeChatSaysItIsNotInstalled() throws Exception {
        openShareSheet();
        // Without WeCom installed, its wxqy option is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.wxqy).getVisibility());
        tap(R.id.wxpyq);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareSheetOffersWeComOnceItIsInstalled() throws Exception {
        PackageInfo weCom = new PackageInfo();
        weCom.packageName = "com.tencent.wework";
        // Installed before the sheet opens, so the sheet's package check finds WeCom.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weCom);
        openShareSheet();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.wxqy).getVisibility());
    }

    @Test
    public void sharingThePayMiniProgramWithoutWeChatSaysItIsNotInstalled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOtherActivity.class)
                .putExtra("actingId", "AD2024002").putExtra("orderNo", "D2024002");
        PayOtherActivity other = Robolectric.buildActivity(PayOtherActivity.class, intent).setup().get();
        // Waits for the first amount to show before sharing.
        Taps.await(() -> ((TextView) other.findViewById(R.id.tv_money1)).length() > 0);
        other.findViewById(R.id.tv_share).performClick();
        // The mini program share gives the same toast as the order sheet.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
