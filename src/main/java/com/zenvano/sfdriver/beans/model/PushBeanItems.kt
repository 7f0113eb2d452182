/*
 * Push record with every field defaulted, mostly to null; readied starts false and pushMsg nests a
 * PushPushMsg.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushBeanItems(
    val id: String? = null,
    val msgId: String? = null,
    val userId: String? = null,
    val status: String? = null,
    val readied: Boolean? = false,
    val createTime: String? = null,
    val pushMsg: PushPushMsg? = null
) : Serializable
