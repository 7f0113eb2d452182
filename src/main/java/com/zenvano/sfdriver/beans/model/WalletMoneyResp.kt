/*
 * Immutable Serializable holder that pairs an Int total with a list of Money.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class WalletMoneyResp constructor(
    val total: Int,
    val list: List<Money>
) : Serializable
