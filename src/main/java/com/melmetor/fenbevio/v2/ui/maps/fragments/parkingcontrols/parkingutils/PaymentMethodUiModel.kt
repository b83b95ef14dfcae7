/*
 * Lists the kinds of row the payment methods list can show: three that wrap a saved card, company
 * or mobile payment, and two singleton rows that offer adding a card or an invoice.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils

import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile

sealed class PaymentMethodUiModel {

    data class CardItem(val payment: PaymentCard) : PaymentMethodUiModel()
    data class InvoiceItem(val payment: PaymentCardCompany) : PaymentMethodUiModel()
    data class MobileItem(val payment: PaymentCardMobile) : PaymentMethodUiModel()

    object AddCardItem : PaymentMethodUiModel()
    object AddInvoiceItem : PaymentMethodUiModel()

}
