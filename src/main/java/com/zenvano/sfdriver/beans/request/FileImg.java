/*
 * Request holder pairing ID card front and back image values with a list of submitted picture
 * groups. The accessors store and return the list reference itself, so changes made through that
 * list show in this object.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

/**
 * 接口请求的参数Bean
 */

public      class FileImg {
    private String idCardFront;
    private String idCardBack;
    private List<userInfos> submitPictureInfos;


    public String getIdCardBack() {
        return idCardBack;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public List<userInfos > getSubmitPictureInfos() {
        return submitPictureInfos;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setSubmitPictureInfos(List<userInfos > submitPictureInfos) {
        this.submitPictureInfos = submitPictureInfos;
    }

}
