/*
 * Reply to one message: its id plus an int decision code.
 */
package com.zenvano.sfdriver.beans.request;

public class IsAcceptOrder {

    public String messageId;
    /**
     * 1：司机同意 2：驳回
     */
    public  int operationResult;
}
