/*
 * Hands Google sign-in to the host, which reports back through the given listener.
 */
package fenbevio.libs.user.authentication;

public interface LoginCallback {
    void onGoogleLogin(LoginContract.LoginPresenter.GoogleLoginResultListener googleLoginResultListener);
}
