/*
 * Runs as a WorkManager coroutine worker that asks the Koin-injected user repository to refresh
 * the token unless the context reports the user as logged out. It reports success whether or not a
 * refresh was attempted.
 */
package com.melmetor.fenbevio.utils.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.isUserLoggedOut
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenRefreshWorker(
    private val context: Context, private val workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val userRepository: UserRepository by inject()

    companion object {
        const val UNIQUE_WORK_NAME_TOKEN_REFRESH = "refreshTokens"
    }

    override suspend fun doWork(): Result {
        MyPrint.d("token refresh worker: triggered, refresh token", "TOKEN")

        // The worker does not check the outcome of refreshToken here. Only an exception thrown by
        // the call would keep it from returning success.
        if (!context.isUserLoggedOut) userRepository.refreshToken()

        return Result.success()
    }
}
