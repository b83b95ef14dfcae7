/*
 * Gson model that pairs the car outcome and the promo-code outcome of one reply, and defaults both
 * to empty instances.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AddPromoAndCarResponse(
    @SerializedName("add_car")
    val addCar: AddCar = AddCar(),
    @SerializedName("add_promo_code")
    val addPromoCode: AddPromoCode = AddPromoCode()
)
