/*
 * Holds boolean and color resource ids: two fixed integers and titleColor taken from R.color.
 */
package app.feature.base.ui;

import fenbetro.fun.xm.R;

public final class AuxResIds {
  public static final int primaryBoolRes = 2131034484;

  public static final int secondaryBoolRes = 2131034483;
    public static final int titleColor = R.color.title_color;
}
