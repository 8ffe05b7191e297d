package org.interlaken.common.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor's parameter utilities (not served by any registry). Only the member the account
 * requests call: the signature parameter, an HMAC-SHA256 over the package name, the channel and the extra text,
 * keyed with the app's secret.
 */
public final class ParamUtils {

    private static final ParamUtils INSTANCE = new ParamUtils();

    private ParamUtils() {
    }

    public static ParamUtils cl() {
        return INSTANCE;
    }

    public String stc(Context context, String secret, String channel, String extra) {
        try {
            String key = secret == null || secret.isEmpty() ? context.getPackageName() : secret;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String text = context.getPackageName() + "|" + (channel == null ? "" : channel) + "|" + (extra == null ? "" : extra);
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
