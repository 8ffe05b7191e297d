package draralin.Snm;

import http.HttpClient;

public interface ClientConfigurer {
    void configure(HttpClient.Builder builder);
}
