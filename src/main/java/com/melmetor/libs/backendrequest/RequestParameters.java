package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the payment and permit screens see it).
 */
public interface RequestParameters extends RequestInfo {
}
