package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.subscription.GetSubscriptionDetailResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null id skips the repository call, and the null response then makes the update a no-op.
 */
suspend fun PaymentMenuViewModel.loadSubscriptionDetail(id: String?) {
    val response: GetSubscriptionDetailResponse? = id?.let {
        val userLocation = locationRepository.mldUserLocation.value
        permitRepository.getSubscriptionDetail(userLocation, it)
    }
    // The update runs on the main dispatcher, whatever context the repository call used.
    withContext(Dispatchers.Main) { updateSubscriptionDetail(response) }
}
