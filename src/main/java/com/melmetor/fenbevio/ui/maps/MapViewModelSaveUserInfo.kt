/*
 * Turns three optional add results into posted updates. Each non-null result posts its success
 * value, or its error text when that text is non-blank. Null results are skipped.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.users.CarResponse

internal fun MapViewModel.applyUserInfoResults(
  addPromoCode: AddPromoCodeResponseResult?,
  addPaymentCard: AddPaymentCard?,
  addLicensePlate: CarResponse?,
  promo: String,
  licensePlate: String,
) {
  addPromoCode?.let {
    if (it.result) {
      mldAddPromoCode.postValue(promo)
    } else if (!it.result && it.errorMessage.isNotBlank()) {
      mldAddPromoError.postValue(it.errorMessage)
    }
  }
  addPaymentCard?.let {
    if (it.result) {
      // On success the whole AddPaymentCard is posted. On failure only its validCard text is
      // posted.
      mldAddPaymentCard.postValue(addPaymentCard)
    } else if (!it.result && it.validCard.isNotBlank()) {
      mldAddPaymentError.postValue(it.validCard)
    }
  }
  addLicensePlate?.let {
    if (it.result) {
      // The repository marks the new car as default and adds it before the plate is posted.
      userRepository.setDefaultCar(it.carId, licensePlate)
      userRepository.addNewCarToUser(it.carId, licensePlate)
      mldAddLicensePlate.postValue(licensePlate)
    } else if (!it.result && it.message.isNotBlank()) {
      mldAddCarError.postValue(it.message)
    }
  }
}
