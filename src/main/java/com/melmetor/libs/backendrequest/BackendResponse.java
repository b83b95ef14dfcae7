package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the sign-up, subscription and tip screens see it).
 */
public interface BackendResponse extends RequestInfo {
}
