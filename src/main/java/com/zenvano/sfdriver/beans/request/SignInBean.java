/*
 * Sign-in request carrying a remark text and an int sign type.
 */
package com.zenvano.sfdriver.beans.request;

public class SignInBean {
    public String  remark;
    public int signType;
}
