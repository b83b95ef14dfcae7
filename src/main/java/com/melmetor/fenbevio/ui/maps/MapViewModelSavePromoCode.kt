/*
 * Assigns the promo-code result, null included, to mldAddPromoCodeFromDynamicLink directly.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult

internal fun MapViewModel.applySavedPromoCode(addPromoCode: AddPromoCodeResponseResult?) {
  mldAddPromoCodeFromDynamicLink.value = addPromoCode
}
