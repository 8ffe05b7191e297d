package sdk.pay.core.base.ui.toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the pay SDK's toast helper (see sdk.pay.core.base.module.order.PayClient): a short toast. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void lifeTabTitle(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
