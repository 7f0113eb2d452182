/*
 * Carries one update-check record: identity and timestamps, the app name, flags for whether an
 * update exists and whether it is forced, minimum and newest version codes and names, and the
 * package URL, description, size and checksum. Fields are private, and each has a getter and
 * setter that pass the value through unchanged.
 */
package com.zenvano.sfdriver.beans.bean;

public class UpDate {

    private int id;
    private String createTime;
    private String modifyTime;
    private String appName;
    /**
     * isUpdate and forceUpdate are ints, not booleans; an instance that never had them set reads
     * 0, and this class gives no meaning to any value.
     */
    private int isUpdate;
    private int forceUpdate;
    /**
     * Version codes and version names are stored separately and never checked against each other,
     * so a code of 12 can sit beside a name with any text.
     */
    private int minVersionCode;
    private String minVersionName;
    private int newVersionCode;
    private String newVersionName;
    private String apkUrl;
    private String updateDescription;
    /**
     * apkSize is an int, so it holds at most 2,147,483,647; its unit is whatever the sender uses.
     * apkMd5 is kept as text and is not verified here.
     */
    private int apkSize;
    private String apkMd5;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getAppName() {
        return appName;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getMinVersionName() {
        return minVersionName;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setMinVersionName(String minVersionName) {
        this.minVersionName = minVersionName;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }
}
