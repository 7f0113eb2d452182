/*
 * Serializable pair of an image URL and an int picture type, used in upload lists.
 */
package com.zenvano.sfdriver.beans.request;

import java.io.Serializable;

/**
 *  * @Desc 单位认证　上传资料 照片
 */
public class files implements Serializable {
    private String url;
    private int pictureType;

    public int getPictureType() {
        return pictureType;
    }

    public String getUrl() {
        return url;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes the type first and the URL second; the no-argument constructor leaves url null and
     * pictureType 0.
     */
    public files(int pictureType, String url) {
        this.url = url;
        this.pictureType = pictureType;
    } public files() { }
}
