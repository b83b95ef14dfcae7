/*
 * Groups a user's payment methods into card payments, company payments and at most one mobile
 * method, and answers queries over them. The finders that pick a method to pay with skip entries
 * whose validCard is false, and card entries must also have hasCard set. Each finder scans buckets
 * in a fixed order and returns the first match, so list order matters. The lists are mutable, so
 * addPaymentCard and sortByName change the state the queries read.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.utils.DateUtils

data class UserPaymentMethods
    (
    val cardPayments: MutableList<PaymentCard> = ArrayList(),
    val companyPayments: MutableList<PaymentCardCompany> = ArrayList(),
    var mobilePayment: PaymentCardMobile? = null
) {

    // Replaces the first entry with the same id in place, keeping its position, or appends when no
    // id matches.
    fun addPaymentCard(paymentCard: PaymentCard) {
        val position = cardPayments.indexOfFirst { it.id == paymentCard.id }
        if (position != -1) {
            cardPayments[position] = paymentCard
        } else {
            cardPayments.add(paymentCard)
        }
    }

    // Sorts in place, which changes which entry the first-match finders and toList see first.
    fun sortByName() {
        cardPayments.apply {
            if (size > 1)
                sortBy { it.name }
        }
        companyPayments.apply {
            if (size > 1)
                sortBy { it.name }
        }
    }

    // A mobile method counts even when its validCard is false.
    fun isEmpty(): Boolean = cardPayments.isEmpty() &&
            companyPayments.isEmpty() &&
            mobilePayment == null

    fun hasCompanyPayment(): Boolean = companyPayments.isNotEmpty()

    // Cards are searched first, then company, then mobile; a card whose hasCard is false never
    // matches, even with the right id.
    fun searchPaymentMethodById(withId: Int) : PaymentCard? {
        return cardPayments.find { it.id == withId && it.hasCard && it.validCard }
            ?: companyPayments.find { it.id == withId && it.validCard }
            ?: mobilePayment?.let {
                if (it.id == withId && it.validCard) it else null
            }
    }

    //This function will be used to get the first available payment method
    val firstAvailablePaymentMethod: PaymentCard? get() {
        // Unlike searchPaymentMethodById, mobile wins over cards here.
        return (mobilePayment?.takeIf{ it.validCard })
            ?: cardPayments.find{it.hasCard && it.validCard }
            ?: companyPayments.find { it.validCard }
    }

    fun findDefaultPaymentMethodFromServer() : PaymentCard? {
        // Only a defaultPaymentMethod equal to true counts as default.
        return mobilePayment?.takeIf { it.validCard && it.defaultPaymentMethod == true }
                ?: cardPayments.find { it.hasCard && it.validCard && it.defaultPaymentMethod == true }
                ?: companyPayments.find { it.validCard && it.defaultPaymentMethod == true }
    }

    fun hasAtLeastOneInvalidCard(): Boolean {
        // Cards without hasCard and the mobile method are never counted as invalid.
        return cardPayments.any { it.hasCard && !it.validCard } || companyPayments.any { !it.validCard }
    }

    val firstInvalidPaymentId: Int? get() {
        // There is no hasCard filter here, so this can return an id even when
        // hasAtLeastOneInvalidCard is false.
        return cardPayments.find {!it.validCard }?.id
                ?: companyPayments.find {!it.validCard }?.id

    }

    fun hasAtLeastOneValidPaymentMethod(): Boolean {
        // hasCard is not checked, so a valid entry lacking hasCard still counts.
        return cardPayments.any { it.validCard } ||
                companyPayments.any { it.validCard } ||
                (mobilePayment?.validCard ?: false)
    }

    fun toList() : MutableList<PaymentCard> {
        // Builds a new list in the order cards, company, mobile, holding the same objects.
        return mutableListOf<PaymentCard>().apply {
            addAll(cardPayments)
            addAll(companyPayments)
            mobilePayment?.let { add(it) }
        }
    }


    fun searchCompanyPaymentByName(name: String) : PaymentCard? {
        return companyPayments.find {
            it.name == name && it.validCard
        }
    }


    // Matches toList().size; the mobile method adds one whether valid or not.
    fun count(): Int {
        return cardPayments.size +
                companyPayments.size +
                (if (mobilePayment != null) 1 else 0)
    }


    fun countCards(): Int {
        return cardPayments.size
    }


    fun getNearlyExpiredCard() :PaymentCard? {
        //returns the card with the earliest expiration date, ignoring cards without one
        cardPayments.filter {
            it.cardExpirationMonth.isNotEmpty() && it.cardExpirationYear.isNotEmpty()
        }.let { cards ->
            if (cards.isNotEmpty()) {
                return cards.minBy {
                    // Validity is not checked, so an already expired card can be returned; on
                    // equal dates the earlier list entry wins.
                    DateUtils.getMillisecondsFromMonthYear(
                        it.cardExpirationMonth,
                        it.cardExpirationYear
                    )
                }
            }
        }
        // Reached when no card has both a month and a year.
        return null
    }


}
