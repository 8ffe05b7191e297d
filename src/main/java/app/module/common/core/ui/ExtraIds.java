/*
 * Holds a single fixed integer constant, EXTRA_1, for other classes to read.
 */
package app.module.common.core.ui;

public final class ExtraIds {
    public static final int EXTRA_1 = 2131689651;
}
