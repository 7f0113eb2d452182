/*
 * Holds one logout reason as an immutable id, name and numeric type.
 */
package com.zenvano.sfdriver.beans.model

data class DriverLogoutReason(
    val id: Int,
    val name: String,
    val type: Int
)
