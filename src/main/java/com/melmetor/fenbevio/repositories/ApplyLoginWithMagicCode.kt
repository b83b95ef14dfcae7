/*
 * Applies a magic-code login response the same way: user and parking data go to handleUserData
 * unless body or userData is null.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse

internal fun applyLoginWithMagicCode(
    body: CreateAccountResponse?,
    impl: UserRepositoryImpl
) {
    body?.let { res ->
        res.userData?.let { user ->
            impl.handleUserData(
                user,
                res.parkingData
            )
        }
    }
}
