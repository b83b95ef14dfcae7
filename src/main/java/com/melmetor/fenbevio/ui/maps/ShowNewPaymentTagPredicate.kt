/*
 * A function object that returns true when either promo barcode validation flag is true. A null
 * flag counts as false.
 */
package com.melmetor.fenbevio.ui.maps

internal object ShowNewPaymentTagPredicate : (Boolean?, Boolean?) -> Boolean {
    override fun invoke(validatePromoBarcodeSuccess: Boolean?, validatePromoBarcodeFailed: Boolean?): Boolean {
        return validatePromoBarcodeSuccess == true || validatePromoBarcodeFailed == true
    }
}
