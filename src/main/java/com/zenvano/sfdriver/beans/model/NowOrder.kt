/*
 * Serializable holder of four integer flags for what the current order includes.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class NowOrder(
    val isHasAmount: Int, //是否应收现金
    val isHasOilCardAmount: Int, //是否有司机油卡
    val isHasTotalPrice: Int,  //是否应收代收货款
    val isHasReceipt: Int,  // 是否有回单
) : Serializable
