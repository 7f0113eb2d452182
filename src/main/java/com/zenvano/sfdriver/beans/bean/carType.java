/*
 * Public id, carHangType and name strings for one vehicle option.
 */
package com.zenvano.sfdriver.beans.bean;

/**
 * 车对应的实体类
 */
public class carType {
    public String id;
    public String carHangType;
    public String name;
}
