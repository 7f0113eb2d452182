/*
 * Reports whether a code and a face are present, plus optional text details.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * The text fields default to empty strings but still accept null.
 */
data class FaceCodeBean(
    val isCode: Boolean,// 是否有码
    val isFace: Boolean,//是否有脸
    val message: String? = "",
    val phone: String? = "",
    val name: String? = "",
    val plateNum: String? = "",
    val bankCardName: String? = ""
) : Serializable
