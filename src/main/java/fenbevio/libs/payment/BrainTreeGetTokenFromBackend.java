/*
 * Requests a Braintree client token from the backend and passes it, with the card verification
 * settings, to the shared client from Payment.getBrainTreeClient(). The constructor builds the
 * request parameters and hands them to a RequestTask, with this object as both connection and
 * start/stop listener, so onStart and onStop keep the static pending flag current while the
 * request runs.
 */
package fenbevio.libs.payment;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;
import com.melmetor.libs.backendrequest.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.StartStopListener;
import fenbevio.libs.util.Urls;

/**
 * This class gets the braintree client token from the backend server.
 *
 * Client token is acquired with http and API {@link Urls#GET_BRAINTREE_TOKEN}
 * */
public class BrainTreeGetTokenFromBackend implements ConnectionListener, StartStopListener {
    /**
     * Static, so it reflects the latest token request of any instance; set in onStart and cleared
     * in onStop.
     */
    private static boolean isPending = false;
    public BrainTreeGetTokenFromBackend(String accountType){
        FenbevioHttpParameters parameters = new FenbevioHttpParameters(Urls.GET_BRAINTREE_TOKEN);
        parameters.basics();
        // A null account type sends the request without a payment_type parameter.
        if (accountType != null){
            parameters.add("payment_type", accountType);
        }
        parameters.addStartStopListener(this);
        RequestTask r = new RequestTask(parameters, this, true);

    }

    public static boolean isPending() {
        return isPending;
    }

    @Override
    public void onConnection(JSONObject data, BackendRequest request) {
        try {
            if (data.has("result") && data.getBoolean("result")) {
                if (data.has("braintree_token")) {
                    String verificationAmount = null;
                    boolean threeDS = true;
                    // Both keys must be present; if either is missing, the amount stays null and
                    // 3-D Secure stays on, and the client then falls back to an amount of 0.01.
                    if (data.has("verification_amount") && data.has("three_ds_required") ) {
                        verificationAmount = data.getString("verification_amount");
                        threeDS = data.getBoolean("three_ds_required");
                    }
                    Payment.getBrainTreeClient().saveTokenFromBackend(data.getString("braintree_token"),verificationAmount, threeDS);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(BackendRequest request, Exception exception) {

    }

    @Override
    public void onStart() {
        isPending = true;
    }

    @Override
    public void onStop() {
        isPending = false;
    }
}
