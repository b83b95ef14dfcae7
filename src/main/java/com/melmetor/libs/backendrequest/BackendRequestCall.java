package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the parking-request screens see it).
 */
public interface BackendRequestCall extends RequestInfo {
}
