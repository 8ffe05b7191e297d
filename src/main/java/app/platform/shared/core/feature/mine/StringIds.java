package app.platform.shared.core.feature.mine;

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
}
