/*
 * Holds yearly deposit and refund values plus rule text and link; every field is a nullable String
 * defaulting to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class DepositInfoResp(
    val threeOfNoRefund: String? = null, //第三年无责退款天数
    val GuaranteeRules: String? = null, //保证金规则
    val twoOfNoRefund: String? = null,
    val oneOfDeposit: String? = null, //第一年保证金
    val GuaranteeRulesUrl: String? = null, //保证金规则链接
    val threeOfRefund: String? = null, //第三年有责退款
    val twoOfRefund: String? = null //第二年有责退款
) : Serializable
