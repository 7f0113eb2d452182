/*
 * Holds one order's details as a single record: the driver's coordinates, sender and receiver
 * address parts, goods sizes and weight kept as strings, money amounts as Long, many integer
 * flags, and optional lists of photo URLs, vehicle types, comments, tags and requirements. It is
 * Serializable, so Java serialization works only if the CarType, Comment, CommentTags and
 * RequireBean elements are serializable too.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Being a data class, equals, hashCode, copy and toString use every constructor property,
 * including the mutable isClick, isQuickly and contactPhone, so changing one alters the hash of an
 * instance already held as a set or map key. Only batchCount (default 0) and the nullable fields
 * (default null) may be omitted.
 */
data class GetOrderInfoVos(
    var isClick:Int,
    val isProprietary: Int,
    val batchCount: Int?=0,

    // 是否被推荐
    val isRecommend: Boolean,
    val isFit: Int,
    val overdue: Int,
    var isQuickly: Int,
    val isRefundDeposit: String,
    val phoneLongitude: Double,//司机经度
    val phoneLatitude: Double,//司机纬度
    val deposit: Int,
    val sendTime: String,
    val sendName: String,
    val fromAddress: String,
    val toAddress: String,
    val orderNo: String,
    val orderId: String,
    val batchNumber: String,
    val planLoadDate: String,
    val planLoadTime: String,
    val deliveryType: String,
    val senderProvince: String,
    val senderCity: String,
    val senderArea: String,
    val senderAddressDetail: String,
    val receiverProvince: String,
    val receiverCity: String,
    val receiverArea: String,
    val receiverAddressDetail: String,
    val totalPrice: Long,
    val distance: Double,
    val goodsWeight: String,
    val goodsInfo: String,
    val goodsName: String,
    val goodsClassifyName: String,
    val length: String,
    val width: String,
    val high:String,
    val isFocus: Int,  //是否已关注
    var contactPhone: String,
    val additionalRequirementInfo: String,
    val payerType: Int,
    val oilCardAmount: Long,
    val netFreight: Long,
    val receiptAmount: Long,
    val isReceiptAmount: Int,
    val isCertification: Int,
    val expedited: Int,
    val loadTimes: String,
    val senderDistance: String,
    val remark: String?=null,
    val vehicleRequirements: String?=null,
    val additionalRequirement: String? =null,
    val photoShowTime: Int,//货物拍照
    val payerWay: Int,//付款方式

    val isOil: Int,
    val isReceipt: Int,
    val isPrice: Int,
    val haveInvoice: Int,
    val invoiceSource: Int,
    val isPricePrompt: String,
    val userId: String,
    val headPortraitIcon: String,
    val comprehensiveStar: Int,

    // 货物图片多张
    val photosUrl: List<String>?=null,

    // 运单关联车型列表
    val vehicleTypeList: List<CarType>?=null,

    // 预设评论
    val comments: List<Comment>?=null,

    val commentTags: List<CommentTags>?=null,
    // 预防要求列表
    val preventionRequireList: List<RequireBean>?=null,
    // 装卸要求列表
    val loadUnloadRequireList: List<RequireBean>?=null

) : Serializable
