/*
 * Immutable Serializable pair of two required strings, dataStr and cipher, neither nullable.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class AesRsaReq(
    val dataStr: String,
    val cipher: String,
) : Serializable
