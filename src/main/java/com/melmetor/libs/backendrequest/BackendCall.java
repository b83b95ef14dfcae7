/*
 * Adds no behaviour to BackendRequest: the package-private constructor wraps a request that was
 * already sent without sending again, and the public one sends at once.
 */
package com.melmetor.libs.backendrequest;

/**
 * A BackendRequest under the name some callers use.
 */
public class BackendCall extends BackendRequest {

    BackendCall(BaseRequest source) {
        super(source);
    }

    public BackendCall(HttpParameters parameters, ConnectionListener listener) {
        super(parameters, listener);
    }
}
