/*
 * Lets callers adjust the OkHttp builder after Call's own settings.
 */
package draralin.Snm;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
