package app.res.generated.ids;

// Generated resource identifier.
public final class StyleIds {
    /**
     * 2131623936 is 0x7f0e0000, the value in this constant's name.
     */
    public static final int style7f0e0000 = 2131623936;
}
