/*
 * Forwards the response's user and parking data to handleUserData, doing nothing when the body or
 * its userData is null.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse

internal fun applyCreateUserByPhone(body: CreateAccountResponse?, impl: UserRepositoryImpl) {
    body?.let { res ->
        res.userData?.let { user ->
            impl.handleUserData(
                user,
                res.parkingData
            )
        }
    }
}
