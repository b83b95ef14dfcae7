/*
 * Has only a public constructor, which sends at once. Unlike BackendRequest, it cannot wrap an
 * existing request.
 */
package com.melmetor.libs.backendrequest;

/**
 * A BackendRequest under the name some callers use.
 */
public class BackendRequestTask extends BackendRequest {

    public BackendRequestTask(HttpParameters parameters, ConnectionListener listener) {
        super(parameters, listener);
    }
}
