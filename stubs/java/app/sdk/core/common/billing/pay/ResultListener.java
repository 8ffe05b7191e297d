package app.sdk.core.common.billing.pay;

/**
 * Stand-in (see OrderClient): what the pay app's answer tells, outside a single request. onError is what a
 * finished payment (WeChat errCode 0) calls; a failed or cancelled one calls onFailure with its code.
 */
public interface ResultListener {
    void onError();

    void onMessage(String msg);

    default void onFailure(String msg) {
        onMessage(msg);
    }
}
