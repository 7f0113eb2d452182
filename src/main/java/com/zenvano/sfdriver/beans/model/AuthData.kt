/*
 * Immutable Serializable record with four required fields; the two xingMeng strings default to
 * null, so callers may omit them.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class AuthData(
    val authStatus: Int,
    val businessNo: String,
    val authName: String,
    val authIdCardNumber: String,
    val xingMengAuthUrl: String? = null,
    val xingMengAuthMsg: String? = null,
)  : Serializable
