package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * One loading/unloading or prevention requirement of an order; StringUtils.List2Strs2 joins the names.
 */
data class RequireBean(
    var id: String? = null,
    var name: String? = null
) : Serializable
