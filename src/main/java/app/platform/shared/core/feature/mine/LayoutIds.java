/*
 * Fixed integer layout identifiers; each of the three binding classes passes exactly one of these
 * to LayoutInflater.inflate.
 */
package app.platform.shared.core.feature.mine;

public final class LayoutIds {
    public static final int itemLayout = 2131427407;
    public static final int cardLayout = 2131427405;
    public static final int pageLayout = 2131427406;
}
