/*
 * Makes BaseRequest concrete. The package-private constructor builds a view of a request that was
 * already sent, which BaseRequest uses when a listener asks for this type. The public constructors
 * send at once.
 */
package com.melmetor.libs.backendrequest;

/**
 * Sends its parameters to their url as soon as it is made; see BaseRequest.
 */
public class BackendRequest extends BaseRequest {

    BackendRequest(BaseRequest source) {
        super(source);
    }

    public BackendRequest(HttpParameters parameters, ConnectionListener listener) {
        super(parameters, listener);
    }

    /**
     * The flag is accepted for the callers that pass it; every request runs in the background and
     * reports on the main thread either way.
     */
    public BackendRequest(HttpParameters parameters, ConnectionListener listener, boolean background) {
        super(parameters, listener);
    }
}
