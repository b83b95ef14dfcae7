/*
 * A request's life runs in three steps. The constructor calls start, which tells the start/stop
 * listeners, checks the url and queues the call on one shared Retrofit service. Either an early
 * failure or the Retrofit callback then calls finish, which posts delivery to the main thread.
 * There the start/stop listeners hear onStop, and each listener overload is called once with a
 * view of this request. The service and the main-thread Handler are static and shared by every
 * request in the process.
 */
package com.melmetor.libs.backendrequest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import fenbevio.libs.util.StartStopListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One form-encoded POST to the absolute url of its parameters, started when it is made. The reply
 * is read as a JSON object and handed to the listener on the main thread: onConnection for a 2xx
 * reply holding JSON, onFailed for anything else (bad url, no connection, HTTP error, not JSON).
 * The start/stop listeners of the parameters hear onStart when the request is sent and onStop
 * just before the listener is told.
 */
public abstract class BaseRequest implements RequestInfo, BackendRequestInfo, BackendRequestCall,
        BackendResponse, BackendResponseCode, ResponseStatus, RequestParameters, RequestSource,
        ConnectionRunner {

    /**
     * Built lazily by service(), so every request shares one OkHttp client with its 30-second
     * timeouts and its User-Agent interceptor.
     */
    private static FenbevioNetworkService service;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final HttpParameters parameters;
    protected final ConnectionListener listener;

    /** Makes a view of another request without sending anything. */
    BaseRequest(BaseRequest source) {
        this.parameters = source.parameters;
        this.listener = source.listener;
    }

    protected BaseRequest(HttpParameters parameters, ConnectionListener listener) {
        this.parameters = parameters;
        this.listener = listener;
        // Called last so both fields are set before any callback reads them. A subclass's own
        // constructor body still runs after the call is queued.
        start();
    }

    /**
     * Synchronized so that requests made at once on different threads build only one client and
     * one service.
     */
    private static synchronized FenbevioNetworkService service() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Read on every call, so device info set after the first request still
                        // reaches the later ones.
                        String agent = BackendRequestConfig.userAgent();
                        Request request = chain.request();
                        if (agent != null) {
                            request = request.newBuilder().header("User-Agent", agent).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Every call names its own absolute url; the base url is never used.
            service = new Retrofit.Builder().baseUrl("http://localhost/").client(client).build()
                    .create(FenbevioNetworkService.class);
        }
        return service;
    }

    private void start() {
        // onStart runs on the thread that made the request, while onStop always runs on the main
        // thread.
        for (StartStopListener l : parameters.getStartStopListeners()) {
            l.onStart();
        }
        String url = parameters.url();
        // HttpUrl.parse gives null for anything that is not an absolute http or https url, such as
        // "/api/x". Such a request fails without sending, but the start/stop listeners still get
        // both calls.
        if (url == null || HttpUrl.parse(url) == null) {
            finish(null, new MalformedURLException("Not an absolute http(s) url: " + url));
            return;
        }
        Call<ResponseBody> call;
        try {
            // Both maps are copied without null entries and passed separately. Any
            // RuntimeException while building the call is reported through onFailed, like a failed
            // request.
            call = service().requestJSON(url, withoutNulls(parameters.getParams()),
                    withoutNulls(parameters.getAdditionalParams()));
        } catch (RuntimeException e) {
            finish(null, e);
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply such as 404 becomes an IOException naming the code and url,
                    // and its body is never read.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + url);
                    }
                    ResponseBody body = response.body();
                    // A missing body is parsed as the empty string, which JSONObject rejects. So
                    // do a JSON array or plain text, and each of these ends in onFailed.
                    finish(new JSONObject(body == null ? "" : body.string()), null);
                } catch (Exception e) {
                    finish(null, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                // Errors that are not Exceptions are wrapped in an IOException to fit the
                // listener's parameter type.
                finish(null, t instanceof Exception ? (Exception) t : new IOException(t));
            }
        });
    }

    /**
     * Returns a new LinkedHashMap in insertion order without null keys or values, so {a=1, b=null}
     * becomes {a=1}. The given map is not changed.
     */
    private static Map<String, String> withoutNulls(Map<String, String> fields) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private void finish(final JSONObject json, final Exception error) {
        Runnable deliver = () -> {
            for (StartStopListener l : parameters.getStartStopListeners()) {
                l.onStop();
            }
            // Even with no listener, the start/stop listeners are still told to stop.
            if (listener == null) {
                return;
            }
            if (error == null) {
                tellConnection(json);
            } else {
                tellFailed(error);
            }
        };
        // Always posted, so even a request that fails at once reports after its maker returns.
        MAIN.post(deliver);
    }

    /**
     * Returns this when it already is one; otherwise it builds a view with the non-sending
     * constructor, sharing the same parameters and listener.
     */
    private BackendRequest asBackendRequest() {
        return this instanceof BackendRequest ? (BackendRequest) this : new BackendRequest(this);
    }

    private BackendCall asBackendCall() {
        return this instanceof BackendCall ? (BackendCall) this : new BackendCall(this);
    }

    private void tellConnection(JSONObject json) {
        // Every overload is called once, in this order. A listener that overrides two of them
        // therefore hears the same result twice.
        ConnectionListener l = listener;
        l.onConnection(json, asBackendRequest());
        l.onConnection(json, asBackendCall());
        l.onConnection(json, (BaseRequest) this);
        l.onConnection(json, parameters);
        l.onConnection(json, (RequestInfo) this);
        l.onConnection(json, (BackendRequestInfo) this);
        l.onConnection(json, (BackendRequestCall) this);
        l.onConnection(json, (BackendResponse) this);
        l.onConnection(json, (BackendResponseCode) this);
        l.onConnection(json, (ResponseStatus) this);
        l.onConnection(json, (RequestParameters) this);
        l.onConnection(json, (RequestSource) this);
        l.onConnection(json, (ConnectionRunner) this);
    }

    private void tellFailed(Exception e) {
        // Follows tellConnection overload for overload, passing the same exception each time.
        ConnectionListener l = listener;
        l.onFailed(asBackendRequest(), e);
        l.onFailed(asBackendCall(), e);
        l.onFailed((BaseRequest) this, e);
        l.onFailed(parameters, e);
        l.onFailed((RequestInfo) this, e);
        l.onFailed((BackendRequestInfo) this, e);
        l.onFailed((BackendRequestCall) this, e);
        l.onFailed((BackendResponse) this, e);
        l.onFailed((BackendResponseCode) this, e);
        l.onFailed((ResponseStatus) this, e);
        l.onFailed((RequestParameters) this, e);
        l.onFailed((RequestSource) this, e);
        l.onFailed((ConnectionRunner) this, e);
    }

    @Override
    public String url() {
        return parameters.url();
    }

    @Override
    public Map<String, String> getParams() {
        return parameters.getParams();
    }
}
