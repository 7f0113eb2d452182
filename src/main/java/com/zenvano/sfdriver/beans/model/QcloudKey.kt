package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Temporary storage credentials for uploads (user/public/getTmpSecret).
 */
data class QcloudKey(
    var tmpSecretId: String? = null,
    var tmpSecretKey: String? = null,
    var sessionToken: String? = null,
    var expireTime: String? = null
) : Serializable
