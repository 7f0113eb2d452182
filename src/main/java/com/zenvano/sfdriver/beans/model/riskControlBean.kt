package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Risk-control flags of an order: 1 when photos of the goods are required at loading (isZhZp)
 * or at unloading (isXhZp).
 */
data class riskControlBean(
    val isZhZp: Int = 0,
    val isXhZp: Int = 0
) : Serializable
