/*
 * Plain holder for one location fix: error code, address, area code, and raw and interpolated
 * coordinates.
 */
package com.zenvano.sfdriver.beans.bean;

/**
 *  * @Desc 高德定位
 */
public class AmapLocation {
   public String AdCode;
    public int ErrorCode;
    public String Address;
    public String Longitude;
    public String Latitude;
    public String lat;//定位插值后纬度
    public String lon;//定位插值后经度
}
