package com.zenvano.sfdriver.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen the WeChat app opens to return a payment result (the SDK looks for
 * <package>.wxapi.WXPayEntryActivity). It hands the PayResp to WXPay and closes.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), WXPay.getInstance());
        finish();
    }
}
