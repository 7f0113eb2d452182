/*
 * Serializable record of a nationality name with a reassignable pinyin code.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class NationalListResp(
    val national: String, //国籍
    var pinyinCode: String
) : Serializable
