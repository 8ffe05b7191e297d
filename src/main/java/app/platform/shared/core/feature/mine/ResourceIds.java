package app.platform.shared.core.feature.mine;

public final class ResourceIds {
    public static final int ringId = 2131165526;
    public static final int labelId = 2131165531;
    public static final int flagId = 2131165527;
    public static final int panelId = 2131165530;
    public static final int buttonId = 2131165525;
}
