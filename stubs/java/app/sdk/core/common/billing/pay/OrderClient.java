package app.sdk.core.common.billing.pay;

import android.content.Context;

import sdk.gateway.order.model.request.PayRequest;
import sdk.pay.core.base.module.order.PayCallback;

/**
 * Stand-in for the billing gateway's order client (pay channel 43; an outside billing service that is not
 * rebuilt): no payment goes through, so every request answers unpaid through the callback's onError. Only a
 * test's own call to {@link #setPaidForTest} makes it answer paid.
 */
public final class OrderClient {

    public static final OrderClient INSTANCE = new OrderClient();

    private static ResultListener listener;
    private static boolean paidForTest;

    private OrderClient() {
    }

    public ResultListener getListener() {
        return listener;
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public static void requestPay(Context context, PayRequest request, PayCallback callback) {
        if (paidForTest) {
            callback.onSuccess();
            return;
        }
        if (listener != null) {
            listener.onMessage("unpaid: the billing gateway is not available");
        }
        callback.onError();
    }
}
