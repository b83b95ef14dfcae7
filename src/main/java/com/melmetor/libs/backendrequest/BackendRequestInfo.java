package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the subscription and payment-card screens see it).
 */
public interface BackendRequestInfo extends RequestInfo {
}
