package app.base.lib.core.main;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int btnCancel = R.id.btn_cancel;
    public static final int btnConfirm = R.id.btn_confirm;
    public static final int tvContent = R.id.tv_content;
}
