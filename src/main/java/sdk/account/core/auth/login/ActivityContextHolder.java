/*
 * Supplies an Activity as the context; the constructor casts, so a context that isn't an Activity
 * fails with ClassCastException.
 */
package sdk.account.core.auth.login;

import android.app.Activity;
import android.content.Context;

public class ActivityContextHolder implements ContextHolder {

    public Activity activity;

    public ActivityContextHolder(Context ctx) {
        activity = (Activity) ctx;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
