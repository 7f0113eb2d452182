package com.zenvano.sfdriver.beans.response;

/**
 * An order payment answer: the WeChat prepay fields (prepay) or the deposit refund progress (refund info).
 */
public class OrderPay {

    public String appId;
    public String mchId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String sign;
    //退款进度
    public String status;
    public String amount;
    public String beginRefundTime;
    public String dealRefundTime;
    public String endRefundTime;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
