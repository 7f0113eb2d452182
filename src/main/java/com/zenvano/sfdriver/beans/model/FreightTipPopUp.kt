/*
 * Describes a popup as a showPopUp flag plus its title and body text.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class FreightTipPopUp(
    val showPopUp: Boolean,
    val title: String,
    val body: String
) : Serializable
