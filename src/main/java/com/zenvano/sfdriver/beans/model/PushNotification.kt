/*
 * Title, body, Int category, message and nested PushExtra, all nullable and defaulting to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushNotification(
    val title: String? = null,
    val body: String? = null,
    val category: Int? = null,
    val message: String? = null,
    val extra: PushExtra? = null
) : Serializable
