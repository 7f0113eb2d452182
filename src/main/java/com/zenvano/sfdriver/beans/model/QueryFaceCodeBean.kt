package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Whether the order's payee card can be added: isAdd "0" choose a card, "1" a hint with message and
 * name, "2" as the details screen decides.
 */
data class QueryFaceCodeBean(
    var isAdd: String? = null,
    var message: String? = null,
    var name: String? = null
) : Serializable
