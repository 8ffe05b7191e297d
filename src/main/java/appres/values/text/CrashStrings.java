package appres.values.text;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class CrashStrings {
    public static final int appNameRes = R.string.app_name_res;
    public static final int cancelButtonRes = R.string.cancel_button_res;
    public static final int closeButtonRes = R.string.close_button_res;
    public static final int dialogTitleRes = R.string.dialog_title_res;
    public static final int errorTitleRes = R.string.error_title_res;
    public static final int exitButtonRes = R.string.exit_button_res;
    public static final int progressTextRes = R.string.progress_text_res;
    public static final int reportMessageRes = R.string.report_message_res;
    public static final int retryButtonRes = R.string.retry_button_res;
    public static final int sendButtonRes = R.string.send_button_res;
    public static final int successTextRes = R.string.success_text_res;
}
