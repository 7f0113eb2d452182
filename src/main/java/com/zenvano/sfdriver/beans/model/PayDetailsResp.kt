/*
 * Holds one response record as a data class whose properties are all read-only except
 * isPayPassword, which callers can reassign after construction; implementing Serializable lets the
 * record go through Java serialization, as every property is a String, Int, Long or Boolean.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover every constructor property, so changing isPayPassword
 * makes two otherwise identical instances unequal.
 */
data class PayDetailsResp(
    val orderNo: String,
    val amount: String,
    val balance: Long,
    val isProprietary: Int,
    val goodsInfo: String,
    val planLoad: String,
    val paymentType: String,
    val goodsClassifyName: String,
    val goodsName: String,
    val distance: String,
    val receiverArea: String,
    val receiverCity: String,
    val senderArea: String,
    val senderCity: String,
    val senderAddress: String,
    val receiverAddress: String,
    val transport: String,
    val outTime: String,
    val actingId: String,
    val smallRoutineId: String,
    val path: String,
    val title: String,
    val description: String,
    val src: String,
    val sendName: String,
    val sendTime: String,
    val content: String,
    val miniptogramType: Int,
    val actingAble: Int,

    val isCertification: Int,
    val headPortraitIcon: String,
    val comprehensiveStar: Int,
    var isPayPassword: Boolean,
    val expedited: Int,
    val loadTimes: String
) : Serializable{}
