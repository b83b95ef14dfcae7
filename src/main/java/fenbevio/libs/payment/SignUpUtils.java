/*
 * Turns a finished Google sign-in task into a SignupResultListener call. A returned account passes
 * its email and ID token with error code -1, and an ApiException passes nulls with its status
 * code. A null account triggers no call at all.
 */
package fenbevio.libs.payment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

public class SignUpUtils {

    public void handleSignUpResult(Task<GoogleSignInAccount> completedTask, PaymentPageContract.PaymentPagePresenter.SignupResultListener signupResultListener) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
            	signupResultListener.onSingupResult("google", account.getEmail(), account.getIdToken(), -1);
            }
        } catch (ApiException e) {
            signupResultListener.onSingupResult("google",null, null, e.getStatusCode());
        }
    }
}
