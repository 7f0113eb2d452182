/*
 * Immutable response holding four lists and three warning strings; the constructor has no
 * defaults, so every field must be supplied.
 */
package com.zenvano.sfdriver.beans.model

data class LogoutInfoResponse(
        val driverLogoutReason: List<DriverLogoutReason>,
        val conditionList: List<Condition>,
        val importWarn: String,
        val shipperLogoutReason: List<ShipperLogoutReason>,
        val conditionsWarn: String,
        val stopWarn: String,
        val unfinished: List<Unfinished>
)
