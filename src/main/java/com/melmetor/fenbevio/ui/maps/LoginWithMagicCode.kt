/*
 * Passes a non-null magic code, with the location repository's current user location value, to the
 * user repository's login; a null code does nothing.
 */
package com.melmetor.fenbevio.ui.maps

internal suspend fun loginWithMagicCode(viewModel: MapViewModel, magicCode: String?) {
    magicCode?.let { code ->
        viewModel.userRepository.loginWithMagicCode(
            viewModel.locationRepository.mldUserLocation.value,
            code
        )
    }
}
