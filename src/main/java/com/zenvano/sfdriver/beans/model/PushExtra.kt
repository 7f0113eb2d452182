/*
 * Extra data nested in PushNotification: four nullable strings, each defaulting to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushExtra(
    val jumpInterface: String? = null,
    val state: String? = null,
    val serialNo: String? = null,
    val orderNo: String? = null
) : Serializable
