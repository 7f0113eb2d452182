/*
 * Wraps a PushNotification with requestId and notify, which defaults to false.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushPayload(
    val requestId: String? = null,
    val notify: Boolean? = false,
    val notification: PushNotification? = null
) : Serializable
