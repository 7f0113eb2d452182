// Stand-in for the ImageSelector library's single picture viewer: not served by any registry.
// Shows one picture with "删除", which returns request code 44 with the caller's type in "result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ShowPicActivity extends ShowPicListActivity {

    public static void openActivity(Activity activity, String url, int type) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        activity.startActivityForResult(new Intent(activity, ShowPicActivity.class)
                .putStringArrayListExtra(IMAGES, images)
                .putExtra(CAN_DELETE, true)
                .putExtra("type", type), REQUEST_CODE);
    }

    @Override
    protected int deleteResult() {
        return getIntent().getIntExtra("type", 0);
    }
}
