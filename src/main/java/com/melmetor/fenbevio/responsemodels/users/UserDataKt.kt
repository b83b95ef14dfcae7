/*
 * Derives account state from UserData by combining PaymentUtils checks with cars and companyData.
 */
@file:JvmName("UserDataKt")

package com.melmetor.fenbevio.responsemodels.users

import com.melmetor.fenbevio.utils.PaymentUtils

/**
 * True only when there is no valid payment method and both car lists are null or empty.
 */
fun UserData.isRegistrationRequired(): Boolean =
    PaymentUtils.userHasAtLeastOneValidPaymentMethod(this).not()
            && (cars.companyCars.isNullOrEmpty() && cars.privateCars.isNullOrEmpty())

/**
 * A null companyData makes the result false.
 */
fun UserData.hasOnlyCompanyPayment(): Boolean =
    PaymentUtils.hasAtLeastOnePersonalPayment(this).not()
    && companyData?.hasPayment() == true
