/*
 * Serializable evaluation tag with its influence and content; count is optional text.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class CommentTags(
    val commentInfluence: String,
    val tagContent: String, // 评价标签
    val count: String? = null
) : Serializable
