package app.feature.base.ui;

public final class StringIds {
  public static final int titleString = 2131690091;

  public static final int cancelString = 2131690094;

  public static final int messageString = 2131690092;

  public static final int confirmString = 2131690093;

  public static final int headerString = 2131690090;
}
