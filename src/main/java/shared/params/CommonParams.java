/*
 * Builds the fixed header set for API requests and copies it onto an OkHttp request builder.
 */
package shared.params;

import android.content.Context;

import okhttp3.Request;

import sdk.client.core.SdkFacade;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every API request carries: package, version, OS version and device id.
 */
public class CommonParams {

    public static Map<String, String> getHeaders(Context context) {
        // A LinkedHashMap keeps the headers in insertion order when fill copies them.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Package", context.getPackageName());
        headers.put("X-Version-Code", String.valueOf(SdkFacade.getVersionCode()));
        headers.put("X-Os-Version", SdkFacade.getOsVersion());
        headers.put("X-Device-Id", SdkFacade.getDeviceId());
        return headers;
    }

    public static void fill(Context context, Request.Builder builder) {
        for (Map.Entry<String, String> entry : getHeaders(context).entrySet()) {
            // header replaces any existing value of the same name rather than adding a second one.
            builder.header(entry.getKey(), entry.getValue());
        }
    }
}
