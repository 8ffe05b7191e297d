package lti.ioadisnf.tteeist.tteeist.tota.Siia;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class DividerRes {
    /**
     * Same value as R.drawable.drawable; renaming it in res needs a change here.
     */
    public static final int drawable = R.drawable.drawable;
}
