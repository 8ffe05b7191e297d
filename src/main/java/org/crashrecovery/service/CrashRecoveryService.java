package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import sii.enSttlcpf.CrashReport;
import sii.enSttlcpf.ReportSender;

/**
 * Sends crash reports in the background (its own process, so that it outlives the crashed one): the
 * report handed in the intent, if any, and all that wait in the pending directory.
 */
public class CrashRecoveryService extends Service {

    /** The crash report an intent carries, whatever its key. */
    public static CrashReport findReport(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Without this class loader the CrashReport extra could not be unparcelled in this
        // process.
        intent.setExtrasClassLoader(CrashReport.class.getClassLoader());
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        // The first CrashReport found is returned; which key comes first isn't defined.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof CrashReport) {
                return (CrashReport) value;
            }
        }
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Null when the intent is null or holds no report; the sender still runs.
        final CrashReport report = findReport(intent);
        // Sending uses the network, which Android forbids on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new ReportSender(CrashRecoveryService.this, report).send();
                } finally {
                    // Stops only if this is the newest start, so a later start keeps the service
                    // alive.
                    stopSelf(startId);
                }
            }
        }, "crash-recovery").start();
        // If killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
