/*
 * Immutable record of four required non-null strings, so every field must be supplied when it is
 * built.
 */
package com.zenvano.sfdriver.beans.model

data class Unfinished(
    val state: String,
    val orderNo: String,
    val status: String,
    val messageId: String
)
