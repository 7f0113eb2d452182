package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/** 获取e签宝返回信息 **/
data class esignResp constructor(
    val authUrl: String,
    val originalUrl: String,
    var flowId: String
) : Serializable
