/*
 * Immutable, serializable pair of integers, hisValue and isChange, compared by value.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PayerTypeOld(val hisValue: Int, val isChange: Int) : Serializable
