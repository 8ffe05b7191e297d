package draralin.Snm.sii;

import android.content.Context;

import core.net.HttpClient;

import okhttp3.Interceptor;
import okhttp3.MediaType;

import java.io.IOException;

/**
 * 数据请求
 */
public interface Request extends Interceptor {

    /**
     * 名称
     */
    String getName();

    /**
     * 请求路径
     */
    String getPath();

    /**
     * Request Body 的ContentType
     */
    String getContentType();

    /**
     * 是否请求已经开始
     */
    boolean isStarted();

    /**
     * 开始请求
     */
    void start(Context context, okhttp3.Request.Builder okRequest);

    /**
     * 停止请求
     */
    void stop();

    /**
     * 提前缓存Body
     */
    void cacheBody() throws IOException;

    /**
     * 注册请求回调
     */
    void setCallback(HttpClient callback);

    /**
     * Request该请求使用的MediaType
     */
    MediaType resolveMediaType() throws IOException;

    /**
     * Hook method
     */
    void prepare(okhttp3.Request.Builder builder);
}
