/*
 * Serializable wrapper for one optional comment ID, null by default.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class CommentBean(var commentId: String? = null) : Serializable
