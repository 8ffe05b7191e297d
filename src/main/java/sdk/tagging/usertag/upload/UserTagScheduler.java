/*
 * Schedules the next user-tag run either on a background Handler or through WorkManager, depending
 * on the delay. Short delays replace any pending handler task. Longer delays replace the unique
 * WorkManager job with a network-constrained one-time request.
 */
package sdk.tagging.usertag.upload;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;


import org.adoto.xut.core.AdotoUserTagWorker;

import sdk.client.core.SdkFacade;
import sdk.base.core.thread.WorkerThreads;
import sdk.tagging.remote.stats.StatsLogger;

import app.mobile.core.main.util.ByteStrings;

public class UserTagScheduler {
    /**
     * Bound to a shared worker thread's looper and created when the class loads.
     */
    public static Handler handler = new Handler(WorkerThreads.getHandlerThread()
            .getLooper());

    public static void schedule(final Data data, long millis) {
        // Removing all callbacks before posting leaves at most one pending handler task, so
        // rescheduling replaces rather than stacks. For example, 60000 ms takes the handler path,
        // while 900000 ms and above go to WorkManager.
        if (millis < 900000L) {
            // Interval less than 15 minutes, we run the job on the handler instead of the work scheduler
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.ImmediateTask(
                    ByteStrings.decode(new byte[]{}, new byte[]{}),
                    data), millis);
            return;
        }
        // Only a connected network is required; battery, charging and storage state do not hold
        // the run back.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .build();
        try {
            // Cancelling first stops KEEP below from keeping an older request, so the new delay
            // and input data apply.
            WorkManager.getInstance(SdkFacade.getContext())
                    .cancelUniqueWork(ByteStrings.decode(new byte[]{},
                            new byte[]{}));
            // Retries back off linearly in 10-second steps, for example about 10 s, 20 s, then 30
            // s.
            OneTimeWorkRequest request = (OneTimeWorkRequest)
                    new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                            .setInputData(data)
                            .setConstraints(constraints)
                            .setInitialDelay(millis, TimeUnit.MILLISECONDS)
                            .setBackoffCriteria(BackoffPolicy.LINEAR,
                                    10000L, TimeUnit.MILLISECONDS)
                            .build();
            WorkManager.getInstance(SdkFacade.getContext())
                    .enqueueUniqueWork(ByteStrings.decode(new byte[]{},
                            new byte[]{}), ExistingWorkPolicy.KEEP,
                            request);
        } catch (Exception e) {
            // An exception from cancelling or enqueueing is logged as a stats event with its
            // message instead of propagating, and the run is then not enqueued.
            Bundle bundle = new Bundle();
            bundle.putString(ByteStrings.decode(new byte[]{},
                    new byte[]{}), ByteStrings.decode(new byte[]{},
                    new byte[]{}));
            bundle.putString(ByteStrings.decode(new byte[]{},
                    new byte[]{}), e.getMessage());
            StatsLogger.logEvent(
                    84037493, bundle, true);
        }
    }
}
