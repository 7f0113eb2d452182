/*
 * Serializable comment record with author, text, times, like data and nested Replys; isLike alone
 * has no default value.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class Comment(
    var id: String? = null,
    var isLike: Int,
    var commentUserName: String? = null,
    var headPortraitIcon: String? = null,
    var comment: String? = null,
    var commentTime: String? = null,
    var createTime: String? = null,
    var likeNumber: String? = null,
    var replys: List<Replys>? = null) : Serializable
