/*
 * Carries the code and message returned for a cancelled payment.
 */
package com.zenvano.sfdriver.beans.response;

public class PayCancel {

    public String code;
    public String message;

}
