/*
 * Sets up the application process at launch: dependency injection, tracking, the Play Services
 * security provider, the AWS mobile client, shared utilities, a process-wide lifecycle observer,
 * the Firebase token and the Facebook SDK. The order in onCreate matters because the lifecycle
 * observer gets its UserRepository from Koin, so Koin has to be started earlier in the method.
 */
package com.melmetor.fenbevio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.firebase.iid.FirebaseInstanceId;

import com.melmetor.fenbevio.base.AppLifecycleObserver;
import com.melmetor.fenbevio.di.KoinStarterKt;
import com.melmetor.fenbevio.repositories.UserRepository;
import com.melmetor.fenbevio.tracking.FenbevioTrack;

import org.koin.java.KoinJavaComponent;

import fenbevio.libs.util.Debug;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

public class MyApplication extends androidx.multidex.MultiDexApplication {

    /**
     * Lifecycle of the whole process rather than of one activity, held in a static field.
     */
    private static Lifecycle processLifecycle;

    private void initAwsMobileClient() {
        AWSMobileClient.getInstance().initialize(getApplicationContext(), new AwsInitCallback(this));
    }

    private void installSecurityProvider() {
        try {
            // The install runs asynchronously and reports success or failure to
            // SecurityProviderListener; the catch only sees exceptions thrown while starting it.
            com.google.android.gms.security.ProviderInstaller.installIfNeededAsync(this, new SecurityProviderListener(this));
        } catch (Exception e) {
            Debug.v("SSLFix:Unknown issue trying to install a new security provider" + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        com.jakewharton.threetenabp.AndroidThreeTen.init(this);
        KoinStarterKt.startAppKoin(this);
        FenbevioTrack.INSTANCE.setContext(this);
        FenbevioTrack.INSTANCE.init();

        installSecurityProvider();
        initAwsMobileClient();

        Utility.init(this);

        processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // KoinJavaComponent.get needs the Koin container started by startAppKoin above; moving
        // this line earlier would break the lookup.
        processLifecycle.addObserver(new AppLifecycleObserver(this, KoinJavaComponent.get(UserRepository.class)));

        FirebaseInstanceId.getInstance().getToken();

        // The application id is set before sdkInitialize so the SDK starts with it.
        com.facebook.FacebookSdk.setApplicationId( Urls.FACEBOOK_APP_ID );
        com.facebook.FacebookSdk.sdkInitialize( this );
    }
}
