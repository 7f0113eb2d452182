/*
 * Serializable freight change: prior value, with isChange 1 meaning it changed.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class NetFreightOld(
    val hisValue: Long,  //更改前的运费
    val isChange: Int, //1有变化
) : Serializable
