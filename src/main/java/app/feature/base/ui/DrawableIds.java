/*
 * Holds one fixed drawable resource id, iconDrawable.
 */
package app.feature.base.ui;

public final class DrawableIds {
  public static final int iconDrawable = 2131166114;
}
