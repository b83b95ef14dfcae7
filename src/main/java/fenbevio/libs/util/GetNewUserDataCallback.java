/*
 * Callback interface with one void, no-argument method for implementers.
 */
package fenbevio.libs.util;

public interface GetNewUserDataCallback {
    void onGetNewUserData();
}
