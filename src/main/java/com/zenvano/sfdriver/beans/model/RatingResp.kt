package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * A shipper's rating: the user and the five star scores.
 */
data class RatingResp(
    var headPortraitIcon: String? = null,
    var userName: String? = null,
    var isRealName: Int = 0,
    var comprehensiveStar: Float = 0f,
    var realStar: Float = 0f,
    var priceStar: Float = 0f,
    var cooperationStar: Float = 0f,
    var attitudeStat: Float = 0f
) : Serializable
