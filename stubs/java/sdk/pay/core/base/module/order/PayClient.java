package sdk.pay.core.base.module.order;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the pay SDK's client (WeChat/Alipay pay, an outside billing service that is not rebuilt): no pay
 * app answers here, so every payment ends unpaid, through the error callback. Only a test's own call to
 * {@link #setPaidForTest} makes it answer paid.
 */
public final class PayClient {

    private static boolean paidForTest;

    private PayClient() {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void startPay(Activity activity, String orderId, Function0<Unit> onSuccess,
                                Function1<? super String, Unit> onError, Function0<Unit> onCancel) {
        if (paidForTest) {
            onSuccess.invoke();
        } else {
            onError.invoke("unpaid: no pay app is installed");
        }
    }
}
