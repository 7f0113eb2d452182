/*
 * Serializable snapshot of a driver's certification data: plate numbers, identity and licence
 * numbers, and document photo URLs. It also holds per-document review states, validity dates,
 * rejection and overdue message pieces, and vehicle attributes. All fields are public and mutable,
 * with no logic of their own.
 */
package com.zenvano.sfdriver.beans.request;

import com.zenvano.sfdriver.beans.bean.carType;

import java.io.Serializable;
import java.util.List;

public class DriverDetailBean implements Serializable {
    public String   platNumber;//车头车牌号
    public String   hangPlateNumber;//车挂车牌号
    public String   idCardNumber;//身份证号码
    public String   driverLicenseNumber;//驾驶证号
    public String   idCardName;//身份证正面姓名
    public String   idCardPositiveUrl;//身份证正面
    public String   idCardNegativeUrl;//身份证反面
    public String   carHangFrontLicenseUrl;//车挂身份证正面
    public String   carHangBackLicenseUrl;//车挂身份证反面
    public String   carHeadFrontLicenseUrl;//车头身份证正面
    public String   carHeadBackLicenseUrl;//车头身份证反面
    public String   driverLicenseName;//驾驶证姓名
    public String   driverLicenseFrontUrl;//驾驶证正面
    public String   driverLicenseBackUrl;//驾驶证反面
    public  List<carType> carAccessories;//车多选
    /**
     * The per-document states are primitive ints that default to 0, while auditResult and userRole
     * are Integers that can stay null, so readers must null-check those two before unboxing.
     */
    public  int   certificateState;//认证中
    public  Integer   auditResult;//审核结果
    public  boolean   isAloneModify;//是否修改单个未通过的资料
    public  int   jumpCertificateType;
    public  int   idCardState;
    public  int   driverLicenseState;
    public  int   headLicenseState;
    public  int   hangLicenseState;
    public String  carAxleType;//车轴
    public String  driverLicenseValidDateStart;//驾驶证有效时间开始
    public String  driverLicenseValidDateEnd;//驾驶证有效时间结束

    public String  idCardValidDateStartStr;//司机身份证有效日期返回结果（结束时间不为长期时有值）；
    public String  idCardValidDateEndStr;//司机身份证有效日期结束时间

    /**
     * No joining happens in this class, and any of the three pieces may be null; Java string
     * concatenation would print a null piece as the text null.
     */
    public String  rejectAppendPrefix;//拼接前缀-前面
    public String  rejectAppendSuffix;//拼接后缀-后面
    public String  rejectMessage;//拼接介质

    public String  overdueAppendPrefix;//拼接前缀-前面
    public String  overdueAppendSuffix;//拼接后缀-后面
    public String  overdueMessage;//拼接介质
    public String  headLicenseValidDateEnd;//车头行驶证有效期
    public String  hangLicenseValidDateEnd;//挂车行驶证有效期
    //道路运输证
    public String  roadTransportNo;//道路运输证号码
    public String  roadTransportEndTime;//道路运输证有效截止时间

    public String  hangRoadTransportNo;//挂车道路运输证号码
    public String  hangRoadTransportEndTime;//挂车道路运输证有效截止时间
    public String  hangRoadTransportPermit;//挂车道路运输证
    public String  carHangBackLicense;//挂车行驶证反面
    public String  carHeadBackLicense;//车头行驶证反面

    public String  groupPhoto;//合影

    public String  roadTransportPermit;//道路运输证

    public String  carHangType;//车辆类型

    public String  qualificationNumber;//挂车资格证号码
    public String  qualificationEndTime;//资质证结束时间
    public String  qualificationCertificate;//资质证书
    public int  high;
    /**
     * Defaults to 0, which is neither of the two listed codes, so an unset value can be told apart
     * from both.
     */
    public int  haveLadder;//是否有梯子：1，没有，2，有
    public String   carGooseneckType;//鹅颈类型
    public int tyreLeakage;  //是否漏胎
    public Integer   userRole;  //车辆角色
}
