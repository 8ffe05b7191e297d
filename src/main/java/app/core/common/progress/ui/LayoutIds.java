/*
 * Layout resource id that ItemBinding inflates; it must match the app's resources.
 */
package app.core.common.progress.ui;

public final class LayoutIds {
    public static final int layout = 2131427928;
}
