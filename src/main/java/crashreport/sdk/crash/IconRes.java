/*
 * Two fixed int resource-ID constants, inlined into callers at compile time.
 */
package crashreport.sdk.crash;

public final class IconRes {
    public static final int iconRes = 2131230959;
    public static final int splashRes = 2131230958;
}
