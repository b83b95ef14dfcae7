/*
 * Refreshes the user's data once, on construction, passing the user location currently held by the
 * location repository.
 */
package com.melmetor.fenbevio.ui.menu.customersupport

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository

class CustomerSupportViewModel(userRepository: UserRepository,
                               locationRepository: LocationRepository) : BaseViewModel() {
    init {
        launchDataLoad {
            // The location is read only here, so later location changes do not start another
            // refresh.
            userRepository.refreshUserData(locationRepository.mldUserLocation.value)
        }
    }

}
