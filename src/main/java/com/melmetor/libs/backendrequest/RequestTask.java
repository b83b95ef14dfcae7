/*
 * Sends at construction like any BaseRequest. The three-argument form passes its flag to
 * BackendRequest, which ignores it.
 */
package com.melmetor.libs.backendrequest;

/**
 * A BackendRequest under the name some callers use.
 */
public class RequestTask extends BackendRequest {

    public RequestTask(HttpParameters parameters, ConnectionListener listener) {
        super(parameters, listener);
    }

    public RequestTask(HttpParameters parameters, ConnectionListener listener, boolean background) {
        super(parameters, listener, background);
    }
}
