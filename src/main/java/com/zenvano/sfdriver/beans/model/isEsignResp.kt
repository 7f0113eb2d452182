package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/** 是否签署e签宝响应 **/
data class isEsignResp constructor(
    val signingUpdate: String? = "",
    val signingNoUpdate: String? = "",
    val idCardNumberIsChange: String? = "",
    val isEffective: Boolean
) : Serializable
