/*
 * Request holder for identity certification: licence and ID numbers, names, plate numbers, ID
 * photo URLs, a business licence and an uploaded file list. It also holds validity dates for the
 * documents, transport certificates and qualification. Fields are public and unchecked.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

/**
 * 接口请求的参数Bean
 */

public class IdentityFileImg {
    public String driverLicenseNumber;
    public String   idCardName;
    public String  idCardNumber;
    public String   driverLineceseName ;
    public String  platNumber;
    public String  hangPlateNumber;

    public String  userName  ; //经纪人名称
    public  String   idCardPositiveUrl ;
    public  String   idCardNegativeUrl  ;
    public  String   businessLicense ; //(营业执照)

    /**
     * Elements are files objects, which have no toString of their own, so in toString output each
     * prints as its class name and hash.
     */
    public  List<files> files ;

    /**
     * All validity dates are Strings; no format is checked, and nothing checks that a start comes
     * before its end.
     */
    public  String   idCardValidDateEndStr  ;
    public  String headLicenseValidDateEnd ;
    public   String driverLicenseValidDateStart ;
    public   String driverLicenseValidDateEnd ;
    public   String hangLicenseValidDateEnd ;

   public  String  hangRoadTransportNo   ;//车挂道路运输证

    public  String   hangRoadTransportEndTime ;
    public  String  roadTransportNo   ;
    public  String  roadTransportEndTime  ;
    public  String qualificationNumber  ;
    public  String  qualificationEndTime ;

        public String idCardValidDateStartStr;

    /**
     * Prints only part of the state: road transport, qualification, idCardValidDateStartStr and
     * driverLicenseValidDateStart are left out, so logs built from it will not show them.
     */
    @Override
    public String toString() {
        return "IdentityFileImg{" +
                "driverLicenseNumber='" + driverLicenseNumber + '\'' +
                ", idCardName='" + idCardName + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", driverLineceseName='" + driverLineceseName + '\'' +
                ", platNumber='" + platNumber + '\'' +
                ", hangPlateNumber='" + hangPlateNumber + '\'' +
                ", userName='" + userName + '\'' +
                ", idCardPositiveUrl='" + idCardPositiveUrl + '\'' +
                ", idCardNegativeUrl='" + idCardNegativeUrl + '\'' +
                ", files=" + files +
                ", businessLicense='" + businessLicense + '\'' +
                ", idCardValidDateEndStr='" + idCardValidDateEndStr + '\'' +
                ", headLicenseValidDateEnd='" + headLicenseValidDateEnd + '\'' +
                ", driverLicenseValidDateEnd='" + driverLicenseValidDateEnd + '\'' +
                ", hangLicenseValidDateEnd='" + hangLicenseValidDateEnd + '\'' +
                '}';
    }
}
