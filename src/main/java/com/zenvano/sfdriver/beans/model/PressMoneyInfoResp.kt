/*
 * Immutable, serializable holder of three strings: desc, phone and workTime.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PressMoneyInfoResp(
    val desc: String,
    val phone: String,
    val workTime: String,
) : Serializable
