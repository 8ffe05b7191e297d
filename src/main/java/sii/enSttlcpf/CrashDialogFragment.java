/*
 * Shows the crash-recovery dialogs and runs what happens after each button. The static showDialog
 * packs a CrashReport and an integer dialog type into the fragment arguments. onCreate reads them
 * back, or after recreation reads the bundle written by onSaveInstanceState. onCreateDialog then
 * picks a builder by type: 1 is the report prompt, 2 is the in-progress exit dialog, and any other
 * value is the final crash dialog. Pressing Send replaces the prompt with type 2 and starts
 * SendReportTask, which later replaces it with type 3 or 4.
 */
package sii.enSttlcpf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import appres.values.text.CrashStrings;

import hera.store.CrashFiles;
import hera.store.CacheStore;

import crashreport.core.CrashContext;

import app.mobile.core.main.util.ByteStrings;

import org.crashrecovery.service.CrashDetailsActivity;

public class CrashDialogFragment extends DialogFragment {

    /**
     * Chooses the builder in onCreateDialog: 1 is the report prompt, 2 is the progress dialog, 3
     * is createCrashDialog(true), and any other value (4 from a failed send) is
     * createCrashDialog(false).
     */
    public int dialogType;
    /**
     * Restored in onCreate; if it is still null there, the fragment finishes its activity or exits
     * the VM instead of building a dialog.
     */
    public CrashReport crashReport;

    /**
     * Type 2 is shown while SendReportTask runs; its single button only finishes the activity.
     */
    public static void showExitDialog(Activity activity, CrashReport crashReport) {
        showDialog(activity, 2, crashReport);
    }

    /**
     * Type 1 is the entry dialog, offering send, details or cancel for the report.
     */
    public static void showReportDialog(Activity activity, CrashReport crashReport) {
        showDialog(activity, 1, crashReport);
    }

    /**
     * The button listeners use this to read the report at click time.
     */
    public static CrashReport getCrashReport(CrashDialogFragment dialog) {
        return dialog.crashReport;
    }

