// Stand-in for the WeChat app's sign-in (OAuth) answer: no WeChat app can be had here, so when
// the served WeChat SDK can't send a SendAuth request, the app's WXEntry asks this class instead.
// A test drives it: signInNext(code) makes the next sign-in answer ERR_OK with that OAuth code
// (and the request's state); without it the user is taken to have cancelled (ERR_USER_CANCEL).
// The answer is a real SDK SendAuth.Resp handed to the same handler WXEntryActivity uses.
package com.tencent.mm.opensdk.standin;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeChatAuthStandIn {

    private static String nextCode;

    /** Test call: the next sign-in is approved and answers this OAuth code. */
    public static void signInNext(String code) {
        nextCode = code;
    }

    public static void answer(SendAuth.Req req, IWXAPIEventHandler handler) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = req.state;
        if (nextCode != null) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = nextCode;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        }
        nextCode = null;
        handler.onResp(resp);
    }
}
