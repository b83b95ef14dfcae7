package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the valet dialog sees it).
 */
public interface ResponseStatus extends RequestInfo {
}
