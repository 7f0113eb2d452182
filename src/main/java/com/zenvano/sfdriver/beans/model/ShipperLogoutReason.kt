/*
 * Immutable value pairing an integer id and integer type with a display name; the data class
 * supplies equals, hashCode and copy.
 */
package com.zenvano.sfdriver.beans.model

data class ShipperLogoutReason(
    val id: Int,
    val name: String,
    val type: Int
)
