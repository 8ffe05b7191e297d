/*
 * Runs a periodic query while a cloud session is active: it sends a request built from this task
 * and its Params, then parses an integer result asynchronously. A non-zero code or negative data
 * counts as failure, which broadcasts a status with the elapsed time and reports -1 to TaskStats.
 * Success reports the data and saves the run timestamp, so isDue then waits a full interval. Every
 * callback path clears running, and getServerUrl picks the endpoint from an ordered chain of
 * sources.
 */
package sdk.tasks.periodic.query;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import draralin.Snm.ApiResult;
import draralin.Snm.ResultCallback;
import draralin.Snm.Call;
import sdk.tasks.periodic.TaskBroadcasts;
import sdk.cloud.core.control.CloudController;
import sdk.tasks.periodic.base.PeriodicTask;

import kotlin.jvm.internal.Intrinsics;

import service.ConfigStore;
import service.Prefs;
import service.QueryParser;
import service.QueryRequest;
import service.ServerUrls;
import service.TaskStats;

import app.mobile.core.main.util.ByteStrings;

import org.cloud.library.AbstractCloudConfig;

public final class QueryTask extends PeriodicTask {

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final Companion DEFAULT_TAG = new Companion((byte) 0);
    public final String tag = ByteStrings.decode(new byte[]{}, new byte[]{});

    public QueryTask(Context context) {
        super(context);
        // decoded value is not used
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static helpers let the anonymous callback in run reach the task's timestamp and running
     * state.
     */
    public static final void saveTimestamp(QueryTask task) {
        task.recordTimestamp();
    }

    public static final void clearRunning(QueryTask task) {
        task.running = false;
    }

    /**
     * Always sends a count of 0 and enabled false. In the shown code, only the failure path in run
     * calls it.
     */
    public static final void broadcastResult(QueryTask task, PeriodicTask.Params param,
                                             int resultCode, long durationMs) {
        TaskBroadcasts.sendStatus(task.getContext(), param, 0, false, resultCode, durationMs);
    }

    @Override
    public final boolean isEnabled() {
        return CloudController.isSessionActive();
    }

    @Override
    public final String getKey() {
        return tag;
    }

    @Override
    public final long getIntervalMs() {
        Prefs sp = Prefs.INSTANCE;
        // The interval is read from preferences on each call and defaults to 10 minutes (600000
        // ms) when unset.
        return sp.getLong(getContext(), ByteStrings.decode(new byte[]{}, new byte[]{}), 10 * 60 * 1000L);
    }

    @Override
    public final String getServerUrl() {
        // Sources are tried in order, and the first non-empty URL wins: the cloud config's query
        // URL, then a ConfigStore value, then the config's fallback URL, then one of two built-in
        // URLs chosen by SdkFacade.useAlternateUrls.
        AbstractCloudConfig config = CloudController.getConfig();
        if (config != null) {
            String url = config.getQueryUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        String url = ConfigStore.getString(ByteStrings.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        if (config != null) {
            url = config.getQueryFallbackUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        if (SdkFacade.useAlternateUrls()) {
            ServerUrls.TabSelectListener urls = ServerUrls.TabSelectListener.INSTANCE;
            return ServerUrls.TabSelectListener.getUrl();
        }

        ServerUrls.TabSelectListener urls = ServerUrls.TabSelectListener.INSTANCE;
        return ServerUrls.TabSelectListener.getFallbackUrl();
    }

    @Override
    public final void run(PeriodicTask.Params param) {
        // The session is checked again at run time. running must be cleared before returning, or
        // isDue would report false from then on.
        if (!CloudController.isSessionActive()) {
            running = false;
            return;
        }

        Context context = getContext();

        QueryRequest msgWrapper = new QueryRequest(context, this, param);
        QueryParser parser = new QueryParser(context, param);
        Call<Integer> httpHelper = new Call<>(context, msgWrapper, parser);
        // elapsedRealtime is monotonic, so the duration reported on failure does not shift if the
        // wall clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        httpHelper.enqueue(new ResultCallback<Integer>() {

            @Override
            public void onSuccess(ApiResult<Integer> result) {
                // For example, code 0 with data 3 is a success, while code 0 with data -1, or any
                // non-zero code, takes the failure path.
                if (result.code != 0 || Intrinsics.compare(result.data, 0) < 0) {
                    finish(result);
                } else {
                    TaskStats stats = TaskStats.INSTANCE;
                    stats.reportQueryResult(param, result.data);

                    // Only success records the timestamp, so after a failed query the task stays
                    // due instead of waiting another interval.
                    saveTimestamp(QueryTask.this);
                }

                clearRunning(QueryTask.this);
            }

            @Override
            public void onError(Exception e) {
                // The exception is wrapped as a -1 result so that errors take the same finish path
                // as rejected responses.
                ApiResult<Integer> error = new ApiResult<>(-1);
                finish(error);

                clearRunning(QueryTask.this);
            }

            private void finish(ApiResult<Integer> result) {
                // The duration runs from just before enqueue to this callback.
                broadcastResult(QueryTask.this, param, result.code, SystemClock.elapsedRealtime() - startTime);

                TaskStats stats = TaskStats.INSTANCE;
                stats.reportQueryResult(param, -1);
            }
        });
    }

}
