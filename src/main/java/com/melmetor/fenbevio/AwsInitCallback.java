/*
 * Turns each outcome into one Debug.v line, the user state on success and the exception on
 * failure; neither path changes any state.
 */
package com.melmetor.fenbevio;

import android.app.Application;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import fenbevio.libs.util.Debug;

/**
 * Reports the result of AWSMobileClient.initialize started by MyApplication.
 */
public class AwsInitCallback implements Callback<UserStateDetails> {

    private final Application application;

    public AwsInitCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onResult(UserStateDetails userStateDetails) {
        Debug.v("AWSMobileClient initialized: " + userStateDetails.getUserState());
    }

    @Override
    public void onError(Exception e) {
        // String concatenation uses the exception's toString, so the log gets the class name and
        // message but not the stack trace.
        Debug.v("AWSMobileClient initialization error: " + e);
    }
}
