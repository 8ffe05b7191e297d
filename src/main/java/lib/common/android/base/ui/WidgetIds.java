package lib.common.android.base.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class WidgetIds {
    /**
     * Constants copy the R.id values; renaming an id in res needs a change here too.
     */
    public static final int agreementWebView = R.id.agreement_web_view;
    public static final int closeButton = R.id.close_button;
    public static final int confirmButton = R.id.confirm_button;
    public static final int originalPriceText = R.id.original_price_text;
    public static final int priceText = R.id.price_text;
}
