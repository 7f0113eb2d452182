package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * 用户中心个人信息
 * @param driverAdvanceFund 预支公佣
 * @param driverReward 所获奖励
 * @param headPortraitIcon 头像地址
 * @param nickName 昵称
 */
data class UserInfoResp(
    val token: String,
    val phone: String,
    val userName: String,
    val nickName:String,
    val company: String,
    val headPortraitIcon: String,
    val driverAdvanceFund: String,
    val isRealName: Int,
    val inviteCode: String,
    val inviteQrCode:String,
    val isPayPassword: Boolean,
    val isUploadBankCard: Boolean,
    val carHangAuditResult:Int,
    val certificateState:Int,
    val auditResult:Int,
    val missingMessage:String,
    val missingStatus:Int,
    val driverStar:String,
    val driverReward:String,
    val recommended:String,
    val overdueContent:String
): Serializable
