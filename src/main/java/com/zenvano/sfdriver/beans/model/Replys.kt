package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * The shipper's reply to a comment.
 */
data class Replys(
    var reply: String? = null,
    var headPortraitIcon: String? = null
) : Serializable
