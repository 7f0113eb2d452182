/*
 * Serializable bundle of prior order values, each held in its own Old type.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * Every field defaults to null, so absent entries stay null.
 */
data class HistoryOrder(
    val receiptAmount: ReceiptAmountOld? = null,
    val amount: AmountOld? = null,
    val payerWay: PayerWayOld? = null,
    val payerType: PayerTypeOld? = null,
    val haveInvoice: InvoiceOld? = null,
    val invoiceSource: InvoiceSourceOld? = null,
    val oilCardAmount: OilCardAmountOld? = null,
    val totalPrice: TotalPriceOld? = null,
    val netFreight: NetFreightOld? = null,
) : Serializable
