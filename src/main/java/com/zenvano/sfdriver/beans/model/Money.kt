package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Every property is non-null and the class is Serializable, so any added field type must also be
 * Serializable.
 */
data class Money(
    val address: String,
    val amount: Long,
    val auditStatus: Int, //费用审核状态，0-待审核1-审核成功2-审核失败
    val status: Int, //费用还款状态,0-未处理.1-已还款2-打款失败
    val pamentId: String, //费用id
    val des: String, //描述
    val orderNo: String, //订单号
    val time: String, //审核时间
    val title: String,  //运单类型
    val amountType: Int, //运单类型 2- 代收款 1.司机油卡 4.垫付款 3.保费
    val serialNo: String,  //	流水号
    val tradeTime: String, //	还款时间
    val businessName: String, //	交易方
    val businessType: String, //订单来源：1快速达。2及时达
) : Serializable
