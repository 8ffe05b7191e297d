/*
 * Base request that tracks a started flag, resolves the body's media type lazily and passes
 * interceptor calls straight down the okhttp chain. start sets the flag, fills in common
 * parameters when bit 1 of getOptionFlags is set, then calls onPrepared; stop only clears the
 * flag. The type name is cached in the name field on first use.
 */
package draralin.Snm.sii;

import android.content.Context;
import android.text.TextUtils;

import draralin.Snm.BitFlags;
import core.net.HttpClient;
import shared.params.CommonParams;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

import java.io.IOException;

import app.mobile.core.main.util.ByteStrings;

public abstract class BaseRequest implements draralin.Snm.sii.Request {
    public BitFlags requestParams;
    public HttpClient callback;
    public String name;
    @Override
    public void setCallback(HttpClient callback) {
        this.callback = callback;
    }

    @Override public final boolean isStarted() {
        return started;
    }

    public boolean started;

    @Override
    public String getName() {
        return null;
    }

    public HttpClient getCallback() {
        return callback;
    }

    public long getOptionFlags() {
        return 0;
    }
    /**
     * Request Body 的ContentType(媒体类型)
     */
    public abstract String getMediaTypeName();

    public BitFlags createRequestParams() {
        return BitFlags.EMPTY;
    }

    /**
     * 停止请求
     */
    @Override public final void stop() {
        started = false;
    }

    /**
     * A name set before the first call takes precedence over getMediaTypeName; an empty name gives
     * IllegalStateException and a name okhttp cannot parse gives IOException.
     */
    @Override
    public final MediaType resolveMediaType() throws IOException {
        if (TextUtils.isEmpty(name)) {
            name = getMediaTypeName();
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalStateException(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        MediaType mediaType = MediaType.parse(name);
        if (mediaType == null) {
            throw new IOException(ByteStrings.decode(new byte[]{}, new byte[]{}) + name);
        }
        return mediaType;
    }

    @Deprecated
    public void onPrepared(okhttp3.Request.Builder okRequest) {
        /* 子类实现 */
    }

    /**
     * 将异常包装为IOException抛出
     */
    @Override public Response intercept(Interceptor.Chain link) {
        // Any exception from the chain, runtime ones included, is wrapped in an IOException and
        // thrown unchecked, because this override declares no checked exceptions.
        try {
            return link.proceed(link.request());
        } catch (Exception e) {
            throw rethrow(new IOException(e));
        }
    }

    /**
     * Built once; a null from createRequestParams becomes BitFlags.EMPTY, so this method never
     * returns null.
     */
    public final BitFlags getRequestParams() {
        if (requestParams == null) {
            requestParams = createRequestParams();
            if (requestParams == null) {
                requestParams = BitFlags.EMPTY;
            }
        }
        return requestParams;
    }

    /**
     * 开始加载
     */
    @Override public void start(Context context, okhttp3.Request.Builder okRequest) {
        started = true;
        // Only bit 1 matters here: flags 3 fills common parameters, flags 2 does not, and the base
        // value 0 never does.
        int decorateFlag = 1;
        long flags = getOptionFlags();
        if ((flags & decorateFlag) == decorateFlag) {
            CommonParams.fill(context, okRequest);
        }
        onPrepared(okRequest);
    }

    /**
     * 抛出异常而不声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
