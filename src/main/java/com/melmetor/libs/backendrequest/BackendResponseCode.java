package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the pending-bill screens see it).
 */
public interface BackendResponseCode extends RequestInfo {
}
