/*
 * Serializable holder of two integer codes and a message string, compared by value.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PriceChangeResp(
    val checkPriceCode:Int,
    val isReceipt:Int,
    val msg:String,
) : Serializable
