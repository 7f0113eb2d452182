/*
 * Driver and vehicle details; every field except plateNumber must be passed explicitly.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class DriverCarInfo(
    val userName: String?,
    val phone: String?,
    val plateNumber: String? = "",
    val carTypeName: String?,
    val carLength: String?
) : Serializable
