/*
 * Groups one submission's vehicle dimensions, a phone and two lists of picture entries, kept
 * private behind getters and setters.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

public class userInfos   {
    /**
     * Dimensions are ints that default to 0 when never set, so a reader cannot tell 0 apart from
     * missing.
     */
    private  int  length;
    private  int  width;
    private  int  high;
    private  String     phone;
    private  List<files> files;
    private  List<files> driverFiles;


    /**
     * The list getters return the stored reference, so edits made through a returned list change
     * this object.
     */
    public List<files> getDriverFiles() {
        return driverFiles;
    }

    public List<files> getFiles() {
        return files;
    }

    public int getHigh() {
        return high;
    }

    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }

    public String getPhone() {
        return phone;
    }

    public void setDriverFiles(List<files> driverFiles) {
        this.driverFiles = driverFiles;
    }

    public void setFiles(List<files> files) {
        this.files = files;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
