/*
 * Holds one fixed integer identifier, flagId, as a compile-time constant.
 */
package app.platform.shared.core.feature.mine;

public final class FlagIds {
    public static final int flagId = 2131034295;
}
