/*
 * Serializable page of PushBeanItems plus string counts; every field is nullable, defaulting to
 * null except unreadNum, which defaults to 0.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PushBean(
    val totalNum: String? = null,
    val pageSize: String? = null,
    val minId: String? = null,
    val unreadNum: Int? = 0,
    val items: List<PushBeanItems>? = null
) : Serializable {

}
