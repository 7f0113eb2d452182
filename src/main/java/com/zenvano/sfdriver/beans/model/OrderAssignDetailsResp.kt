/*
 * Serializable holder for nullable payment texts, deposit and risk-warning strings, plus a
 * GetOrderInfoVos; every field defaults to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class OrderAssignDetailsResp(
    var paymentContent : String ? = null,
    var paymentPrompt : String ? = null,  // 重要提示
    var paymentTitle : String ? = null,   // 结算须知
    var deposit : String ? = null,  // 保证金
    var riskWarning : String ? = null, // 义务和风险提示
    var getOrderInfoVo2 : GetOrderInfoVos ? = null
) : Serializable
