/*
 * Stateless helpers that turn a user's payment methods into icons, labels, validity checks and
 * ordered list items for the UI. The validity checks read either one PaymentCard subtype or the
 * nested card, invoicing and subscription flags inside UserData. collectPaymentMethods flattens
 * UserData into one list, generatePaymentText builds labels on top of getPaymentText, and
 * toAdapterPaymentMethodsList turns UserPaymentMethods into UI models with add-card and
 * add-invoice entries. The companion holds no fields, but collectPaymentMethods changes the
 * company card object inside the UserData it is given.
 */
package com.melmetor.fenbevio.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.v2.common.data.api.model.UserPaymentMethods
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel

@JvmSuppressWildcards
class PaymentUtils {
    companion object {

        /**
         * Matching is exact and case-sensitive: "Visa" or a null type falls through to the generic
         * card icon. AMEX and AMERICAN_EXPRESS share one icon, and the lowercase literals are
         * uppercased so they match types such as "INVOICE".
         */
        @JvmStatic
        fun getPaymentDrawable(resources: Resources, cardType: String?): Drawable = when (cardType) {
            "VISA" -> resources.getDrawable(R.drawable.ic_visa_new)
            "MASTERCARD" -> resources.getDrawable(R.drawable.ic_mastercard_new)
            "JCB" -> resources.getDrawable(R.drawable.ic_jcb_new)
            "DISCOVER" -> resources.getDrawable(R.drawable.ic_discovery_new)
            "AMEX" -> resources.getDrawable(R.drawable.ic_amex_new)
            "AMERICAN_EXPRESS" -> resources.getDrawable(R.drawable.ic_amex_new)
            "DINERS" -> resources.getDrawable(R.drawable.ic_diners_new)
            "MAESTRO" -> resources.getDrawable(R.drawable.ic_maestro_new)
            "invoice".uppercase() -> resources.getDrawable(R.drawable.ic_invoicing)
            "mobile".uppercase() -> resources.getDrawable(R.drawable.ic_phone_bill)
            "subscription".uppercase() -> resources.getDrawable(R.drawable.ic_permit_gray_24dp)
            else -> resources.getDrawable(R.drawable.my_bt_card_highlighted_small)
        }

        @JvmStatic
        fun getPaymentText(paymentCard: PaymentCard?): String {
            // MASTERCARD is shortened to "MC", and an INVOICE card returns an empty label at once.
            // Every other type is used as it is.
            val cardType = when (paymentCard?.cardType) {
                "MasterCard".uppercase() -> "MC"
                "invoice".uppercase() -> return ""
                else -> paymentCard?.cardType
            }
            // Keeps the text after the last '*' of the masked PAN, so type VISA with
            // "4111********1234" gives "VISA *1234". A PAN with no '*' is kept whole.
            return "$cardType *${paymentCard?.cardMaskedPan?.substringAfterLast("*")}"
        }

        /**
         * A company card counts when it has a valid card, or when its type is "invoice" in any
         * case, because && binds tighter than ||.
         */
        @Deprecated("old legacy logic, use isValidPaymentMethodV1")
        @JvmStatic
        fun isValidPaymentMethod(paymentCard: PaymentCard): Boolean = when (paymentCard) {
            is PaymentCardPersonal -> paymentCard.hasCard && paymentCard.validCard
            is PaymentCardBusiness -> paymentCard.hasCard && paymentCard.validCard
            is PaymentCardCompany -> paymentCard.hasCard && paymentCard.validCard
                                        || "invoice".equals(paymentCard.cardType, ignoreCase = true)
            is PaymentCardMobile -> paymentCard.validCard
            else -> false
        }

        /**
         * Differs from the legacy check only for company cards, which need validCard alone;
         * hasCard and the invoice type are not consulted.
         */
        @JvmStatic
        fun isValidPaymentMethodV1(paymentCard: PaymentCard): Boolean = when (paymentCard) {
            is PaymentCardPersonal -> paymentCard.hasCard && paymentCard.validCard
            is PaymentCardBusiness -> paymentCard.hasCard && paymentCard.validCard
            is PaymentCardCompany -> paymentCard.validCard
            is PaymentCardMobile -> paymentCard.validCard
            else -> false
        }

        @Deprecated("it's only for legacy user data model")
        @JvmStatic
        fun userHasAtLeastOneValidPaymentMethod(userData: UserData?): Boolean = when {
            userData == null -> false
            userData.personalData.paymentCards.personal?.validCard == true -> true
            userData.personalData.paymentCards.business?.validCard == true -> true
            userData.personalData.invoicing.isValid == true -> true
            userData.companyData?.paymentCards?.company?.validCard == true -> true
            userData.companyData?.invoicing?.isValid == true -> true
            userData.personalData.mobileSubscriptionPayment?.active == true
                    && userData.personalData.mobileSubscriptionPayment?.added == true -> true
            else -> false
        }

        @Deprecated("don't use this anymore")
        @JvmStatic
        fun userHasAtLeastOneInvalidCard(userData: UserData?): Boolean = when {
            userData == null -> false
            userData.personalData.paymentCards.personal?.hasCard == true &&
                    userData.personalData.paymentCards.personal?.validCard == false -> true
            userData.personalData.paymentCards.business?.hasCard == true &&
                    userData.personalData.paymentCards.business?.validCard == false -> true
            userData.companyData?.paymentCards?.company?.hasCard == true &&
                    userData.companyData?.paymentCards?.company?.validCard == false -> true
            else -> false
        }

        @JvmStatic
        fun hasAtLeastOneValidPersonalPayment(userData: UserData?): Boolean = when {
            // Only personal and business cards are checked, and each needs both hasCard and
            // validCard true; company cards and invoicing are ignored.
            userData == null -> false
            userData.personalData.paymentCards.personal?.hasCard == true &&
                    userData.personalData.paymentCards.personal?.validCard == true -> true
            userData.personalData.paymentCards.business?.hasCard == true &&
                    userData.personalData.paymentCards.business?.validCard == true -> true
            else -> false
        }

        @Deprecated("it's only for legacy user data model")
        @JvmStatic
        fun hasAtLeastOnePersonalPayment(userData: UserData?): Boolean = when {
            // Looks only at hasCard, so a present but invalid card still returns true.
            userData == null -> false
            userData.personalData.paymentCards.personal?.hasCard == true -> true
            userData.personalData.paymentCards.business?.hasCard == true -> true
            else -> false
        }

        @JvmStatic
        fun sumTotalPriceWithCurrency(list: List<Pair<String, Double>>) : List<Pair<String, Double>> {
            // Sums amounts per currency, keeping the first-seen currency order because groupBy
            // keeps insertion order. For example, [("EUR",2.0),("USD",1.0),("EUR",3.5)] gives
            // [("EUR",5.5),("USD",1.0)]. reduce only ever sees non-empty groups, and an empty
            // input gives an empty list.
            return list
                .groupBy { it.first }
                .mapValues { list -> list.value.reduce { acc, pair -> Pair(acc.first, acc.second + pair.second) } }
                .values
                .toList()
        }

        @JvmStatic
        fun collectPaymentMethods(userData: UserData, includeEmptyCompany: Boolean = false): ArrayList<PaymentCard?> {
            // The order is personal, business, company, mobile. Personal and business are added
            // even when null, so callers must handle null entries.
            val paymentMethods = arrayListOf<PaymentCard?>()
            paymentMethods.add(userData.personalData.paymentCards.personal)
            paymentMethods.add(userData.personalData.paymentCards.business)
            val company = userData.companyData?.paymentCards?.company
            // Changes the shared company card: it copies the company name, forces hasCard to true,
            // and for an invoice payment method sets cardType to INVOICE. getPaymentText and
            // getPaymentDrawable both recognise that type.
            company?.let {
                company.companyName = userData.companyData?.name
                company.hasCard = true
                if ("invoice".equals(userData.companyData?.paymentMethod, true)) {
                    company.cardType = "invoice".uppercase()
                }
            }
            // When includeEmptyCompany is true, a missing company card still takes a null slot in
            // the list.
            if (includeEmptyCompany) {
                paymentMethods.add(company)
            } else {
                company?.let { paymentMethods.add(company) }
            }
            // A mobile payment is added only when one exists, so it never adds a null entry.
            userData.personalData.mobilePayment?.let { paymentMethods.add(userData.personalData.mobilePayment) }
            return paymentMethods
        }

        /**
         * Company cards show the company name; the ifNullOrEmpty block builds the company label
         * followed by the card text.
         */
        @JvmStatic
        fun generatePaymentText(resources: Resources, paymentCard: PaymentCard?, isFree: Boolean = false): String =
            when (paymentCard) {
                is PaymentCardPersonal -> getPaymentText(paymentCard)
                is PaymentCardBusiness -> getPaymentText(paymentCard)
                is PaymentCardCompany -> paymentCard.companyName.ifNullOrEmpty {
                    "${resources.getString(R.string.company) + " "}${getPaymentText(paymentCard)}"
                }
                is PaymentSubscription -> when {
                    // A permit with a non-blank id shows its permit code; otherwise the generic
                    // subscription label is used.
                    paymentCard.permitId.isNotBlank() -> paymentCard.permitCode
                    else -> resources.getString(R.string.subscription_info_label_name)
                }

                is PaymentCardMobile -> resources.getString(R.string.payment_phone_bill_short)
                // A null card gives null, and the elvis at the end turns null into the free-price
                // text when isFree is set, or an empty string otherwise.
                null -> null
                else -> {
                    ""
                }
            } ?: if (isFree) resources.getString(R.string.subscription_free_price) else ""

        @JvmStatic
        fun toAdapterPaymentMethodsList(
            paymentMethods: UserPaymentMethods,
            noAddInvoices: Boolean = false,
        ): List<PaymentMethodUiModel> {

            // Destructures UserPaymentMethods in component order into cards, invoices and the
            // optional mobile method.
            val (cards, invoices, mobile) = paymentMethods

            val cardItems = cards.map(PaymentMethodUiModel::CardItem)
            val invoiceItems = invoices.map(PaymentMethodUiModel::InvoiceItem)

            // When a mobile method exists, a valid one comes before the add buttons and an invalid
            // one comes after them. noAddInvoices drops AddInvoiceItem in both cases.
            mobile?.let {
                return if (mobile.validCard) {
                    if (noAddInvoices) cardItems + invoiceItems + listOf(
                        PaymentMethodUiModel.MobileItem(mobile),
                        PaymentMethodUiModel.AddCardItem
                    )
                    else cardItems + invoiceItems + listOf(
                        PaymentMethodUiModel.MobileItem(mobile),
                        PaymentMethodUiModel.AddCardItem,
                        PaymentMethodUiModel.AddInvoiceItem
                    )
                } else {
                    return if (noAddInvoices) cardItems + invoiceItems + listOf(
                        PaymentMethodUiModel.AddCardItem,
                        PaymentMethodUiModel.MobileItem(mobile)
                    )
                    else cardItems + invoiceItems + listOf(
                        PaymentMethodUiModel.AddCardItem,
                        PaymentMethodUiModel.AddInvoiceItem,
                        PaymentMethodUiModel.MobileItem(mobile)
                    )
                }
            }

            // With no mobile method, the list is cards, then invoices, then AddCardItem, then
            // AddInvoiceItem unless noAddInvoices is set.
            return if (noAddInvoices) cardItems + invoiceItems + listOf(PaymentMethodUiModel.AddCardItem)
            else cardItems + invoiceItems + listOf(
                PaymentMethodUiModel.AddCardItem,
                PaymentMethodUiModel.AddInvoiceItem
            )

        }
    }
}
