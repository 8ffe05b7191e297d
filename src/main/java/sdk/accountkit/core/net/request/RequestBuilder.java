/*
 * Chained setup of a request's body, retry count, transformer, URL, listener and fetcher; build
 * then yields the ApiCall to execute.
 */
package sdk.accountkit.core.net.request;

public interface RequestBuilder<REQUEST> {

    RequestBuilder setBody(REQUEST requestBody);

    RequestBuilder setRetryCount(int retryCount);

    RequestBuilder setTransformer(Transformer transformer);

    RequestBuilder setUrl(String url);

    RequestBuilder setListener(LoginListener listener);

    RequestBuilder setFetcher(Fetcher fetcher);

    ApiCall build();
}
