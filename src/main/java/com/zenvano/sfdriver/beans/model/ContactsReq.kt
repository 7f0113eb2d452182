/*
 * Wraps contact entries for sending; the list defaults to null, not empty.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class ContactsReq(
        val list: List<ContactsBean>? = null
) : Serializable
