/*
 * Writes the outcome of the security-provider install to Debug.v with an SSLFix prefix and does
 * nothing more on either path.
 */
package com.melmetor.fenbevio;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import fenbevio.libs.util.Debug;

/**
 * Result of ProviderInstaller.installIfNeededAsync started by MyApplication.
 */
public class SecurityProviderListener implements ProviderInstaller.ProviderInstallListener {

    private final Application application;

    public SecurityProviderListener(Application application) {
        this.application = application;
    }

    @Override
    public void onProviderInstalled() {
        Debug.v("SSLFix:security provider installed");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        // Only errorCode is logged; recoveryIntent is neither started nor kept, and no retry is
        // made here.
        Debug.v("SSLFix:security provider install failed, error code " + errorCode);
    }
}
