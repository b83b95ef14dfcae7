package fenbevio.libs.payment;

/**
 * Lets the host start Google sign-up and learn when it failed.
 */
public interface SignUpCallback {
    /**
     * Call this method when the user asks for Google Sign up
     */
    void onGoogleSignUp(PaymentPageContract.PaymentPagePresenter.SignupResultListener signupResultListener);
    void onGoogleSignUpFailed();
}
