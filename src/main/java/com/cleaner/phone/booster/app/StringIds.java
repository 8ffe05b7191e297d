/*
 * Gives short names to the string ids for the low, medium and high levels. Each level has a title,
 * a detail and an action text, and only the high level also has a header. The fields are resource
 * ids to pass to getString.
 */
package com.cleaner.phone.booster.app;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class StringIds {
    public static final int highAction = R.string.high_action;
    public static final int highDetail = R.string.high_detail;
    public static final int highHeader = R.string.high_header;
    public static final int highTitle = R.string.high_title;
    public static final int lowAction = R.string.low_action;
    public static final int lowDetail = R.string.low_detail;
    public static final int lowTitle = R.string.low_title;
    public static final int mediumAction = R.string.medium_action;
    public static final int mediumDetail = R.string.medium_detail;
    public static final int mediumTitle = R.string.medium_title;
}
