/*
 * Runs CityActivity with the "unloadCity" tag against BackendServer. pick scans the province, city
 * and district grids and taps a row by its shown name, and each tap brings the next grid's data.
 * The final district tap ends the screen with its result. A second test checks that the city and
 * district tabs refuse to open before the level above is picked.
 */
package com.zenvano.sfdriver.module.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.response.AddressBean;
import com.zenvano.sfdriver.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The place picker as the grab filter opens it. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    private BackendServer backend;
    private CityActivity city;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        SpUtil.setString("token", "seed-token");
        city = Robolectric.buildActivity(CityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("tag", "unloadCity")).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounced clicks through again
        backend.stop();
    }

    /** Taps the row named name once the grid shows it; the row's own name view shows it. */
    private void pick(int grid, String name) throws InterruptedException {
        GridView view = city.findViewById(grid);
        // Up to 100 rounds of idling plus a 50 ms sleep, about five seconds in all, for the grid's
        // data to arrive from the backend.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int p = 0; view.getAdapter() != null && p < view.getAdapter().getCount(); p++) {
                // Rows are built straight from the adapter, so the match does not depend on the
                // grid having been laid out.
                View row = view.getAdapter().getView(p, null, view);
                if (name.equals(((TextView) row.findViewById(R.id.tv_areaname)).getText().toString())) {
                    view.performItemClick(row, p, p);
                    return;
                }
            }
            Thread.sleep(50);
        }
        // Reached only when no row with that name appeared in time.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void unloadingAreaIsPickedThroughProvinceAndCity() throws Exception {
        pick(R.id.au_sheng, "全国"); // offered for the unloading city only: no city to filter by
        assertEquals("", ((AddressBean) shadowOf(city).getResultIntent().getSerializableExtra("result")).cityId);
        // The pick finished the first screen, so a fresh one is built from the same intent for the
        // next path.
        city = Robolectric.buildActivity(CityActivity.class, city.getIntent()).setup().get();

        pick(R.id.au_sheng, "广东省");
        pick(R.id.au_shi, "深圳市");
        assertEquals("深圳市", ((TextView) city.findViewById(R.id.tv_shi)).getText().toString());
        pick(R.id.au_xian, "南山区");

        assertTrue(city.isFinishing());
        // Result code 102 is what this screen returns for a picked area.
        assertEquals(102, shadowOf(city).getResultCode());
        AddressBean area = (AddressBean) shadowOf(city).getResultIntent().getSerializableExtra("result");
        assertEquals("南山区", area.city);
        // The district's own id comes back as cityId.
        assertEquals("440305", area.cityId);
    }

    @Test
    public void cityAndAreaTabsWaitForTheLevelAbove() throws Exception {
        city.findViewById(R.id.tv_shi).performClick();
        // Before any province is picked, the city tab only shows a toast.
        assertEquals("请先选省份", ShadowToast.getTextOfLatestToast());

        pick(R.id.au_sheng, "湖北省");
        city.findViewById(R.id.tv_xian).performClick();
        assertEquals("请先选择市", ShadowToast.getTextOfLatestToast());
    }
}
