/*
 * Holds what BaseRequest reads when it sends: the url, two ordered field maps and the start/stop
 * listeners to tell when the request begins and ends. Nothing is synchronized or copied, so the
 * request sees the maps as they are when it reads them.
 */
package com.melmetor.libs.backendrequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenbevio.libs.util.StartStopListener;

/**
 * The url of one request and the form fields it sends. Fields given with add/put/putString/addall
 * and those given with addAdditionalParams go in the same form body; a null value is not sent.
 */
public class HttpParameters implements RequestInfo {

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> additionalParams = new LinkedHashMap<>();
    private final List<StartStopListener> startStopListeners = new ArrayList<>();

    public HttpParameters(String url) {
        this.url = url;
    }

    /**
     * Adding a key again replaces its value but keeps its first position, as LinkedHashMap does;
     * put and putString behave the same.
     */
    public void add(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, String value) {
        add(key, value);
    }

    public void putString(String key, String value) {
        add(key, value);
    }

    /**
     * A null map is ignored. Entries with null values are kept here and dropped only when the
     * request is sent.
     */
    public void addall(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public void addAdditionalParams(String key, String value) {
        additionalParams.put(key, value);
    }

    /**
     * Null listeners are dropped here, so BaseRequest calls each entry without a check.
     */
    public void addStartStopListener(StartStopListener listener) {
        if (listener != null) {
            startStopListeners.add(listener);
        }
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so later changes show through it.
        return params;
    }

    public Map<String, String> getAdditionalParams() {
        return additionalParams;
    }

    List<StartStopListener> getStartStopListeners() {
        return startStopListeners;
    }
}
