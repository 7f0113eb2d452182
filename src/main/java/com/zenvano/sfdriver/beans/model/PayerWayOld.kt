/*
 * Immutable, serializable holder of three integers; data-class equality compares all three fields.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class PayerWayOld(val isCheck: Int, val hisValue: Int, val isChange: Int) : Serializable
