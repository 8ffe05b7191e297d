/*
 * View identifiers passed to findViewById by the binding classes; each of the seventeen is looked
 * up by exactly one binding. A constant's name need not match the field it fills: for example,
 * bannerView fills ItemBinding.iconView and columnText fills CardBinding.bodyText.
 */
package app.platform.shared.core.feature.mine;

public final class ViewIds {
    public static final int nameText = 2131230847;
    public static final int avatarView = 2131231116;
    public static final int cardImage = 2131231163;
    public static final int cardTitle = 2131231627;
    public static final int cardContent = 2131231278;
    public static final int timeText = 2131231632;
    public static final int captionText = 2131231573;
    public static final int badgeView = 2131231785;
    public static final int actionIcon = 2131231385;
    public static final int closeButton = 2131231448;
    public static final int headerLayout = 2131231301;
    public static final int pageView = 2131230946;
    public static final int bannerView = 2131231131;
    public static final int titleText = 2131230984;
    public static final int subtitleText = 2131231799;
    public static final int secondaryButton = 2131231386;
    public static final int columnText = 2131231628;
}
