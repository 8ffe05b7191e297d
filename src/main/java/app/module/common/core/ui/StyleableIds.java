package app.module.common.core.ui;

public final class StyleableIds {
    public static final int DEFAULT_INDEX = 0;
    public static final int[] ATTRS = new int[]{2130903041};
}
