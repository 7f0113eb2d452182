/*
 * Holds a response with a numeric code, a message and a typed result; the constructor casts its
 * String argument to T.
 */
package com.zenvano.sfdriver.base;

import java.io.Serializable;

public class XBaseBean<T> implements Serializable {

    public int code;

    public T result;
    public String message;


    public XBaseBean(int code, String result) {
        this.code = code;
        this.result = (T) result;
    }
}
