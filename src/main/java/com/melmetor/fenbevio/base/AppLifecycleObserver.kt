/*
 * Ties token refresh and background bookkeeping to app lifecycle events. On each start it asks the
 * user repository how long until the next token refresh and, when a refresh token exists,
 * schedules a refresh worker with that delay. On each stop it logs a tracking event and saves the
 * current time through the repository.
 */
package com.melmetor.fenbevio.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.setTokensRefreshTimer
import java.util.Calendar
import java.util.UUID

private const val TOKEN_TAG = "TOKEN"

class AppLifecycleObserver(private val context: Context, private val userRepository: UserRepository): LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        setupTokenCheck()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        FenbevioTrack.trackEvent("went_to_background")
        val time = Calendar.getInstance().timeInMillis
        MyPrint.d("went to background, time = $time")
        userRepository.setTimeToBackground(time)
    }

    private fun setupTokenCheck() {
        // A negative result skips scheduling; zero or more is used as the worker delay in
        // milliseconds.
        val timeTillRefresh = userRepository.checkAccessTokenExpiredIfLogin()
        val refreshToken = userRepository.refreshToken
        MyPrint.d("enter foreground: token check, time till next token refresh (ms) = $timeTillRefresh, refreshToken = $refreshToken", TOKEN_TAG)
        if (refreshToken != null && timeTillRefresh >= 0) {
            val tokenRefreshWorkerId: UUID = setTokensRefreshTimer(context, timeTillRefresh)
            // The observer is bound to the process lifecycle owner, so each foreground entry that
            // schedules a worker adds another logging observer.
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(tokenRefreshWorkerId).observe(ProcessLifecycleOwner.get(),
                { workInfo ->
                    if (workInfo != null) MyPrint.d("--> Worker $tokenRefreshWorkerId: ${workInfo.state}", TOKEN_TAG)
                }
            )
        }
    }

}
