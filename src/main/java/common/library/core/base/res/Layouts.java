package common.library.core.base.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class Layouts {
    /**
     * Aliases of layout ids; renaming a layout file means changing its entry here.
     */
    public static final int dialogLoading = R.layout.dialog_loading;
    public static final int dialogPhotoGuide = R.layout.dialog_photo_guide;
    public static final int dialogTranslateGuide = R.layout.dialog_translate_guide;
}
