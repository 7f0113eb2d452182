package com.zenvano.sfdriver.beans.model

import com.zenvano.sfdriver.beans.request.OtherBean
import java.io.Serializable

// 其他图片上传
data class OrderOtherImg(
    val currentPosition: String, // 上传时候的位置
    val createTime: String,
    val picList: List<String>? = null,
    val otherPicList: List<OtherBean>? = null,
) : Serializable
