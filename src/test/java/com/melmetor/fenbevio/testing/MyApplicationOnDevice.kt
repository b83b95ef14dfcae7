/*
 * The tests name this subclass in @Config, so the Application does a device's start-up work before
 * MyApplication's own onCreate runs.
 */
package com.melmetor.fenbevio.testing

import android.provider.Settings
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.melmetor.fenbevio.MyApplication
import org.robolectric.Robolectric

/**
 * MyApplication started as a device starts it. Android creates the manifest's start-up providers (Firebase's, and
 * androidx.startup's, which starts WorkManager and ProcessLifecycleOwner) before Application.onCreate, and a device has
 * an ANDROID_ID; Robolectric does neither.
 */
class MyApplicationOnDevice : MyApplication() {
    override fun onCreate() {
        // A fixed ANDROID_ID, so code that reads it gets a value.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        // super.onCreate() comes last so the providers are already set up, in the order a device
        // uses.
        super.onCreate()
    }
}
