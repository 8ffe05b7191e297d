package app.net.rpc.core.config;

/**
 * Static settings for the mobile gateway.
 */
public class GatewayConfig {

    public static boolean enabled = false;

    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    public static String sessionToken = "";

}
