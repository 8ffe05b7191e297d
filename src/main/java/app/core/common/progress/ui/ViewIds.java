/*
 * View resource ids that ItemBinding.bind looks up in the progress item layout.
 */
package app.core.common.progress.ui;

public final class ViewIds {
    public static final int iconId = 2131231118;

    public static final int progressBarId = 2131231410;

    public static final int textId = 2131230845;
}
