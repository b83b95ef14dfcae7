/*
 * Forwards fetched user info unchanged to the repository's processUserDataResponse.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfo

internal fun applyRefreshUserInfo(impl: UserRepositoryImpl, userInfo: UserInfo) {
    impl.processUserDataResponse(userInfo)
}
