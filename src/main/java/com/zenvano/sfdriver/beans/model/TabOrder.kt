/*
 * Holds one order's fields as an immutable data class that can be written with Java serialization;
 * it has no logic of its own. Java serialization writes the nested goodsInfoVo and riskControl
 * objects too, so when they are non-null their types must also be Serializable or writing fails
 * with NotSerializableException.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Most String fields default to null and several Ints default to 0, but every field without a
 * default must be supplied. The generated equals compares every property, including nowTime and
 * timeToLive, so two copies of the same orderId with different times are unequal.
 */
data class TabOrder(
    val messageId: String ?= null,
    val isSpeclifiedDriver: Int,
    val certificateId: Int = 0,
    val distance: Double,
    val isPayRefund: Int = 0,
    val status: Int = 0,
    val newFaceAuthState: Int = 0,
    val isRefundDeposit: Int,
    val isNoPhoto: Int,
    val isUnloadingPhoto: Int,
    val isUploadReceipt: Int,
    val isHasReceipt: Int,
    val isGrab: Int,
    val deposit: Long,
    val totalPrice: Long,
    val actingId: String ?= null,
    val serverPhone: String ?= null,
    val senderPhone: String ?= null,
    val messageContent: String ?= null,
    val goodsClassifyName: String ?= null,
    val goodsName: String ?= null,
    val goodsWeight: String ?= null,
    val isProprietary: Int,
    val orderItemNo: String ?= null,
    val orderNo: String ?= null,
    val orderId: String ?= null,
    val overdue: Int,
    val timeToLive: Long,
    val endTime: Long,
    val nowTime: Long,
    val planLoadDate: String ?= null,

    val planLoadTime: String ?= null,
    val sendProvince: String ?= null,
    val sendCity: String ?= null,
    val sendArea : String ?= null,
    val receiveProvince: String ?= null,
    val receiveCity: String ?= null,
    val receiveArea: String ?= null,
    val messageContent1: String ?= null,
    val messageContent2: String ?= null,
    val messageContent3: String ?= null,
    val unloadPhone: String ?= null,
    val sendPhone: String ?= null,
    val driverName: String ?= null,
    val plateNumber: String ?= null,

    val isPayFreight: Int,
    val isPrice: Int,
    val payerType: Int,
    val payerWay: Int,
    val realityFreight: String ?= null,
    val haveInvoice: Int,
    val goodsInfoVo: GoodsInfoVo ?= null,
    val riskControl: riskControlBean ?= null,
    val haveBank: Int,

    val isBindBank: Int

):Serializable
