/*
 * Walks the franchise contract screens: the contract list, the PDF viewer and the information
 * form. They run against the backend inherited from OrderScreens, and ShadowPdfRenderer is
 * installed so the viewer can render under Robolectric. Screens do not open each other here. The
 * test takes the intent a screen recorded, checks its target class in open and builds the next
 * screen from it, and hands results back with receiveResult. Assertions read the server's
 * contractDrafts and contracts tables to see what the form saved or refused.
 */
package com.zenvano.sfdriver.module.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.upIoad.Taps;
import com.zenvano.sfdriver.module.webview.ShadowPdfRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J44 franchise contracts, from the mine tab's entry: the seeded driver has one contract in force (C1001) and one in review. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfRenderer.class)
public class JoinListActivityTest extends OrderScreens {

    private JoinListActivity openList() throws InterruptedException {
        JoinListActivity list = Robolectric.buildActivity(JoinListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinListActivity.class)).setup().get();
        // The list loads its two seeded contracts asynchronously, so the test waits for both
        // before tapping rows that depend on them.
        Taps.await(() -> list.cars.size() == 2);
        return list;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The recorded intent must target the expected screen before that screen is built, so a
        // wrong route fails here and not in some later assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void fill(EditText field, String text) {
        // Focus is taken before the text is set, as typing would, so moving from field to field
        // runs the form's checks on the field just left.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void aNewContractIsDrawnUpFromTheFormThenSigned() throws Exception {
        JoinListActivity list = openList();
        Taps.tap(list.btn_save);
        PdfViewActivity blank = open(PdfViewActivity.class, shadowOf(list).getNextStartedActivity());
        // The viewer opened from the list's button shows the upload label, and tapping it leads to
        // the form.
        assertEquals("签约信息上传", blank.tv_save.getText().toString());
        Taps.tap(blank.tv_save);
        JoinInfoActivity form = open(JoinInfoActivity.class, shadowOf(blank).getNextStartedActivity());

        fill(form.ed_yfname, "赵六");
        fill(form.ed_yfidcard, "440301199202021234");
        fill(form.ed_yfphone, "13900000006");
        fill(form.ed_carheadnum, "粤B66666");
        fill(form.ed_carfooternum, "粤B6666挂");
        fill(form.ed_carfootertype, "单牌");
        fill(form.ed_carcompany, "深圳远航物流有限公司");
        fill(form.ed_bankyfname, "赵六");
        fill(form.ed_bankid, "招商银行深圳分行");
        fill(form.ed_banknum, "6225880000000006666");
        Taps.tap(form.btn_save);

        // After saving, the form starts the signing viewer for the draft stored as FV1.
        Intent signing = next(form);
        // A flag of "0" opens the viewer for signing, and its url is the contractUrl of the draft
        // the server just created.
        assertEquals("0", signing.getStringExtra("flag"));
        assertEquals(backend.table("contractDrafts").getAsJsonObject("FV1").get("contractUrl").getAsString(), signing.getStringExtra("url"));
        PdfViewActivity contract = open(PdfViewActivity.class, signing);
        Taps.tap(contract.tv_save);
        // Signing finishes the viewer. Its result code and intent are then returned to the form by
        // hand, because no real activity stack links them.
        Taps.await(contract::isFinishing);

        // the form asked for the signing with request code 100
        shadowOf(form).receiveResult(signing, shadowOf(contract).getResultCode(), shadowOf(contract).getResultIntent());
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(form.isFinishing());
        JsonObject saved = backend.table("contracts").getAsJsonObject("FV1");
        // The contract saved after signing starts with auditResult "0".
        assertEquals("0", saved.get("auditResult").getAsString());
        assertEquals("粤B66666", saved.get("carHeadLicensePlate").getAsString());
        assertEquals("6225880000000006666", saved.get("bankNum").getAsString());
    }

    @Test
    public void aContractInForceOpensItsPdfAndOneInReviewItsFormReadOnly() throws Exception {
        JoinListActivity list = openList();
        Taps.tap(row(list.recycler_view, 0));
        // The controller is kept so the viewer can be paused, stopped and destroyed before the
        // list is used again.
        ActivityController<PdfViewActivity> pdf = Robolectric.buildActivity(PdfViewActivity.class, next(list)).setup();
        assertEquals(backend.table("contracts").getAsJsonObject("C1001").get("contractUrl").getAsString(), pdf.get().getIntent().getStringExtra("url"));
        // For a contract already in force the signing row is GONE, so only the PDF is shown.
        assertEquals(View.GONE, pdf.get().lin_sign.getVisibility());
        pdf.pause().stop().destroy(); // back to the list

        Taps.tap(row(list.recycler_view, 1));
        JoinInfoActivity form = open(JoinInfoActivity.class, next(list));
        // The form fetches the contract in review asynchronously, so the test waits for the name
        // before reading the other fields.
        Taps.await(() -> "王五".contentEquals(form.ed_yfname.getText()));
        assertEquals("粤B55555", form.ed_carheadnum.getText().toString());
        // A contract in review opens read-only: fields are disabled and the save button is GONE.
        assertFalse(form.ed_banknum.isEnabled());
        assertEquals(View.GONE, form.btn_save.getVisibility());
    }

    @Test
    public void theFormRefusesAMismatchedIdentityASignedPlateAndABadPhone() throws Exception {
        JoinInfoActivity form = open(JoinInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinInfoActivity.class));
        fill(form.ed_yfname, "李四");
        fill(form.ed_yfidcard, "110101199001011234");
        fill(form.ed_yfphone, "1390000");
        // The name and ID check reports by toast while later fields are being filled, so the test
        // waits for that toast.
        Taps.await(() -> "姓名与身份证号码不一致".equals(ShadowToast.getTextOfLatestToast()));
        fill(form.ed_carheadnum, "粤B12345");
        fill(form.ed_carfooternum, "粤B7777挂");
        Taps.await(() -> "当前车辆已被签约，请重新填写".equals(ShadowToast.getTextOfLatestToast()));
        // A plate that is already under contract is refused with a toast, and the plate field is
        // cleared.
        assertEquals("", form.ed_carheadnum.getText().toString());

        Taps.tap(form.btn_save);
        // A seven-digit phone such as "1390000" is refused at save, and nothing reaches
        // contractDrafts.
        assertEquals("请输入正确的乙方电话", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.table("contractDrafts").size());
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080x1920 so the adapter binds view holders.
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
