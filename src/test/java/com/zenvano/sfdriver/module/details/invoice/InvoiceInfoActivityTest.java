/*
 * Opens InvoiceInfoActivity for D2024005, waits for its picture list to fill, then taps addIdBack.
 * It checks the intent to ShowPicListActivity: the full list of image URLs in their order, and the
 * position extra.
 */
package com.zenvano.sfdriver.module.details.invoice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfdriver.module.details.OrderScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceInfoActivityTest extends OrderScreens {

    @Test
    public void showsTheOrdersInvoiceDocumentsAndOpensEachOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class).putExtra("orderNo", "D2024005");
        InvoiceInfoActivity invoice = Robolectric.buildActivity(InvoiceInfoActivity.class, intent).setup().get();
        // picList is read by reflection and must be non-empty before the tap.
        await(() -> !((List<?>) ReflectionHelpers.getField(invoice, "picList")).isEmpty());
        invoice.addIdBack.performClick();

        Intent viewer = next(invoice);
        assertEquals(ShowPicListActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1:18080/files/seed-16.jpg", "http://127.0.0.1:18080/files/seed-1.jpg",
                "http://127.0.0.1:18080/files/seed-2.jpg"), viewer.getStringArrayListExtra("images"));
        // position indexes into images, so 2 is the third entry, seed-2.jpg.
        assertEquals(2, viewer.getIntExtra("position", -1));
    }
}
