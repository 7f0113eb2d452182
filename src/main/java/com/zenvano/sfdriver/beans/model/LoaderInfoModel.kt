/*
 * Serializable record of three nullable strings, each defaulting to null when omitted.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class LoaderInfoModel(
        val id:String? =null,
        val phone :String? =null,
        val userName :String? =null
): Serializable
