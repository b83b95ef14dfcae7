/*
 * Holds at most one personal and one business card, each null by default.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class PaymentCards(
    @SerializedName("personal")
    var personal: PaymentCardPersonal? = null,

    @SerializedName("business")
    var business: PaymentCardBusiness? = null,
)
