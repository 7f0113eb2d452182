/*
 * Carries a payment result: a code, a message and the order number.
 */
package com.zenvano.sfdriver.beans.response;

public class OrderPayment {
    public String code;
    public String message;
    public String orderNo;
}
