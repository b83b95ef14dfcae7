/*
 * Tags a PaymentCard as a personal, business or company row so lists can branch on subtype.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory

import com.melmetor.fenbevio.responsemodels.users.PaymentCard

sealed class UIPaymentTypeModel {

    data class PersonalItem(val payment: PaymentCard) : UIPaymentTypeModel()

    data class BusinessItem(val payment: PaymentCard) : UIPaymentTypeModel()

    data class CompanyItem(val payment: PaymentCard) : UIPaymentTypeModel()
}
