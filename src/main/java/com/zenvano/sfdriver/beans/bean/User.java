/*
 * Holds the fields returned after a successful login. All are public and mutable, and most are
 * Strings carrying codes whose meanings the inline notes give.
 */
package com.zenvano.sfdriver.beans.bean;

/**
 * 登录成功的实体类
 */
public class User {
    public String token;
    public String isCommonRoute;
    public String name;
    public String phone;
    public String idCardNumber;
    public String accountStatusWarn;
    public  boolean isRegister;   //是否注册
    /**
     * An Integer, so an absent state stays null rather than 0; unboxing it into an int while it is
     * null throws NullPointerException.
     */
    public Integer certificateState;   //证件状态
    public String isChooseRole;//判断司机是否选择过角色，0:没有，1：有记录
    public String userRole;//用户角色，1：自驾，2：承包，3：承包跨区域调配
    public String logouting; //注销申请结果信息
    public String userName;
    public String userSrc;
    public String rejectContent; //信息审核驳回
    public String auditResult; //审核结果
    public String realAuditResult; //审核结果
    public String overdueOfMonth; //是否逾期1：未逾期，2：逾期
    public String isFaceStatus; //是否人脸认证
    public String overdueContent; //逾期的时候返回
    public String submitAuditStatus;//是否提交审核：1已提交审核，0是未提交审核
    public  String missingMessage;//报备消息
    public  int missingStatus;//0 已报备 1 未报备


}
