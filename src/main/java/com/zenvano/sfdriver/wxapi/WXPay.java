package com.zenvano.sfdriver.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.standin.WeChatPayStandIn;
import com.zenvano.sfdriver.util.easypay.IPayStrategy;
import com.zenvano.sfdriver.util.easypay.callback.IPayCallback;

/**
 * WeChat Pay for EasyPay. pay registers the server's appid with the WeChat SDK and sends the
 * PayReq; WeChat answers through WXPayEntryActivity, which hands the PayResp to onResp, and
 * onResp answers the pending callback once. Where the SDK can't reach WeChat (not installed, or
 * sendReq refused) WeChatPayStandIn (stubs/) gives the answer instead, through the same onResp.
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli>, IWXAPIEventHandler {

    private static final WXPay INSTANCE = new WXPay();

    private IPayCallback callback;

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        this.callback = callback;
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        api.registerApp(payInfo.getAppid());

        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.packageValue = payInfo.getPackageValue();
        req.sign = payInfo.getSign();
        if (api.isWXAppInstalled() && api.sendReq(req)) {
            return;
        }
        WeChatPayStandIn.answer(req, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        IPayCallback callback = this.callback;
        this.callback = null;
        answer(callback, resp);
    }

    /** Answers a pending pay or share callback, if any, from WeChat's response. */
    static void answer(IPayCallback callback, BaseResp resp) {
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(resp.errCode, resp.errStr);
        }
    }
}
