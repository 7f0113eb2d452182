package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 *  订单状态
 */
data class OrderStatus(
    val orderItemNo: String ? = null, //  订单编号
    val checkOver: Int,
    val status: Int,
    val refundDepositMsg: String ? = null //  退回保证金信息
) : Serializable
