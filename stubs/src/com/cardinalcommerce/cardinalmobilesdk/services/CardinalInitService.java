// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {

    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse validateResponse, String serverJwt);
}
