package com.melmetor.libs.backendrequest;

/**
 * Listener of a request; see ConnectionListener.
 */
public interface RequestCallback extends ConnectionListener {
}
