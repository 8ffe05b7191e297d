package draralin.Snm;

import android.content.Context;

import http.HttpRequest;
import network.util.env.HeaderProvider;

import java.util.Map;

public class HeaderUtils {
    public static void addHeaders(Context context, HttpRequest.Builder builder) {
        Map<String, String> headers = HeaderProvider.getHeaders(context);

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
    }
}
