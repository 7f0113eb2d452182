/*
 * Holds four nullable strings; maxId defaults to empty, the rest to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushBeanResp(
    val maxId: String? = "",
    val pageSize: String? = null,
    val token: String? = null,
    val msgId: String? = null
): Serializable
