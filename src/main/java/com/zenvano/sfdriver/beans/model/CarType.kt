/*
 * Both fields are nullable and default to null, so CarType() is valid.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class CarType(
        var id: String? = null,
        var name: String? = null
) : Serializable
