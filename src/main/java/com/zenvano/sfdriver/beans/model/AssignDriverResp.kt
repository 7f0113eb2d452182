/*
 * Immutable Serializable response with five required fields; isSpeclifiedDriver is an Int, not a
 * Boolean.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class AssignDriverResp(
    val userName: String,
    val mssage:String,
    val messageId:String,
    val isSpeclifiedDriver:Int,
    val orderNo:String,
) : Serializable
