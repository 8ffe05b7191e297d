/*
 * Copies every header CommonParams returns for the context onto an OkHttp request builder;
 * header() replaces any existing value with the same name.
 */
package draralin.Snm;

import android.content.Context;

import okhttp3.Request;
import shared.params.CommonParams;

import java.util.Map;

public class HeaderUtils {
    public static void addHeaders(Context context, Request.Builder builder) {
        Map<String, String> headers = CommonParams.getHeaders(context);

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
    }
}
