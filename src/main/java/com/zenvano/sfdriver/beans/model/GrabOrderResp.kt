package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 *    desc   : 等待接单列表
 */
data class GrabOrderResp(
    val total: Int,
    val deposit: Int,
    val paymentTitle: String? = null,
    val paymentContent: String? = null,
    val paymentPrompt: String? = null,
    val riskWarning: String? = null,
    val falseOrderShowContent: String? = null,
    val getOrderInfoVos: List<GetOrderInfoVos>
) : Serializable
