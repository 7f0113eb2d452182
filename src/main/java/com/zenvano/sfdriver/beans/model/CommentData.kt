package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * 提交评论的数据
 */
data class CommentData(val comment:String,val orderNo:String, val commentTags :List<CommentTags>) : Serializable
