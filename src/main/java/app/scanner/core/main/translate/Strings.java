/*
 * Collects the translation screen's string resource ids in one place. Each field is an int id to
 * pass to getString or a Toast, not the text itself.
 */
package app.scanner.core.main.translate;

import fenbetro.fun.xm.R;

/** The translation screen's texts. */
public final class Strings {
    public static final int retry = R.string.translate_retry;
    public static final int saveImage = R.string.translate_save_image;
    public static final int languageMismatch = R.string.translate_language_mismatch;
    public static final int networkError = R.string.translate_network_error;
    public static final int sessionCheckFailed = R.string.translate_session_check_failed;
    public static final int translateFailed = R.string.translate_failed;
}
