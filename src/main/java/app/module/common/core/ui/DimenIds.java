package app.module.common.core.ui;

public final class DimenIds {
    public static final int DIMEN_1 = 2131165472;
    public static final int DIMEN_2 = 2131165487;
    public static final int DIMEN_3 = 2131165480;
    public static final int DIMEN_4 = 2131165473;
    public static final int DIMEN_5 = 2131165483;
    public static final int DIMEN_6 = 2131165484;
    public static final int DIMEN_7 = 2131165488;
    public static final int DIMEN_8 = 2131165478;
    public static final int DIMEN_9 = 2131165471;
}
