/*
 * Serializable contact pair; both fields are non-null, so callers must supply them.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class ContactsBean(
        val contactName: String, // 联系人姓名
        val contactPhone: String  // 联系人电话
) : Serializable
