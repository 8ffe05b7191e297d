/*
 * String resource identifiers for this feature, held as int constants so they can be passed
 * wherever Android expects a string resource id; nine are fixed numbers and six are referenced
 * through R.string.
 */
package app.platform.shared.core.feature.mine;

import fenbetro.fun.xm.R;

public final class StringIds {
    public static final int titleString = 2131689658;
    public static final int labelString = 2131689668;
    public static final int hintString = 2131689664;
    public static final int messageString = 2131689661;
    public static final int buttonString = 2131689666;
    public static final int errorString = 2131689667;
    public static final int emptyString = 2131689670;
    public static final int subtitleString = 2131689663;
    public static final int appNameString = 2131689657;
    /**
     * The remaining entries are resolved through R.string by name rather than written as numbers.
     */
    public static final int copySuccess = R.string.copy_success;
    public static final int feedbackTitle = R.string.feedback_title;
    public static final int helpTitle = R.string.help_title;
    public static final int renewButtonString = R.string.renew_button_string;
    public static final int settingTitle = R.string.setting_title;
    public static final int vipHint = R.string.vip_hint;
}
