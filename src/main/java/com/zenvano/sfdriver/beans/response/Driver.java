/*
 * Carries a driver's identity, plate and phone, plus image URLs for both sides of each
 * certificate, as public fields.
 */
package com.zenvano.sfdriver.beans.response;

public class Driver {
  public String uid;
  public String username;
  public String userName;
  public String plateNumber;
  public String phone;
  public String idCardPositiveUrl; // 身份证正面
  public String idCardNegativeUrl; // 身份证反面
  public String driverLicenseFrontUrl; // 驾驶证正面
  public String driverLicenseBackUrl; // 驾驶证反面
  public String carHeadFrontLicenseUrl; // 车头正面
  public String carHeadBackLicenseUrl; // 车头反面
  public String carHangFrontLicenseUrl; // 车挂正面
  public String carHangBackLicenseUrl; // 车挂反面
  /**
   * A primitive, so it reads false when never set.
   */
  public boolean isNewCertificate; // 是否新证
}
