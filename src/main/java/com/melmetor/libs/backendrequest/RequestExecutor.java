/*
 * Sends as soon as it is built; it has no constructor that wraps an existing request.
 */
package com.melmetor.libs.backendrequest;

/**
 * A BackendRequest under the name some callers use.
 */
public class RequestExecutor extends BackendRequest {

    public RequestExecutor(HttpParameters parameters, ConnectionListener listener) {
        super(parameters, listener);
    }
}
