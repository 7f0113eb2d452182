/*
 * Holds goods height, length and width as optional strings, each null by default.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class GoodsInfoVo(
    val high: String? = null,
    val length: String? = null,
    val width: String? = null
) : Serializable
