/*
 * Thirteen fixed int resource-ID constants, named for button, hint, title and status strings. They
 * are static final primitives set from literals, so they are compile-time constants. Callers
 * inline the values when compiled, so changing one means recompiling its users.
 */
package crashreport.sdk.crash;

public final class StringResIds {
    public static final int appNameRes = 2131689591;
    public static final int cancelButtonRes = 2131689600;
    public static final int commentHintRes = 2131689601;
    public static final int dismissButtonRes = 2131689598;
    public static final int emailHintRes = 2131689594;
    public static final int errorTitleRes = 2131689592;
    public static final int feedbackTitleRes = 2131689603;
    public static final int okButtonRes = 2131689596;
    public static final int progressTextRes = 2131689597;
    public static final int retryButtonRes = 2131689602;
    public static final int sendButtonRes = 2131689599;
    public static final int successTextRes = 2131689593;
    public static final int uploadingTextRes = 2131689590;
}
