/*
 * Holds a bank name with a pinyinCode that can be reassigned later.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class BankListResp (
    val bankName: String,
    var pinyinCode: String
):Serializable
