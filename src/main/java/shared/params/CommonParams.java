package shared.params;

import android.content.Context;

import okhttp3.Request;

import sdk.client.core.SdkFacade;

/**
 * The headers every API request carries: package, version, OS version and device id.
 */
public class CommonParams {

    public static void fill(Context context, Request.Builder builder) {
        builder.header("X-Package", context.getPackageName());
        builder.header("X-Version-Code", String.valueOf(SdkFacade.getVersionCode()));
        builder.header("X-Os-Version", SdkFacade.getOsVersion());
        builder.header("X-Device-Id", SdkFacade.getDeviceId());
    }
}
