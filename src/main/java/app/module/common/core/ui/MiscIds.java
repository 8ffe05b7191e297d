/*
 * Holds two fixed integer constants, MISC_1 and MISC_2, for other classes to read.
 */
package app.module.common.core.ui;

public final class MiscIds {
    public static final int MISC_1 = 2131034285;
    public static final int MISC_2 = 2131034280;
}
