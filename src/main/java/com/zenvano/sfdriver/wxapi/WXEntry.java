package com.zenvano.sfdriver.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.standin.WeChatAuthStandIn;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.easypay.callback.IEntryCallback;
import com.zenvano.sfdriver.util.easypay.callback.IPayCallback;

/**
 * WeChat sign-in (entry: SendAuth for the OAuth code) and share (session, timeline, mini program)
 * through the WeChat SDK, registered under APP_ID. WeChat answers through WXEntryActivity, which
 * hands the response to onResp, and onResp answers the pending callback once. A share needs the
 * WeChat app: without it the user is told so and nothing is sent. Where the SDK can't reach WeChat
 * for a sign-in (not installed, or sendReq refused) WeChatAuthStandIn (stubs/) gives the answer
 * instead, through the same onResp.
 */
public class WXEntry implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static final WXEntry INSTANCE = new WXEntry();

    private IEntryCallback entryCallback;
    private IPayCallback shareCallback;

    public static WXEntry getInstance() {
        return INSTANCE;
    }

    static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public void entry(Activity activity, String state, IEntryCallback callback) {
        entryCallback = callback;
        IWXAPI api = createApi(activity);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        if (api.isWXAppInstalled() && api.sendReq(req)) {
            return;
        }
        WeChatAuthStandIn.answer(req, this);
    }

    public void share(Activity activity, SendMessageToWX.Req req, IPayCallback callback) {
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            if (callback != null) {
                callback.failed(BaseResp.ErrCode.ERR_UNSUPPORT, "您还未安装微信客户端");
            }
            return;
        }
        shareCallback = callback;
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            IEntryCallback callback = entryCallback;
            entryCallback = null;
            if (callback == null) {
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.success(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callback.cancel();
            } else {
                callback.failed(resp.errCode, resp.errStr);
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            IPayCallback callback = shareCallback;
            shareCallback = null;
            WXPay.answer(callback, resp);
        }
    }
}
