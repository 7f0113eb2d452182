/*
 * Immutable Serializable record: three required Int flags plus hisValue, which defaults to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class AmountOld(
    val isCheck:Int,
    val isChange:Int,
    val hisValue:String?=null,
    val isRefundDepositOld: Int
) : Serializable
