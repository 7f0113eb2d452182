/*
 * Serializable holder for token, imei, regId and platId strings, so it can be passed whole.
 */
package com.zenvano.sfdriver.beans.bean;

import java.io.Serializable;

public class ZytPushBean  implements Serializable {

    public String token;
    public String imei;
    public String regId;
    public String platId;
}
