// Stand-in for the WeChat app's payment answer (billing): no WeChat app can be had here, so
// when the served WeChat SDK can't send a PayReq, the app's WXPay asks this class instead.
// It answers every payment unpaid (user cancelled, ERR_USER_CANCEL) unless a test has called
// payNext(): then the next payment only is answered paid (ERR_OK, with the request's prepayId).
// The answer is a real SDK PayResp handed to the same handler WXPayEntryActivity uses.
package com.tencent.mm.opensdk.standin;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeChatPayStandIn {

    private static boolean payNext;

    /** Test call: the next payment request is answered paid. */
    public static void payNext() {
        payNext = true;
    }

    public static void answer(PayReq req, IWXAPIEventHandler handler) {
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        resp.errCode = payNext ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        payNext = false;
        handler.onResp(resp);
    }
}
