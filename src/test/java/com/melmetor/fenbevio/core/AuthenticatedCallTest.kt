/*
 * Calls UserRepository directly against the backend, once with a signed-in session and once
 * without. The first call must come back with the user's own data; the second must throw
 * ErrorNetworkResponse.
 */
package com.melmetor.fenbevio.core

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Calls marked "AuthRequire" go out with the signed-in user's token (AuthenticationInterceptor); the stand-in refuses them without. */
class AuthenticatedCallTest : AppTestBase() {

    private val users get() = GlobalContext.get().get<UserRepository>()

    @Test
    fun signedInCallCarriesTheTokenAndGetsTheUsersOwnData() {
        signIn("+36201230001")
        // userIdV1 is filled by signIn; the call runs blocking because fetchUserInfo suspends.
        val me = runBlocking { users.fetchUserInfo(users.userIdV1!!) }
        assertEquals("+36201230001", me.phone)
    }

    @Test(expected = BaseViewModel.ErrorNetworkResponse::class)
    fun withoutASessionTheCallIsRefused() {
        // The user exists at the backend but the app holds no session, so the request goes out
        // without a token and is refused.
        val someone = backend.addUser("+36201230002")
        runBlocking { users.fetchUserInfo(someone.id) }
    }
}
