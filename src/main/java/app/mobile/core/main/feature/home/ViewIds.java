package app.mobile.core.main.feature.home;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int firstImage = R.id.first_image;
    public static final int recyclerView = R.id.recycler_view;
    public static final int roundedImage = R.id.rounded_image;
    public static final int secondImage = R.id.second_image;
    public static final int tabLayout = R.id.tab_layout;
    public static final int thirdImage = R.id.third_image;
    public static final int viewPager = R.id.view_pager;
}
