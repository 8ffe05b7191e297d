package app.client.core.main.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class Layouts {
    /**
     * These ids follow R and break if a layout file is removed.
     */
    public static final int aboutDialog = R.layout.about_dialog;
    public static final int numberDialog = R.layout.number_dialog;
    public static final int simpleNumberDialog = R.layout.simple_number_dialog;
}
