package com.melmetor.libs.backendrequest;

/**
 * A view of a sent request (the request as the new-terms screen sees it).
 */
public interface RequestSource extends RequestInfo {
}
