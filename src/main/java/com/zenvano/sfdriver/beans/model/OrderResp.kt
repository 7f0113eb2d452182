/*
 * Serializable list of TabOrder items; total is 0 unless passed.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class OrderResp(
    val total: Int = 0,
    val list: List<TabOrder>
) : Serializable
