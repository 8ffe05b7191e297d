package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import sdk.tagging.usertag.upload.UploadTask;

/**
 * Stand-in for the user-tag SDK's WorkManager worker (org.adoto.xut, an outside SDK not to be had here): it runs
 * the app's tag upload with the work's input, as a WorkManager job or, for short delays, as ImmediateTask on the
 * scheduler's handler. A failed upload asks WorkManager to retry (with the request's backoff).
 */
public class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Boolean.TRUE.equals(new UploadTask(getInputData()).call()) ? Result.success() : Result.retry();
    }

    /** The same work run at once on a handler, without WorkManager. */
    public static class ImmediateTask implements Runnable {
        public final String name;
        public final Data data;

        public ImmediateTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            new UploadTask(data).call();
        }
    }
}
