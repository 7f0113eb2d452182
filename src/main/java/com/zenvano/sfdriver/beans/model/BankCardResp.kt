/*
 * Holds one bank card record with its holder's identity-card details as immutable values, and is
 * Serializable so it can travel as one object.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * No field has a default and none is nullable, so every value must be supplied; isOwner stays a
 * String while isAppoint is a Boolean.
 */
data class BankCardResp (
    val bankCardName: String,
    val bankCardNumber: String,
    val bankCardPhone: String,
    val bankCardType: String,
    val bankCardUrl: String,
    val openingBankInfo: String,
    val id: String,
    val openingAddress: String,
    val idCardPositiveUrl: String,
    val idCardNegativeUrl: String,
    val sex: String,
    val nation: String,
    val issueBy: String,
    val dayOfBirth: String,
    val address: String,
    val idCardNumber: String,
    val validDateStartStr: String,
    val validDateEndStr: String,
    val isOwner: String,
    val collectionAgreementUrl: String,
    val bankCardNumberComplete: String,
    val orderNo: String,
    val isAppoint: Boolean

):Serializable
