/*
 * Serializable holder for an affiliation request: vehicle type and plate numbers, party ID and
 * bank details, contract URL, phone numbers, company, audit result and id, all public Strings that
 * default to null.
 */
package com.zenvano.sfdriver.beans.request;

import java.io.Serializable;

public class JoinCar implements Serializable {

    public String  carHangType;//单牌 双牌
    public String  carHeadLicensePlate;//车牌号
    public String  carHangLicensePlate;//车挂牌号
    public String  secondPartyIdCardNum;
    public String  openAccountBank;
    public String  bankNum;
    public String  contractUrl;
    public String  invitePhoneNum;

    public String  phoneNum;
    public String  affiliatedCompanies;
    public String  driverIdCardNum;


    public String  driverIdCardPhone;
    public String  auditResult;
    public String  id;
    public String   secondPartyIdCardName;
    public String   secondPartyOpenAccountName;


}
