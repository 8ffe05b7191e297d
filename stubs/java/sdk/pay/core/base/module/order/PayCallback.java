package sdk.pay.core.base.module.order;

/** Stand-in (see PayClient): how a payment ended. */
public interface PayCallback {
    void onError();

    void onSuccess();
}
