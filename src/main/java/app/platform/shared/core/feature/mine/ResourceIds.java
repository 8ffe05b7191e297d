/*
 * Integer identifiers for this feature's resources: five are written as fixed numbers and three
 * drawable identifiers are referenced through the R class by name.
 */
package app.platform.shared.core.feature.mine;

import fenbetro.fun.xm.R;

public final class ResourceIds {
    public static final int ringId = 2131165526;
    public static final int labelId = 2131165531;
    public static final int flagId = 2131165527;
    public static final int panelId = 2131165530;
    public static final int buttonId = 2131165525;
    /**
     * From here on the values are taken from R.drawable instead of being written as literals.
     */
    public static final int expireIcon = R.drawable.expire_icon;
    public static final int feedbackIcon = R.drawable.feedback_icon;
    public static final int settingsIcon = R.drawable.settings_icon;
}
