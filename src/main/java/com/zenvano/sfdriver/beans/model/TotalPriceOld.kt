/*
 * Serializable value with two required integers and an optional string that defaults to null when
 * omitted.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class TotalPriceOld(val isCheck: Int, val hisValue: String? = null, val isChange: Int) :
    Serializable
