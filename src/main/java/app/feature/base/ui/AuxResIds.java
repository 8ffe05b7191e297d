package app.feature.base.ui;

public final class AuxResIds {
  public static final int primaryBoolRes = 2131034484;

  public static final int secondaryBoolRes = 2131034483;
}
