/*
 * Serializable response wrapping one non-null Boolean result, checkResult.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class IsRegisterPhoneResp(
        val checkResult:Boolean
):Serializable
