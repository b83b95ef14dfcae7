// Stand-in for the session type of aws-android-sdk-cognitoauth (not served here); see handlers/AuthHandler.
package com.amazonaws.mobileconnectors.cognitoauth;

/**
 * Holds no tokens.
 */
public class AuthUserSession {
}
