/*
 * Holds one fixed integer style identifier, styleId, as a constant.
 */
package app.platform.shared.core.feature.mine;

public final class StyleIds {
    public static final int styleId = 2131755824;
}
