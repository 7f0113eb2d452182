/*
 * Serializable record with six required strings and an optional Extra, which defaults to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class OrderAssignResp(
    var type: String,
    var category: String,
    var message: String,
    var id: String,
    var title: String,
    var isPersistent: String,
    var extra : Extra? = null
) : Serializable
