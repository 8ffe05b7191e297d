package app.res.generated.ids;

// Generated resource identifiers; each name carries its id in hex.
public final class DrawableIds {
    /**
     * The name carries the value in hex: 0x7f020002 is 2130837506.
     */
    public static final int icon7f020002 = 2130837506;
    public static final int icon7f020018 = 2130837528;
    public static final int icon7f020019 = 2130837529;
    public static final int icon7f020001 = 2130837505;
}
