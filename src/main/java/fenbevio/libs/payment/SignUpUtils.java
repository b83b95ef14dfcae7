package fenbevio.libs.payment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import d.d.a.a.k.k_2;

public class SignUpUtils {

    /**
     * Reports through the listener: -1 as the error code on success, the exception's code on
     * failure; a null account reports nothing.
     */
    public void handleSignUpResult(k_2<GoogleSignInAccount> completedTask, PaymentPageContract.PaymentPagePresenter.SignupResultListener signupResultListener) {
        try {
            GoogleSignInAccount account = completedTask.a(ApiException.class);
            if (account != null) {
            	signupResultListener.onSingupResult("google", account.q(), account.u(), -1);
            }
        } catch (ApiException e) {
            signupResultListener.onSingupResult("google",null, null, e.a());
        }
    }
}
