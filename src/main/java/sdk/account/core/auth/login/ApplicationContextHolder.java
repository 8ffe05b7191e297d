/*
 * Supplies whatever Context it was built with, unchanged, with no Activity required.
 */
package sdk.account.core.auth.login;

import android.content.Context;

public class ApplicationContextHolder implements ContextHolder {

    public Context context;

    public ApplicationContextHolder(Context ctx) {
        context = ctx;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
