package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * 是否已经上传密钥
 */
data class CiperIsUp(val isUpload: Boolean, val publicKey: String? = null) : Serializable
