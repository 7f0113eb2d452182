/*
 * Carries order fields as mutable, mostly nullable strings, and is serializable so the whole
 * object can be passed along.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * isSpeclifiedDriver has no default, so every construction must supply it.
 */
data class Extra(
    var orderId: String? = null,
    var orderNo: String? = null,
    var isPayDeposit: String? = null,
    var operationType: String? = null,
    var cancelReason: String? = null,
    var isSpeclifiedDriver: Int,
    var userName: String? = null
) : Serializable {

}
