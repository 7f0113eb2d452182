/*
 * Serializable request holding an order number, ID card photos, recognised ID card details and a
 * phone number, all as public Strings that default to null.
 */
package com.zenvano.sfdriver.beans.request;

import java.io.Serializable;

public class AuthCollctionFileImg implements Serializable {
    public String  orderNo;
    public String  dayOfBirth;//出生日期
    public String  idCardBack;//	国徽面照片
    public String  idCardFront;//身份证人像面照片
    public String  idCardGender;//司机身份证性别
    public String  idCardName;//司机身份证姓名
    public String  idCardNumber;//司机身份证号码
    public String  issuedBy;//司机身份证签发机关
    public String  nation;//民族
    public String  address;

    public String  validDateEndStr;//司机身份证有效日期结束时间
    public String  validDateStartStr;//司机身份证有效日期返回结果（结束时间不为长期时有值）；

    public String phone;//手机号
}
