package com.melmetor.fenbevio.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app graph; called from MyApplication.onCreate (Java).
 */
fun startAppKoin(application: Application) {
    startKoin {
        androidContext(application)
        modules(appModule)
    }
}
