package com.melmetor.libs.backendrequest;

/**
 * Listener of a request; see ConnectionListener.
 */
public interface BackendResponseListener extends ConnectionListener {
}
