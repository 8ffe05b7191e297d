package sdk.gateway.order.model.request;

/** Stand-in (see app.sdk.core.common.billing.pay.OrderClient): what a pay request names. */
public final class PayRequest {

    public final String appId;
    public final String channelCode;
    public final String sdkVersion;
    public final String orderId;

    public PayRequest(String appId, String channelCode, String sdkVersion, String orderId) {
        this.appId = appId;
        this.channelCode = channelCode;
        this.sdkVersion = sdkVersion;
        this.orderId = orderId;
    }
}
