package com.melmetor.fenbevio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.firebase.iid.FirebaseInstanceId;

import fenbevio.libs.util.Debug;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

public class MyApplication extends b.q.b_2 {

    private static Lifecycle processLifecycle;

    private void initAwsMobileClient() {
        AWSMobileClient.getInstance().initialize(getApplicationContext(), new AwsInitCallback(this));
    }

    private void installSecurityProvider() {
        try {
            d.d.a.a.h.a_2.a(this, new SecurityProviderListener(this));
        } catch (Exception e) {
            Debug.v("SSLFix:Unknown issue trying to install a new security provider" + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any activity is created, so every later activity inherits this global
        // setting.
        androidx.appcompat.app.p.a(true);

        // Installed before the AWS client starts, so network clients created later can use the
        // provider.
        installSecurityProvider();
        initAwsMobileClient();

        Utility.init(this);

        // Kept in a static field so other code can read the process state without holding an
        // activity.
        processLifecycle = ProcessLifecycleOwner.get().getLifecycle();

        FirebaseInstanceId.getInstance().e();

        // The app ID is set before the second call, which reads it.
        com.facebook.C.a( Urls.FACEBOOK_APP_ID );
        com.facebook.C.c( this );
    }
}
