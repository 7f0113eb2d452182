/*
 * Serializable data holder pairing an order number with a message ID.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class CloseAssignDriverMsgResp(var orderNo: String, var messageId: String) : Serializable
