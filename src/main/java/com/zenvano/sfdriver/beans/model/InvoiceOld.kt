/*
 * Serializable invoice record of three required Int fields, none defaulted.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class InvoiceOld(
    val isCheck: Int,
    val hisValue: Int,
    val isChange: Int
) : Serializable
