/*
 * Carries one located address as public fields: province, city and area by id and name, a pinyin
 * sort letter, an adcode and a level; Serializable, so it can go into a Bundle as one object.
 */
package com.zenvano.sfdriver.beans.response;

import java.io.Serializable;

/**
 * 描述:定位到的地址bean
 */
public class AddressBean implements Serializable {

    /**
     * SortLetter String 首字母拼音
     */
    public String sortLetters;

    public String adcode;
    public String city;
    public String cityId;
    public String area;
    public String province;
    public String  cityName;
    public String  areaId;
    public String  areaName;
    public String  provinceId;
    public String  provinceName;
    public String  level;

}
