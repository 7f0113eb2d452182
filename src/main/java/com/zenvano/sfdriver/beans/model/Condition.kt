package com.zenvano.sfdriver.beans.model

/**
 * status defaults to an empty string but warn defaults to null, so check them differently.
 */
data class Condition(
    val status: String? = "", //状态(status：1 正常 warn：1 正常，warn：0  预警 ，status：0 不正常 warn：null，无)
    val warn: String? = null,
    val title: String? = null,
    val text: String? = null
)
