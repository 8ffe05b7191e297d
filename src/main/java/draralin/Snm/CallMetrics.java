/*
 * Collects timing data for one OkHttp call: a random id, start and elapsed time, final status or
 * failure, and a list of attempts. Each Attempt holds its own connection records and Timings. The
 * new* methods add each object to its parent's list before returning it, so callers fill in
 * objects already recorded. Durations are differences of the timestamps passed in, so values given
 * to one object must share a clock.
 */
package draralin.Snm;

import android.os.SystemClock;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import sdk.client.core.SdkFacade;
import sdk.common.core.network.NetworkState;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CallMetrics {
    /**
     * Seeded once with the current time; each CallMetrics draws its id from it.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    public final List<Attempt> attempts = new ArrayList<>();
    public HttpUrl connection;
    public long elapsedTime;
    public IOException failure;
    public final long id = random.nextLong();
    public long startTime;
    public int responseCode;
    public HttpUrl targetUrl;
    public boolean completed;

    public static class Attempt {
        public long attemptDuration;
        public long attemptStart;
        public final List<ConnectionMetrics> connections = new ArrayList<>();
        public final List<Timings> timings = new ArrayList<>();
        /**
         * Network class at the moment this Attempt is created, narrowed to a byte.
         */
        public final byte networkType = (byte) NetworkState.getNetworkClass(SdkFacade.getAppContext());

        public void setAttemptStart(long attemptStart) {
            this.attemptStart = attemptStart;
        }

        public Timings newTimings() {
            Timings timing = new Timings();
            timings.add(timing);
            return timing;
        }

        @Override
        public String toString() {
            return describe(this);
        }

        public void recordAttemptEnd(long end) {
            // Needs setAttemptStart first; otherwise attemptStart is 0 and the duration equals
            // end.
            attemptDuration = end - attemptStart;
        }

        public ConnectionMetrics newConnection() {
            ConnectionMetrics metrics = new ConnectionMetrics();
            connections.add(metrics);
            return metrics;
        }
    }

    public static class ConnectionMetrics {
        public InetSocketAddress address;
        public long connectDuration;
        public long connectEnd;
        public long connectStart;
        public long tlsDuration;
        public long tlsStart;

        public void recordConnect(long start, InetSocketAddress address, Proxy proxy) {
            connectStart = start;
            this.address = address;
        }

        public void setConnectEnd(long end) {
            connectEnd = end;
        }

        public void setTlsStart(long start) {
            tlsStart = start;
        }

        public void onSecureStart(long start) {
        }

        public void setTlsEnd(long end) {
            // Measured from setTlsStart: tlsStart 1000 and end 1250 give 250.
            tlsDuration = end - tlsStart;
        }

        public void recordConnectEnd(long end) {
            connectDuration = end - connectStart;
        }

        @Override
        public String toString() {
            return CallMetrics.describe(this);
        }
    }

    public static class Timings {
        public long bodyStart;
        public long callDuration;
        public long callEnd;
        public long callStart;
        /**
         * Milliseconds since boot from SystemClock.elapsedRealtime, unless setCreatedAt replaces
         * it.
         */
        public long createdAt = SystemClock.elapsedRealtime();
        public long phaseDuration;
        public long phaseEnd;
        public long requestDuration;
        public long requestEnd;
        public long requestStart;
        public long responseDuration;
        public long responseEnd;
        public long responseStart;
        public long startTime;

        public void recordCall(long start, long end) {
            callStart = start;
            callEnd = end;
            // Measured from startTime, not start: startTime 100, start 150 and end 400 give 300,
            // so setStartTime must run first.
            callDuration = end - startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setRequestStart(long start) {
            requestStart = start;
            Math.max(phaseEnd, requestEnd);
        }

        public void recordResponse(Response response, long requestTime) {
            responseDuration = requestTime - requestStart;
            response.code();
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setBodyStart(long bodyStart) {
            this.bodyStart = bodyStart;
        }

        public void recordRequestEnd(long end, Request httpRequest) {
            requestEnd = end;
            // Measured from bodyStart, not requestStart: bodyStart 200 and end 260 give 60.
            requestDuration = end - bodyStart;
        }

        public void recordResponseEnd(long responseEnd, long phaseEnd) {
            this.responseEnd = responseEnd;
            this.phaseEnd = phaseEnd;
            // Measured from responseStart: responseStart 500 and phaseEnd 800 give 300.
            phaseDuration = phaseEnd - responseStart;
        }

        public void setResponseStart(long start) {
            responseStart = start;
        }

        public void mark(long time) {
        }

        @Override
        public String toString() {
            return CallMetrics.describe(this);
        }
    }

    public static String describe(Object obj) {
        // the class and identity, not String.valueOf: that calls the toString that calls describe
        return obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
    }

    public CallMetrics(boolean anonymousEnabled) {
    }

    public Attempt newAttempt() {
        Attempt attempt = new Attempt();
        attempts.add(attempt);
        return attempt;
    }

    public void setResponseCode(Response response) {
        responseCode = response.code();
    }

    public void recordFailure(IOException iOException, Call call, long failureTime) {
        // Both endings measure from onCallStart's startTime; only recordComplete sets completed,
        // so a failed call keeps it false with failure set.
        elapsedTime = failureTime - startTime;
        failure = iOException;
    }

    public void onCallStart(Call call, long startTime) {
        this.startTime = startTime;
        connection = call.request().url();
    }

    @Override
    public String toString() {
        return describe(this);
    }

    public void recordComplete(Call call, long completeTime) {
        elapsedTime = completeTime - startTime;
        completed = true;
    }
}
