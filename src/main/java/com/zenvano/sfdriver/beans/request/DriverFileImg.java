/*
 * Serializable request carrying what is gathered during driver certification: contact details, a
 * contract file URL, a list of uploaded files and flags. It also holds recognised fields grouped
 * by document (ID card, driving licence, head and trailer vehicle licences, qualification and
 * transport certificates), plus vehicle photo URLs and a bank id. It has no methods; callers fill
 * and read the public fields directly.
 */
package com.zenvano.sfdriver.beans.request;

import java.io.Serializable;
import java.util.List;

public class DriverFileImg implements Serializable {

    /**
     * A String, not an int, so comparisons against the listed codes must use string equality, e.g.
     * "5".equals(uploadCertificateType).
     */
    public String    uploadCertificateType;//目前值（5；8；） ，判断跳转
    public String   driverGender;//	司机性别
    public String   driverPhone;//	司机手机号
    public String   driverAddress;//	司机住址地址
    public String   driverCardNumber;//	司机身份证号码
    public String   code;  //	接口业务码
    public String   contractUrl;//	电子签章文件
    public int   carHangAuditResult;//车辆驳回
   /**
    * Each element pairs a picture type with a URL; the list starts null, and nothing here prevents
    * duplicates.
    */
   public  List<files> files;

    /**
     * length is a String here, unlike the int dimensions in userInfos.
     */
    public  String length;

    public String orderNo;
    public String orderItemNo;
    /**
     * Primitive booleans default to false, so an unset isCheck reads as the not-required case
     * described in its note.
     */
    public boolean isFace;
    public  boolean isCheck; //weight字段是否必填  true 必填  false非必填
    //车辆信息
    public String carAxleType;


    public  String driverName   ;
    public  String driverId   ;

    public  String clazz   ;
    public  String title   ;
    public  String templateId   ;
    public  String missingCertificates   ;
    public  String missingCertificatesMessage   ;

    //身份证
    public  String idCardDayOfBirth   ;
    public  String idCardIssueBy   ;
    public  String idCardNumber   ;
    public  String idCardValidDateEndStr   ;
    public  String idCardValidDateStartStr   ;
    public  String idCardAddress   ;
    public  String idCardGender   ;
    public  String idCardNationality   ;
    public  String idCardName   ;

    //驾驶证
    public  String driverIssuedBy   ;
    public  String driverLicenseValidDateEnd   ;
    public  String driverLicenseValidDateStart   ;

    //挂车行驶证
    public  String hangPlateNumber   ;
    public  String hangModel   ;
    public  String hangVehicleType   ;
    public  String hangVin   ;
    public  String hangLicenseValidDateEnd   ;
    public  String hangOwner   ;
    public  String hangAddress   ;

    //头车行驶证
    public  String plateNumber   ;
    public  String useNature   ;
    public  String headModel   ;
    public  String headVehicleType   ;
    public  String headVin   ;
    public  String headOwner   ;
    public  String issuedBy   ;
    public  String headLicenseValidDateEnd   ;
    public  String headAddress   ;
    public  String headLicenseRegisterDate   ;
    public  String headLicenseIssueDate   ;

    //资质证
    public  String qualificationNumber   ;
    public  String qualificationEndTime   ;
    //运输证
    public  String roadTransportNo   ;
    public  String roadTransportEndTime   ;
    public  String authorizedWeight   ;//(10只有这一个)
    //挂车道路运输证
    public  String hangRoadTransportEndTime   ;
    public  String hangRoadTransportNo   ;
    public  String tractionWeight   ;//牵引总重量

    public String  carHangPositiveUrl;//车挂行驶证正面

    public String  carHangTailUrl;//车尾
    public String  carHangCantUrl;//车厢

    public  String bankCardLicenseId;//银行iD
}
