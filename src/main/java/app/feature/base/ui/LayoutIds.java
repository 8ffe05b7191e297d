/*
 * Fixed layout resource ids, inflated by PageLayoutBinding and InfoLayoutBinding respectively.
 */
package app.feature.base.ui;

public final class LayoutIds {
  public static final int pageLayout = 2131427965;

  public static final int infoLayout = 2131427964;
}
