/*
 * Serializable carrier record; every field is nullable yet defaults to an empty string.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class HisCarrierBean(
    val id: String? = "",
    val phone: String? = "",
    val name: String? = "",
    val carHeadPlateNum: String? = "",
    val carHangPlateNum: String? = "",
) : Serializable
