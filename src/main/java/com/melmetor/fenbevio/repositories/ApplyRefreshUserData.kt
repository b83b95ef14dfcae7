/*
 * Posts the app notice and forwards user, parking and authentication-failed data to
 * handleUserData; a null response passes nulls throughout.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.responsemodels.AppDataNetworkResponse

internal fun applyRefreshUserData(impl: UserRepositoryImpl, response: AppDataNetworkResponse?) {
    impl.mldAppNotice.value = response?.appNotice
    impl.handleUserData(response?.userData, response?.parkingData, response?.authenticationFailed)
}
