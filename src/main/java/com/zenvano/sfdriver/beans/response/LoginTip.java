/*
 * Carries login tip text: a title, content, and separate driver and shipper tips.
 */
package com.zenvano.sfdriver.beans.response;

public class LoginTip {
    public String content;
    public String title;
    //司机版
    public String driverTip;
    // 货主版
    public String shipperTip;
}
