package app.sdk.core.common.billing.pay;

/** Stand-in (see OrderClient): what the order client tells of a payment outside a single request. */
public interface ResultListener {
    void onError();

    void onMessage(String msg);
}
