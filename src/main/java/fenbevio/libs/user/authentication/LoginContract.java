/*
 * Splits the login screen into a view and a presenter. The presenter receives user actions and
 * backend or sign-in results. It drives the view only through LoginView calls, such as showing
 * pages, errors and the progress spinner.
 */
package fenbevio.libs.user.authentication;

import org.json.JSONObject;

public interface LoginContract {

    interface LoginView {

        void setLoginType(LoginStep.LoginType loginType);
        void showEmailLoginView();
        void showSocialLoginView();
        void showUsLoginView();
        void showPhoneLoginPage();
        void showForgotPasswordDialog();
        void showError(String message);
        void showErrorWrongCredentials();
        void handleFenbevioLoginResponse(JSONObject response);
        void handleForgotPasswordResponse(JSONObject response);
        void prepareNewUser();
        void performFacebookLoginClick();
        void showProgressSpinner(boolean isVisible);
    }

    interface LoginPresenter {

        void onPhoneLoggedIn(JSONObject response);
        void openCountrySpecificLoginView();
        void openEmailLoginView();
        void openSocialLoginView();
        void openUsLoginView();
        void openPhoneLoginPage();
        void openForgotPasswordDialog();
        /**
         * The caller decides doFieldsHaveText; when it is false, the presenter sends nothing and
         * shows an error.
         */
        void doEmailLogin(String email, String password, boolean doFieldsHaveText);
        void doFacebookLogin();
        void doGoogleLogIn();
        /**
         * Reports the outcome of Google sign-in; LoginPresenter treats a null email or token as
         * failure and only then reads errorCode.
         */
        interface GoogleLoginResultListener {
            void onGoogleLoginResult(String googleID, String email, String idToken, int errorCode);
        }
        void handleImNew();
        void requestNewPassword(String email);
    }
}
