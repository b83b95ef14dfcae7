package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the receipt sees it).
 */
public interface ConnectionRunner extends RequestInfo {
}
