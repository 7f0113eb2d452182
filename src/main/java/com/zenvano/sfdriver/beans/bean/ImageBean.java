/*
 * Mutable holder for a set of image references and vehicle dimensions. It keeps one String per
 * document photo (ID card sides, head and trailer vehicle photos, road card, driving licence
 * sides, certification, phone) plus length, width and height. Every field is package-private and
 * is reached through getter and setter pairs that store and return the value unchanged, with no
 * validation or defaults, so an unset field stays null. mImages is a separate String slot, and
 * toString leaves it out.
 */
package com.zenvano.sfdriver.beans.bean;

public class ImageBean {

    String IdcardFront;
    String IdcardBack;
    String HeadCarFront;
    String HeadCarBack;
    String HeadCarSub;
    String RoadCard;
    String CarHangFront;
    String CarHangBack;
    String CarHangSub;
    /**
     * Dimensions are kept as Strings like the photo fields, so no numeric range or unit is
     * enforced here; any numeric parsing happens outside this class.
     */
    String Carlong;
    String Carwide;
    String Carhigh;

    String DrivingFront;
    String DrivingBack;
    String Certified;
    String Phone;

    public String getCarHangBack() {
        return CarHangBack;
    }

    public String getCarHangFront() {
        return CarHangFront;
    }

    public String getCarHangSub() {
        return CarHangSub;
    }

    public String getCarhigh() {
        return Carhigh;
    }

    public String getCarlong() {
        return Carlong;
    }

    public String getCarwide() {
        return Carwide;
    }

    public String getCertified() {
        return Certified;
    }

    public String getDrivingBack() {
        return DrivingBack;
    }

    public String getDrivingFront() {
        return DrivingFront;
    }

    public String getHeadCarBack() {
        return HeadCarBack;
    }

    public String getHeadCarFront() {
        return HeadCarFront;
    }

    public String getHeadCarSub() {
        return HeadCarSub;
    }

    public String getIdcardBack() {
        return IdcardBack;
    }

    public String getIdcardFront() {
        return IdcardFront;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRoadCard() {
        return RoadCard;
    }

    /**
     * Setters assign the argument directly, so passing null clears a value, and repeated calls
     * keep only the last one.
     */
    public void setCarHangBack(String carHangBack) {
        CarHangBack = carHangBack;
    }

    public void setCarHangFront(String carHangFront) {
        CarHangFront = carHangFront;
    }

    public void setCarHangSub(String carHangSub) {
        CarHangSub = carHangSub;
    }

    public void setCarhigh(String carhigh) {
        Carhigh = carhigh;
    }

    public void setCarlong(String carlong) {
        Carlong = carlong;
    }

    public void setCarwide(String carwide) {
        Carwide = carwide;
    }

    public void setCertified(String certified) {
        Certified = certified;
    }

    public void setDrivingBack(String drivingBack) {
        DrivingBack = drivingBack;
    }

    public void setDrivingFront(String drivingFront) {
        DrivingFront = drivingFront;
    }

    public void setHeadCarBack(String headCarBack) {
        HeadCarBack = headCarBack;
    }

    public void setHeadCarFront(String headCarFront) {
        HeadCarFront = headCarFront;
    }

    public void setHeadCarSub(String headCarSub) {
        HeadCarSub = headCarSub;
    }

    public void setIdcardBack(String idcardBack) {
        IdcardBack = idcardBack;
    }

    public void setIdcardFront(String idcardFront) {
        IdcardFront = idcardFront;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRoadCard(String roadCard) {
        RoadCard = roadCard;
    }

    /**
     * Returns the raw mImages string exactly as set, or null until setmImages is called.
     */
    public String getmImages() {
        return mImages;
    }


    public void setmImages(String mImages) {
        this.mImages = mImages;
    }

    /**
     * Declared after its accessors, which makes no difference in Java; this slot is independent of
     * the sixteen per-photo fields.
     */
    String mImages;

    /**
     * Prints the sixteen fields in declaration order, except that DrivingBack comes before
     * DrivingFront; a null field prints as the text null inside the quotes, e.g.
     * IdcardFront='null'.
     */
    @Override
    public String toString() {
        return "ImageBean{" +
                "IdcardFront='" + IdcardFront + '\'' +
                ", IdcardBack='" + IdcardBack + '\'' +
                ", HeadCarFront='" + HeadCarFront + '\'' +
                ", HeadCarBack='" + HeadCarBack + '\'' +
                ", HeadCarSub='" + HeadCarSub + '\'' +
                ", RoadCard='" + RoadCard + '\'' +
                ", CarHangFront='" + CarHangFront + '\'' +
                ", CarHangBack='" + CarHangBack + '\'' +
                ", CarHangSub='" + CarHangSub + '\'' +
                ", Carlong='" + Carlong + '\'' +
                ", Carwide='" + Carwide + '\'' +
                ", Carhigh='" + Carhigh + '\'' +
                ", DrivingBack='" + DrivingBack + '\'' +
                ", DrivingFront='" + DrivingFront + '\'' +
                ", Certified='" + Certified + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }


}
