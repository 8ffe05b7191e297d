/*
 * Toast subclass whose show simply defers to Toast; configureAuthUi gives it a custom text view
 * and passes it to enableHintToast.
 */
package app.main.core.base.login.verify;

import android.content.Context;
import android.widget.Toast;

public final class HintToast extends Toast {
    public HintToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }
}
