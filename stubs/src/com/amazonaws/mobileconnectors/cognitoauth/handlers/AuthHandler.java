// Stand-in for the callback of aws-android-sdk-cognitoauth (the Cognito hosted sign-in UI), which no registry here serves.
// AWSMobileClient (served) implements it in classes that the JVM loads with it; the app uses no hosted sign-in.
package com.amazonaws.mobileconnectors.cognitoauth.handlers;

import com.amazonaws.mobileconnectors.cognitoauth.AuthUserSession;

public interface AuthHandler {
    void onSuccess(AuthUserSession session);

    void onSignout();

    void onFailure(Exception e);
}
