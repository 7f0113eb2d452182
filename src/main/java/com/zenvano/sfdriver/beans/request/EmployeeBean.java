/*
 * Request body for saving vehicle details, plus a list of selected accessory options; every other
 * value, including the dimensions and yes/no codes, is sent as a String.
 */
package com.zenvano.sfdriver.beans.request;

import com.zenvano.sfdriver.beans.bean.carType;

import java.util.List;

/**
 * 司机认证保存车辆信息请求体
 */
public class EmployeeBean {

     public  String  userRole;
     public  String  high;
     public  String  width;
     public  String  length;
     public  String  haveLadder;//是否有梯子:1没有，2有
    public  List<carType> carAccessories;//车多选
    public String carHangType;//车辆类型
    public String carAxleType;//车轴
    public String carGooseneckType;//鹅颈类型
    public String   tyreLeakage;  //是否漏胎  1没有，2有

}
