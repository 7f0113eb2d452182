/*
 * Describes one order still awaiting payment: amount, payment id and type, route cities, goods,
 * and planned load date and time as text.
 */
package com.zenvano.sfdriver.beans.response;

public class NoPayOrder {

    public String userId;
    /**
     * Boxed Long, as is distance, so both are null when absent.
     */
    public Long amount;
    public String channel;
    public Long distance;
    public String goodsName;
    public String orderNo;
    public String paymentId;
    public String paymentType;
    public String planLoadDate;
    public String planLoadTime;
    public String receiverArea;
    public String receiverCity;
    public String receiverProvince;
    public String senderCity;
    public String senderProvince;
    public String state;


}
