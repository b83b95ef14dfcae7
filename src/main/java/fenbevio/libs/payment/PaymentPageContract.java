/*
 * Contract between a payment page's view and its presenter. The view shows errors, an email-exists
 * prompt or the next step, and it supplies a context and a page listener. The presenter runs
 * social sign-in and Google sign-up, and the Google result comes back through
 * SignupResultListener.
 */
package fenbevio.libs.payment;

import android.content.Context;

import fenbevio.libs.util.OnPageActionListener;

public interface PaymentPageContract {
    interface PaymentPageView {
        void showError(String message);

        void showEmailExist(String email, String accessToken, String facebook);

        void showNextStepAfterSocialSignUp();

        OnPageActionListener getOnPageActionListener();

        Context getViewContext();
    }

    interface PaymentPagePresenter {
        void signInWithSocialNetwork(String email, String accessToken, String facebook);

        void googleSignUp();

        interface SignupResultListener {
            /**
             * Call this method when the google signup completed, regardless of whether it was successful or canceled
             */
            void onSingupResult(String signUpType, String email, String token, int errorCode);
        }
    }
}
