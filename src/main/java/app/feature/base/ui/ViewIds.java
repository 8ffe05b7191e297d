/*
 * Fixed view ids looked up by the binding classes. PageLayoutBinding uses emptyView, topBar and
 * webView. InfoLayoutBinding uses topBar and the other five.
 */
package app.feature.base.ui;

public final class ViewIds {
  public static final int nameView = 2131230844;

  public static final int webView = 2131231802;

  public static final int emptyView = 2131231031;

  public static final int md5View = 2131230846;

  public static final int topBar = 2131231598;

  public static final int requestCodeInfoView = 2131231784;

  public static final int activatedInfoView = 2131230955;

  public static final int avatarView = 2131230843;
}
