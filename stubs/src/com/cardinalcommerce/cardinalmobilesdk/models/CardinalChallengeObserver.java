// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

import androidx.fragment.app.FragmentActivity;

import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public class CardinalChallengeObserver {

    final FragmentActivity activity;
    final CardinalValidateReceiver receiver;

    public CardinalChallengeObserver(FragmentActivity activity, CardinalValidateReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    /** Hands a validation outcome to the receiver given at construction. */
    public void validated(ValidateResponse response, String jwt) {
        receiver.onValidated(activity, response, jwt);
    }
}
