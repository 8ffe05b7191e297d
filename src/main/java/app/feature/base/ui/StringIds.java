/*
 * Holds string resource ids: five written as fixed integers and three taken from the generated R
 * class.
 */
package app.feature.base.ui;

import fenbetro.fun.xm.R;

public final class StringIds {
  public static final int titleString = 2131690091;

  public static final int cancelString = 2131690094;

  public static final int messageString = 2131690092;

  public static final int confirmString = 2131690093;

  public static final int headerString = 2131690090;
    /**
     * These three take their values from R.string rather than literals.
     */
    public static final int privacyString = R.string.privacy_string;
    public static final int separatorString = R.string.separator_string;
    public static final int versionFormat = R.string.version_format;
}
