/*
 * Signs a user in, schedules the token refresh the way the app does when it comes to the
 * foreground, and runs that work at once. It then checks that the backend took the old refresh
 * token and issued new ones, and that the app stored them. WorkManager has to be started afresh
 * before anything is scheduled, so no work left from another test is run or counted.
 */
package com.melmetor.fenbevio.background

import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.runScheduledWork
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startWorkManagerAfresh
import com.melmetor.fenbevio.utils.worker.TokenRefreshWorker
import com.melmetor.fenbevio.utils.setTokensRefreshTimer
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The token refresh worker, as the app schedules it when it comes to the foreground, renews the tokens at the backend. */
class TokenRefreshWorkerTest : AppTestBase() {

    @Test
    fun theTokenRefreshWorkerRenewsTheSignedInUsersTokens() {
        // Must come before signIn and the scheduling, so the scheduled work is the only work
        // queued.
        startWorkManagerAfresh()
        signIn("+36201170001")
        val prefs = GlobalContext.get().get<PrefHelper>()
        val oldRefresh = prefs.getRefreshToken()!!
        val oldAccess = prefs.getAccessToken()!!

        // Schedules the refresh with 0 as the timer argument; runScheduledWork then runs the
        // worker by class name without waiting.
        setTokensRefreshTimer(app, 0)
        runScheduledWork(TokenRefreshWorker::class.java.name)

        // The backend records every refresh token presented to it, so the worker must have sent
        // the old one.
        assertTrue(oldRefresh in backend.usedRefreshTokens)
        assertNotEquals(oldRefresh, prefs.getRefreshToken())
        assertNotEquals(oldAccess, prefs.getAccessToken())
        // verify returns non-null only for a token the backend issued as an access token.
        assertNotNull(backend.verify(prefs.getAccessToken()!!, "access"))
    }
}
