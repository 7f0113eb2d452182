/*
 * Pairs a business name with its business type, both required non-null strings.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class FilterBillResp(
    val businessName: String,
    val businessType: String
) : Serializable
