/*
 * Holds one immutable, Serializable response that combines account balance amounts, a
 * payment-password flag, payout configuration text and the fields of a single ledger entry.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Only the nullable text fields have defaults, all null; the amounts, flags, acclogId, type,
 * businessName and businessType must always be supplied.
 */
data class WalletInfoResp constructor(
    val totalAmount: Long,
    val frozenAmount: Long,
    val cashOutAmount: Long,
    val singleAmount: Long,
    val unPayAmount: Long,
    val isPayPassword: Boolean,
    // --- 提现配置 --- //
    val cashOutDesc: String? = null,
    val des: String? = null,
    val cashOutSingle: String? = null,
    // --- 钱包信息 --- //
    val acclogId: Int,
    val amount: Long,
    val type: Int,
    val desc: String? = null,
    val operAt: String? = null,
    val transId: String? = null,
    val serialNo: String? = null,
    val tradeTime: String? = null,
    val time: String? = null,
    val title: String? = null,
    val openid: String? = null,

    val businessName: String,
    val businessType: String
) : Serializable
