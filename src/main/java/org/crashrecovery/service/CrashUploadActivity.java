package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import sii.enSttlcpf.CrashDialogFragment;
import sii.enSttlcpf.CrashReport;

/** Asks the user about the crash report it is handed: send, details or cancel (CrashDialogFragment). */
public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReport report = CrashRecoveryService.findReport(getIntent());
        // Without a report there is nothing to ask about.
        if (report == null) {
            finish();
            return;
        }
        // After recreation the dialog is restored, so showing it again would show two.
        if (savedInstanceState == null) {
            CrashDialogFragment.showReportDialog(this, report);
        }
    }
}
