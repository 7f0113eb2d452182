/*
 * Wraps one pushed message: its request id, an order-assign notification, a notify flag and a
 * transmission string.
 */
package com.zenvano.sfdriver.beans.response;

import com.zenvano.sfdriver.beans.model.OrderAssignResp;

import java.io.Serializable;

public class PushAssign implements Serializable {

    public String requestId;
    public OrderAssignResp notification;
    //如果notify==1，其key是notification中，表示系统通知
    //否在，是 transmission 中，则是普通的透传
    public String notify;
    public String transmission;


}
