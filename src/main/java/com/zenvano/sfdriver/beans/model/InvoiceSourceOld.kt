/*
 * Immutable serializable record of three integers with generated equals and copy.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class  InvoiceSourceOld (
        val isCheck :Int,
        val hisValue :Int,
        val isChange : Int
): Serializable
