/*
 * Maps the crash dialog's string resource ids onto one set of constants. The first seven fields
 * copy the ids held by StringResIds, and the last four point straight at this app's R.string
 * entries. Each field is a plain int id, to be resolved through a Context or Resources.
 */
package appres.values.text;

import crashreport.sdk.crash.StringResIds;
import fenbetro.fun.xm.R;

/** The crash dialog's strings (those it shares with {@link StringResIds} keep their ids). */
public final class CrashStrings {
    public static final int appNameRes = StringResIds.appNameRes;
    public static final int cancelButtonRes = StringResIds.cancelButtonRes;
    public static final int errorTitleRes = StringResIds.errorTitleRes;
    public static final int progressTextRes = StringResIds.progressTextRes;
    public static final int retryButtonRes = StringResIds.retryButtonRes;
    public static final int sendButtonRes = StringResIds.sendButtonRes;
    public static final int successTextRes = StringResIds.successTextRes;
    public static final int dialogTitleRes = R.string.crash_dialog_title;
    public static final int reportMessageRes = R.string.crash_report_message;
    public static final int closeButtonRes = R.string.crash_close_button;
    public static final int exitButtonRes = R.string.crash_exit_button;
}
