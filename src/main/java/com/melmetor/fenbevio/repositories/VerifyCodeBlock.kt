/*
 * Passes user data and the verify-code body's parking data to handleUserData; a null body passes
 * null parking data.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse

fun verifyCodeBlock(
    userRepository: UserRepositoryImpl,
    userData: UserData?,
    requestBody: VerifyCodeResponse?
){
    userRepository.handleUserData(
        userData,
        requestBody?.parkingData
    )
}
