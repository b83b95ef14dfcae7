/*
 * Applies a login response by handing its user and parking data to handleUserData; a null body or
 * userData is ignored.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse

internal fun applyLogin(body: CreateAccountResponse?, impl: UserRepositoryImpl) {
    body?.let { res ->
        res.userData?.let { user ->
            impl.handleUserData(
                user,
                res.parkingData
            )
        }
    }
}
