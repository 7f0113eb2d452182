package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * The receipt amount before a price change; hisValue is in fen.
 */
data class ReceiptAmountOld(
    val isCheck: Int = 0,
    val isChange: Int = 0,
    val hisValue: Long = 0
) : Serializable
