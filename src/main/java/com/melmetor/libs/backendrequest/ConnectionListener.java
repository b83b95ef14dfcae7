/*
 * Defines the calls BaseRequest makes when a request ends: all thirteen onConnection overloads, or
 * all thirteen onFailed overloads, each once and on the main thread. Each default is empty, so a
 * listener overrides only the type it wants and the rest do nothing.
 */
package com.melmetor.libs.backendrequest;

import org.json.JSONObject;

/**
 * Hears how a request ended: onConnection with the parsed JSON reply, or onFailed with the cause.
 * Callers name the finished request by the type they care about, so every form is here as an
 * empty default; a request calls each form once and the listener overrides the one it uses.
 */
public interface ConnectionListener {

    /**
     * Java picks an overload by the argument's declared type, which is why BaseRequest casts at
     * every call. This one receives the request itself or a BackendRequest view of it.
     */
    default void onConnection(JSONObject response, BackendRequest request) {
    }

    default void onFailed(BackendRequest request, Exception e) {
    }

    default void onConnection(JSONObject response, BackendCall request) {
    }

    default void onFailed(BackendCall request, Exception e) {
    }

    default void onConnection(JSONObject response, BaseRequest request) {
    }

    default void onFailed(BaseRequest request, Exception e) {
    }

    /**
     * Here the argument is the HttpParameters the request was made with, not the request object.
     */
    default void onConnection(JSONObject response, HttpParameters request) {
    }

    default void onFailed(HttpParameters request, Exception e) {
    }

    /**
     * Overriding only this one hears each result once, not thirteen times, even though every view
     * is also a RequestInfo.
     */
    default void onConnection(JSONObject response, RequestInfo request) {
    }

    default void onFailed(RequestInfo request, Exception e) {
    }

    default void onConnection(JSONObject response, BackendRequestInfo request) {
    }

    default void onFailed(BackendRequestInfo request, Exception e) {
    }

    default void onConnection(JSONObject response, BackendRequestCall request) {
    }

    default void onFailed(BackendRequestCall request, Exception e) {
    }

    default void onConnection(JSONObject response, BackendResponse request) {
    }

    default void onFailed(BackendResponse request, Exception e) {
    }

    default void onConnection(JSONObject response, BackendResponseCode request) {
    }

    default void onFailed(BackendResponseCode request, Exception e) {
    }

    default void onConnection(JSONObject response, ResponseStatus request) {
    }

    default void onFailed(ResponseStatus request, Exception e) {
    }

    default void onConnection(JSONObject response, RequestParameters request) {
    }

    default void onFailed(RequestParameters request, Exception e) {
    }

    default void onConnection(JSONObject response, RequestSource request) {
    }

    default void onFailed(RequestSource request, Exception e) {
    }

    default void onConnection(JSONObject response, ConnectionRunner request) {
    }

    default void onFailed(ConnectionRunner request, Exception e) {
    }
}
