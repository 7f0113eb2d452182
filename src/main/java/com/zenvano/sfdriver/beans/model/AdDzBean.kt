/*
 * Mutable Serializable holder: both strings default to null, while isShow must always be supplied.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class AdDzBean(
    var advanceFundQs: String? = null,
    var phone: String? = null,
    var isShow: Boolean,
) : Serializable
