/*
 * Pairs type with a payload held as a raw string; both default to null.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushPushMsg(
    val type: String? = null,
    val payload: String? = null
) : Serializable
