/*
 * Serializable holder whose three string fields are nullable and default to null, so it can be
 * built with no arguments.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class UnLoaderInfoModel(
    val id: String? = null,
    val phone: String? = null,
    val userName: String? = null
) : Serializable
