/*
 * Runs the login screen's logic: it picks a login page by country and turns email, Facebook and
 * Google sign-in into a backend login request, whose reply goes to the view. Email login and
 * password reset go straight to the backend with this object as ConnectionListener. Facebook first
 * delivers a token in onSuccess, then a Graph "me" request calls onCompleted, which sends the
 * login. Google goes through LoginCallback and comes back on the anonymous result listener. The
 * spinner goes on when a login starts and off on cancel, errors, failed requests and the email
 * login reply.
 */
package fenbevio.libs.user.authentication;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;
import com.melmetor.libs.backendrequest.HttpParameters;

import org.json.JSONObject;

import fenbevio.libs.user.CountryData;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.R;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class LoginPresenter implements LoginContract.LoginPresenter,
        FacebookCallback<LoginResult>,
        GraphRequest.GraphJSONObjectCallback,
        ConnectionListener {

    /**
     * A cancelled Google sign-in closes the spinner without showing an error.
     */
    private static final int GOOGLE_SIGN_UP_FAILED = 12500;
    private static final int GOOGLE_SIGN_UP_CANCELLED = 12501;

    /**
     * Set in onSuccess and read in onCompleted, where it decides whether the Graph reply leads to
     * a login request.
     */
    private String facebookToken;

    private LoginContract.LoginView mView;
    private LoginCallback mLoginCallback;
    /**
     * Lets the anonymous listener below pass this presenter as the login request's listener.
     */
    private LoginPresenter mLoginPresenter = this;
    private LoginContract.LoginPresenter.GoogleLoginResultListener mLoginResultListener = new LoginContract.LoginPresenter.GoogleLoginResultListener() {
        @Override
        public void onGoogleLoginResult(String googleID, String email, String idToken, int errorCode) {
            // Email and token are both needed to log in; the Google id goes in the third position,
            // where the Facebook path passes the literal "facebook".
            if (email != null && idToken != null) {
                mView.setLoginType(LoginStep.LoginType.GOOGLE);
                new LoginUtils().sendLoginRequest(email, idToken, googleID, mLoginPresenter);
            } else {
                mView.showProgressSpinner(false);

                // Any code other than the cancelled one shows the account-not-available error.
                if (errorCode != GOOGLE_SIGN_UP_CANCELLED) {
                    mView.showError(FenbevioResources.get(R.string.google_account_not_available));
                }
            }
        }
    };

    /**
     * The view must be a LoginStep; the listeners set one of its LoginType values before sending a
     * request.
     */
    public LoginPresenter(LoginStep view, LoginCallback callback) {
        this.mView = view;
        this.mLoginCallback = callback;
    }

    // Open different login pages based on country
    @Override
    public void openCountrySpecificLoginView() {
        // Phone login is checked before social sign-up, and social sign-up before email; for
        // example, a country that supports both phone and social gets the US login view.
        if (CountryData.isPhoneLoginSupported()) {
            openUsLoginView();
        } else if (CountryData.isSocialSignUpSupported()) {
            openSocialLoginView();
        } else {
            openEmailLoginView();
        }
    }

    @Override
    public void openEmailLoginView() {
        mView.showEmailLoginView();
    }

    @Override
    public void openSocialLoginView() {
        mView.showSocialLoginView();
    }

    @Override
    public void openUsLoginView() {
        mView.showUsLoginView();
    }

    @Override
    public void openPhoneLoginPage() {
        mView.showPhoneLoginPage();
    }

    @Override
    public void onPhoneLoggedIn(JSONObject response) {
        mView.handleFenbevioLoginResponse(response);
    }

    @Override
    public void openForgotPasswordDialog() {
        mView.showForgotPasswordDialog();
    }

    @Override
    public void doEmailLogin(String email, String password, boolean doFieldsHaveText) {

        // When the caller reports empty fields, no request is made and no spinner is shown.
        if (doFieldsHaveText) {

            FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.LOGIN);
            params.basics();
            params.add("email", email);
            params.add("password", password);

            // The spinner is turned off again in onConnection for the login URL, or in onFailed.
            mView.showProgressSpinner(true);

            new BackendRequest(params, this);

        } else {

            mView.showError(FenbevioResources.get(R.string.fill_in_all_fields));
        }
    }

    @Override
    public void doFacebookLogin() {

        mView.showProgressSpinner(true);

        // The view starts the Facebook flow; its result arrives in onSuccess, onCancel or onError.
        mView.performFacebookLoginClick();
    }

    @Override
    public void doGoogleLogIn() {

        mView.showProgressSpinner(true);

        // The host answers through mLoginResultListener, which either sends the login or closes
        // the spinner.
        mLoginCallback.onGoogleLogin(mLoginResultListener);
    }

    @Override
    public void handleImNew() {
        mView.prepareNewUser();
    }

    @Override
    public void onCancel() {
        mView.showProgressSpinner(false);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse error) {

        // A null object means the Graph request returned no user data, so the spinner closes and
        // an error taken from the response is shown.
        if (object == null) {

            mView.showProgressSpinner(false);
            mView.showError(error.a().c());

        } else {
            if (facebookToken != null) {
                mView.setLoginType(LoginStep.LoginType.FACEBOOK);
                // A missing email becomes an empty string rather than stopping the login.
                new LoginUtils().sendLoginRequest(object.optString("email", ""), facebookToken, "facebook", this);
            } else {
                mView.showProgressSpinner(false);
                LoginManager.a().b();
            }
        }
    }

    @Override
    public void onConnection(JSONObject object, HttpParameters parameters) {
        // Email login uses an exact URL match, but password reset only a contains check; any other
        // URL is ignored here.
        if (parameters.url().contentEquals(Urls.LOGIN)) {

            mView.showProgressSpinner(false);
            mView.handleFenbevioLoginResponse(object);

        } else if (parameters.url().contains(Urls.FORGOT_PASSWORD)) {

            // The spinner is left as it is, because requestNewPassword never turned it on.
            mView.handleForgotPasswordResponse(object);

        }
    }

    @Override
    public void onError(FacebookException e) {
        mView.showProgressSpinner(false);
    }

    @Override
    public void onFailed(HttpParameters parameters, Exception e) {
        mView.showProgressSpinner(false);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // token to retrieve user info
        facebookToken = loginResult.a().j();

        // The request asks only for email and id, and calls onCompleted on this presenter.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.a(), this);

        Bundle params = new Bundle();
        params.putString("fields", "email,id");

        request.setParameters(params);
        request.c();
    }

    @Override
    public void requestNewPassword(String email) {

        // The reply comes back through onConnection, which matches it by the forgot-password URL.
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.FORGOT_PASSWORD);
        params.basics();
        params.add("email", email);

        new BackendRequest(params, this);
    }

}
