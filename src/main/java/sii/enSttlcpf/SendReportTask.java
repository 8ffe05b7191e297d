/*
 * Sends a crash report off the UI thread, then replaces the progress dialog with a result dialog.
 * doInBackground runs ReportSender.send on AsyncTask's worker thread. onPostExecute calls
 * handleResult on the UI thread, which maps success to type 3 and failure to type 4. On success it
 * also removes the stored key, then shows a new CrashDialogFragment.
 */
package sii.enSttlcpf;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import crashreport.core.CrashContext;

import app.mobile.core.main.util.ByteStrings;

public class SendReportTask extends AsyncTask<Void, Void, Boolean> {
    public Activity activity;
    public CrashReport report = null;

    public SendReportTask(Activity activity, CrashReport report) {
        this.activity = activity;
        this.report = report;
    }

    public Boolean runCheck(Void... params) {
        return new ReportSender(activity, report).send();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return this.runCheck(params);
    }

    /**
     * If the result is null, unboxing it in the if throws, and the catch finishes the activity and
     * kills the process.
     */
    public void handleResult(Boolean success) {
        super.onPostExecute(success);

        try {
            // show result
            int type;
            if (success) {
                type = 3;
            } else {
                type = 4;
            }

            if (success) {
                // Only a successful send removes the key; after a failure it stays.
                CrashContext.removeKey(activity);
            }

            // NOTE: activity can be already finished
            if (activity.isFinishing()) {
                // A finishing activity cannot host the result dialog, so the process ends here.
                Process.killProcess(Process.myPid());
                return;
            }

            /** dismiss prev. dialog */
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (fragment != null && fragment instanceof CrashDialogFragment) {
                CrashDialogFragment dialogFragment = (CrashDialogFragment) fragment;
                dialogFragment.dismiss();
            }

            // For example, success true gives type 3, which onCreateDialog renders through
            // createCrashDialog(true).
            CrashDialogFragment.showDialog(activity, type, report);

        } catch (Exception e) {
            activity.finish();
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        this.handleResult(success);
    }
}
