/*
 * Flat holder for recognised document fields: ID card, driver licence, head and trailer vehicle
 * licence, bank card and related data in one object. All fields are public Strings, so any missing
 * value is simply null.
 */
package com.zenvano.sfdriver.beans.bean;

public class OcrBean {
        public String clazz;
        public String number;
        public String validDateBegin;
        public String validDateEnd;
        public String bank;
        public String type;
        public String owner;
        public String platNumber;
        public String address;
        public String model;
        public String certificateNumber;
        public String driverLicenseNumber;
        public String validDateEndStr;
        public String validDateStartStr;
        public String name;
        public String cosUrl;
        public String sign;
        public String gender;
        public String nationality;
        public String useCharacter;
        public String driverLicenseValidDateBegin;
        public String driverLicenseValidDateEnd;
        public String idCardName;
        public String idCardNumber;
        public String idCardValidDateStartStr;
        public String idCardValidDateEndStr;
        public String hangPlateNumber;
        public String driverLineceseName;


        /**
         * Dates in this group, such as issueDateStr and registerDateStr, are Strings, so this
         * class checks no date format.
         */
        public String vehicleType;
        public String dayOfBirth;
        public String issuedBy;
        public String issueDateStr;
        public String vin;
        public String expiryDate;
        public String plateNo;
        public String registerDateStr;
        public String licenseNumber;
        public String checkValidity;
        public String bizToken;


        /**
         * The head-vehicle fields are kept apart from the generic vehicleType, model, vin and
         * owner fields above, so values for the head unit can sit beside them in one object.
         */
        public String headVehicleType;
        public String headOwner;
        public String headModel;
        public String headVin;

}
