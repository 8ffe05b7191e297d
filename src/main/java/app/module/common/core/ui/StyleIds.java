package app.module.common.core.ui;

public final class StyleIds {
    public static final int STYLE_1 = 2131755823;
    public static final int STYLE_2 = 2131755822;
}
