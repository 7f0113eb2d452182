/*
 * Holds an order number and amount behind getters and setters; the fields are package-private.
 */
package com.zenvano.sfdriver.beans.response;

public class pay {
    /**
     * Boxed, so getAmount returns null until setAmount is called.
     */
    Long amount ;
    String orderNo;

    public Long getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
