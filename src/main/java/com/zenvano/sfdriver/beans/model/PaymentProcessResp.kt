/*
 * Serializable record of a payment's display strings, with start, process and end stage labels and
 * times; state is the only var, so it can change after construction.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PaymentProcessResp(
    val title: String,
    val amount: String,
    val createTime: String,
    val iconType: String,
    val platform: String,
    val toWithdrawal: String,
    val transactionNo: String,
    val end: String,
    val endTime: String,
    val process: String,
    val processTime: String,
    val start: String,
    val startTime: String,
    var state:Int
) : Serializable
