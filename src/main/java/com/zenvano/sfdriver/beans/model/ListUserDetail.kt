/*
 * Serializable record whose fields are all nullable with defaults, so any subset of them may be
 * supplied.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Omitted amounts default to 0, while omitted strings default to null.
 */
data class ListUserDetail (  //联系人
    val userId: String? = null,
    val phone: String? = null,
    val headPortrait: String? = null,
    val nickName: String? = null,
    val userRole: String? = null,
    val userName: String? = null,
    val cashOutAmount: Long? = 0,
    val amount: Long? = 0,
    val remark: String? = null,
    val transferUserId: String? = null,
    val tradeDate: String? = null
): Serializable
