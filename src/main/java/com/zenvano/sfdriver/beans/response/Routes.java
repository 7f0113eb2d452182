/*
 * Holds one city entry (city, province, adcode, cityId and a pinyin sort letter) behind plain
 * getters and setters; Serializable, so whole entries can be put in a Bundle.
 */
package com.zenvano.sfdriver.beans.response;

import java.io.Serializable;

public class Routes implements Serializable {

    private String city;
    private String province;
    private String adcode;
    /**
     * SortLetter String 首字母拼音
     */
    private String sortLetters;
    /**
     * cityId has accessors but is left out of toString.
     */
    private String cityId;

    public String getAdcode() {
        return adcode;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvince() {
        return province;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Setters store values as given; null and empty strings are kept without any check.
     */
    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Prints city, province, adcode and sortLetters in that order, each quoted; a null field
     * prints as city='null'.
     */
    @Override
    public String toString() {
        return "Routes{" +
                "city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", adcode='" + adcode + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }
}
