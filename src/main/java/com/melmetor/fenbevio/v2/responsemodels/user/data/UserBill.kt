/*
 * Holds one bill with its payment card details; with no @SerializedName, JSON keys must match
 * these property names.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

data class UserBill(
    val id: String = "",
    val amount: Double = 0.0,
    val billedOn: String = "",
    val country: String = "",
    val currency: String = "",
    val status: String = "",
    val paymentCardMaskedPan: String = "",
    val paymentCardType: String = "",
    val paymentCardExpirationMonth: String = "",
    val paymentCardExpirationYear: String = "",
    val paymentCardNickName: String = "",
    val pdfLink: String = ""
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var noMoreBill:Boolean = false
}
