package raptor.matrix.common.base;

/**
 * Status bar text colour a page asks for: light or dark.
 */
public enum StatusBarMode {
    /**
     * Only two values, so a switch over them needs no default.
     */
    LightMode,
    DarkMode
}
