/*
 * Resets and then starts the global Koin context. stopKoin runs first so that startKoin never
 * finds a context already started. The Application is then registered as the Android context
 * before appModule is loaded.
 */
package com.melmetor.fenbevio.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin with the app graph; called from MyApplication.onCreate (Java). A graph left by an
 * earlier Application instance in the same process (Robolectric makes one per test) is stopped
 * first; in the app this is a no-op.
 */
fun startAppKoin(application: Application) {
    stopKoin()
    startKoin {
        androidContext(application)
        modules(appModule)
    }
}
