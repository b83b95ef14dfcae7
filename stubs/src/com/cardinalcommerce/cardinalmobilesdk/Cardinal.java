// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
// The stand-in collects no device data and shows no issuer challenge, so it never vouches for a
// card: set-up reports that no session was made, and a challenge ends in an error. Braintree then
// goes on without a session id (its lookup decides), or fails the verification.
package com.cardinalcommerce.cardinalmobilesdk;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;

public class Cardinal {

    static final String UNAVAILABLE = "3-D Secure device data and challenges are not available (Cardinal SDK stand-in)";

    private static final Cardinal INSTANCE = new Cardinal();

    private CardinalConfigurationParameters parameters;

    private Cardinal() {
    }

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and the parameters are only kept, never read, where the Cardinal SDK
     * sets itself up from both.
     */
    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.parameters = parameters;
    }

    public void init(String jwt, CardinalInitService service) {
        service.onValidated(new ValidateResponse(CardinalActionCode.ERROR, UNAVAILABLE), null);
    }

    public void cca_continue(String transactionId, String payload, CardinalChallengeObserver observer) {
        observer.validated(new ValidateResponse(CardinalActionCode.ERROR, UNAVAILABLE), null);
    }

    public void cleanup() {
        parameters = null;
    }
}