    /**
     * Does the cleanup on a new thread. It clears the report's cache store when one is attached,
     * wipes crash files, bumps the launch counter, waits two seconds and kills the process. It
     * returns at once, so the cancel handler in createReportDialog can still call finish() during
     * the pause.
     */
    public static void clearAndExit(final Context context, final CacheStore cacheStore) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cacheStore != null) {
                    cacheStore.clear();
                }
                CrashFiles.clearStorage(context);
                CrashContext.incrementLaunchCount(context);
                try {
                    // An interrupt only shortens the wait; the kill below still runs.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    /**
     * Needs the fragment to still be attached, because killApp calls finish() on getActivity().
     */
    public static void dismissAndExit(CrashDialogFragment dialog) {
        dialog.killApp();
    }

    /**
     * Does nothing when there is no activity or it is already finishing, so no fragment is added
     * to a dying activity.
     */
    public static void showDialog(Activity activity, int dialogType, CrashReport crashReport) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogFragment dialog = new CrashDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ByteStrings.decode(new byte[]{}, new byte[]{}), crashReport);
        arguments.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), dialogType);
        dialog.setArguments(arguments);
        // The tag ends with the dialog type, so each type gets its own tag; SendReportTask uses
        // findFragmentByTag to dismiss an earlier dialog before showing its result.
        dialog.show(activity.getFragmentManager(), ByteStrings.decode(new byte[]{}, new byte[]{}) + dialogType);
    }

    /**
     * Builds the dialog shown after a send attempt. withRestartButton is true only for type 3,
     * which picks CrashStrings.retryButtonRes as the message; type 4 picks reportMessageRes. Both
     * are formatted with crashReport.appName. Returns null without an activity or report, and
     * onCreateDialog then calls System.exit(0).
     */
    public final Dialog createCrashDialog(boolean withRestartButton) {
        final Activity activity = getActivity();
        if (activity != null && crashReport != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(CrashStrings.dialogTitleRes);
            builder.setMessage(getString(withRestartButton ? CrashStrings.retryButtonRes : CrashStrings.reportMessageRes, crashReport.appName));

            builder.setPositiveButton(CrashStrings.appNameRes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        dismiss();

                        // Relaunches the app's launcher activity in a new task. If
                        // getLaunchIntentForPackage returns null, setFlags throws and the catch
                        // swallows it, so the process is still killed below.
                        try {
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                        dismissAndExit(CrashDialogFragment.this);
                    }
                }
            );
            builder.setNegativeButton(CrashStrings.closeButtonRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    dismissAndExit(CrashDialogFragment.this);
                }
            });

            return builder.create();
        }
        return null;
    }

    /**
     * Finishes the activity before killing this process; getActivity() must be non-null here.
     */
    public final void killApp() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Goes through dismissAllowingStateLoss so the button handlers and SendReportTask can dismiss
     * after the activity has saved its state, where a plain dismiss would throw
     * IllegalStateException.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            crashReport = arguments.getParcelable(ByteStrings.decode(new byte[]{}, new byte[]{}));
            dialogType = arguments.getInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }

        // This fallback is used only when the arguments gave no report; it reads the nested bundle
        // that onSaveInstanceState stores.
        if (crashReport == null && savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (bundle != null) {
                crashReport = bundle.getParcelable(ByteStrings.decode(new byte[]{}, new byte[]{}));
                dialogType = bundle.getInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        }

        // With no report there is nothing to show: finish the hosting activity, or end the VM when
        // there is none.
        if (crashReport == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // For example, a successful send passes 3, which falls to the last branch as
        // createCrashDialog(true).
        int type = dialogType;
        if (1 == type) {
            dialog = createReportDialog();
        } else if (2 == type) {
            dialog = createExitDialog();
        } else {
            dialog = createCrashDialog(3 == type);
        }

        // Back presses and outside touches cannot close these dialogs, so only the buttons decide
        // what happens next.
        setCancelable(false);
        // Each builder returns null when the activity or report is missing; with nothing to show,
        // the VM exits.
        if (dialog == null) {
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Copies the report and type into a nested bundle, which onCreate reads back if the
        // arguments lack a report after recreation.
        Bundle arguments = new Bundle();
        arguments.putParcelable(ByteStrings.decode(new byte[]{}, new byte[]{}), crashReport);
        arguments.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), dialogType);
        bundle.putBundle(ByteStrings.decode(new byte[]{}, new byte[]{}), arguments);
    }

    /**
     * Builds the type 2 dialog, showing progressTextRes while the report is sent. It needs the
     * activity but not the report. If the activity finishes before the task completes,
     * handleResult kills the process instead of showing a result.
     */
    public final Dialog createExitDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

            alertDialog.setTitle(CrashStrings.dialogTitleRes);
            alertDialog.setMessage(CrashStrings.progressTextRes);

            alertDialog.setNegativeButton(CrashStrings.exitButtonRes,
                new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    getActivity().finish();
                }
            });
            return alertDialog.create();
        }
    }

    /**
     * Builds the type 1 prompt with three buttons: send, view details, and cancel, which clears
     * stored data and exits.
     */
    public final Dialog createReportDialog() {
        final Activity activity = getActivity();
        if (activity == null || crashReport == null) {
            return null;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(CrashStrings.dialogTitleRes);
            builder.setMessage(getString(CrashStrings.successTextRes, crashReport.appName));
            builder.setPositiveButton(CrashStrings.sendButtonRes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        dismiss();
                        // Order matters here: set the sending flag, show the type 2 dialog, then
                        // start the task, so the task's result replaces the dialog that is
                        // showing.
                        CrashContext.setSendingReport(getActivity(), true);

                        showExitDialog(activity, getCrashReport(CrashDialogFragment.this));
                        new SendReportTask(activity, getCrashReport(CrashDialogFragment.this)).execute();
                    }
                }
            );
            builder.setNeutralButton(getString(CrashStrings.errorTitleRes),
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi") public void onClick(DialogInterface dialog, int which) {
                        // Passes the report's appName to CrashDetailsActivity; no exit step
                        // follows this button.
                        Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
                        intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), getCrashReport(CrashDialogFragment.this).appName);
                        startActivity(intent);
                    }
                }
            );

            builder.setNegativeButton(CrashStrings.cancelButtonRes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    // Passing the report's extras lets clearAndExit clear the attached cache
                    // store. The process dies about two seconds later on that thread, while
                    // finish() below runs at once.
                    clearAndExit(activity, getCrashReport(CrashDialogFragment.this).extras);

                    getActivity().finish();
                }
            });
            return builder.create();
        }
    }
}
