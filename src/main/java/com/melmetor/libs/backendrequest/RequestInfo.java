/*
 * Every view type of a request implements these two reads, and so does HttpParameters itself.
 */
package com.melmetor.libs.backendrequest;

import java.util.Map;

/**
 * What a listener can read back from a finished request: the url it went to and the fields it sent.
 */
public interface RequestInfo {
    String url();

    Map<String, String> getParams();
}
