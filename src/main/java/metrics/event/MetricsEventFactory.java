/*
 * Gives each call its own Listener and CallMetrics, so no state is shared between calls. OkHttp
 * events drive the listener: callStart creates the attempt and its timings, each connectStart adds
 * a connection, and the request and response events stamp those timings. callEnd or callFailed
 * closes the timings and the attempt and passes the metrics to MetricsRegistry.dispatch. callStart
 * must come first, because the later events use the attempt and timings it sets.
 */
package metrics.event;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import draralin.Snm.CallMetrics;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives each call a listener that fills its CallMetrics (attempt, connections, timings) and hands them
 * to the MetricsRegistry when the call ends or fails.
 */
public final class MetricsEventFactory implements EventListener.Factory {

    /**
     * Passed unchanged to every CallMetrics this factory builds.
     */
    private final boolean anonymousEnabled;

    public MetricsEventFactory(boolean anonymousEnabled) {
        this.anonymousEnabled = anonymousEnabled;
    }

    @Override
    public EventListener create(Call call) {
        return new Listener(new CallMetrics(anonymousEnabled));
    }

    static final class Listener extends EventListener {
        private final CallMetrics metrics;
        private CallMetrics.Attempt attempt;
        private CallMetrics.ConnectionMetrics connection;
        private CallMetrics.Timings timings;
        /**
         * Kept from callStart so that callEnd and callFailed can give recordCall the whole span of
         * the call.
         */
        private long start;

        Listener(CallMetrics metrics) {
            this.metrics = metrics;
        }

        private static long now() {
            // Wall-clock milliseconds, so a change of the device clock during a call shifts the
            // recorded times.
            return System.currentTimeMillis();
        }

        @Override
        public void callStart(Call call) {
            // One timestamp serves as the start of the call, the attempt and the timings, so all
            // three agree.
            start = now();
            metrics.onCallStart(call, start);
            attempt = metrics.newAttempt();
            attempt.setAttemptStart(start);
            timings = attempt.newTimings();
            timings.setStartTime(start);
        }

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            // Each connectStart makes a new connection record, so a second route tried in the same
            // call adds a second connection to the same attempt.
            connection = attempt.newConnection();
            connection.recordConnect(now(), address, proxy);
        }

        @Override
        public void secureConnectStart(Call call) {
            // TLS events are ignored when no connection has been started.
            if (connection != null) {
                connection.setTlsStart(now());
            }
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            if (connection != null) {
                connection.setTlsEnd(now());
            }
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
            long end = now();
            connection.setConnectEnd(end);
            // A connection that succeeds gets both its end time and its end record; one that fails
            // only gets the end record.
            connection.recordConnectEnd(end);
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
            connection.recordConnectEnd(now());
        }

        @Override
        public void requestHeadersStart(Call call) {
            long time = now();
            timings.setRequestStart(time);
            // Body start is first set to the header start, so a request with no body keeps that
            // time; requestBodyStart overwrites it when a body is sent.
            timings.setBodyStart(time);
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            timings.recordRequestEnd(now(), request);
        }

        @Override
        public void requestBodyStart(Call call) {
            timings.setBodyStart(now());
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            // No Request object comes with this event, so the call's request is used. The request
            // end recorded after the headers is then recorded again at the body's end.
            timings.recordRequestEnd(now(), call.request());
        }

        @Override
        public void responseHeadersStart(Call call) {
            timings.setResponseStart(now());
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            timings.recordResponse(response, now());
            metrics.setResponseCode(response);
            // The URL comes from the request that produced this response, which after a redirect
            // is not the call's original request.
            metrics.targetUrl = response.request().url();
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            long end = now();
            // The same time is passed for both arguments.
            timings.recordResponseEnd(end, end);
        }

        @Override
        public void callEnd(Call call) {
            long end = now();
            // Example: callStart at 1000 and callEnd at 1350 give recordCall a start of 1000 and
            // an end of 1350.
            timings.recordCall(start, end);
            attempt.recordAttemptEnd(end);
            metrics.recordComplete(call, end);
            // Dispatch runs on the thread that reports the call's end.
            MetricsRegistry.dispatch(metrics);
        }

        @Override
        public void callFailed(Call call, IOException e) {
            long end = now();
            timings.recordCall(start, end);
            attempt.recordAttemptEnd(end);
            // Mirrors callEnd, but records the IOException instead of a completion before
            // dispatching.
            metrics.recordFailure(e, call, end);
            MetricsRegistry.dispatch(metrics);
        }
    }
}
