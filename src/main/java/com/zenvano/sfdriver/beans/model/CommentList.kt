/*
 * Carries a nullable list of Comment entries and a total count stored as a String.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class CommentList(
    var total: String? = null,
    var list: List<Comment>? = null
) : Serializable
