/*
 * Gathers view ids for the feature UI code under camelCase names: each constant copies the int of
 * the matching R.id field, so badge_recycler_view becomes badgeRecyclerView. Every value comes
 * from the one generated R class, so a constant here and a like-named one in another package's
 * ViewIds, such as caption in the member package, hold the same int.
 */
package app.client.core.feature.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int badge = R.id.badge;
    public static final int badgeRecyclerView = R.id.badge_recycler_view;
    public static final int caption = R.id.caption;
    public static final int detailImage = R.id.detail_image;
    public static final int detailText = R.id.detail_text;
    public static final int extraImage = R.id.extra_image;
    public static final int firstRadio = R.id.first_radio;
    public static final int footerText = R.id.footer_text;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int iconRecyclerView = R.id.icon_recycler_view;
    public static final int imageOne = R.id.image_one;
    public static final int imageThree = R.id.image_three;
    public static final int imageTwo = R.id.image_two;
    public static final int labelOne = R.id.label_one;
    public static final int labelTwo = R.id.label_two;
    public static final int panel = R.id.panel;
    public static final int panelLayout = R.id.panel_layout;
    /**
     * Reads R.id.radio_group, the same field as radioGroup in the main base module's ViewIds, so
     * the two constants are equal.
     */
    public static final int radioGroup = R.id.radio_group;
    public static final int scrollView = R.id.scroll_view;
    public static final int secondRadio = R.id.second_radio;
    public static final int secondaryLabel = R.id.secondary_label;
    public static final int subLabel = R.id.sub_label;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int toggle = R.id.toggle;
}
