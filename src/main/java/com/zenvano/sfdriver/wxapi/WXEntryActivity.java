package com.zenvano.sfdriver.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the WeChat app opens to return a sign-in or share result (the SDK looks for
 * <package>.wxapi.WXEntryActivity). It hands the response to WXEntry and closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXEntry.createApi(this).handleIntent(getIntent(), WXEntry.getInstance());
        finish();
    }
}
